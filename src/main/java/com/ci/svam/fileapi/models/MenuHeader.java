/*
 * Holds the display data for one menu level: its id, creation time, name, description, status and
 * a count of sub-menus. It has no logic; values go in through the full constructor or the setters
 * and come back out through the getters.
 */
package com.ci.svam.fileapi.models;

import java.time.LocalDateTime;

public class MenuHeader {
    private Long levelId;
    private LocalDateTime creationDate;
    private String menuName;
    private String menuDesc;
    /**
     * A boxed Long, so an unset status is null rather than zero, and callers comparing it need to
     * handle null.
     */
    private Long status;
    /**
     * Stored as given; nothing in this class keeps it in step with an actual list of sub-menus.
     */
    private Long subMenuCount;

    public Long getLevelId() {
        return levelId;
    }

    public void setLevelId(Long levelId) {
        this.levelId = levelId;
    }

    public LocalDateTime getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(LocalDateTime creationDate) {
        this.creationDate = creationDate;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuDesc() {
        return menuDesc;
    }

    public void setMenuDesc(String menuDesc) {
        this.menuDesc = menuDesc;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public Long getSubMenuCount() {
        return subMenuCount;
    }

    public void setSubMenuCount(Long subMenuCount) {
        this.subMenuCount = subMenuCount;
    }

    public MenuHeader() {
    }

    /**
     * Arguments are assigned in the order the fields are declared, and no value is checked or
     * defaulted.
     */
    public MenuHeader(Long levelId, LocalDateTime creationDate, String menuName, String menuDesc, Long status, Long subMenuCount) {
        this.levelId = levelId;
        this.creationDate = creationDate;
        this.menuName = menuName;
        this.menuDesc = menuDesc;
        this.status = status;
        this.subMenuCount = subMenuCount;
    }
}
