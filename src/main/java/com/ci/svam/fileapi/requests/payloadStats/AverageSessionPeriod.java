/*
 * Holds, for one periode, an average session time as a String and a Long totalSessions count.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class AverageSessionPeriod {
    private String periode;
    /**
     * The time is text rather than a number, so the producer's formatting passes through
     * unchanged.
     */
    private String tempsMoyenSession;
    /**
     * Unlike the long counts in similar classes, this one is boxed, so it can be null and must be
     * checked before unboxing.
     */
    private Long totalSessions;

    public AverageSessionPeriod() {
    }

    public AverageSessionPeriod(String periode, String tempsMoyenSession, Long totalSessions) {
        this.periode = periode;
        this.tempsMoyenSession = tempsMoyenSession;
        this.totalSessions = totalSessions;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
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
