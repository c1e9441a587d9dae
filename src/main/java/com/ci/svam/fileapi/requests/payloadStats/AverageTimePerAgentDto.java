/*
 * Holds, for one periode and agent, a Double tempsMoyenTraitement and a Long totalTickets, with
 * the same fields and constructor shape as AgentAvgImmatDto.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class AverageTimePerAgentDto {
    private String periode;
    private String agent;
    /**
     * This value is numeric here, while AverageTimePeriodPerAgents keeps a field of the same name
     * as a String, so the two classes are not interchangeable.
     */
    private Double tempsMoyenTraitement;
    /**
     * This is a boxed Long, so it is null when unset.
     */
    private Long totalTickets;

    // Constructeur
    public AverageTimePerAgentDto(String periode, String agent, Double tempsMoyenTraitement, Long totalTickets) {
        this.periode = periode;
        this.agent = agent;
        this.tempsMoyenTraitement = tempsMoyenTraitement;
        this.totalTickets = totalTickets;
    }

    // Getters et Setters
    public String getPeriode() { return periode; }
    public void setPeriode(String periode) { this.periode = periode; }

    public String getAgent() { return agent; }
    public void setAgent(String agent) { this.agent = agent; }

    public Double getTempsMoyenTraitement() { return tempsMoyenTraitement; }
    public void setTempsMoyenTraitement(Double tempsMoyenTraitement) { this.tempsMoyenTraitement = tempsMoyenTraitement; }

    public Long getTotalTickets() { return totalTickets; }
    public void setTotalTickets(Long totalTickets) { this.totalTickets = totalTickets; }

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public AverageTimePerAgentDto() {
    }
}
