/*
 * Pairs a role's name, id and description with an integer enabled flag as plain data. It is filled
 * by the setters or by the four-argument constructor, whose order starts with roleName rather than
 * roleId.
 */
package com.ci.svam.fileapi.models.sccusers;

public class SCCUserRoleExtend {

    private String roleName;
    private int roleId;
    private String roleDesc;
    /**
     * Stored as an int rather than a boolean, so any integer is accepted; nothing here restricts
     * it to 0 and 1.
     */
    private int isEnabled;

    public SCCUserRoleExtend() {
    }

    public SCCUserRoleExtend(String roleName, int roleId, String roleDesc, int isEnabled) {
        this.roleName = roleName;
        this.roleId = roleId;
        this.roleDesc = roleDesc;
        this.isEnabled = isEnabled;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public int getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }
}
