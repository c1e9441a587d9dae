/*
 * Maps one row of master_roles_tab onto a JPA entity that the persistence provider builds through
 * the no-argument constructor and fills through the fields. Only the key is generated; every other
 * column is written as the caller set it.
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
 * Entity for master_roles_tab: a named role and the user who created it.
 */
@Entity
@Table(name = "master_roles_tab")
public class MasterRole {
    /**
     * The database assigns this identity value on insert, so a new instance reads 0 until it has
     * been persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "role_id_n")
    private int id;
    @Column(name = "creation_datetime_d")
    private Date creationDate;
    @Column(name = "role_name_v")
    private String roleName;
    @Column(name = "role_desc_v")
    private String roleDescription;
    /**
     * Like status, a primitive int: left unset it is written as 0, and a NULL in the column cannot
     * be loaded into it.
     */
    @Column(name = "user_id_n")
    private int userId;
    @Column(name = "status_n")
    private int status;

    public MasterRole() {
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public Date getCreationDate() { return creationDate; }
    public void setCreationDate(Date creationDate) { this.creationDate = creationDate; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getRoleDescription() { return roleDescription; }
    public void setRoleDescription(String roleDescription) { this.roleDescription = roleDescription; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
