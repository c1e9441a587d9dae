/*
 * Holds one user's details as plain data, including an int profile id and both a numeric status
 * and its text description. It is built empty for the setters or through the ten-argument
 * constructor, which assigns in field order. Nothing links status to statusDesc, so keeping the
 * two consistent is up to whoever fills the object.
 */
package com.ci.svam.fileapi.models.sccusers;

public class SCCSystemUsersById {

    private int userId;
    private String creationDate;
    private String userName;
    private String firstName;
    private String lastName;
    /**
     * Primitive int, so a user with no profile reads as 0, unlike SCCUserDetail, which keeps the
     * same field as a nullable Integer.
     */
    private int profileId;
    private String mobilePhone;
    private String email;
    /**
     * Independent of status; setting either field never updates the other.
     */
    private String statusDesc;
    /**
     * Primitive int, so it defaults to 0 when unset.
     */
    private int status;

    public SCCSystemUsersById() {
    }

    /**
     * userId, profileId and status are primitive int parameters, so passing an Integer that is
     * null throws NullPointerException on unboxing at the call site.
     */
    public SCCSystemUsersById(int userId, String creationDate, String userName, String firstName, String lastName, int profileId, String mobilePhone, String email, String statusDesc, int status) {
        this.userId = userId;
        this.creationDate = creationDate;
        this.userName = userName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.profileId = profileId;
        this.mobilePhone = mobilePhone;
        this.email = email;
        this.statusDesc = statusDesc;
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
