/*
 * Flat mutable record that carries one role together with one of its detail entries. It holds the
 * role's id, name, description and creation date, then module, menu and header-menu ids with their
 * display names, an object id with an int right, a text uright and the detail item id. Each field
 * is filled by the fifteen-argument constructor or its own setter and read back unchanged by its
 * getter. No field is computed from another, and nothing here checks that the ids and names agree.
 */
package com.ci.svam.fileapi.models.sccusers;

public class SCCRolesDetailsById {

	private int roleId;
    /**
     * Kept as a String, so nothing here parses or validates the date.
     */
    private String creationDate;
    private String roleName;
    private String roleDesc;
    private int moduleId;
    private int menuId;
    private int objectId;
    /**
     * objectRight is an int while uright is a String; the class stores both side by side and
     * converts neither into the other.
     */
    private int objectRight;
    private int headerMenuId;
    private String headerName;
    private String module;
    private String menu;
    private String submenu;
    private String uright;
    private int itemIdRoleDetail;
    
	/**
	 * Leaves every int at 0 and every String null until setters fill them.
	 */
	public SCCRolesDetailsById() {
	}

	/**
	 * Arguments follow field order, and ints and Strings are interleaved, so swapping two int ids
	 * such as moduleId and menuId still compiles but stores each value in the wrong field.
	 */
	public SCCRolesDetailsById(int roleId, String creationDate, String roleName, String roleDesc, int moduleId,
			int menuId, int objectId, int objectRight, int headerMenuId, String headerName, String module, String menu,
			String submenu, String uright, int itemIdRoleDetail) {
		this.roleId = roleId;
		this.creationDate = creationDate;
		this.roleName = roleName;
		this.roleDesc = roleDesc;
		this.moduleId = moduleId;
		this.menuId = menuId;
		this.objectId = objectId;
		this.objectRight = objectRight;
		this.headerMenuId = headerMenuId;
		this.headerName = headerName;
		this.module = module;
		this.menu = menu;
		this.submenu = submenu;
		this.uright = uright;
		this.itemIdRoleDetail = itemIdRoleDetail;
	}

	public int getRoleId() {
		return roleId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleDesc() {
		return roleDesc;
	}

	public void setRoleDesc(String roleDesc) {
		this.roleDesc = roleDesc;
	}

	public int getModuleId() {
		return moduleId;
	}

	public void setModuleId(int moduleId) {
		this.moduleId = moduleId;
	}

	public int getMenuId() {
		return menuId;
	}

	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}

	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public int getObjectRight() {
		return objectRight;
	}

	public void setObjectRight(int objectRight) {
		this.objectRight = objectRight;
	}

	public int getHeaderMenuId() {
		return headerMenuId;
	}

	public void setHeaderMenuId(int headerMenuId) {
		this.headerMenuId = headerMenuId;
	}

	public String getHeaderName() {
		return headerName;
	}

	public void setHeaderName(String headerName) {
		this.headerName = headerName;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getMenu() {
		return menu;
	}

	public void setMenu(String menu) {
		this.menu = menu;
	}

	public String getSubmenu() {
		return submenu;
	}

	public void setSubmenu(String submenu) {
		this.submenu = submenu;
	}

	public String getUright() {
		return uright;
	}

	public void setUright(String uright) {
		this.uright = uright;
	}

	public int getItemIdRoleDetail() {
		return itemIdRoleDetail;
	}

	public void setItemIdRoleDetail(int itemIdRoleDetail) {
		this.itemIdRoleDetail = itemIdRoleDetail;
	}
    
    
}
