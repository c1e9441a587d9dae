/*
 * Holds, for one period, two average times kept as Strings, tempsMoyenTraitement and tempsMoyen,
 * plus a primitive long totalTickets.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class AverageTimePeriod {
    private String period;
    /**
     * Unlike the Double of the same name in AverageTimePerAgentDto, this value is text and passes
     * through exactly as the producer formatted it.
     */
    private String tempsMoyenTraitement;
    private String tempsMoyen;
    private long totalTickets;  // Nombre total de tickets

    // Constructeur
    public AverageTimePeriod() {}

    /**
     * The two time Strings are adjacent parameters, so their order matters, and exchanging them
     * compiles without any error.
     */
    public AverageTimePeriod(String period, String tempsMoyenTraitement, String tempsMoyen, long totalTickets) {
        this.period = period;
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
