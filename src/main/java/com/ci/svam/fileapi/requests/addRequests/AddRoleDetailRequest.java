/*
 * Carries one role permission row: the role, the menu header, module, menu, object and rights ids,
 * each read from a snake_case JSON key. ProcessRequest requires five of the six ids to be non-zero
 * and stops at the first one that is zero.
 */
package com.ci.svam.fileapi.requests.addRequests;

import com.ci.svam.fileapi.models.ApiRequest;
import com.ci.svam.fileapi.models.ApiResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

public class AddRoleDetailRequest implements ApiRequest
{
    /**
     * Every id is a primitive int, so a key missing from the JSON leaves 0, which the checks below
     * reject.
     */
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

    /**
     * objectRights is never checked, so 0 or any negative value is accepted.
     */
    @JsonProperty("object_rights_n")
    private int objectRights;

    public AddRoleDetailRequest() {}

    public  AddRoleDetailRequest(
            int roleId, int headerMenuId, int moduleId,
            int menuId, int objectId, int objectRights
    ){
        this.roleId = roleId;
        this.headerMenuId = headerMenuId;
        this.moduleId = moduleId;
        this.menuId = menuId;
        this.objectId = objectId;
        this.objectRights = objectRights;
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

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getObjectRights() {
        return objectRights;
    }

    public void setObjectRights(int objectRights) {
        this.objectRights = objectRights;
    }

    @Override
    public ApiResponse ProcessRequest() {
        ApiResponse response = new ApiResponse();

        // Checks run in the order header menu, module, menu, object, role, and all use code 12;
        // only the message names the field. For example, with roleId = 0 and menuId = 0, the menu
        // message is returned. Only zero fails, so negative ids pass.
        if (headerMenuId == 0 ) {
            response.setErrorCode(12);
            response.setErrorMessage("Header Menu ID est requis et doit être different de zero.");
            return response;
        }
        if (moduleId == 0) {
            response.setErrorCode(12);
            response.setErrorMessage("Module ID est requis et doit être different de zero.");
            return response;
        }
        if (menuId == 0) {
            response.setErrorCode(12);
            response.setErrorMessage("Menu ID est requis et doit être different de zero.");
            return response;
        }
        if (objectId == 0) {
            response.setErrorCode(12);
            response.setErrorMessage("Object ID est requis et doit être different de zero.");
            return response;
        }
        if (roleId == 0) {
            response.setErrorCode(12);
            response.setErrorMessage("Role ID est requis et doit être different de zero.");
            return response;
        }

        // Reached only when all five checked ids are non-zero; no error code is set.
        return response;
    }
}
