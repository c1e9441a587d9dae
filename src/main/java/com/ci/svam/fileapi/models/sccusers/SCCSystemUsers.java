/*
 * Holds one user row as plain data: an int id, a creation date kept as text, name and contact
 * fields, a password string and a status string. Instances are filled either through setters or
 * through the nine-argument constructor, which assigns its parameters in field order. No field is
 * checked or transformed, so whatever the caller supplies, null included, is what the getters
 * return.
 */
package com.ci.svam.fileapi.models.sccusers;

public class SCCSystemUsers {

    private int userId;
    private String creationDate;
    private String userName;
    private String firstName;
    private String lastName;
    private String email;
    private String mobilePhone;
    /**
     * Stored and returned exactly as given; this class neither hashes nor transforms it.
     */
    private String password;
    /**
     * Status is a String here, whereas SCCSystemUsersById keeps an int status and a separate
     * statusDesc text, so converting between the two needs explicit parsing.
     */
    private String status;

    public SCCSystemUsers() {
    }

    /**
     * Eight of the nine parameters are Strings, so the argument order must follow the field order
     * exactly; swapping email and mobilePhone, for example, compiles without error.
     */
    public SCCSystemUsers(int userId, String creationDate, String userName, String firstName, String lastName, String email, String mobilePhone, String password, String status) {
        this.userId = userId;
        this.creationDate = creationDate;
        this.userName = userName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.mobilePhone = mobilePhone;
        this.password = password;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
