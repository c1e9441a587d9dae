package com.ci.svam.fileapi.requests.payloadStats;

/**
 * Queue activity of one agent over the date range: tickets taken, how many are in service
 * (status 2) or closed (status 3), and the average waiting and processing times as HH:MM:SS text
 * (null when no ticket of the agent has the two timestamps).
 */
public class QueueAgentStatsDto {
    private Long userId;
    private String agent;
    private Long totalTickets;
    private Long ouvert;
    private Long clos;
    private String tempsMoyenAttente;
    private String tempsMoyenTraitement;

    public QueueAgentStatsDto() {
    }

    public QueueAgentStatsDto(Long userId, String agent, Long totalTickets, Long ouvert, Long clos,
            String tempsMoyenAttente, String tempsMoyenTraitement) {
        this.userId = userId;
        this.agent = agent;
        this.totalTickets = totalTickets;
        this.ouvert = ouvert;
        this.clos = clos;
        this.tempsMoyenAttente = tempsMoyenAttente;
        this.tempsMoyenTraitement = tempsMoyenTraitement;
    }

    public Long getUserId() { return userId; }
    public void setUserId(Long userId) { this.userId = userId; }

    public String getAgent() { return agent; }
    public void setAgent(String agent) { this.agent = agent; }

    public Long getTotalTickets() { return totalTickets; }
    public void setTotalTickets(Long totalTickets) { this.totalTickets = totalTickets; }

    public Long getOuvert() { return ouvert; }
    public void setOuvert(Long ouvert) { this.ouvert = ouvert; }

    public Long getClos() { return clos; }
    public void setClos(Long clos) { this.clos = clos; }

    public String getTempsMoyenAttente() { return tempsMoyenAttente; }
    public void setTempsMoyenAttente(String tempsMoyenAttente) { this.tempsMoyenAttente = tempsMoyenAttente; }

    public String getTempsMoyenTraitement() { return tempsMoyenTraitement; }
    public void setTempsMoyenTraitement(String tempsMoyenTraitement) { this.tempsMoyenTraitement = tempsMoyenTraitement; }
}
