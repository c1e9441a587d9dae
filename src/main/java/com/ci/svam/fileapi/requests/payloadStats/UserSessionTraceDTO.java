/*
 * Describes one user session for a periode: the user (userId and agent), the guichetNumber, the
 * login and logout values and dureeSession. Every field is a reference type, so an unset value is
 * null rather than zero. The class adds no checks between fields.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class UserSessionTraceDTO {
    private String periode;
    private Long userId;
    private String agent;
    private Integer guichetNumber;
    /**
     * Login, logout and dureeSession are plain Strings with no parsing, so nothing ties
     * dureeSession to the gap between the two timestamps. A session with no logout can simply
     * leave logoutDateTime null.
     */
    private String loginDateTime;
    private String logoutDateTime;
    private String dureeSession;

    public UserSessionTraceDTO() {
    }

    /**
     * Argument order follows field order; swapping the two datetime arguments still compiles
     * because both are String.
     */
    public UserSessionTraceDTO(String periode, Long userId, String agent, Integer guichetNumber, String loginDateTime,
            String logoutDateTime, String dureeSession) {
        this.periode = periode;
        this.userId = userId;
        this.agent = agent;
        this.guichetNumber = guichetNumber;
        this.loginDateTime = loginDateTime;
        this.logoutDateTime = logoutDateTime;
        this.dureeSession = dureeSession;
    }

    // Getters and Setters
    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public Integer getGuichetNumber() {
        return guichetNumber;
    }

    public void setGuichetNumber(Integer guichetNumber) {
        this.guichetNumber = guichetNumber;
    }

    public String getLoginDateTime() {
        return loginDateTime;
    }

    public void setLoginDateTime(String loginDateTime) {
        this.loginDateTime = loginDateTime;
    }

    public String getLogoutDateTime() {
        return logoutDateTime;
    }

    public void setLogoutDateTime(String logoutDateTime) {
        this.logoutDateTime = logoutDateTime;
    }

    public String getDureeSession() {
        return dureeSession;
    }

    public void setDureeSession(String dureeSession) {
        this.dureeSession = dureeSession;
    }
}
