/*
 * Extends the shared ApiResponse with a list of SCCUser entries; the setter stores the given list
 * itself and the getter hands that same list back.
 */
package com.ci.svam.fileapi.models.sccusers;

import com.ci.svam.fileapi.models.ApiResponse;

import java.util.List;

public class SCCUserApiResponse extends ApiResponse {
    /**
     * Null until setUsers is called.
     */
    private List<SCCUser> users;

    public List<SCCUser> getUsers() {
        return users;
    }

    public void setUsers(List<SCCUser> users) {
        this.users = users;
    }
}
