/*
 * Holds a summary of one user: id, creation date, name parts, profile name, caller id and status
 * text. The creation date is typed as java.sql.Date, whereas most sibling classes keep dates as
 * Strings.
 */
package com.ci.svam.fileapi.models.sccusers;

import java.sql.Date;

public class SCCUser {

    private int userId;
    /**
     * The getter and setter pass the same mutable Date instance through, so calling setTime on it
     * afterwards changes this object's value too.
     */
    private Date creationDate;
    private String userName;
    private String firstName;
    private String lastName;
    private String profileName;
    /**
     * Free text; nothing here checks its format.
     */
    private String callerId;
    private String statusDesc;

    public SCCUser() {
    }

    /**
     * Arguments are stored in field order, and creationDate may be null because Date is an object
     * type.
     */
    public SCCUser(int userId, Date creationDate, String userName, String firstName, String lastName, String profileName, String callerId, String statusDesc) {
        this.userId = userId;
        this.creationDate = creationDate;
        this.userName = userName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.profileName = profileName;
        this.callerId = callerId;
        this.statusDesc = statusDesc;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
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

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getCallerId() {
        return callerId;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
