package com.ci.svam.fileapi.requests.payloadStats;

/**
 * Tickets of one call reason (motif) in one period. tauxMotif is the motif's share of the
 * period's tickets that carry a call reason, in percent rounded to 2 decimals.
 */
public class QueueCallReasonStatsDto {
    private String periode;
    private String motif;
    private Integer categorie;
    private Long totalTickets;
    private Double tauxMotif;

    public QueueCallReasonStatsDto() {
    }

    public QueueCallReasonStatsDto(String periode, String motif, Integer categorie, Long totalTickets, Double tauxMotif) {
        this.periode = periode;
        this.motif = motif;
        this.categorie = categorie;
        this.totalTickets = totalTickets;
        this.tauxMotif = tauxMotif;
    }

    public String getPeriode() { return periode; }
    public void setPeriode(String periode) { this.periode = periode; }

    public String getMotif() { return motif; }
    public void setMotif(String motif) { this.motif = motif; }

    public Integer getCategorie() { return categorie; }
    public void setCategorie(Integer categorie) { this.categorie = categorie; }

    public Long getTotalTickets() { return totalTickets; }
    public void setTotalTickets(Long totalTickets) { this.totalTickets = totalTickets; }

    public Double getTauxMotif() { return tauxMotif; }
    public void setTauxMotif(Double tauxMotif) { this.tauxMotif = tauxMotif; }
}
