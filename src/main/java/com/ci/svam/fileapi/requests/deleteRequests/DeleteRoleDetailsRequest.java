/*
 * Carries a list of integer IDs that is read from and written to JSON under the key roleId.
 */
package com.ci.svam.fileapi.requests.deleteRequests;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DeleteRoleDetailsRequest {
    /**
     * The annotation fixes the JSON key as roleId, so renaming this field does not change the wire
     * name.
     */
    @JsonProperty("roleId")
    private List<Integer> roleDetailId;

    public DeleteRoleDetailsRequest() {}

    public DeleteRoleDetailsRequest(List<Integer> roleDetailId) {
        this.roleDetailId = roleDetailId;
    }

    public List<Integer> getRoleDetailId() {
        return roleDetailId;
    }

    public void setRoleDetailId(List<Integer> roleDetailId) {
        this.roleDetailId = roleDetailId;
    }
}
