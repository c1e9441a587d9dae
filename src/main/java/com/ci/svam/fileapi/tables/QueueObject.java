/*
 * Maps one row of queue_objects_tab, an id and a name, onto a JPA entity.
 */
package com.ci.svam.fileapi.tables;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Entity for queue_objects_tab: a kind of counter (guichet) that agents are assigned to.
 */
@Entity
@Table(name = "queue_objects_tab")
public class QueueObject {
    /**
     * No generator is declared, so the id must be set before persisting; the tests seed it with
     * explicit values.
     */
    @Id
    @Column(name = "object_id_n")
    private Long objectId;
    @Column(name = "object_name_v")
    private String objectName;

    public QueueObject() {
    }

    public Long getObjectId() { return objectId; }
    public void setObjectId(Long objectId) { this.objectId = objectId; }
    public String getObjectName() { return objectName; }
    public void setObjectName(String objectName) { this.objectName = objectName; }
}
