/*
 * Holds, for one periode and one agentName, an average session time kept as a String and a Long
 * totalSessions count.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class AverageSessionPeriodPerAgent {
    private String periode;
    private String agentName;
    private String tempsMoyenSession;
    /**
     * This is a boxed Long, so a missing count is null rather than 0, and callers must check
     * before unboxing.
     */
    private Long totalSessions;

    public AverageSessionPeriodPerAgent() {
    }

    /**
     * Arguments are stored in the order given, and since periode, agentName and tempsMoyenSession
     * are all Strings, swapping two of them still compiles.
     */
    public AverageSessionPeriodPerAgent(String periode, String agentName, String tempsMoyenSession, Long totalSessions) {
        this.periode = periode;
        this.agentName = agentName;
        this.tempsMoyenSession = tempsMoyenSession;
        this.totalSessions = totalSessions;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getTempsMoyenSession() {
        return tempsMoyenSession;
    }

    public void setTempsMoyenSession(String tempsMoyenSession) {
        this.tempsMoyenSession = tempsMoyenSession;
    }

    public Long getTotalSessions() {
        return totalSessions;
    }

    public void setTotalSessions(Long totalSessions) {
        this.totalSessions = totalSessions;
    }
}
