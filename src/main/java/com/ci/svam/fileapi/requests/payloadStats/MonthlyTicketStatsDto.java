/*
 * Pairs a time label, eventDateTime, with a Long ticket total.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class MonthlyTicketStatsDto {
    /**
     * This is held as a String, so its format is whatever the producer wrote, and no date parsing
     * or validation happens here.
     */
    private String eventDateTime;
    private Long total;     // Nombre de tickets par mois

    public MonthlyTicketStatsDto(String eventDateTime, Long total) {
        this.eventDateTime = eventDateTime;
        this.total = total;
    }
    public MonthlyTicketStatsDto(){}
    public String getEventDateTime() {
        return eventDateTime;
    }

    public void setEventDateTime(String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
