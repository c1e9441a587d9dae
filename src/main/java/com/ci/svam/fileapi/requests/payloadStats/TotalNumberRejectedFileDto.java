/*
 * Holds one statistics row that pairs a periode label and a motifRejet value with a count in
 * totalRejets. It can be built empty and filled through setters, or built in one step with the
 * three-argument constructor.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class TotalNumberRejectedFileDto {

    private String periode;
    private String motifRejet;
    /**
     * Long, not long, so the count may be null when it is never set.
     */
    private Long totalRejets;

    public TotalNumberRejectedFileDto() {
    }

    public TotalNumberRejectedFileDto(String periode, String motifRejet, Long totalRejets) {
        this.periode = periode;
        this.motifRejet = motifRejet;
        this.totalRejets = totalRejets;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public String getMotifRejet() {
        return motifRejet;
    }

    public void setMotifRejet(String motifRejet) {
        this.motifRejet = motifRejet;
    }

    public Long getTotalRejets() {
        return totalRejets;
    }

    public void setTotalRejets(Long totalRejets) {
        this.totalRejets = totalRejets;
    }

}
