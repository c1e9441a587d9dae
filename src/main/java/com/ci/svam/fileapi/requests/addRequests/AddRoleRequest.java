/*
 * Holds the fields of a role-creation request, and its ProcessRequest implementation checks only
 * that a role name was given before returning an ApiResponse.
 */
package com.ci.svam.fileapi.requests.addRequests;

import com.ci.svam.fileapi.models.ApiRequest;
import com.ci.svam.fileapi.models.ApiResponse;

/**
 * Role creation body.
 */
public class AddRoleRequest implements ApiRequest {
    private String roleName;
    private String roleDescription;
    private int userId;

    public AddRoleRequest() {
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public ApiResponse ProcessRequest() {
        ApiResponse response = new ApiResponse();

        // Null is tested first so isEmpty never runs on null, and a name of only spaces still
        // passes because isEmpty checks length alone. When this check does not fail, the method
        // returns a new envelope whose errorCode stays at 0 and whose data is null.
        if (roleName == null || roleName.isEmpty()) {
            response.setErrorCode(11);
            response.setErrorMessage("Le nom du rôle ne peut pas être vide");
            return response;
        }

        return response;
    }
}
