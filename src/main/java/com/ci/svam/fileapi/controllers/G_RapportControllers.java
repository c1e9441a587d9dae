/*
 * Serves dashboard and report statistics over REST under /appsapis/. Each endpoint reads its query
 * parameters and returns, unchanged, the list produced by the matching G_RapportAccess method.
 * Dates and granularity arrive as strings and are handed on without parsing or checking, so their
 * format is whatever G_RapportAccess accepts. Most endpoints take a profileId, while the period,
 * agent and session endpoints further down take only a granularity and a date range. The session
 * trace also filters by an optional user and counter.
 */
package com.ci.svam.fileapi.controllers;

import com.ci.svam.fileapi.repository.MasterMotifRepository;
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
import com.ci.svam.fileapi.services.G_RapportAccess;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = "*", allowedHeaders = "*")
@RequestMapping("/appsapis/")
public class G_RapportControllers {

    /**
     * The only source of the results returned by this controller; each handler makes exactly one
     * call to it.
     */
    @Autowired
    G_RapportAccess g_RapportAccess;

    
    @Autowired
    MasterMotifRepository masterMotifRepository;
    
    /**
     * Every parameter here is required. A missing one, or a non-numeric value for an int
     * parameter, makes Spring reject the request with a 400 before this method runs.
     */
    @GetMapping("/getQueueGlobalStats")
    public List<QueueGlobalStatsDto> getQueueGlobalStats(@RequestParam("userId") int userId,
            @RequestParam("profileId") int profileId,
            @RequestParam("status") int status,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate) {
        return g_RapportAccess.getQueueGlobalStats(userId, profileId, status, startDate, endDate);
    }
    /**
     * Unlike the other endpoints, startDate and endDate are optional here. When a client omits
     * them, null is passed on to G_RapportAccess.
     */
    @GetMapping("/getQueueDetailStats")
    public List<QueueDetailStatsDto> getQueueDetailStats(
            @RequestParam("userId") int userId,
            @RequestParam("profileId") int profileId,
            @RequestParam("status") int status,
            @RequestParam("serviceId") int serviceId,
            @RequestParam(value = "startDate", required = false) String startDate,
            @RequestParam(value = "endDate", required = false) String endDate) {
        return g_RapportAccess.getQueueDetailStats(userId, profileId, status, serviceId, startDate, endDate);
    }
    /**
     * Takes the same parameters as the global stats endpoint. The int status code is passed
     * through without any range check here.
     */
    @GetMapping("/getQueueAgentStats")
    public List<QueueAgentStatsDto> getQueueAgentStats(@RequestParam("userId") int userId,
            @RequestParam("profileId") int profileId,
            @RequestParam("status") int status,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate) {
        return g_RapportAccess.getQueueAgentStats(userId, profileId, status, startDate, endDate);
    }

    /**
     * Query parameters are bound by name, so their order in the URL does not matter. This call
     * passes granularity last, after the dates, unlike the endpoints below that pass it before
     * them, so keep the argument order in step with the access method's signature.
     */
    @GetMapping("/getQueueCallReasonStats")
    public List<QueueCallReasonStatsDto> getQueueCallReasonStats(@RequestParam("profileId") int profileId,
            @RequestParam("serviceId") int serviceId,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate,
            @RequestParam("granularity") String granularity) {
        return g_RapportAccess.getQueueCallReasonStats(profileId, serviceId, startDate, endDate, granularity);
    }


    /**
     * Takes no serviceId, unlike the reason stats above, so only the profile, granularity and date
     * range select the rows.
     */
    @GetMapping("/getQueueCallTopFiveReasonStats")
    public List<QueueTopFiveReasonStatsDto> getQueueCallTopFiveReasonStats(@RequestParam("profileId") int profileId,
            @RequestParam("granularity") String granularity,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate) {
        return g_RapportAccess.getQueueCallTopFiveReasonStats(profileId, granularity, startDate, endDate);
    }
    

    /**
     * Starts a run of endpoints sharing one shape: profileId, granularity, startDate and endDate,
     * forwarded in that order.
     */
    @GetMapping("/getCustomersTotal")
    public List<CustomerTotalDto> getCustomersTotal(@RequestParam("profileId") int profileId,
            @RequestParam("granularity") String granularity,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate) {
        return g_RapportAccess.getCustomersTotal(profileId, granularity, startDate, endDate);
    }

    /**
     * Spring serialises the returned list as a JSON array, so an empty result reaches the client
     * as an empty array.
     */
    @GetMapping("/getAverageTimePeriodPerMotif")
    public List<AverageTimePerMotifDto> getAverageTimePeriodPerMotif(@RequestParam("profileId") int profileId,
            @RequestParam("granularity") String granularity,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate) {
        return g_RapportAccess.getAverageTimePeriodPerMotif(profileId, granularity, startDate, endDate);
    }

    /**
     * Same inputs as the motif averages above; only the access method and the DTO type differ.
     */
    @GetMapping("/getAverageTimePeriodPerAgents")
    public List<AverageTimePerAgentDto> getAverageTimePeriodPerAgents(@RequestParam("profileId") int profileId,
            @RequestParam("granularity") String granularity,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate) {
        return g_RapportAccess.getAverageTimePeriodPerAgents(profileId, granularity, startDate, endDate);
    }

    /**
     * Immatriculation counterpart of the per-service stats; the four request values go straight to
     * the access layer.
     */
    @GetMapping("/getTotalAgentsServiceImmat")
    public List<AgentServiceImmatDto> getTotalAgentsServiceImmat(@RequestParam("profileId") int profileId,
            @RequestParam("granularity") String granularity,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate) {
        return g_RapportAccess.getTotalAgentsServiceImmat(profileId, granularity, startDate, endDate);
    }
    
    /**
     * Unlike the reason top-five endpoint, this one ranks agents, but it takes the same four
     * parameters.
     */
    @GetMapping("/getQueueCallTopFiveAgentsImmatStats")
    public List<TopAgentImmatDto> getQueueCallTopFiveAgentsImmatStats(@RequestParam("profileId") int profileId,
            @RequestParam("granularity") String granularity,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate) {
        return g_RapportAccess.getQueueCallTopFiveAgentsImmatStats(profileId, granularity, startDate, endDate);
    }
    
    /**
     * Per-agent averages for the immatriculation activity, keyed by the same profile, granularity
     * and date range.
     */
    @GetMapping("/getAverageTimePeriodPerAgentsImmat")
    public List<AgentAvgImmatDto> getAverageTimePeriodPerAgentsImmat(@RequestParam("profileId") int profileId,
            @RequestParam("granularity") String granularity,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate) {
        return g_RapportAccess.getAverageTimePeriodPerAgentsImmat(profileId, granularity, startDate, endDate);
    }

    /**
     * Filters on one reasonId and takes no granularity; the call passes only the profile, the
     * reason and the two dates.
     */
    @GetMapping("/getQueueReclamationCallReasonStats")
    public List<ReclamationStatsDto> getQueueReclamationCallReasonStats(
            @RequestParam("profileId") int profileId,
            @RequestParam("reasonId") int reasonId,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate) {

        return g_RapportAccess.getQueueReclamationCallReasonStats(profileId, reasonId, startDate, endDate);
    }

    /**
     * Back to the profile, granularity and date range shape; the count of rejected files comes
     * entirely from G_RapportAccess.
     */
    @GetMapping("/getTotalNumberRejectedFile")
    public List<TotalNumberRejectedFileDto> getTotalNumberRejectedFile(@RequestParam("profileId") int profileId,
            @RequestParam("granularity") String granularity,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate) {
        return g_RapportAccess.getTotalNumberRejectedFile(profileId, granularity, startDate, endDate);
    }

    /**
     * Takes the same inputs as the rejected-file count above, so a client can request both series
     * for matching periods.
     */
    @GetMapping("/getRejectionRateByPeriod")
    public List<RejectionRateDto> getRejectionRateByPeriod(@RequestParam("profileId") int profileId,
            @RequestParam("granularity") String granularity,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate) {
        return g_RapportAccess.getRejectionRateByPeriod(profileId, granularity, startDate, endDate);
    }


    /**
     * Average card edition time per period, with the arguments passed in the usual profileId,
     * granularity and dates order.
     */
    @GetMapping("/getAverageCardEditionTime")
    public List<AverageCardEditionTimeDto> getAverageCardEditionTime(@RequestParam("profileId") int profileId,
            @RequestParam("granularity") String granularity,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate) {
        return g_RapportAccess.getAverageCardEditionTime(profileId, granularity, startDate, endDate);
    }
    

    /**
     * The last endpoint here that takes a profileId; it returns attendance rates for the requested
     * periods.
     */
    @GetMapping("/getAttendanceRateByPeriod")
    public List<AttendanceRateDto> getAttendanceRateByPeriod(@RequestParam("profileId") int profileId,
            @RequestParam("granularity") String granularity,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate) {
        return g_RapportAccess.getAttendanceRateByPeriod(profileId, granularity, startDate, endDate);
    }


     /**
      * From here on no profileId is taken, so results depend only on the granularity and the date
      * range.
      */
     @GetMapping("/getAverageTimePeriodPerAgentList")
    public List<AverageTimePeriodPerAgents> getAverageTimePeriodPerAgentList(
            @RequestParam("granularity") String granularity,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate) {
        return g_RapportAccess.getAverageTimePeriodPerAgentList(granularity, startDate, endDate);
    }



    /**
     * Returns a list of AverageTimePeriod values; it is the overall counterpart of the per-agent
     * list above, with identical parameters.
     */
    @GetMapping("/getAverageTimePeriodList")
    public List<AverageTimePeriod> getAverageTimePeriodList(
            @RequestParam("granularity") String granularity,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate)  {
        return g_RapportAccess.getAverageTimePeriodList(granularity, startDate, endDate);
    }


    /**
     * The URL is /getAverageTimeServicePeriod, while the Java method name ends in List; clients
     * use the URL, so renaming the method does not affect them.
     */
    @GetMapping("/getAverageTimeServicePeriod")
    public List<AverageTimeServicePeriod> getAverageTimeServicePeriodList(
             @RequestParam("granularity") String granularity,
             @RequestParam("startDate") String startDate,
             @RequestParam("endDate") String endDate){
        return g_RapportAccess.getAverageTimeServicePeriodList(granularity, startDate, endDate);
    }


    /**
     * Session length averages per period. The following endpoint splits the same figure by agent,
     * with the same three parameters.
     */
    @GetMapping("/getAverageSessionPeriod")
    public List<AverageSessionPeriod> getAverageSessionPeriod(
             @RequestParam("granularity") String granularity,
             @RequestParam("startDate") String startDate,
             @RequestParam("endDate") String endDate) {

        return g_RapportAccess.getAverageSessionPeriod(granularity, startDate, endDate);
    }

     @GetMapping("/getAverageSessionPeriodPerAgent")
    public List<AverageSessionPeriodPerAgent> getAverageSessionPeriodPerAgent(
             @RequestParam("granularity") String granularity,
             @RequestParam("startDate") String startDate,
             @RequestParam("endDate") String endDate) {

        return g_RapportAccess.getAverageSessionPeriodPerAgent(granularity, startDate, endDate);
    }

    /**
     * Total worked time per agent, with the three strings passed on in granularity, start, end
     * order.
     */
    @GetMapping("/getTotalTimeWorkedPerAgent")
    public List<TotalTimeWorkedPerAgent> getTotalTimeWorkedPerAgent(
            @RequestParam("granularity") String granularity,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate) {

        return g_RapportAccess.getTotalTimeWorkedPerAgent(granularity, startDate, endDate);
    }

    /**
     * When absent, userId and guichetNumber default to -1, so G_RapportAccess always receives a
     * number and never null. An omitted filter reaches it exactly like a client sending -1.
     */
    @GetMapping("/getUserSessionTrace")
    public List<UserSessionTraceDTO> getUserSessionTrace(
            @RequestParam("granularity") String granularity,
            @RequestParam("startDate") String startDate,
            @RequestParam("endDate") String endDate,
            @RequestParam(value = "userId", defaultValue = "-1") Integer userId,
            @RequestParam(value = "guichetNumber", defaultValue = "-1") Integer guichetNumber) {

        // The arguments go in the order granularity, dates, user, counter, which matches the
        // parameter declaration above.
        return g_RapportAccess.getUserSessionTrace(granularity, startDate, endDate, userId, guichetNumber);
    }
}
