/*
 * Maps one row of user_roles_tab onto a JPA entity pairing a user id with a role id, plus a
 * creation date and a status. The role id holds the key of a master_roles_tab row, the table
 * mapped by MasterRole.
 */
package com.ci.svam.fileapi.tables;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.Date;

/**
 * Entity for user_roles_tab: one role held by one user.
 */
@Entity
@Table(name = "user_roles_tab")
public class Role {
    /**
     * Own identity key, separate from the user and role pair, so one user can hold several rows;
     * the tests give one user two roles.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "item_id_n")
    private int id;
    @Column(name = "creation_datetime_d")
    private Date creationDate;
    @Column(name = "user_id_n")
    private int userId;
    @Column(name = "role_id_n")
    private int roleId;
    @Column(name = "status_n")
    private int status;

    public Role() {
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public Date getCreationDate() { return creationDate; }
    public void setCreationDate(Date creationDate) { this.creationDate = creationDate; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public int getRoleId() { return roleId; }
    public void setRoleId(int roleId) { this.roleId = roleId; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
