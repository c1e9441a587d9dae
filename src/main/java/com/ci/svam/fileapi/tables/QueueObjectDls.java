/*
 * Maps one row of queue_object_dls_tab onto a JPA entity linking a user id to a queue object id, a
 * number for that object and a service id. The tests read these rows back to check which object
 * number each user holds.
 */
package com.ci.svam.fileapi.tables;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Entity for queue_object_dls_tab: the guichet (object and its number) and service of one agent.
 */
@Entity
@Table(name = "queue_object_dls_tab")
public class QueueObjectDls {
    /**
     * Filled in by the database identity column on insert; stays null on a new instance until
     * then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "item_id_n")
    private Integer itemId;
    /**
     * Boxed Integers here let a NULL column load as null, and any field left unset is written as
     * NULL.
     */
    @Column(name = "object_id_n")
    private Integer objectId;
    @Column(name = "object_number_n")
    private Integer objectNumber;
    @Column(name = "user_id_n")
    private Integer userId;
    @Column(name = "service_id_n")
    private Integer serviceId;
    @Column(name = "status_n")
    private Integer status;

    public QueueObjectDls() {
    }

    public Integer getItemId() { return itemId; }
    public void setItemId(Integer itemId) { this.itemId = itemId; }
    public Integer getObjectId() { return objectId; }
    public void setObjectId(Integer objectId) { this.objectId = objectId; }
    public Integer getObjectNumber() { return objectNumber; }
    public void setObjectNumber(Integer objectNumber) { this.objectNumber = objectNumber; }
    public Integer getUserId() { return userId; }
    public void setUserId(Integer userId) { this.userId = userId; }
    public Integer getServiceId() { return serviceId; }
    public void setServiceId(Integer serviceId) { this.serviceId = serviceId; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
}
