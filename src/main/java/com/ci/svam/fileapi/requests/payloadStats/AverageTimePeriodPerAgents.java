/*
 * Holds, for one period and agent, two average times kept as Strings and a primitive long
 * totalTickets, which is the shape of AverageTimePeriod with an agent column added.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class AverageTimePeriodPerAgents {
    private String period;
    private String agent;
    private String tempsMoyenTraitement;
    private String tempsMoyen;
    /**
     * This is a primitive, so it reads 0 rather than null when the no-argument constructor is used
     * and no setter follows.
     */
    private long totalTickets;  // Nombre total de tickets

    // Constructeur
    public AverageTimePeriodPerAgents() {}

    /**
     * Four String parameters come before the count, in the order period, agent,
     * tempsMoyenTraitement, tempsMoyen, and a misplaced argument among them still compiles.
     */
    public AverageTimePeriodPerAgents(String period, String agent, String tempsMoyenTraitement, String tempsMoyen, long totalTickets) {
        this.period = period;
        this.agent = agent;
        this.tempsMoyenTraitement = tempsMoyenTraitement;
        this.tempsMoyen = tempsMoyen;
        this.totalTickets = totalTickets;
    }

    // Getters et Setters
    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getTempsMoyenTraitement() {
        return tempsMoyenTraitement;
    }

    public void setTempsMoyenTraitement(String tempsMoyenTraitement) {
        this.tempsMoyenTraitement = tempsMoyenTraitement;
    }

    public String getTempsMoyen() {
        return tempsMoyen;
    }

    public void setTempsMoyen(String tempsMoyen) {
        this.tempsMoyen = tempsMoyen;
    }

    public long getTotalTickets() {
        return totalTickets;
    }

    public void setTotalTickets(long totalTickets) {
        this.totalTickets = totalTickets;
    }
}
