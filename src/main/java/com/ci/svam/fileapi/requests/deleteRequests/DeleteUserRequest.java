/*
 * Carries the list of user ids to delete, stored and returned by reference without a copy or
 * check; it is null when unset.
 */
package com.ci.svam.fileapi.requests.deleteRequests;

import java.util.List;

public class DeleteUserRequest {
    private List<Integer> userId;

    public DeleteUserRequest() {
    }

    public List<Integer> getUserId() {
        return userId;
    }

    public void setUserId(List<Integer> userId) {
        this.userId = userId;
    }
}
