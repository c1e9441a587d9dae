package com.ci.svam.fileapi.requests.payloadStats;

/**
 * Reclamations (tickets carrying a call reason) of one motif over the date range. traitees are
 * the closed ones, enCours the others; tauxTraitement is traitees / totalReclamations in percent
 * rounded to 2 decimals, and tempsMoyenTraitement the average processing time as HH:MM:SS text.
 */
public class ReclamationStatsDto {
    private String motif;
    private Integer categorie;
    private Long totalReclamations;
    private Long traitees;
    private Long enCours;
    private Double tauxTraitement;
    private String tempsMoyenTraitement;

    public ReclamationStatsDto() {
    }

    public ReclamationStatsDto(String motif, Integer categorie, Long totalReclamations, Long traitees, Long enCours,
            Double tauxTraitement, String tempsMoyenTraitement) {
        this.motif = motif;
        this.categorie = categorie;
        this.totalReclamations = totalReclamations;
        this.traitees = traitees;
        this.enCours = enCours;
        this.tauxTraitement = tauxTraitement;
        this.tempsMoyenTraitement = tempsMoyenTraitement;
    }

    public String getMotif() { return motif; }
    public void setMotif(String motif) { this.motif = motif; }

    public Integer getCategorie() { return categorie; }
    public void setCategorie(Integer categorie) { this.categorie = categorie; }

    public Long getTotalReclamations() { return totalReclamations; }
    public void setTotalReclamations(Long totalReclamations) { this.totalReclamations = totalReclamations; }

    public Long getTraitees() { return traitees; }
    public void setTraitees(Long traitees) { this.traitees = traitees; }

    public Long getEnCours() { return enCours; }
    public void setEnCours(Long enCours) { this.enCours = enCours; }

    public Double getTauxTraitement() { return tauxTraitement; }
    public void setTauxTraitement(Double tauxTraitement) { this.tauxTraitement = tauxTraitement; }

    public String getTempsMoyenTraitement() { return tempsMoyenTraitement; }
    public void setTempsMoyenTraitement(String tempsMoyenTraitement) { this.tempsMoyenTraitement = tempsMoyenTraitement; }
}
