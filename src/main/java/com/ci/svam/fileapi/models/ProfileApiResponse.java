/*
 * Adds to ApiResponse, which supplies the error code and message, the logged-in user, a session
 * id, a GuichetNumber and two menu lists. The login checks in LoginRequest and LoginRequest2 set
 * only the user, so the other fields stay null unless other code fills them.
 */
package com.ci.svam.fileapi.models;

import java.util.List;

public class ProfileApiResponse extends ApiResponse {
    private User user;
    private Integer sessionId;
    private Integer guichetNumber;

    /**
     * The menu lists are stored by reference exactly as they are passed to the setters.
     */
    private List<TopMenu> topMenus;

    private List<LeftMenu> leftMenus;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<TopMenu> getTopMenus() {
        return topMenus;
    }

    public void setTopMenus(List<TopMenu> topMenus) {
        this.topMenus = topMenus;
    }

    public List<LeftMenu> getLeftMenus() {
        return leftMenus;
    }

    public void setLeftMenus(List<LeftMenu> leftMenus) {
        this.leftMenus = leftMenus;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public Integer getGuichetNumber() {
        return guichetNumber;
    }

    public void setGuichetNumber(Integer guichetNumber) {
        this.guichetNumber = guichetNumber;
    }
}
