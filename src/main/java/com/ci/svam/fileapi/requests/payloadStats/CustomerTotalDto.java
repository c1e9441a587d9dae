/*
 * Pairs a periode label with a Long totalClients count.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class CustomerTotalDto {
    private String periode;
    /**
     * This is a boxed Long, so the no-argument constructor leaves it null rather than 0, and
     * callers must check before unboxing.
     */
    private Long totalClients;

    public CustomerTotalDto(String periode, Long totalClients) {
        this.periode = periode;
        this.totalClients = totalClients;
    }
    public CustomerTotalDto(){}
    // Getters et Setters
    public String getPeriode() { return periode; }
    public void setPeriode(String periode) { this.periode = periode; }

    public Long getTotalClients() { return totalClients; }
    public void setTotalClients(Long totalClients) { this.totalClients = totalClients; }
}
