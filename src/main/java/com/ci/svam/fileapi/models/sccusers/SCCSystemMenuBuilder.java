/*
 * Holds one menu row as plain data: numeric menu and level ids, a creation date kept as text, a
 * name and a description. It has no build step and no logic beyond its getters and setters.
 */
package com.ci.svam.fileapi.models.sccusers;

public class SCCSystemMenuBuilder {

    private int menuId;
    /**
     * The date is a String, so whatever format the caller supplies is kept verbatim, and nothing
     * here parses or validates it.
     */
    private String creationDate;
    /**
     * Primitive int, so an unset level reads as 0 and cannot be told apart from a real level 0.
     */
    private int levelId;
    private String menuName;
    private String menuDesc;

    public SCCSystemMenuBuilder() {
    }

    public SCCSystemMenuBuilder(int menuId, String creationDate, int levelId, String menuName, String menuDesc) {
        this.menuId = menuId;
        this.creationDate = creationDate;
        this.levelId = levelId;
        this.menuName = menuName;
        this.menuDesc = menuDesc;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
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
}
