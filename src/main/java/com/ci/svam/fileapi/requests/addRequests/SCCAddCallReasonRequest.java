/*
 * Carries an operation id, an entity id, and a call reason's name and description. ProcessRequest
 * checks only the operation id.
 */
package com.ci.svam.fileapi.requests.addRequests;

import com.ci.svam.fileapi.models.ApiRequest;
import com.ci.svam.fileapi.models.ApiResponse;

public class SCCAddCallReasonRequest implements ApiRequest{
    private int opId;
    /**
     * id is a boxed Long, so it can be null, and nothing here checks it.
     */
    private Long id;
    private String motifName;
    private String motifDesc;

    public int getOpId() {
        return opId;
    }

    public void setOpId(int opId) {
        this.opId = opId;
    }

    public Long getId() { return id; }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMotifName() {
        return motifName;
    }

    public void setMotifName(String motifName) {
        this.motifName = motifName;
    }

    public String getMotifDesc() {
        return motifDesc;
    }

    public void setMotifDesc(String motifDesc) {
        this.motifDesc = motifDesc;
    }

    @Override
    public ApiResponse ProcessRequest() {
        ApiResponse response = new ApiResponse();

        // Only a negative opId fails, with code 10. An opId of 0 passes, and null or empty
        // motifName and motifDesc pass too.
        if (opId < 0) {
            response.setErrorCode(10);
            response.setErrorMessage("Opération non reconnue");
            return response;
        }

        return response;
    }
}
