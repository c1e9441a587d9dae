/*
 * Request body carrying a ticket id and a user id, both nullable Long values that stay null unless
 * set.
 */
package com.ci.svam.fileapi.models.tickets;

public class QueueActivateTicketRequest {

    private Long ticketId;
    private Long userId;

    public QueueActivateTicketRequest() {
    }

    public Long getTicketId() {
        return ticketId;
    }

    public void setTicketId(Long ticketId) {
        this.ticketId = ticketId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
