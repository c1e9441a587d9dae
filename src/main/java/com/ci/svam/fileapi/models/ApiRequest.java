/*
 * Request objects implement ProcessRequest to produce their own ApiResponse.
 */
package com.ci.svam.fileapi.models;

public interface ApiRequest {
    public ApiResponse ProcessRequest();
}
