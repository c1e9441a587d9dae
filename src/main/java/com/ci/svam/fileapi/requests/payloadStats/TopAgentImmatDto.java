/*
 * Carries one row of a per-agent statistic: a periode label, an agent name and a total. It has
 * plain getters and setters and no validation, so any field may be null.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class TopAgentImmatDto {
    private String periode;
    private String agent;
    /**
     * Boxed Long, so an unset total stays null instead of defaulting to 0.
     */
    private Long total;


    public TopAgentImmatDto(String periode, String agent, Long total) {
        this.periode = periode;
        this.agent = agent;
        this.total = total;
    }

    // Default constructor
    public TopAgentImmatDto() {
    }

    // Getters and Setters
    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

}
