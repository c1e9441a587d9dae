/*
 * Holds a list of integer IDs under sccUserId as a mutable bean.
 */
package com.ci.svam.fileapi.requests.deleteRequests;

import java.util.List;

public class SCCDelUserRequest {
    private List<Integer> sccUserId ;

    public List<Integer> getSccUserId() {
        return sccUserId;
    }

    public void setSccUserId(List<Integer> sccUserId) {
        this.sccUserId = sccUserId;
    }

    /**
     * Stores the given list reference itself; null is accepted and kept as is.
     */
    public SCCDelUserRequest(List<Integer> sccUserId) {
        this.sccUserId = sccUserId;
    }

    public SCCDelUserRequest(){}
}
