/*
 * Holds a customer code and a status for a single queue ticket, with plain getters and setters and
 * no checks.
 */
package com.ci.svam.fileapi.requests.addRequests;

public class QueueSingleTicketRequest {
    private String customerCode;
    /**
     * Boxed Integer, so an absent status stays null rather than reading 0.
     */
    private Integer status;

    public QueueSingleTicketRequest() {
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
