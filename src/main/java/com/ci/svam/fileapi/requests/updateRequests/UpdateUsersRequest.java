/*
 * Carries the profile fields of one user, selected by id, for an update. Every setter stores its
 * value as given, and nothing is checked.
 */
package com.ci.svam.fileapi.requests.updateRequests;

public class UpdateUsersRequest {
    /**
     * A primitive int, so an absent id reads 0, whereas absent text fields stay null.
     */
    private int id;
    /**
     * SCCAddUserRequest names its account field login; this class uses username.
     */
    private String username;
    private String firstName;
    private String lastName;
    /**
     * Phone and e-mail are free text, and no format is enforced on either.
     */
    private String mobilePhone;
    private String emailId;

    public UpdateUsersRequest() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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
}
