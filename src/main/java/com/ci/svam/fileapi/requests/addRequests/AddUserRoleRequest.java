/*
 * Carries a user id and a role id and, through ProcessRequest, checks both before handing back an
 * ApiResponse. The user id is tested first, so a body where both ids are invalid reports only
 * error 11.
 */
package com.ci.svam.fileapi.requests.addRequests;

import com.ci.svam.fileapi.models.ApiRequest;
import com.ci.svam.fileapi.models.ApiResponse;

/**
 * Assigns a role to a user.
 */
public class AddUserRoleRequest implements ApiRequest {
    private int userId;
    private int roleId;

    public AddUserRoleRequest() {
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

    @Override
    public ApiResponse ProcessRequest() {
        ApiResponse response = new ApiResponse();

        // Zero counts as invalid, so an id that was never set (an int field defaults to 0) is
        // rejected here.
        if (userId <= 0) {
            response.setErrorCode(11);
            response.setErrorMessage("Utilisateur invalide");
            return response;
        }
        if (roleId <= 0) {
            response.setErrorCode(12);
            response.setErrorMessage("Rôle invalide");
            return response;
        }

        // Reaching this line means both ids are positive, and this method sets no error on the
        // response.
        return response;
    }
}
