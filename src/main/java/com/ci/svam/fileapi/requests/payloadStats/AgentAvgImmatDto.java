/*
 * Holds one row of per-agent figures: a periode label, an agent name, a Double
 * tempsMoyenTraitement and a Long totalTickets, set through the constructor or the setters.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class AgentAvgImmatDto {
    private String periode;
    private String agent;
    /**
     * This is a boxed Double, so a missing average can be null rather than 0.0, and unboxing a
     * null into a double throws NullPointerException.
     */
    private Double tempsMoyenTraitement;
    private Long totalTickets;

    public AgentAvgImmatDto(String periode, String agent, Double tempsMoyenTraitement, Long totalTickets) {
        this.periode = periode;
        this.agent = agent;
        this.tempsMoyenTraitement = tempsMoyenTraitement;
        this.totalTickets = totalTickets;
    }
    /**
     * Leaves every field null until the setters are called.
     */
    public AgentAvgImmatDto(){}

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

    public Double getTempsMoyenTraitement() {
        return tempsMoyenTraitement;
    }

    public void setTempsMoyenTraitement(Double tempsMoyenTraitement) {
        this.tempsMoyenTraitement = tempsMoyenTraitement;
    }

    public Long getTotalTickets() {
        return totalTickets;
    }

    public void setTotalTickets(Long totalTickets) {
        this.totalTickets = totalTickets;
    }
}
