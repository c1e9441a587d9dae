/*
 * Mutable result envelope that pairs a numeric error code and message with an untyped payload.
 * Because errorCode is a primitive int, a freshly built instance already reports 0 until a setter
 * changes it.
 */
package com.ci.svam.fileapi.models;

/**
 * Generic API response envelope. An errorCode of 0 means success.
 */
public class ApiResponse {

    private int errorCode;
    private String errorMessage;
    private Object data;

    public ApiResponse() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
