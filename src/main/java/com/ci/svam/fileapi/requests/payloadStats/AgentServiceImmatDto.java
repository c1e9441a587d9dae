/*
 * Holds one row that pairs a periode label and an agent name with a Long totalClients count.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class AgentServiceImmatDto {
    private String periode;
    private String agent;
    /**
     * This is a boxed Long, so it may be null when no count was supplied, and callers must check
     * before unboxing it.
     */
    private Long totalClients;

    public AgentServiceImmatDto(String periode, String agent, Long totalClients) {
        this.periode = periode;
        this.agent = agent;
        this.totalClients = totalClients;
    }
    /**
     * Every field starts null.
     */
    public AgentServiceImmatDto(){}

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

    public Long getTotalClients() {
        return totalClients;
    }

    public void setTotalClients(Long totalClients) {
        this.totalClients = totalClients;
    }
}
