/*
 * Carries a qualification's name, description and category id as JSON and checks them in
 * ProcessRequest before any further use. The checks run in a fixed order, and the first failure
 * returns a response with its own error code.
 */
package com.ci.svam.fileapi.requests.addRequests;

import com.ci.svam.fileapi.models.ApiRequest;
import com.ci.svam.fileapi.models.ApiResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

public class AddQualificationRequest implements ApiRequest {
    /**
     * The JSON key is qualificationName, but it is stored under the Java field name motifName.
     */
    @JsonProperty("qualificationName")
    private String motifName;

    @JsonProperty("motifDesc")
    private String motifDesc;

    /**
     * This is a primitive int, so an absent key leaves 0, and 0 passes the check below.
     */
    @JsonProperty("categoryId")
    private int categoryId;

    public AddQualificationRequest() {
       
    }

    public AddQualificationRequest(String motifName, String motifDesc, int categoryId) {
        this.motifName = motifName;
        this.motifDesc = motifDesc;
        this.categoryId = categoryId;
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

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public ApiResponse ProcessRequest() {
        ApiResponse response = new ApiResponse();
      

        
        // Only negative ids fail here, with code 10. For example, -1 is rejected, while 0 and 5
        // continue to the name check.
        if (categoryId < 0)
        {
            response.setErrorCode(10);
            response.setErrorMessage("Type de groupe invalide");
            return response;
        }

        // A missing or empty name is rejected; spaces pass.
        if (motifName == null || motifName.length() == 0)
        {
            response.setErrorCode(11);
            response.setErrorMessage("Nom de la qualification est invalide");
            return response;
        }

        // No error code is set on this path; the response carries whatever ApiResponse starts
        // with.
        return response;
    }
}
