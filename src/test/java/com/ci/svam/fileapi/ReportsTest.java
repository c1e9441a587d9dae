/*
 * Reporting endpoints are checked against a fixed data set. Before every test, seed inserts two
 * agents, two services, three motifs, one counter, seven tickets and five agent sessions. Each
 * test then calls report URLs and compares chosen fields with figures traced from that data. The
 * rows helper flattens every returned row into one pipe-joined string, so a whole report is
 * compared as one ordered list. Most calls pass R or M for the range and grouping.
 * workflowTicketsOfTheDay instead drives the ticket endpoints and checks that the reports count
 * what it wrote today.
 */
package com.ci.svam.fileapi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Reports over tickets and sessions seeded in January and February 2026, plus one
 * ticket in March that the default range leaves out. Figures are worked out by hand in comments.
 */
class ReportsTest extends ApiTestBase {

    /** Default range: January and February 2026, both ends included. */
    private static final String R = "startDate=2026-01-01&endDate=2026-02-28";
    /**
     * Month grouping over the default range. It starts with "&", so calls that put it first in the
     * query drop that character with substring(1).
     */
    private static final String M = "&granularity=month&" + R;

    @BeforeEach
    void seed() {
        jdbc.update("INSERT INTO master_users_tab (user_id_n, user_name_v, first_name_v, last_name_v, profile_id_n) VALUES "
                + "(1, 'awa', 'Awa', 'Kone', 2), (2, 'yao', 'Yao', 'Bamba', 2)");
        jdbc.update("INSERT INTO queue_services_tab (service_id_n, service_name_v, service_desc_v, service_code_v) VALUES "
                + "(1, 'Immatriculation', 'Cartes', 'A'), (2, 'Prestations', 'Paiements', 'B')");
        jdbc.update("INSERT INTO master_motifs_tab (motif_id_n, motif_name_v, id_categorie_n) VALUES (1, 'Carte', 1), (2, 'Pension', 2), (3, 'Info', 1)");
        jdbc.update("INSERT INTO queue_objects_tab (object_id_n, object_name_v) VALUES (1, 'Guichet')");
        // Ticket 3 and agent 1's sessions carry the same number 4. The detail report shows that
        // ticket as "Guichet N°4".
        jdbc.update("INSERT INTO queue_object_dls_tab (object_id_n, object_number_n, user_id_n, service_id_n, status_n) VALUES (1, 4, 1, 1, 0)");
        // ticket: created, agent, service, customer, ack, close, card recovered, reason, status, guichet
        ticket("2026-01-10 08:00:00", 1, 1, "C1", "2026-01-10 08:10:00", "2026-01-10 08:30:00", "2026-01-12 08:30:00", 1, 10, null); // wait 10', proc 20', card 48h
        ticket("2026-01-10 09:00:00", 2, 2, "C2", "2026-01-10 09:20:00", "2026-01-10 09:30:00", null, 2, 3, null);                  // wait 20', proc 10'
        ticket("2026-01-20 10:00:00", 1, 1, "C1", "2026-01-20 10:05:00", "2026-01-20 10:45:00", null, 1, 12, 4);                    // wait 5', proc 40'
        // Status -1 with no agent, ack or close: this is the only ticket never served. It counts
        // as a potential customer but not as a visitor. It also drops out when profile 2 keeps
        // only tickets taken by an agent.
        ticket("2026-01-20 11:00:00", null, 2, "C3", null, null, null, 3, -1, null);                                                 // waiting
        ticket("2026-02-05 08:00:00", 2, 1, "C4", "2026-02-05 08:30:00", "2026-02-05 09:00:00", "2026-02-06 09:00:00", 1, 10, null); // wait 30', proc 30', card 24h
        ticket("2026-02-05 09:00:00", 1, 2, "C5", "2026-02-05 09:10:00", null, null, 2, 2, null);                                   // wait 10', in service
        // Dated after the default end date. Only the undated detail queries and the March range
        // queries in dateRangeIncludesBothDays see it.
        ticket("2026-03-01 08:00:00", 1, 1, "C6", "2026-03-01 08:01:00", "2026-03-01 08:02:00", null, 2, 3, null);                  // out of range
        session(1, 4, "2026-01-10 08:00:00", "2026-01-10 12:00:00"); // 4h
        session(1, 4, "2026-01-20 08:00:00", "2026-01-20 10:00:00"); // 2h
        session(2, 5, "2026-01-10 08:30:00", "2026-01-10 09:00:00"); // 30'
        session(2, 5, "2026-02-05 08:00:00", "2026-02-06 10:00:00"); // 26h
        // A null logout makes session() store status 0. The averages and totals below leave this
        // session out, and the traces show it with a null logout and a null duration.
        session(1, 4, "2026-02-05 09:00:00", null);                  // still open
    }

    /**
     * User and guichet are boxed Integer so that null can be stored. Every seeded ticket gets
     * ticket number 1.
     */
    private void ticket(String created, Integer user, int service, String customer, String ack, String close, String card,
            int reason, int status, Integer guichet) {
        jdbc.update("INSERT INTO queue_tickets_tab (creation_datetime_d, ticket_number_n, user_id_n, service_id_n, customer_code_v, ack_datetime_d, "
                + "close_datetime_d, card_recovered_datetime_d, call_reason_n, status_n, object_number_n) VALUES (?, 1, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                created, user, service, customer, ack, close, card, reason, status, guichet);
    }

    private void session(int user, int guichet, String login, String logout) {
        // Status is derived from the logout: 1 for a closed session, 0 for an open one.
        jdbc.update("INSERT INTO user_session_log_tab (user_id_n, guichet_number_n, login_datetime_d, logout_datetime_d, status_n) VALUES (?, ?, ?, ?, ?)",
                user, guichet, login, logout, logout == null ? 0 : 1);
    }

    /** Each row of the answer as its chosen fields joined by "|". */
    private List<String> rows(String path, String... keys) {
        // String.valueOf turns a missing or null field into "null". That is how expected strings
        // such as "Info|1|0|1|0.0|null" stand for an absent average.
        return getList(path).stream()
                .map(row -> Arrays.stream(keys).map(k -> String.valueOf(row.get(k))).collect(Collectors.joining("|")))
                .toList();
    }

    @Test
    void queueActivity() {
        // One row per creation day, with counts by status. On 10 January, ticket 2 (status 3)
        // counts as clos. On 20 January, ticket 4 (-1) counts as initialise. On 5 February, ticket
        // 6 (2) counts as ouvert. Tickets with status 10 or 12 show in none of the three columns.
        assertEquals(List.of("2026-01-10|0|0|1", "2026-01-20|1|0|0", "2026-02-05|0|1|0"),
                rows("getQueueGlobalStats?userId=1&profileId=1&status=-1&" + R, "eventDateTime", "initialise", "ouvert", "clos"));
        // status=3 keeps only ticket 2, so only 10 January remains.
        assertEquals(List.of("2026-01-10|0|0|1"),
                rows("getQueueGlobalStats?userId=1&profileId=1&status=3&" + R, "eventDateTime", "initialise", "ouvert", "clos"));
        // Service 1 within the range holds tickets 1, 3 and 5.
        List<Map<String, Object>> detail = getList("getQueueDetailStats?userId=1&profileId=1&status=-1&serviceId=1&" + R);
        assertEquals(3, detail.size());
        // No dates here, so only the status filter applies, and ticket 3 is the only status-12
        // ticket. duration runs from ack 10:05 to close 10:45 (40'). durationTotal runs from
        // creation 10:00 to close (45').
        assertEquals("2026-01-20 10:00:00|00:40:00|00:45:00|C1|En attente de carte|12|Immatriculation|Guichet N°4|Carte",
                rows("getQueueDetailStats?userId=1&profileId=1&status=12&serviceId=1", "eventDateTime", "duration", "durationTotal",
                        "customerCode", "statusName", "statut", "serviceName", "objectName", "motifName").get(0));
        // Awa has tickets 1, 3 and 6. Their waits of 10', 5' and 10' average 8'20"; only 1 and 3
        // have close times, so processing averages 20' and 40' to 30'. Yao has tickets 2 and 5:
        // waits of 20' and 30' give 25', and processing of 10' and 30' gives 20'.
        assertEquals(List.of("Awa Kone|3|1|0|00:08:20|00:30:00", "Yao Bamba|2|0|1|00:25:00|00:20:00"),
                rows("getQueueAgentStats?userId=1&profileId=1&status=-1&" + R, "agent", "totalTickets", "ouvert", "clos",
                        "tempsMoyenAttente", "tempsMoyenTraitement"));
    }

    @Test
    void callReasons() {
        // Each motif's share is its tickets over that month's tickets. January has four: Carte 2
        // of 4 = 50.0, and Info and Pension 1 each = 25.0. February has one Carte and one Pension.
        // categorie is the motif's id_categorie_n.
        assertEquals(List.of("2026-01|Carte|1|2|50.0", "2026-01|Info|1|1|25.0", "2026-01|Pension|2|1|25.0",
                "2026-02|Carte|1|1|50.0", "2026-02|Pension|2|1|50.0"),
                rows("getQueueCallReasonStats?profileId=1&serviceId=-1" + M, "periode", "motif", "categorie", "totalTickets", "tauxMotif"));
        // Only service 1 tickets (1, 3, 5) remain, all Carte, so each month's share is 100.0.
        assertEquals(List.of("2026-01|Carte|2|100.0", "2026-02|Carte|1|100.0"),
                rows("getQueueCallReasonStats?profileId=1&serviceId=1" + M, "periode", "motif", "totalTickets", "tauxMotif"));
        // Carte: tickets 1, 3 and 5 (statuses 10, 12, 10) all count as treated, and processing of
        // 20', 40' and 30' averages 30'. Pension: ticket 2 (status 3) is treated and ticket 6
        // (status 2) is still open, so 1 of 2 = 50.0, using only ticket 2's 10'. Info: waiting
        // ticket 4 has no close time, so its average is null.
        assertEquals(List.of("Carte|3|3|0|100.0|00:30:00", "Pension|2|1|1|50.0|00:10:00", "Info|1|0|1|0.0|null"),
                rows("getQueueReclamationCallReasonStats?profileId=1&reasonId=-1&" + R, "motif", "totalReclamations", "traitees",
                        "enCours", "tauxTraitement", "tempsMoyenTraitement"));
        assertEquals(List.of("Pension|2"), rows("getQueueReclamationCallReasonStats?profileId=1&reasonId=2&" + R, "motif", "totalReclamations"));
        // Averages are decimal minutes over tickets with a close time. January Carte is (20+40)/2
        // = 30.0 and Pension is ticket 2's 10.0. The Info ticket and the February Pension ticket
        // have no close, so they give null but still count in totalTickets.
        assertEquals(List.of("2026-01|Carte|30.0|2", "2026-01|Info|null|1", "2026-01|Pension|10.0|1", "2026-02|Carte|30.0|1", "2026-02|Pension|null|1"),
                rows("getAverageTimePeriodPerMotif?profileId=1" + M, "periode", "motif", "tempsMoyenTraitement", "totalTickets"));
        // Five more motifs with one February ticket each: seven motifs tie at 1, the first five by name are kept.
        for (int i = 4; i <= 8; i++) {
            jdbc.update("INSERT INTO master_motifs_tab (motif_id_n, motif_name_v) VALUES (?, ?)", i, "M" + i);
            // Each added ticket is waiting on service 1 with no agent, tied to its new motif i.
            ticket("2026-02-10 08:00:00", null, 1, "X" + i, null, null, null, i, -1, null);
        }
        // January keeps all three of its motifs, ranked by count and then by name.
        assertEquals(List.of("2026-01|1|Carte|2", "2026-01|2|Info|1", "2026-01|3|Pension|1", "2026-02|1|Carte|1",
                "2026-02|2|M4|1", "2026-02|3|M5|1", "2026-02|4|M6|1", "2026-02|5|M7|1"),
                rows("getQueueCallTopFiveReasonStats?profileId=1" + M, "periode", "rang", "motif", "total"));
    }

    @Test
    void customersAndAttendance() {
        // Distinct customer codes per month. January has C1 (twice), C2 and C3 = 3. February has
        // C4 and C5 = 2.
        assertEquals(List.of("2026-01|3", "2026-02|2"), rows("getCustomersTotal?profileId=1" + M, "periode", "totalClients"));
        // January: C1 and C2 were served out of C1, C2, C3.
        assertEquals(List.of("2026-01|2|3|66.67", "2026-02|2|2|100.0"),
                rows("getAttendanceRateByPeriod?profileId=1" + M, "periode", "totalVisiteurs", "totalClientsPotentiels", "tauxFrequentation"));
    }

    @Test
    void agents() {
        // Per agent and month, using close times only. Awa's January average is (20+40)/2 = 30.0.
        // Her February ticket 6 has no close, so it shows null with 1 ticket.
        assertEquals(List.of("2026-01|Awa Kone|30.0|2", "2026-01|Yao Bamba|10.0|1", "2026-02|Awa Kone|null|1", "2026-02|Yao Bamba|30.0|1"),
                rows("getAverageTimePeriodPerAgents?profileId=1" + M, "periode", "agent", "tempsMoyenTraitement", "totalTickets"));
        // Service 1 only. Awa's January tickets 1 and 3 are both for customer C1, so they make one
        // client. February's service-1 ticket 5 is Yao's.
        assertEquals(List.of("2026-01|Awa Kone|1", "2026-02|Yao Bamba|1"),
                rows("getTotalAgentsServiceImmat?profileId=1" + M, "periode", "agent", "totalClients"));
        // Awa's January count here is 2, one for each of her service-1 tickets, unlike the client
        // count above.
        assertEquals(List.of("2026-01|Awa Kone|2", "2026-02|Yao Bamba|1"),
                rows("getQueueCallTopFiveAgentsImmatStats?profileId=1" + M, "periode", "agent", "total"));
        // Awa's tickets 1 and 3 give (20+40)/2 = 30.0, and Yao's ticket 5 gives 30.0.
        assertEquals(List.of("2026-01|Awa Kone|30.0|2", "2026-02|Yao Bamba|30.0|1"),
                rows("getAverageTimePeriodPerAgentsImmat?profileId=1" + M, "periode", "agent", "tempsMoyenTraitement", "totalTickets"));
        // tempsMoyen is the wait time: Awa's January (10+5)/2 = 7'30" and Yao's 20'. Awa's
        // February ticket 6 has a 10' wait but no processing time.
        assertEquals(List.of("2026-01|Awa Kone|00:30:00|00:07:30|2", "2026-01|Yao Bamba|00:10:00|00:20:00|1",
                "2026-02|Awa Kone|null|00:10:00|1", "2026-02|Yao Bamba|00:30:00|00:30:00|1"),
                rows("getAverageTimePeriodPerAgentList?" + M.substring(1), "period", "agent", "tempsMoyenTraitement", "tempsMoyen", "totalTickets"));
    }

    @Test
    void rejectedFilesAndCards() {
        // Only status-3 tickets in the range count as rejected here: ticket 2, on motif Pension.
        assertEquals(List.of("2026-01|Pension|1"), rows("getTotalNumberRejectedFile?profileId=1" + M, "periode", "motifRejet", "totalRejets"));
        // January received 4 tickets with 1 rejected = 25.0. February has no status-3 ticket.
        assertEquals(List.of("2026-01|4|1|25.0", "2026-02|2|0|0.0"),
                rows("getRejectionRateByPeriod?profileId=1" + M, "periode", "totalDossiersRecus", "totalRejets", "tauxRejet"));
        // Only tickets with a card time count. Ticket 1 runs from close 01-10 08:30 to card 01-12
        // 08:30 = 48h, and ticket 5 from close to card = 24h. The hours field goes past 24 in the
        // HH:mm:ss form.
        assertEquals(List.of("2026-01|48:00:00|1", "2026-02|24:00:00|1"),
                rows("getAverageCardEditionTime?profileId=1" + M, "periode", "tempsMoyenEnHeures", "totalCartesEditees"));
    }

    @Test
    void processingAndWaitingTimes() {
        // January: processing 20', 10', 40' -> 23'20"; waiting 10', 20', 5' -> 11'40".
        assertEquals(List.of("2026-01|00:23:20|00:11:40|4", "2026-02|00:30:00|00:20:00|2"),
                rows("getAverageTimePeriodList?" + M.substring(1), "period", "tempsMoyenTraitement", "tempsMoyen", "totalTickets"));
        // Waits are averaged over tickets with an ack. January Prestations shows 20' from ticket 2
        // while still counting waiting ticket 4 in its 2 tickets. February Prestations ticket 6
        // waited 10' but has no close.
        assertEquals(List.of("2026-01|Immatriculation|00:30:00|00:07:30|2", "2026-01|Prestations|00:10:00|00:20:00|2",
                "2026-02|Immatriculation|00:30:00|00:30:00|1", "2026-02|Prestations|null|00:10:00|1"),
                rows("getAverageTimeServicePeriod?" + M.substring(1), "period", "serviceName", "tempsMoyenTraitement", "tempsMoyen", "totalTickets"));
    }

    @Test
    void agentSessions() {
        // Closed sessions only. January's 4h, 2h and 30' total 390', averaging 2h10'. February's
        // 26h session spans midnight and is kept whole under its login month. The open session is
        // not counted.
        assertEquals(List.of("2026-01|02:10:00|3", "2026-02|26:00:00|1"),
                rows("getAverageSessionPeriod?" + M.substring(1), "periode", "tempsMoyenSession", "totalSessions"));
        // Awa averages (4h+2h)/2 = 3h in January. Her only February session is open, so she has no
        // February row.
        assertEquals(List.of("2026-01|Awa Kone|03:00:00|2", "2026-01|Yao Bamba|00:30:00|1", "2026-02|Yao Bamba|26:00:00|1"),
                rows("getAverageSessionPeriodPerAgent?" + M.substring(1), "periode", "agentName", "tempsMoyenSession", "totalSessions"));
        assertEquals(List.of("2026-01|Awa Kone|06:00:00", "2026-01|Yao Bamba|00:30:00", "2026-02|Yao Bamba|26:00:00"),
                rows("getTotalTimeWorkedPerAgent?" + M.substring(1), "periode", "agentName", "totalTimeWorked"));
        // Filtered to user 1, including the open session with a null logout and a null duration.
        assertEquals(List.of("2026-01|1|Awa Kone|4|2026-01-10 08:00:00|2026-01-10 12:00:00|04:00:00",
                "2026-01|1|Awa Kone|4|2026-01-20 08:00:00|2026-01-20 10:00:00|02:00:00",
                "2026-02|1|Awa Kone|4|2026-02-05 09:00:00|null|null"),
                rows("getUserSessionTrace?userId=1" + M, "periode", "userId", "agent", "guichetNumber", "loginDateTime", "logoutDateTime", "dureeSession"));
        // guichetNumber=5 keeps Yao's sessions, grouped by login day.
        assertEquals(List.of("2026-01-10|Yao Bamba", "2026-02-05|Yao Bamba"),
                rows("getUserSessionTrace?guichetNumber=5&granularity=day&" + R, "periode", "agent"));
        // With no user or counter filter, all five seeded sessions are listed, the open one
        // included.
        assertEquals(5, getList("getUserSessionTrace?" + M.substring(1)).size());
    }

    @Test
    void workflowTicketsOfTheDay() {
        // The tickets below are created through the API, so the reports are asked for today's
        // date.
        String today = LocalDate.now().toString();
        String day = "&granularity=day&startDate=" + today + "&endDate=" + today;
        int agent = addAgent("ama", "secret", 6);
        post("generateTicket", Map.of("serviceId", 1, "matricule", "M001"));
        post("generateTicket", Map.of("serviceId", 1, "matricule", "M002"));
        // The agent takes one of the two kiosk tickets; the other stays waiting.
        int item = (Integer) ((Map<?, ?>) post("nextTicket/" + agent, null).get("data")).get("id");
        // Registration: waiting for its card (12), then card handed (10); it never gets a close time.
        assertEquals(0, post("updateAddQueueTicket", Map.of("opId", 1, "id", item, "status", 12)).get("errorCode"));
        assertEquals(0, post("updateAddQueueTicket", Map.of("opId", 1, "id", item, "status", 10)).get("errorCode"));
        // Counter ticket recorded by the agent: stored with an empty customer code, which is no customer.
        assertEquals(0, post("updateAddQueueTicket", Map.of("opId", 0, "userId", agent, "reason", 1, "status", 3)).get("errorCode"));
        // M001 and M002 make two customers; the counter ticket's empty code is not a third.
        assertEquals(List.of(today + "|2"), rows("getCustomersTotal?profileId=1" + day, "periode", "totalClients"));
        // One of the two kiosk customers was served: 1 of 2 = 50.0.
        assertEquals(List.of(today + "|1|2|50.0"),
                rows("getAttendanceRateByPeriod?profileId=1" + day, "periode", "totalVisiteurs", "totalClientsPotentiels", "tauxFrequentation"));
        // The registration is acknowledged 45' before its card is handed: both times run from ack to card.
        jdbc.update("UPDATE queue_tickets_tab SET ack_datetime_d = card_recovered_datetime_d - INTERVAL 45 MINUTE WHERE item_id_n = ?", item);
        // The name comes from the user record addAgent creates for "ama". The result is 45' from
        // the shifted ack to the card time.
        assertEquals(List.of(today + "|Prenom ama Nom ama|45.0|1"),
                rows("getAverageTimePeriodPerAgentsImmat?profileId=1" + day, "periode", "agent", "tempsMoyenTraitement", "totalTickets"));
        // With no close time, the card time is measured from the ack, giving the same 45'.
        assertEquals(List.of(today + "|00:45:00|1"), rows("getAverageCardEditionTime?profileId=1" + day, "periode", "tempsMoyenEnHeures", "totalCartesEditees"));
    }

    @Test
    void dateRangeIncludesBothDays() {
        // A range that starts and ends on the same day still includes that day's two tickets.
        assertEquals(List.of("2026-01-10|2"), rows("getAverageTimePeriodList?granularity=day&startDate=2026-01-10&endDate=2026-01-10", "period", "totalTickets"));
        // The range from 21 January to 5 February catches only the 5 February tickets.
        assertEquals(List.of("2026-02-05|2"), rows("getAverageTimePeriodList?granularity=day&startDate=2026-01-21&endDate=2026-02-05", "period", "totalTickets"));
        // March ticket 7 has status 3, the only rejection that month.
        assertEquals(List.of("2026-03|1"), rows("getRejectionRateByPeriod?profileId=1&granularity=month&startDate=2026-03-01&endDate=2026-03-31", "periode", "totalRejets"));
        // The 20 January session counts although endDate is that same day; the 10 January sessions
        // fall before the start.
        assertEquals(List.of("2026-01-20|2026-01-20 08:00:00"),
                rows("getUserSessionTrace?userId=1&granularity=day&startDate=2026-01-11&endDate=2026-01-20", "periode", "loginDateTime"));
        // Detail stats: dates optional; without them the March ticket counts too.
        assertEquals(7, getList("getQueueDetailStats?userId=1&profileId=1&status=-1&serviceId=-1").size());
        // With startDate alone, tickets 5, 6 and 7 on or after 5 February remain.
        assertEquals(3, getList("getQueueDetailStats?userId=1&profileId=1&status=-1&serviceId=-1&startDate=2026-02-05").size());
    }

    @Test
    void granularityGroupsRows() {
        String path = "getCustomersTotal?profileId=1&" + R + "&granularity=";
        // Each day's distinct customers: C1 and C2, then C1 and C3, then C4 and C5.
        assertEquals(List.of("2026-01-10|2", "2026-01-20|2", "2026-02-05|2"), rows(path + "day", "periode", "totalClients"));
        // ISO week labels: 10 January 2026 falls in week 2, 20 January in week 4 and 5 February in
        // week 6.
        assertEquals(List.of("2026-W02|2", "2026-W04|2", "2026-W06|2"), rows(path + "week", "periode", "totalClients"));
        assertEquals(List.of("2026-01|3", "2026-02|2"), rows(path + "month", "periode", "totalClients"));
        // The year holds five distinct customers, C1 to C5.
        assertEquals(List.of("2026|5"), rows(path + "year", "periode", "totalClients"));
        // quarter yields the same rows as day.
        assertEquals(rows(path + "day", "periode", "totalClients"), rows(path + "quarter", "periode", "totalClients"));
    }

    @Test
    void profileTwoNarrowsToTheAgent() {
        // userId=2 with profile 2 keeps Yao's tickets only: closed ticket 2 on 10 January and
        // ticket 5 (status 10) on 5 February.
        assertEquals(List.of("2026-01-10|0|0|1", "2026-02-05|0|0|0"),
                rows("getQueueGlobalStats?userId=2&profileId=2&status=-1&" + R, "eventDateTime", "initialise", "ouvert", "clos"));
        assertEquals(List.of("Yao Bamba|2"), rows("getQueueAgentStats?userId=2&profileId=2&status=-1&" + R, "agent", "totalTickets"));
        // Profile 2 applies the given userId 1 with no dates: Awa's tickets 1, 3 and 6 plus March
        // ticket 7.
        assertEquals(4, getList("getQueueDetailStats?userId=1&profileId=2&status=-1&serviceId=-1").size());
        // Without a userId, profile 2 keeps the tickets taken by an agent: the waiting C3 ticket drops out.
        assertEquals(List.of("2026-01|2", "2026-02|2"), rows("getCustomersTotal?profileId=2" + M, "periode", "totalClients"));
        // Dropping waiting ticket 4 leaves January with 3 received and 1 rejected, which is 33.33
        // to two places.
        assertEquals(List.of("2026-01|3|1|33.33", "2026-02|2|0|0.0"),
                rows("getRejectionRateByPeriod?profileId=2" + M, "periode", "totalDossiersRecus", "totalRejets", "tauxRejet"));
    }
}
