/*
 * JPA entity for one row of scc_users_tab, holding a user id, creation time, profile id, caller id
 * and status, with plain accessors and two constructors and no other logic.
 */
package com.ci.svam.fileapi.tables;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.Date;

@Entity
@Table(name = "scc_users_tab")
public class SCCUserBase {
    /**
     * No generator is declared, so the caller must assign the id before persisting; left unset it
     * is 0.
     */
    @Id
    @Column(name = "user_id_n")
    private int id;

    @Column(name = "creation_datetime_d")
    private Date creationDate;

    @Column(name = "profile_id_n")
    private int profileId;

    @Column(name = "caller_id_v")
    private String callerId;

    @Column(name = "status_n")
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored Date instance itself, and Date is mutable, so changing the returned
     * object changes this entity.
     */
    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public String getCallerId() {
        return callerId;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SCCUserBase(int id, Date creationDate, int profileId, String callerId, int status) {
        this.id = id;
        this.creationDate = creationDate;
        this.profileId = profileId;
        this.callerId = callerId;
        this.status = status;
    }

    /**
     * Used by the persistence provider to create an empty instance before filling it from the row.
     */
    public SCCUserBase() {
    }
}
