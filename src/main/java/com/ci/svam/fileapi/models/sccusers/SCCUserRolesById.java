/*
 * Wraps a single role name as plain data, set through the constructor or the setter, with no id or
 * other role field.
 */
package com.ci.svam.fileapi.models.sccusers;

public class SCCUserRolesById {

    private String roleName;

    public SCCUserRolesById() {
    }

    public SCCUserRolesById(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
