/*
 * Holds one sub-menu entry: a title, a name and a page link, all plain strings. It is built with
 * the three-argument constructor, or with the empty one plus setters, and no value is validated or
 * defaulted.
 */
package com.ci.svam.fileapi.models;

public class SubMenu {
    private String subMenuTitle;
    private String subMenuName;
    private String pageLink;

    public String getSubMenuTitle() {
        return subMenuTitle;
    }

    public void setSubMenuTitle(String subMenuTitle) {
        this.subMenuTitle = subMenuTitle;
    }

    public String getSubMenuName() {
        return subMenuName;
    }

    public void setSubMenuName(String subMenuName) {
        this.subMenuName = subMenuName;
    }

    public String getPageLink() {
        return pageLink;
    }

    public void setPageLink(String pageLink) {
        this.pageLink = pageLink;
    }

    /**
     * Arguments come in the order title, name, link; the leading strings share a type, so swapping
     * them still compiles.
     */
    public SubMenu(String subMenuTitle, String subMenuName, String pageLink) {
        this.subMenuTitle = subMenuTitle;
        this.subMenuName = subMenuName;
        this.pageLink = pageLink;
    }

    public SubMenu() {
    }
}
