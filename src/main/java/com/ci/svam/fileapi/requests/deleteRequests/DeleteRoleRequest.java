/*
 * Carries the list of role ids to delete, stored and returned by reference without a copy or
 * check; it is null when unset.
 */
package com.ci.svam.fileapi.requests.deleteRequests;

import java.util.List;

public class DeleteRoleRequest {
    private List<Integer> roleId;

    public DeleteRoleRequest() {
    }

    public List<Integer> getRoleId() {
        return roleId;
    }

    public void setRoleId(List<Integer> roleId) {
        this.roleId = roleId;
    }
}
