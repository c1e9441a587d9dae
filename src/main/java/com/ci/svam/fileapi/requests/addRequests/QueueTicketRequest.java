/*
 * Mutable holder for one queue ticket's data plus an operation code, with no validation. Each
 * setter stores its argument as given, and each getter returns it unchanged.
 */
package com.ci.svam.fileapi.requests.addRequests;

public class QueueTicketRequest {
    /**
     * opId is a primitive int, so it reads 0 when never set, whereas the boxed fields below stay
     * null.
     */
    private int opId;
    /**
     * id is a Long while the other numeric fields are Integer, so callers must not mix the two
     * types when copying ids across.
     */
    private Long id;
    private Integer userId;
    private Integer reason;
    private Integer status;
    private Integer objectNumber;
    /**
     * Kept as an Integer rather than a boolean, so a reader may see null or any number, not just
     * two values.
     */
    private Integer isPlayed;
    /**
     * Free text, null when not supplied; nothing here limits its length or content.
     */
    private String csrDetails;
    private String agentResponse;

    public QueueTicketRequest() {
    }

    public int getOpId() {
        return opId;
    }

    public void setOpId(int opId) {
        this.opId = opId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getReason() {
        return reason;
    }

    public void setReason(Integer reason) {
        this.reason = reason;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getObjectNumber() {
        return objectNumber;
    }

    public void setObjectNumber(Integer objectNumber) {
        this.objectNumber = objectNumber;
    }

    public Integer getIsPlayed() {
        return isPlayed;
    }

    public void setIsPlayed(Integer isPlayed) {
        this.isPlayed = isPlayed;
    }

    public String getCsrDetails() {
        return csrDetails;
    }

    public void setCsrDetails(String csrDetails) {
        this.csrDetails = csrDetails;
    }

    public String getAgentResponse() {
        return agentResponse;
    }

    public void setAgentResponse(String agentResponse) {
        this.agentResponse = agentResponse;
    }
}
