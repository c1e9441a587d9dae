/*
 * Carries a list of user ids, not role ids, stored and returned by reference without a copy or
 * check; it is null when unset.
 */
package com.ci.svam.fileapi.requests.deleteRequests;

import java.util.List;

public class DeleteUserRoleRequest {
    private List<Integer> userId;

    public DeleteUserRoleRequest() {
    }

    public List<Integer> getUserId() {
        return userId;
    }

    public void setUserId(List<Integer> userId) {
        this.userId = userId;
    }
}
