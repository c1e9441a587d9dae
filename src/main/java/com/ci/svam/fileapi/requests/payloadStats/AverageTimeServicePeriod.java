/*
 * Holds, for one period and serviceName, two average times kept as Strings and a primitive long
 * totalTickets, mirroring AverageTimePeriodPerAgents with serviceName in place of agent.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class AverageTimeServicePeriod {
    private String period;
    private String serviceName;
    private String tempsMoyenTraitement;
    private String tempsMoyen;
    /**
     * With the no-argument constructor this defaults to 0, so an unset count cannot be told apart
     * from a real zero.
     */
    private long totalTickets;  // Nombre total de tickets

    // Constructeur
    public AverageTimeServicePeriod() {}

    /**
     * The positional order is period, serviceName, tempsMoyenTraitement, tempsMoyen, totalTickets,
     * and any of the four Strings can be swapped without a compile error.
     */
    public AverageTimeServicePeriod(String period, String serviceName, String tempsMoyenTraitement, String tempsMoyen, long totalTickets) {
        this.period = period;
        this.serviceName = serviceName;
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

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
