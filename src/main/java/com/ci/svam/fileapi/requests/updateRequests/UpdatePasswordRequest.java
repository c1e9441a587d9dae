/*
 * Pairs a user id with a new password for an update. userId is a primitive, so an unset id reads
 * 0, and nothing is validated here.
 */
package com.ci.svam.fileapi.requests.updateRequests;

public class UpdatePasswordRequest {
    private int userId;
    private String password;

    public UpdatePasswordRequest() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
