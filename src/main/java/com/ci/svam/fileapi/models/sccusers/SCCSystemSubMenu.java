/*
 * Holds one sub-menu entry as plain data: id, name, description and a numeric order value, with no
 * sorting or validation of its own.
 */
package com.ci.svam.fileapi.models.sccusers;

public class SCCSystemSubMenu {

    private int subMenuId;
    private String menuName;
    private String menuDesc;
    /**
     * Nothing here enforces uniqueness or a range on this value, so duplicates and negative
     * numbers are accepted and an unset value is 0.
     */
    private int menuOrder;

    public SCCSystemSubMenu() {
    }

    public SCCSystemSubMenu(int subMenuId, String menuName, String menuDesc, int menuOrder) {
        this.subMenuId = subMenuId;
        this.menuName = menuName;
        this.menuDesc = menuDesc;
        this.menuOrder = menuOrder;
    }

    public int getSubMenuId() {
        return subMenuId;
    }

    public void setSubMenuId(int subMenuId) {
        this.subMenuId = subMenuId;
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

    public int getMenuOrder() {
        return menuOrder;
    }

    public void setMenuOrder(int menuOrder) {
        this.menuOrder = menuOrder;
    }
}
