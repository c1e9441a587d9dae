/*
 * Wraps a single ticket total; the boxed Long lets a missing count stay null rather than 0.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class TicketCountDto {

    private Long total;

    public TicketCountDto() {
    }

    public TicketCountDto(Long total) {
        this.total = total;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
