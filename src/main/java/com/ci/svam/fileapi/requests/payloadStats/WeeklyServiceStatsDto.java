/*
 * Holds one row of DBAccess.getSQMWeeklyStatsByService: a day formatted as dd/mm/yyyy, a service
 * name and the ticket count for that day and service.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class WeeklyServiceStatsDto {
    private String eventDate;
    private String service;
    /**
     * Boxed Long; DBAccess converts the SQL COUNT through Number.longValue before passing it here.
     */
    private Long total;

    public WeeklyServiceStatsDto(String eventDate, String service, Long total) {
        this.eventDate = eventDate;
        this.service = service;
        this.total = total;
    }

    // Default constructor
    public WeeklyServiceStatsDto() {
    }

    // Getters and Setters
    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

}
