/*
 * Holds one left-hand menu entry with its id, labels, link and nested sub-menu list. It is built
 * either empty and filled through setters or all at once through the full constructor.
 */
package com.ci.svam.fileapi.models;

import java.util.List;

public class LeftMenu {

    private int menuId;
    private String menuName;
    private String menuDesc;
    private String pageLink;
    private String charField4;
    /**
     * The constructor and setter keep the caller's list reference rather than a copy, so the value
     * may be null and later changes made through that reference show through the getter.
     */
    private List<SubMenu> subMenus;

    public LeftMenu() {
    }

    /**
     * Arguments are assigned in the declared order, so swapping two String arguments such as
     * menuName and menuDesc compiles but mixes up the values.
     */
    public LeftMenu(int menuId, String menuName, String menuDesc, String pageLink, String charField4, List<SubMenu> subMenus) {
        this.menuId = menuId;
        this.menuName = menuName;
        this.menuDesc = menuDesc;
        this.pageLink = pageLink;
        this.charField4 = charField4;
        this.subMenus = subMenus;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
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

    public String getCharField4() {
        return charField4;
    }

    public void setCharField4(String charField4) {
        this.charField4 = charField4;
    }

    public List<SubMenu> getSubMenus() {
        return subMenus;
    }

    public void setSubMenus(List<SubMenu> subMenus) {
        this.subMenus = subMenus;
    }
}
