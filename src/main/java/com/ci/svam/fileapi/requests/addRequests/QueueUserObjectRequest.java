/*
 * Mutable holder tying a user to a queue object, with an operation code, object and service ids
 * and a status. Setters store values as given, and nothing is checked.
 */
package com.ci.svam.fileapi.requests.addRequests;

public class QueueUserObjectRequest {
    /**
     * Unlike QueueTicketRequest, opId here is boxed, so an unset operation code reads null, not 0;
     * code that unboxes it must handle null.
     */
    private Integer opId;
    private Integer id;
    private Integer userId;
    private Integer objectId;
    /**
     * objectNumber is held apart from objectId, and each is an Integer that may be null
     * independently of the other.
     */
    private Integer objectNumber;
    private Integer serviceId;
    private Integer status;

    public QueueUserObjectRequest() {
    }

    public Integer getOpId() {
        return opId;
    }

    public void setOpId(Integer opId) {
        this.opId = opId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public Integer getObjectNumber() {
        return objectNumber;
    }

    public void setObjectNumber(Integer objectNumber) {
        this.objectNumber = objectNumber;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
