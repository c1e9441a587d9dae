package com.ci.svam.fileapi.requests.payloadStats;

/**
 * One of the five most frequent call reasons of a period. rang runs from 1 (most tickets) to at
 * most 5; equal totals are ranked by motif name.
 */
public class QueueTopFiveReasonStatsDto {
    private String periode;
    private Integer rang;
    private String motif;
    private Long total;

    public QueueTopFiveReasonStatsDto() {
    }

    public QueueTopFiveReasonStatsDto(String periode, Integer rang, String motif, Long total) {
        this.periode = periode;
        this.rang = rang;
        this.motif = motif;
        this.total = total;
    }

    public String getPeriode() { return periode; }
    public void setPeriode(String periode) { this.periode = periode; }

    public Integer getRang() { return rang; }
    public void setRang(Integer rang) { this.rang = rang; }

    public String getMotif() { return motif; }
    public void setMotif(String motif) { this.motif = motif; }

    public Long getTotal() { return total; }
    public void setTotal(Long total) { this.total = total; }
}
