/*
 * Carries an update to one user-role record: its own id plus the user and role ids. Each is a
 * primitive int that reads 0 when unset, and none is checked here.
 */
package com.ci.svam.fileapi.requests.updateRequests;

public class UpdateUserRoleRequest {
    private int id;
    private int userId;
    private int roleId;

    public UpdateUserRoleRequest() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }
}
