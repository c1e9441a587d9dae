/*
 * Holds a role's id, creation date as text, name and description. It carries the same first four
 * fields as SCCSystemRoles, without the status or user name.
 */
package com.ci.svam.fileapi.models.sccusers;

public class SCCSystemRolesById {

    /**
     * Primitive int, so it is 0 on an instance made with the no-argument constructor.
     */
    private int roleId;
    private String creationDate;
    private String roleName;
    private String roleDesc;

    public SCCSystemRolesById() {
    }

    /**
     * Arguments are assigned in field order, and the three trailing values are all Strings, so
     * swapping roleName and roleDesc still compiles.
     */
    public SCCSystemRolesById(int roleId, String creationDate, String roleName, String roleDesc) {
        this.roleId = roleId;
        this.creationDate = creationDate;
        this.roleName = roleName;
        this.roleDesc = roleDesc;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }
}
