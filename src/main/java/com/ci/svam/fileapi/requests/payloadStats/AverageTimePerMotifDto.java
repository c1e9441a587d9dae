/*
 * Holds, for one periode and motif, a Double tempsMoyenTraitement and a Long totalTickets, with
 * the same shape as the per-agent classes but motif in place of agent.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class AverageTimePerMotifDto {
    private String periode;
    private String motif;
    private Double tempsMoyenTraitement;
    private Long totalTickets;

    /**
     * periode and motif are both Strings, so swapping them at a call site compiles and silently
     * mislabels the row.
     */
    public AverageTimePerMotifDto(String periode, String motif, Double tempsMoyenTraitement, Long totalTickets) {
        this.periode = periode;
        this.motif = motif;
        this.tempsMoyenTraitement = tempsMoyenTraitement;
        this.totalTickets = totalTickets;
    }

    // Getters et Setters
    public String getPeriode() { return periode; }
    public void setPeriode(String periode) { this.periode = periode; }

    public String getMotif() { return motif; }
    public void setMotif(String motif) { this.motif = motif; }

    public Double getTempsMoyenTraitement() { return tempsMoyenTraitement; }
    public void setTempsMoyenTraitement(Double tempsMoyenTraitement) { this.tempsMoyenTraitement = tempsMoyenTraitement; }

    public Long getTotalTickets() { return totalTickets; }
    public void setTotalTickets(Long totalTickets) { this.totalTickets = totalTickets; }

    /**
     * All fields start null.
     */
    public AverageTimePerMotifDto() {
    }
}
