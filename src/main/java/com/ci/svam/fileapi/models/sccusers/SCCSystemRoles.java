/*
 * Holds one role row as plain data, pairing the role's id, text creation date, name, description
 * and integer status with a user name. It is created empty or through the six-argument
 * constructor, which assigns in field order.
 */
package com.ci.svam.fileapi.models.sccusers;

public class SCCSystemRoles {

    private int roleId;
    private String creationDate;
    private String roleName;
    private String roleDesc;
    /**
     * Primitive int, so a missing status reads as 0; this class defines no meaning for the
     * individual numbers.
     */
    private int status;
    /**
     * Stored alongside the role as free text; nothing here ties it to any user id.
     */
    private String userName;

    public SCCSystemRoles() {
    }

    /**
     * The parameter types run int, String, String, String, int, String, so mixing up the three
     * leading Strings compiles silently.
     */
    public SCCSystemRoles(int roleId, String creationDate, String roleName, String roleDesc, int status, String userName) {
        this.roleId = roleId;
        this.creationDate = creationDate;
        this.roleName = roleName;
        this.roleDesc = roleDesc;
        this.status = status;
        this.userName = userName;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
