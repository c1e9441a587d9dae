/*
 * Request body that Jackson binds from JSON into seven int fields. The JsonProperty annotations
 * map snake_case keys ending in _n onto camelCase fields, and five of those keys match
 * role_details_tab columns used in DBAccess queries; itemId keeps its own name. The no-arg
 * constructor lets Jackson create the object before filling it.
 */
package com.ci.svam.fileapi.requests.updateRequests;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UpdateRoleDetailRequest {

    /**
     * Every field is a primitive int, so a key absent from the JSON leaves its field at 0 and a
     * missing value cannot be told from an explicit 0. With Jackson's default
     * FAIL_ON_NULL_FOR_PRIMITIVES off, a JSON null is also coerced to 0.
     */
    @JsonProperty("itemId")
    private int itemId;

    @JsonProperty("role_id_n")
    private int roleId;

    @JsonProperty("header_menu_id_n")
    private int headerMenuId;

    @JsonProperty("module_id_n")
    private int moduleId;

    @JsonProperty("menu_id_n")
    private int menuId;

    @JsonProperty("object_id_n")
    private int objectId;

    @JsonProperty("object_rights_n")
    private int objectRights;

    // Constructors
    public UpdateRoleDetailRequest() {
    }

    public UpdateRoleDetailRequest(int itemId, int roleId, int headerMenuId, int moduleId, int menuId, int objectId, int objectRights) {
        this.itemId = itemId;
        this.roleId = roleId;
        this.headerMenuId = headerMenuId;
        this.moduleId = moduleId;
        this.menuId = menuId;
        this.objectId = objectId;
        this.objectRights = objectRights;
    }

    // Getters and Setters
    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getHeaderMenuId() {
        return headerMenuId;
    }

    public void setHeaderMenuId(int headerMenuId) {
        this.headerMenuId = headerMenuId;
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

    public int getObjectRights() {
        return objectRights;
    }

    public void setObjectRights(int objectRights) {
        this.objectRights = objectRights;
    }
}
