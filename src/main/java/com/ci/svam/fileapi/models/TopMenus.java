/*
 * Holds a user's numeric id, user name and last name, created empty for setter-based filling or in
 * one step through the three-argument constructor.
 */
package com.ci.svam.fileapi.models;

public class TopMenus {

    /**
     * Stored as a primitive long, so an unset id reads as 0 rather than null.
     */
    private long userId;
    private String userName;
    private String lastName;

    public TopMenus() {
    }

    public TopMenus(long userId, String userName, String lastName) {
        this.userId = userId;
        this.userName = userName;
        this.lastName = lastName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
