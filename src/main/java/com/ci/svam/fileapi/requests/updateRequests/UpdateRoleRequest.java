/*
 * Identifies a role by id and carries its new name and description, all stored without checks.
 */
package com.ci.svam.fileapi.requests.updateRequests;

public class UpdateRoleRequest {
    /**
     * A primitive int, so a missing id reads 0, whereas the absent text fields stay null.
     */
    private int id;
    private String roleName;
    private String roleDescription;

    public UpdateRoleRequest() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleDescription() {
        return roleDescription;
    }

    public void setRoleDescription(String roleDescription) {
        this.roleDescription = roleDescription;
    }
}
