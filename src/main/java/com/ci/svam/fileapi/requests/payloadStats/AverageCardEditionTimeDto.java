/*
 * Holds, for one periode, an average edition time that is already formatted as a String, together
 * with a long count totalCartesEditees.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class AverageCardEditionTimeDto {
    private String periode;
    /**
     * Because the time is kept as text, no arithmetic or ordering by duration happens here, and
     * the producer's format passes through unchanged.
     */
    private String tempsMoyenEnHeures;
    private long totalCartesEditees;

    /**
     * totalCartesEditees starts at 0 and both Strings start at null.
     */
    public AverageCardEditionTimeDto() {
    }

    public AverageCardEditionTimeDto(String periode, String tempsMoyenEnHeures, long totalCartesEditees) {
        this.periode = periode;
        this.tempsMoyenEnHeures = tempsMoyenEnHeures;
        this.totalCartesEditees = totalCartesEditees;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public String getTempsMoyenEnHeures() {
        return tempsMoyenEnHeures;
    }

    public void setTempsMoyenEnHeures(String tempsMoyenEnHeures) {
        this.tempsMoyenEnHeures = tempsMoyenEnHeures;
    }

    public long getTotalCartesEditees() {
        return totalCartesEditees;
    }

    public void setTotalCartesEditees(long totalCartesEditees) {
        this.totalCartesEditees = totalCartesEditees;
    }
}
