/*
 * Carries a top-level menu entry: name, description, page link and its sub-menu list. With only a
 * no-argument constructor, every value is set one at a time through the setters.
 */
package com.ci.svam.fileapi.models;

import java.util.List;

public class TopMenu {

    private String menuName;
    private String menuDesc;
    private String pageLink;
    /**
     * Null until setSubMenus is called; the setter keeps the caller's list reference rather than
     * copying it.
     */
    private List<SubMenu> subMenus;

    public TopMenu() {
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

    public String getPageLink() {
        return pageLink;
    }

    public void setPageLink(String pageLink) {
        this.pageLink = pageLink;
    }

    public List<SubMenu> getSubMenus() {
        return subMenus;
    }

    public void setSubMenus(List<SubMenu> subMenus) {
        this.subMenus = subMenus;
    }
}
