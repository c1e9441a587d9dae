/*
 * Holds attendance figures for one periode: two long totals and a double tauxFrequentation, all
 * passed in by the caller rather than computed here.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class AttendanceRateDto {
    private String periode;
    /**
     * The long and double fields are primitives, so with the no-argument constructor an unset
     * total reads as 0, not null.
     */
    private long totalVisiteurs;
    private long totalClientsPotentiels;
    private double tauxFrequentation;

    public AttendanceRateDto() {}

    public AttendanceRateDto(String periode, long totalVisiteurs, long totalClientsPotentiels, double tauxFrequentation) {
        this.periode = periode;
        this.totalVisiteurs = totalVisiteurs;
        this.totalClientsPotentiels = totalClientsPotentiels;
        // The rate is stored as given, and nothing here keeps it consistent with the two totals
        // when a setter later changes either one.
        this.tauxFrequentation = tauxFrequentation;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public long getTotalVisiteurs() {
        return totalVisiteurs;
    }

    public void setTotalVisiteurs(long totalVisiteurs) {
        this.totalVisiteurs = totalVisiteurs;
    }

    public long getTotalClientsPotentiels() {
        return totalClientsPotentiels;
    }

    public void setTotalClientsPotentiels(long totalClientsPotentiels) {
        this.totalClientsPotentiels = totalClientsPotentiels;
    }

    public double getTauxFrequentation() {
        return tauxFrequentation;
    }

    public void setTauxFrequentation(double tauxFrequentation) {
        this.tauxFrequentation = tauxFrequentation;
    }
}
