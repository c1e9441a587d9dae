package com.ci.svam.fileapi.services;

import com.ci.svam.fileapi.requests.payloadStats.AgentAvgImmatDto;
import com.ci.svam.fileapi.requests.payloadStats.AgentServiceImmatDto;
import com.ci.svam.fileapi.requests.payloadStats.AttendanceRateDto;
import com.ci.svam.fileapi.requests.payloadStats.AverageCardEditionTimeDto;
import com.ci.svam.fileapi.requests.payloadStats.AverageSessionPeriod;
import com.ci.svam.fileapi.requests.payloadStats.AverageSessionPeriodPerAgent;
import com.ci.svam.fileapi.requests.payloadStats.AverageTimePerAgentDto;
import com.ci.svam.fileapi.requests.payloadStats.AverageTimePerMotifDto;
import com.ci.svam.fileapi.requests.payloadStats.AverageTimePeriod;
import com.ci.svam.fileapi.requests.payloadStats.AverageTimePeriodPerAgents;
import com.ci.svam.fileapi.requests.payloadStats.AverageTimeServicePeriod;
import com.ci.svam.fileapi.requests.payloadStats.CustomerTotalDto;
import com.ci.svam.fileapi.requests.payloadStats.QueueAgentStatsDto;
import com.ci.svam.fileapi.requests.payloadStats.QueueCallReasonStatsDto;
import com.ci.svam.fileapi.requests.payloadStats.QueueDetailStatsDto;
import com.ci.svam.fileapi.requests.payloadStats.QueueGlobalStatsDto;
import com.ci.svam.fileapi.requests.payloadStats.QueueTopFiveReasonStatsDto;
import com.ci.svam.fileapi.requests.payloadStats.ReclamationStatsDto;
import com.ci.svam.fileapi.requests.payloadStats.RejectionRateDto;
import com.ci.svam.fileapi.requests.payloadStats.TopAgentImmatDto;
import com.ci.svam.fileapi.requests.payloadStats.TotalNumberRejectedFileDto;
import com.ci.svam.fileapi.requests.payloadStats.TotalTimeWorkedPerAgent;
import com.ci.svam.fileapi.requests.payloadStats.UserSessionTraceDTO;

import jakarta.persistence.EntityManager;
import jakarta.persistence.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Report figures computed by native SQL over the tickets (queue_tickets_tab) and the agents'
 * session log (user_session_log_tab). Rows are mapped by column position through Number.
 *
 * Conventions shared by every report:
 * - startDate / endDate are yyyy-MM-dd, both days included; tickets are placed by their creation
 *   day, sessions by their login day;
 * - granularity day (yyyy-MM-dd), week (yyyy-Www, ISO week), month (yyyy-MM) or year (yyyy) gives
 *   the period label; any other value counts as day;
 * - waiting time runs from creation to acknowledgement, processing time from acknowledgement to
 *   closure (or to the card's recovery when the ticket has no closure), card edition time from
 *   closure (or from acknowledgement when there is no closure, as status 12 stamps it) to the
 *   card's recovery, a session from login to logout; averages skip rows lacking either end;
 * - String durations are HH:MM:SS (hours may exceed 24), Double durations are minutes rounded to
 *   2 decimals, rates are percentages rounded to 2 decimals (0 when nothing to divide by);
 * - profileId 2 narrows to the agent: to user_id_n = :userId where the report takes a userId,
 *   otherwise to the tickets taken by an agent (user_id_n IS NOT NULL);
 * - status, serviceId, reasonId, userId, guichetNumber equal to -1 mean all.
 */
@Service
public class G_RapportAccess {

    @Autowired
    private EntityManager entityManager;

    private static final String WAIT = "TIMESTAMPDIFF(SECOND, t.creation_datetime_d, t.ack_datetime_d)";
    private static final String PROC = "TIMESTAMPDIFF(SECOND, t.ack_datetime_d, COALESCE(t.close_datetime_d, t.card_recovered_datetime_d))";
    private static final String CARD = "TIMESTAMPDIFF(SECOND, COALESCE(t.close_datetime_d, t.ack_datetime_d), t.card_recovered_datetime_d)";
    private static final String SESSION = "TIMESTAMPDIFF(SECOND, l.login_datetime_d, l.logout_datetime_d)";
    // An empty customer code (a ticket recorded at the counter) is no customer.
    private static final String CUSTOMER = "NULLIF(t.customer_code_v, '')";
    private static final String AGENT = "CONCAT_WS(' ', u.first_name_v, u.last_name_v)";
    private static final String DATETIME = "'%Y-%m-%d %H:%i:%s'";
    private static final String TICKETS = " FROM queue_tickets_tab t ";
    private static final String WITH_AGENT = " JOIN master_users_tab u ON u.user_id_n = t.user_id_n ";
    private static final String WITH_MOTIF = " JOIN master_motifs_tab m ON m.motif_id_n = t.call_reason_n ";
    private static final String SESSIONS = " FROM user_session_log_tab l JOIN master_users_tab u ON u.user_id_n = l.user_id_n ";
    // A registration ("immat") is a ticket that went on to card edition: waiting for its card (12) or card recovered (10).
    private static final String IMMAT = " AND t.status_n IN (10, 12) ";
    // A rejected file is a ticket closed (3) without going on to card edition; every ticket received is a file.
    private static final String REJECTED = "t.status_n = 3";

    // ---------------------------------------------------------------- queue activity

    // Tickets per creation day (yyyy-MM-dd) counted by status: waiting (-1), in service (2), closed (3).
    public List<QueueGlobalStatsDto> getQueueGlobalStats(int userId, int profileId, int status, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT DATE_FORMAT(t.creation_datetime_d, '%Y-%m-%d') periode, SUM(t.status_n = -1), SUM(t.status_n = 2), SUM(t.status_n = 3)"
                + TICKETS + agentRange(p, userId, profileId, status, startDate, endDate)
                + " GROUP BY periode ORDER BY periode";
        return rows(sql, p).stream().map(r -> new QueueGlobalStatsDto((String) r[0],
                (int) lng(r[1]), (int) lng(r[2]), (int) lng(r[3]))).toList();
    }

    // One row per ticket, newest first; duration is the processing time, durationTotal creation to closure.
    public List<QueueDetailStatsDto> getQueueDetailStats(int userId, int profileId, int status, int serviceId, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        StringBuilder sql = new StringBuilder("SELECT t.item_id_n, DATE_FORMAT(t.creation_datetime_d, " + DATETIME + "), "
                + PROC + ", TIMESTAMPDIFF(SECOND, t.creation_datetime_d, t.close_datetime_d), t.ticket_number_n, t.customer_code_v, "
                + "t.is_played_n, st.description_v, DATE_FORMAT(t.ack_datetime_d, " + DATETIME + "), DATE_FORMAT(t.close_datetime_d, " + DATETIME + "), "
                + "t.request_details_v, t.agent_response_v, s.service_name_v, s.service_desc_v, t.status_n, s.service_code_v, "
                + "(SELECT CONCAT(o.object_name_v, ' N°', d.object_number_n) FROM queue_object_dls_tab d "
                + " JOIN queue_objects_tab o ON o.object_id_n = d.object_id_n WHERE d.object_number_n = t.object_number_n LIMIT 1), "
                + "m.motif_name_v" + TICKETS
                + " LEFT JOIN queue_services_tab s ON s.service_id_n = t.service_id_n "
                + " LEFT JOIN master_status_tab st ON st.status_n = t.status_n "
                + " LEFT JOIN master_motifs_tab m ON m.motif_id_n = t.call_reason_n WHERE 1=1");
        filter(sql, p, startDate != null && !startDate.isBlank(), " AND DATE(t.creation_datetime_d) >= :startDate", "startDate", startDate);
        filter(sql, p, endDate != null && !endDate.isBlank(), " AND DATE(t.creation_datetime_d) <= :endDate", "endDate", endDate);
        filter(sql, p, status != -1, " AND t.status_n = :status", "status", status);
        filter(sql, p, serviceId != -1, " AND t.service_id_n = :serviceId", "serviceId", serviceId);
        filter(sql, p, profileId == 2, " AND t.user_id_n = :userId", "userId", userId);
        sql.append(" ORDER BY t.creation_datetime_d DESC, t.item_id_n DESC");
        // statusName and statutName both carry the status label of statut (status_n).
        return rows(sql.toString(), p).stream().map(r -> new QueueDetailStatsDto(lng(r[0]), (String) r[1], hms(r[2]), hms(r[3]),
                r[4] == null ? null : lng(r[4]), (String) r[5], r[6] == null ? null : (int) lng(r[6]), (String) r[7], (String) r[8],
                (String) r[9], (String) r[10], (String) r[11], (String) r[12], (String) r[13], (int) lng(r[14]), (String) r[15],
                (String) r[7], (String) r[16], (String) r[17])).toList();
    }

    // Tickets taken per agent over the range, with in-service (2) and closed (3) counts and average times.
    public List<QueueAgentStatsDto> getQueueAgentStats(int userId, int profileId, int status, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT u.user_id_n, " + AGENT + " agent, COUNT(*), SUM(t.status_n = 2), SUM(t.status_n = 3), AVG(" + WAIT + "), AVG(" + PROC + ")"
                + TICKETS + WITH_AGENT + agentRange(p, userId, profileId, status, startDate, endDate)
                + " GROUP BY u.user_id_n, u.first_name_v, u.last_name_v ORDER BY agent";
        return rows(sql, p).stream().map(r -> new QueueAgentStatsDto(lng(r[0]), (String) r[1], lng(r[2]), lng(r[3]), lng(r[4]),
                hms(r[5]), hms(r[6]))).toList();
    }

    // ---------------------------------------------------------------- call reasons

    // Tickets per period and call reason; tauxMotif is the motif's share of the period's tickets with a call reason.
    public List<QueueCallReasonStatsDto> getQueueCallReasonStats(int profileId, int serviceId, String startDate, String endDate, String granularity) {
        Map<String, Object> p = new HashMap<>();
        StringBuilder sql = new StringBuilder("SELECT " + period(granularity, "t.creation_datetime_d") + " periode, m.motif_name_v, m.id_categorie_n, COUNT(*)"
                + TICKETS + WITH_MOTIF + range(p, profileId, startDate, endDate));
        filter(sql, p, serviceId != -1, " AND t.service_id_n = :serviceId", "serviceId", serviceId);
        sql.append(" GROUP BY periode, m.motif_id_n, m.motif_name_v, m.id_categorie_n ORDER BY periode, 4 DESC, 2");
        List<Object[]> rows = rows(sql.toString(), p);
        Map<String, Long> perPeriod = new HashMap<>();
        rows.forEach(r -> perPeriod.merge((String) r[0], lng(r[3]), Long::sum));
        return rows.stream().map(r -> new QueueCallReasonStatsDto((String) r[0], (String) r[1], (int) lng(r[2]), lng(r[3]),
                rate(lng(r[3]), perPeriod.get((String) r[0])))).toList();
    }

    // Top five: the five call reasons with the most tickets in each period (equal totals by motif name).
    public List<QueueTopFiveReasonStatsDto> getQueueCallTopFiveReasonStats(int profileId, String granularity, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT " + period(granularity, "t.creation_datetime_d") + " periode, m.motif_name_v, COUNT(*)"
                + TICKETS + WITH_MOTIF + range(p, profileId, startDate, endDate)
                + " GROUP BY periode, m.motif_id_n, m.motif_name_v ORDER BY periode, 3 DESC, 2";
        return topFive(rows(sql, p), (r, rank) -> new QueueTopFiveReasonStatsDto((String) r[0], rank, (String) r[1], lng(r[2])));
    }

    // A reclamation is a ticket carrying a call reason (reasonId narrows to one motif); treated = closed (closure time set).
    public List<ReclamationStatsDto> getQueueReclamationCallReasonStats(int profileId, int reasonId, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        StringBuilder sql = new StringBuilder("SELECT m.motif_name_v, m.id_categorie_n, COUNT(*), COUNT(t.close_datetime_d), AVG(" + PROC + ")"
                + TICKETS + WITH_MOTIF + range(p, profileId, startDate, endDate));
        filter(sql, p, reasonId != -1, " AND t.call_reason_n = :reasonId", "reasonId", reasonId);
        sql.append(" GROUP BY m.motif_id_n, m.motif_name_v, m.id_categorie_n ORDER BY 3 DESC, 1");
        return rows(sql.toString(), p).stream().map(r -> new ReclamationStatsDto((String) r[0], (int) lng(r[1]), lng(r[2]), lng(r[3]),
                lng(r[2]) - lng(r[3]), rate(lng(r[3]), lng(r[2])), hms(r[4]))).toList();
    }

    // Average processing time (minutes) per period and call reason; totalTickets counts all the motif's tickets.
    public List<AverageTimePerMotifDto> getAverageTimePeriodPerMotif(int profileId, String granularity, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT " + period(granularity, "t.creation_datetime_d") + " periode, m.motif_name_v, AVG(" + PROC + "), COUNT(*)"
                + TICKETS + WITH_MOTIF + range(p, profileId, startDate, endDate)
                + " GROUP BY periode, m.motif_id_n, m.motif_name_v ORDER BY periode, 2";
        return rows(sql, p).stream().map(r -> new AverageTimePerMotifDto((String) r[0], (String) r[1], minutes(r[2]), lng(r[3]))).toList();
    }

    // ---------------------------------------------------------------- customers and attendance

    // Customers of a period are the distinct non-empty customer codes (matricules) of its tickets.
    public List<CustomerTotalDto> getCustomersTotal(int profileId, String granularity, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT " + period(granularity, "t.creation_datetime_d") + " periode, COUNT(DISTINCT " + CUSTOMER + ")"
                + TICKETS + range(p, profileId, startDate, endDate) + " GROUP BY periode ORDER BY periode";
        return rows(sql, p).stream().map(r -> new CustomerTotalDto((String) r[0], lng(r[1]))).toList();
    }

    // Potential clients are the period's customers (distinct codes with a ticket); visitors those of them whose ticket an agent took.
    public List<AttendanceRateDto> getAttendanceRateByPeriod(int profileId, String granularity, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT " + period(granularity, "t.creation_datetime_d") + " periode, "
                + "COUNT(DISTINCT CASE WHEN t.ack_datetime_d IS NOT NULL THEN " + CUSTOMER + " END), COUNT(DISTINCT " + CUSTOMER + ")"
                + TICKETS + range(p, profileId, startDate, endDate) + " GROUP BY periode ORDER BY periode";
        return rows(sql, p).stream().map(r -> new AttendanceRateDto((String) r[0], lng(r[1]), lng(r[2]), rate(lng(r[1]), lng(r[2])))).toList();
    }

    // ---------------------------------------------------------------- agents

    // Average processing time (minutes) per period and agent over the tickets the agent took.
    public List<AverageTimePerAgentDto> getAverageTimePeriodPerAgents(int profileId, String granularity, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT " + period(granularity, "t.creation_datetime_d") + " periode, " + AGENT + " agent, AVG(" + PROC + "), COUNT(*)"
                + TICKETS + WITH_AGENT + range(p, profileId, startDate, endDate)
                + " GROUP BY periode, u.user_id_n, u.first_name_v, u.last_name_v ORDER BY periode, agent";
        return rows(sql, p).stream().map(r -> new AverageTimePerAgentDto((String) r[0], (String) r[1], minutes(r[2]), lng(r[3]))).toList();
    }

    // Registrations (tickets gone on to card edition, 10 or 12): distinct customers registered per period and agent.
    public List<AgentServiceImmatDto> getTotalAgentsServiceImmat(int profileId, String granularity, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT " + period(granularity, "t.creation_datetime_d") + " periode, " + AGENT + " agent, COUNT(DISTINCT " + CUSTOMER + ")"
                + TICKETS + WITH_AGENT + range(p, profileId, startDate, endDate) + IMMAT
                + " GROUP BY periode, u.user_id_n, u.first_name_v, u.last_name_v ORDER BY periode, agent";
        return rows(sql, p).stream().map(r -> new AgentServiceImmatDto((String) r[0], (String) r[1], lng(r[2]))).toList();
    }

    // Top five: the five agents with the most registration tickets (10 or 12) in each period (equal totals by name).
    public List<TopAgentImmatDto> getQueueCallTopFiveAgentsImmatStats(int profileId, String granularity, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT " + period(granularity, "t.creation_datetime_d") + " periode, " + AGENT + " agent, COUNT(*)"
                + TICKETS + WITH_AGENT + range(p, profileId, startDate, endDate) + IMMAT
                + " GROUP BY periode, u.user_id_n, u.first_name_v, u.last_name_v ORDER BY periode, 3 DESC, 2";
        return topFive(rows(sql, p), (r, rank) -> new TopAgentImmatDto((String) r[0], (String) r[1], lng(r[2])));
    }

    // Registrations (tickets gone on to card edition, 10 or 12): average processing time (minutes) per period and agent.
    public List<AgentAvgImmatDto> getAverageTimePeriodPerAgentsImmat(int profileId, String granularity, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT " + period(granularity, "t.creation_datetime_d") + " periode, " + AGENT + " agent, AVG(" + PROC + "), COUNT(*)"
                + TICKETS + WITH_AGENT + range(p, profileId, startDate, endDate) + IMMAT
                + " GROUP BY periode, u.user_id_n, u.first_name_v, u.last_name_v ORDER BY periode, agent";
        return rows(sql, p).stream().map(r -> new AgentAvgImmatDto((String) r[0], (String) r[1], minutes(r[2]), lng(r[3]))).toList();
    }

    // Average processing and waiting times (HH:MM:SS) per period and agent over the tickets the agent took.
    public List<AverageTimePeriodPerAgents> getAverageTimePeriodPerAgentList(String granularity, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT " + period(granularity, "t.creation_datetime_d") + " periode, " + AGENT + " agent, AVG(" + PROC + "), AVG(" + WAIT + "), COUNT(*)"
                + TICKETS + WITH_AGENT + range(p, -1, startDate, endDate)
                + " GROUP BY periode, u.user_id_n, u.first_name_v, u.last_name_v ORDER BY periode, agent";
        return rows(sql, p).stream().map(r -> new AverageTimePeriodPerAgents((String) r[0], (String) r[1], hms(r[2]), hms(r[3]), lng(r[4]))).toList();
    }

    // ---------------------------------------------------------------- rejected files and cards

    // Rejected files (tickets closed, status 3, without card edition) per period and call reason (null motif when none).
    public List<TotalNumberRejectedFileDto> getTotalNumberRejectedFile(int profileId, String granularity, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT " + period(granularity, "t.creation_datetime_d") + " periode, m.motif_name_v, COUNT(*)" + TICKETS
                + " LEFT JOIN master_motifs_tab m ON m.motif_id_n = t.call_reason_n" + range(p, profileId, startDate, endDate)
                + " AND " + REJECTED + " GROUP BY periode, m.motif_id_n, m.motif_name_v ORDER BY periode, 3 DESC, 2";
        return rows(sql, p).stream().map(r -> new TotalNumberRejectedFileDto((String) r[0], (String) r[1], lng(r[2]))).toList();
    }

    // Files received are all the period's tickets; rejected those closed (status 3) without card edition.
    public List<RejectionRateDto> getRejectionRateByPeriod(int profileId, String granularity, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT " + period(granularity, "t.creation_datetime_d") + " periode, COUNT(*), SUM(" + REJECTED + ")"
                + TICKETS + range(p, profileId, startDate, endDate) + " GROUP BY periode ORDER BY periode";
        return rows(sql, p).stream().map(r -> new RejectionRateDto((String) r[0], lng(r[1]), lng(r[2]), rate(lng(r[2]), lng(r[1])))).toList();
    }

    // Cards edited are tickets whose card was recovered; their average time from closure to recovery per period.
    public List<AverageCardEditionTimeDto> getAverageCardEditionTime(int profileId, String granularity, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT " + period(granularity, "t.creation_datetime_d") + " periode, AVG(" + CARD + "), COUNT(*)"
                + TICKETS + range(p, profileId, startDate, endDate) + " AND t.card_recovered_datetime_d IS NOT NULL GROUP BY periode ORDER BY periode";
        return rows(sql, p).stream().map(r -> new AverageCardEditionTimeDto((String) r[0], hms(r[1]), lng(r[2]))).toList();
    }

    // ---------------------------------------------------------------- processing and waiting times

    // Average processing and waiting times (HH:MM:SS) per period over all the period's tickets.
    public List<AverageTimePeriod> getAverageTimePeriodList(String granularity, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT " + period(granularity, "t.creation_datetime_d") + " periode, AVG(" + PROC + "), AVG(" + WAIT + "), COUNT(*)"
                + TICKETS + range(p, -1, startDate, endDate) + " GROUP BY periode ORDER BY periode";
        return rows(sql, p).stream().map(r -> new AverageTimePeriod((String) r[0], hms(r[1]), hms(r[2]), lng(r[3]))).toList();
    }

    // Average processing and waiting times (HH:MM:SS) per period and service.
    public List<AverageTimeServicePeriod> getAverageTimeServicePeriodList(String granularity, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT " + period(granularity, "t.creation_datetime_d") + " periode, s.service_name_v, AVG(" + PROC + "), AVG(" + WAIT + "), COUNT(*)"
                + TICKETS + " LEFT JOIN queue_services_tab s ON s.service_id_n = t.service_id_n" + range(p, -1, startDate, endDate)
                + " GROUP BY periode, t.service_id_n, s.service_name_v ORDER BY periode, 2";
        return rows(sql, p).stream().map(r -> new AverageTimeServicePeriod((String) r[0], (String) r[1], hms(r[2]), hms(r[3]), lng(r[4]))).toList();
    }

    // ---------------------------------------------------------------- agent sessions

    // Average length of the closed sessions (logged out) per login period.
    public List<AverageSessionPeriod> getAverageSessionPeriod(String granularity, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT " + period(granularity, "l.login_datetime_d") + " periode, AVG(" + SESSION + "), COUNT(*)"
                + SESSIONS + sessionRange(p, startDate, endDate) + " AND l.logout_datetime_d IS NOT NULL GROUP BY periode ORDER BY periode";
        return rows(sql, p).stream().map(r -> new AverageSessionPeriod((String) r[0], hms(r[1]), lng(r[2]))).toList();
    }

    // Average length of the closed sessions per login period and agent.
    public List<AverageSessionPeriodPerAgent> getAverageSessionPeriodPerAgent(String granularity, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT " + period(granularity, "l.login_datetime_d") + " periode, " + AGENT + " agent, AVG(" + SESSION + "), COUNT(*)"
                + SESSIONS + sessionRange(p, startDate, endDate) + " AND l.logout_datetime_d IS NOT NULL"
                + " GROUP BY periode, u.user_id_n, u.first_name_v, u.last_name_v ORDER BY periode, agent";
        return rows(sql, p).stream().map(r -> new AverageSessionPeriodPerAgent((String) r[0], (String) r[1], hms(r[2]), lng(r[3]))).toList();
    }

    // Sum of the closed sessions' lengths per login period and agent.
    public List<TotalTimeWorkedPerAgent> getTotalTimeWorkedPerAgent(String granularity, String startDate, String endDate) {
        Map<String, Object> p = new HashMap<>();
        String sql = "SELECT " + period(granularity, "l.login_datetime_d") + " periode, " + AGENT + " agent, SUM(" + SESSION + ")"
                + SESSIONS + sessionRange(p, startDate, endDate) + " AND l.logout_datetime_d IS NOT NULL"
                + " GROUP BY periode, u.user_id_n, u.first_name_v, u.last_name_v ORDER BY periode, agent";
        return rows(sql, p).stream().map(r -> new TotalTimeWorkedPerAgent((String) r[0], (String) r[1], hms(r[2]))).toList();
    }

    // Every session (open ones have no logout nor duration), oldest login first.
    public List<UserSessionTraceDTO> getUserSessionTrace(String granularity, String startDate, String endDate, Integer userId, Integer guichetNumber) {
        Map<String, Object> p = new HashMap<>();
        StringBuilder sql = new StringBuilder("SELECT " + period(granularity, "l.login_datetime_d") + " periode, l.user_id_n, " + AGENT + ", l.guichet_number_n, "
                + "DATE_FORMAT(l.login_datetime_d, " + DATETIME + "), DATE_FORMAT(l.logout_datetime_d, " + DATETIME + "), " + SESSION
                + SESSIONS + sessionRange(p, startDate, endDate));
        filter(sql, p, userId != null && userId != -1, " AND l.user_id_n = :userId", "userId", userId);
        filter(sql, p, guichetNumber != null && guichetNumber != -1, " AND l.guichet_number_n = :guichet", "guichet", guichetNumber);
        sql.append(" ORDER BY l.login_datetime_d, l.session_id_n");
        return rows(sql.toString(), p).stream().map(r -> new UserSessionTraceDTO((String) r[0], lng(r[1]), (String) r[2],
                r[3] == null ? null : (int) lng(r[3]), (String) r[4], (String) r[5], hms(r[6]))).toList();
    }

    // ---------------------------------------------------------------- helpers

    /** Period label of a column, from a fixed list of formats; the raw granularity never reaches the SQL. */
    private static String period(String granularity, String column) {
        String format = switch (granularity == null ? "" : granularity.trim().toLowerCase()) {
            case "week" -> "%x-W%v";
            case "month" -> "%Y-%m";
            case "year" -> "%Y";
            default -> "%Y-%m-%d";
        };
        return "DATE_FORMAT(" + column + ", '" + format + "')";
    }

    /** Tickets created within the range, both days included; profile 2 keeps those taken by an agent. */
    private static String range(Map<String, Object> p, int profileId, String startDate, String endDate) {
        p.put("startDate", startDate);
        p.put("endDate", endDate);
        return " WHERE DATE(t.creation_datetime_d) BETWEEN :startDate AND :endDate" + (profileId == 2 ? " AND t.user_id_n IS NOT NULL" : "");
    }

    /** Tickets created within the range, of one status unless -1, of the agent himself under profile 2. */
    private static String agentRange(Map<String, Object> p, int userId, int profileId, int status, String startDate, String endDate) {
        StringBuilder sql = new StringBuilder(range(p, -1, startDate, endDate));
        filter(sql, p, status != -1, " AND t.status_n = :status", "status", status);
        filter(sql, p, profileId == 2, " AND t.user_id_n = :userId", "userId", userId);
        return sql.toString();
    }

    /** Sessions whose login falls within the range, both days included. */
    private static String sessionRange(Map<String, Object> p, String startDate, String endDate) {
        p.put("startDate", startDate);
        p.put("endDate", endDate);
        return " WHERE DATE(l.login_datetime_d) BETWEEN :startDate AND :endDate";
    }

    /** Appends the clause and binds its parameter together, so that the two never drift apart. */
    private static void filter(StringBuilder sql, Map<String, Object> p, boolean apply, String clause, String name, Object value) {
        if (apply) {
            sql.append(clause);
            p.put(name, value);
        }
    }

    @SuppressWarnings("unchecked")
    private List<Object[]> rows(String sql, Map<String, Object> params) {
        Query query = entityManager.createNativeQuery(sql);
        params.forEach(query::setParameter);
        return query.getResultList();
    }

    /** Keeps the first five rows of each period; rows come ordered by period, then total descending. */
    private static <T> List<T> topFive(List<Object[]> rows, BiFunction<Object[], Integer, T> map) {
        List<T> out = new ArrayList<>();
        String current = null;
        int rank = 0;
        for (Object[] r : rows) {
            rank = r[0].equals(current) ? rank + 1 : 1;
            current = (String) r[0];
            if (rank <= 5) {
                out.add(map.apply(r, rank));
            }
        }
        return out;
    }

    private static long lng(Object value) {
        return value == null ? 0L : ((Number) value).longValue();
    }

    /** Seconds as HH:MM:SS, hours not wrapped at 24; null when there is nothing to average. */
    private static String hms(Object seconds) {
        if (seconds == null) {
            return null;
        }
        long s = Math.round(((Number) seconds).doubleValue());
        return String.format("%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
    }

    /** Seconds as minutes rounded to 2 decimals; null when there is nothing to average. */
    private static Double minutes(Object seconds) {
        return seconds == null ? null : Math.round(((Number) seconds).doubleValue() / 60 * 100) / 100.0;
    }

    /** part / whole in percent rounded to 2 decimals, 0 when whole is 0. */
    private static double rate(long part, long whole) {
        return whole == 0 ? 0 : Math.round(part * 10000.0 / whole) / 100.0;
    }
}
