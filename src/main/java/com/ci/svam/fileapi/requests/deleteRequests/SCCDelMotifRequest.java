/*
 * Holds a list of integer IDs under sccMotifId as a mutable bean.
 */
package com.ci.svam.fileapi.requests.deleteRequests;

import java.util.List;

public class SCCDelMotifRequest {
    private List<Integer> sccMotifId;
    public SCCDelMotifRequest() {
    }
    /**
     * Keeps the caller's list reference, so later changes to that list show through the getter.
     */
    public SCCDelMotifRequest(List<Integer> sccMotifId) {
        this.sccMotifId = sccMotifId;
    }
    public List<Integer> getSccMotifId() {
        return sccMotifId;
    }
    public void setSccMotifId(List<Integer> sccMotifId) {
        this.sccMotifId = sccMotifId;
    }

}
