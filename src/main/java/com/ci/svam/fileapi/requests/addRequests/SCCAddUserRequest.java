/*
 * Carries the data of a user account to create, together with an operation code, and implements
 * ApiRequest so that ProcessRequest can screen the body and return an ApiResponse. The login,
 * password, profile and contact fields pass through unexamined. Callers get the error code and
 * message on the returned response rather than through an exception.
 */
package com.ci.svam.fileapi.requests.addRequests;

import com.ci.svam.fileapi.models.ApiRequest;
import com.ci.svam.fileapi.models.ApiResponse;

/**
 * User body; userId is the creator. Only a negative opId is rejected.
 */
public class SCCAddUserRequest implements ApiRequest {
    private int opId;
    /**
     * id is boxed and may be null, while opId, profileId and userId are primitives that read 0
     * when the body omits them.
     */
    private Long id;
    private String login;
    /**
     * Stored exactly as set; this class applies no transformation to it.
     */
    private String password;
    private int profileId;
    private int userId;
    private String firstName;
    private String lastName;
    private String mobilePhone;
    private String emailId;
    private Integer objectNumber;

    public SCCAddUserRequest() {
    }

    public int getOpId() {
        return opId;
    }

    public void setOpId(int opId) {
        this.opId = opId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public Integer getObjectNumber() {
        return objectNumber;
    }

    public void setObjectNumber(Integer objectNumber) {
        this.objectNumber = objectNumber;
    }

    @Override
    public ApiResponse ProcessRequest() {
        ApiResponse response = new ApiResponse();

        // Zero passes, and 0 is also the value of an unset field. For example, -1 yields error 10,
        // while 0 and 5 both fall through to the plain response.
        if (opId < 0) {
            response.setErrorCode(10);
            response.setErrorMessage("Opération non reconnue");
            return response;
        }

        // No other field is tested, so a body with a null login or password still comes back from
        // this method without an error.
        return response;
    }
}
