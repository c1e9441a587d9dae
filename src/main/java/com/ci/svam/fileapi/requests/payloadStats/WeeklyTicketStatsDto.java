/*
 * Holds one row of ticket counts for a date label: how many tickets were initiated, opened and
 * closed. It can be filled through the four-argument constructor or through the setters, and
 * neither path checks its values.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class WeeklyTicketStatsDto {

    /**
     * A String, not a date type, so its format is whatever the producer writes, and sorting it is
     * textual.
     */
    private String eventDate;
    /**
     * The counts are boxed Longs and stay null when not supplied, so a consumer must not assume 0.
     */
    private Long initiated;
    private Long opened;
    private Long closed;

    public WeeklyTicketStatsDto() {
    }

    public WeeklyTicketStatsDto(String eventDate, Long initiated, Long opened, Long closed) {
        this.eventDate = eventDate;
        this.initiated = initiated;
        this.opened = opened;
        this.closed = closed;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public Long getInitiated() {
        return initiated;
    }

    public void setInitiated(Long initiated) {
        this.initiated = initiated;
    }

    public Long getOpened() {
        return opened;
    }

    public void setOpened(Long opened) {
        this.opened = opened;
    }

    public Long getClosed() {
        return closed;
    }

    public void setClosed(Long closed) {
        this.closed = closed;
    }
}
