/*
 * Holds rejection figures for one periode: two long totals and a double tauxRejet that the caller
 * supplies rather than this class computing it.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class RejectionRateDto {
    private String periode;
    private long totalDossiersRecus;
    private long totalRejets;
    /**
     * The rate is stored as given, so setting totalRejets or totalDossiersRecus later does not
     * update it, and since no division happens here, a zero total raises no error in this class.
     */
    private double tauxRejet;

    /**
     * The numeric fields start at 0 and periode starts at null.
     */
    public RejectionRateDto() {}

    public RejectionRateDto(String periode, long totalDossiersRecus, long totalRejets, double tauxRejet) {
        this.periode = periode;
        this.totalDossiersRecus = totalDossiersRecus;
        this.totalRejets = totalRejets;
        this.tauxRejet = tauxRejet;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public long getTotalDossiersRecus() {
        return totalDossiersRecus;
    }

    public void setTotalDossiersRecus(long totalDossiersRecus) {
        this.totalDossiersRecus = totalDossiersRecus;
    }

    public long getTotalRejets() {
        return totalRejets;
    }

    public void setTotalRejets(long totalRejets) {
        this.totalRejets = totalRejets;
    }

    public double getTauxRejet() {
        return tauxRejet;
    }

    public void setTauxRejet(double tauxRejet) {
        this.tauxRejet = tauxRejet;
    }
}
