/*
 * Exposes the administration REST endpoints for users, user-role links, role definitions, per-role
 * rights rows, qualification motifs, queue assignments, menus and session logout. Every GET
 * endpoint and three of the POST endpoints hand their parameters to AdminAccess and return its
 * result unchanged. The other writes work directly on JPA repositories: add endpoints first call
 * the request's ProcessRequest and save only when it reports error code 0, and update endpoints
 * load by id and return code 12 when nothing is found. Results come back in ApiResponse, where 0
 * means success, 12 means not found or duplicate, 404 means some ids were missing and 500 means a
 * caught exception. The only state is the injected collaborators.
 */
package com.ci.svam.fileapi.controllers;

import com.ci.svam.fileapi.models.ApiResponse;
import com.ci.svam.fileapi.models.LeftMenu;
import com.ci.svam.fileapi.models.SubMenu;
import com.ci.svam.fileapi.models.User;
import com.ci.svam.fileapi.models.UserRepository;
import com.ci.svam.fileapi.models.sccusers.SCCAccessLevel;
import com.ci.svam.fileapi.models.sccusers.SCCCheckRoleInUse;
import com.ci.svam.fileapi.models.sccusers.SCCProfile;
import com.ci.svam.fileapi.models.sccusers.SCCRolesDetailsById;
import com.ci.svam.fileapi.models.sccusers.SCCSystemHeader;
import com.ci.svam.fileapi.models.sccusers.SCCSystemMenuBuilder;
import com.ci.svam.fileapi.models.sccusers.SCCSystemModule;
import com.ci.svam.fileapi.models.sccusers.SCCSystemRoles;
import com.ci.svam.fileapi.models.sccusers.SCCSystemRolesById;
import com.ci.svam.fileapi.models.sccusers.SCCSystemSubMenu;
import com.ci.svam.fileapi.models.sccusers.SCCSystemUsers;
import com.ci.svam.fileapi.models.sccusers.SCCSystemUsersById;
import com.ci.svam.fileapi.models.sccusers.SCCUserDetail;
import com.ci.svam.fileapi.models.sccusers.SCCUserRoleExtend;
import com.ci.svam.fileapi.models.sccusers.SCCUserRolesById;
import com.ci.svam.fileapi.repository.DetailRoleRepository;
import com.ci.svam.fileapi.repository.MasterMotifRepository;
import com.ci.svam.fileapi.repository.MasterRoleRepository;
import com.ci.svam.fileapi.repository.RoleRepository;
import com.ci.svam.fileapi.requests.addRequests.AddQualificationRequest;
import com.ci.svam.fileapi.requests.addRequests.AddRoleDetailRequest;
import com.ci.svam.fileapi.requests.addRequests.AddRoleRequest;
import com.ci.svam.fileapi.requests.addRequests.AddUserRoleRequest;
import com.ci.svam.fileapi.requests.addRequests.AddUsersRequest;
import com.ci.svam.fileapi.requests.addRequests.QueueUserObjectRequest;
import com.ci.svam.fileapi.requests.addRequests.SCCAddUserRequest;
import com.ci.svam.fileapi.requests.addRequests.SessionRequest;
import com.ci.svam.fileapi.requests.deleteRequests.DeleteRoleDetailsRequest;
import com.ci.svam.fileapi.requests.deleteRequests.DeleteRoleRequest;
import com.ci.svam.fileapi.requests.deleteRequests.DeleteUserRequest;
import com.ci.svam.fileapi.requests.deleteRequests.DeleteUserRoleRequest;
import com.ci.svam.fileapi.requests.deleteRequests.SCCDelMotifRequest;
import com.ci.svam.fileapi.requests.deleteRequests.SCCDelUserRequest;
import com.ci.svam.fileapi.requests.updateRequests.UpdatePasswordRequest;
import com.ci.svam.fileapi.requests.updateRequests.UpdateQualificationRequest;
import com.ci.svam.fileapi.requests.updateRequests.UpdateRoleDetailRequest;
import com.ci.svam.fileapi.requests.updateRequests.UpdateRoleRequest;
import com.ci.svam.fileapi.requests.updateRequests.UpdateUserRoleRequest;
import com.ci.svam.fileapi.requests.updateRequests.UpdateUsersRequest;
import com.ci.svam.fileapi.services.AdminAccess;
import com.ci.svam.fileapi.services.Utilities;
import com.ci.svam.fileapi.tables.DetailRole;
import com.ci.svam.fileapi.tables.MasterMotifsTab;
import com.ci.svam.fileapi.tables.MasterRole;
import com.ci.svam.fileapi.tables.QueueObject;
import com.ci.svam.fileapi.tables.QueueService;
import com.ci.svam.fileapi.tables.Role;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every route below is mapped under the "/appsapis/" prefix, and each method's own path is
 * combined with it.
 */
@RestController
@CrossOrigin(origins = "*", allowedHeaders = "*")
@RequestMapping("/appsapis/")
public class AdminControllers {

    /**
     * Query service behind every GET endpoint in this class and behind updateAddUser,
     * updateAddQueueUserObject and logout; this class returns its results as they come.
     */
    @Autowired
    AdminAccess adminAccess; 

    /**
     * User rows are read, saved and deleted directly here by AddUser, UpdateUser, DeleteUser,
     * DelSCCUser and UpdateMyAccountPassword; int ids from requests are widened to long for this
     * repository.
     */
    @Autowired
    UserRepository userRepository;
    /**
     * Role rows link a user id to a role id; AddUserRole, UpdateUserRole and DeleteUserRole write
     * them, and UpdateUser and DeleteUser read the first one found for a user.
     */
    @Autowired
    private RoleRepository roleRepository;



    /**
     * Used only for the motif writes (AddMotif, UpdateMotif, DelMotif); reading motifs goes
     * through adminAccess instead.
     */
    @Autowired
    MasterMotifRepository masterMotifRepository;


    /**
     * Holds the rights rows that the addRoleDetails, updateRoleDetails and deleteRoleDetails
     * endpoints create, change and remove.
     */
    @Autowired
    private DetailRoleRepository detailRoleRepository;

    /**
     * Holds role definitions; AddRole also asks it for a count of roles with the requested name
     * before saving.
     */
    @Autowired
    private MasterRoleRepository masterRoleRepository;


    @GetMapping("/getSCCProfiles")
    public List<SCCProfile> getSCCProfiles(){
        return adminAccess.getSCCProfile();
    }

    /**
     * All five parameters are required since none has a default; the paging window passes through
     * as startLimit and maxElement, while the fourth argument to the service is fixed at 0 and
     * cannot be set by the caller.
     */
    @GetMapping("/Usersdetails")
    public List<SCCUserDetail> getUserDetails(
            @RequestParam int profile, 
            @RequestParam int userId, 
            @RequestParam int id, 
            @RequestParam int startLimit, 
            @RequestParam int maxElement) {
        return adminAccess.getUserDetailByRightExtend(profile, userId, id, 0, startLimit, maxElement);
    }


    /**
     * When serviceId is omitted, -1 is sent to the service.
     */
    @GetMapping("/QueueServiceList")
    public List<QueueService> getQueueServiceList(@RequestParam(defaultValue = "-1") Long serviceId){
        return adminAccess.getQueueServiceList(serviceId);
    }

    /**
     * When objectId is omitted, -1 is sent to the service.
     */
    @GetMapping("/QueueObjectList")
    public List<QueueObject> getQueueObjectList(@RequestParam(defaultValue = "-1") Long objectId){
        return adminAccess.getQueueObjectList(objectId);
    }

    /**
     * Passes the whole request body to AdminAccess and returns its ApiResponse as is.
     */
    @PostMapping("/updateAddUser")
    public ApiResponse updateAddSCCUser(@RequestBody SCCAddUserRequest request){
    return adminAccess.updateAddSCCUser(request);
}

    /**
     * Deletes every listed id with no existence check and reports code 0 once the loop ends;
     * repository exceptions are not caught here, so a failing delete ends the request before the
     * success response is built.
     */
    @PostMapping("/DelSCCUser")
    public ApiResponse DelSCCUser(@RequestBody SCCDelUserRequest request){

        ApiResponse response = new ApiResponse();
        List<Integer> userList = request.getSccUserId();
        
        // A null list fails at the loop itself, and a null element fails when it is unboxed for
        // the cast to long.
        for( Integer req : userList){
        userRepository.deleteById((long)req);
        }

        response.setErrorCode(0);
        response.setErrorMessage("supprimé avec succès !");

        return response;
    }



   /**
    * The user is looked up first, and an unknown id returns code 12 without any write.
    */
   @PostMapping("/UpdateMyAccountPassword")
public ApiResponse updateMyAccountPassword(@RequestBody UpdatePasswordRequest request) {
    ApiResponse response = new ApiResponse();
    
    // Récupération de l'utilisateur à mettre à jour
    Optional<User> optionalUser = userRepository.findById((long) request.getUserId());

    if (optionalUser.isEmpty()) {
        response.setErrorCode(12);
        response.setErrorMessage("Utilisateur non trouvé");
        return response;
    }

    User user = optionalUser.get();

    // save runs even when the password was skipped, so the call still reports code 0 and simply
    // writes the user's existing values back.
    try {
        // Mise à jour du mot de passe seulement s'il est fourni et non "string"
        if (request.getPassword() != null && !"string".equalsIgnoreCase(request.getPassword())) {
            Utilities utilities = new Utilities();
            user.setPassword(utilities.convertToMD5(request.getPassword()));
        }

        // Enregistrement des modifications
        userRepository.save(user);
    } catch (Exception ex) {
        response.setErrorCode(500);
        response.setErrorMessage("Erreur lors de la mise à jour du mot de passe");
        System.out.println("Erreur = " + ex.getMessage());
        return response;
    }

    response.setErrorCode(0);
    response.setErrorMessage("Mise à jour réussie");

    return response;
}


    /**
     * Passes the request body to AdminAccess and returns its ApiResponse unchanged.
     */
    @PostMapping("/updateAddQueueUserObject")
    public ApiResponse updateAddQueueUserObject(@RequestBody QueueUserObjectRequest request){
    return adminAccess.updateAddQueueUserObject(request);
}



    /**
     * motifId defaults to 0 here, unlike the -1 default of the two queue list endpoints.
     */
    @GetMapping("/MasterMotifList")
    public List<MasterMotifsTab> getMasterMotifList(@RequestParam(defaultValue = "0") Long motifId){
        return adminAccess.getMasterMotifList(motifId);
    }


        /**
         * ProcessRequest both validates the request and supplies the response. On a non-zero code
         * nothing is saved and that response is returned as is. On success the motif is saved with
         * status 0 and empty second and third char fields, and no id is added to the response.
         */
        @PostMapping("/AddMotif")
    public ApiResponse AddMotif(@RequestBody AddQualificationRequest request){

        ApiResponse response =  request.ProcessRequest();

        if(response.getErrorCode()==0){

        MasterMotifsTab entity = new MasterMotifsTab();
        
        entity.setMotifName(request.getMotifName());
        entity.setMotifDesc(request.getMotifDesc());
        entity.setCategorieId(request.getCategoryId());

        entity.setCharField2("");
        entity.setCharField3("");
        entity.setStatus(0); 
  
           
        masterMotifRepository.save(entity);
        }

        return response;
    }

    /**
     * Not found gives code 12. The name is kept when it is null, empty or exactly "string"
     * (case-sensitive here, unlike the user endpoints). The description is kept only when it is
     * null or "string", so an empty description does overwrite.
     */
    @PostMapping("/UpdateMotif")
public ApiResponse updateMotif(@RequestBody UpdateQualificationRequest request) {
    ApiResponse response = new ApiResponse();
    // Récupération de l'entité existante
    Optional<MasterMotifsTab> optionalEntity = masterMotifRepository.findById((long) request.getMotifId());

    if (optionalEntity.isEmpty()) {
        response.setErrorCode(12);
        response.setErrorMessage("Qualification non trouvée");
        return response;
    }

    MasterMotifsTab entity = optionalEntity.get();

    // Mise à jour des champs uniquement s'ils sont fournis
    if (request.getName() != null && !request.getName().isEmpty()  && !"string".equals( request.getName())) {
        entity.setMotifName(request.getName());
    }
    if (request.getDescription() != null && !"string".equals( request.getDescription())) {
        entity.setMotifDesc(request.getDescription());
    }
    

    // The comparison only skips writing the same value again, so after this block the category
    // always equals the request's value; for example, stored 3 and request 0 leave 0 stored.
    int currentCategoryId = entity.getCategorieId();
    int newCategoryId = request.getCategoryId();

    if (currentCategoryId != newCategoryId) {
        entity.setCategorieId(newCategoryId);
    }
    
    // Status is copied with no check, so every call replaces the stored status with whatever the
    // request holds.
    entity.setStatus(request.getStatus());

    // Sauvegarde des modifications
    masterMotifRepository.save(entity);

    response.setErrorCode(0);
    response.setErrorMessage("Mise à jour réussie");

    return response;
}


 /**
  * Same pattern as DelSCCUser: no existence check, code 0 after the loop, and repository
  * exceptions are not caught.
  */
 @PostMapping("/DelMotif")
    public ApiResponse DelMotif(@RequestBody SCCDelMotifRequest request){

        ApiResponse response = new ApiResponse();
        List<Integer> motifList = request.getSccMotifId();
        
        for( Integer req : motifList){
        masterMotifRepository.deleteById((long)req);
        }

        response.setErrorCode(0);
        response.setErrorMessage("supprimé avec succès !");

        return response;
    }
    

    @GetMapping("/getUserRolesById")
    public List<SCCUserRolesById> getUserRolesById(@RequestParam("userId") int userId){
        return adminAccess.getUserRolesById(userId);
    }

    /**
     * userId is a String here while getUserRolesById takes an int; option and the paging window
     * pass to the service untouched.
     */
    @GetMapping("/getSystemUsers")
    public List<SCCSystemUsers> getSystemUsers(
            @RequestParam("userId") String userId, 
            @RequestParam("option") boolean option,
            @RequestParam("startLimit") int startLimit, 
            @RequestParam("maxElement") int maxElement ) {
        return adminAccess.getSystemUsers(userId, option, startLimit, maxElement);
    }



    /**
     * Only userId is taken, and it is required.
     */
    @GetMapping("/getUserRoleExtend")
    public List<SCCUserRoleExtend> getUserRoleExtend(
            @RequestParam("userId") int userId) {
        return adminAccess.getUserRoleExtend(userId);
    }

    
    /**
     * roleId may be left out and then reaches the service as -1; option, startLimit and maxElement
     * stay required.
     */
    @GetMapping("/getSystemRoles")
    public List<SCCSystemRoles> getSystemRolesById(
            @RequestParam(value = "roleId", required = false, defaultValue = "-1")  int roleId, 
            @RequestParam("option") boolean option,
            @RequestParam("startLimit") int startLimit, 
            @RequestParam("maxElement") int maxElement) {
        return adminAccess.getSystemRoles(roleId, option, startLimit, maxElement);
    }




    /**
     * Takes a required roleId and no paging, unlike getSystemRoles.
     */
    @GetMapping("/getSystemRolesById")
    public List<SCCSystemRolesById> getSystemRolesById(@RequestParam("roleId") int roleId ) {
        return adminAccess.getSystemRolesById(roleId);
    }







    /**
     * On a valid request a new link row is saved with the current time and status 0, and its id,
     * read from the entity after save, becomes the response data. A validation failure returns
     * ProcessRequest's response with nothing saved. No check for an existing identical user-role
     * pair is made here, so repeating the call adds another row.
     */
    @PostMapping("/AddUserRole")
public ApiResponse AddUserRole(@RequestBody AddUserRoleRequest request) {
    ApiResponse response = request.ProcessRequest();

    if (response.getErrorCode() == 0) {
        Role entity = new Role();

        Date currentDate = new Date();

        entity.setCreationDate(currentDate);
        entity.setUserId(request.getUserId());
        entity.setRoleId(request.getRoleId());
        entity.setStatus(0);

        // Sauvegarde
        roleRepository.save(entity);

        // Retourner l'ID du nouvel enregistrement
        response.setData(entity.getId());
    }

    return response;
}

/**
 * Loads the link row by its own id, not by user id, and returns code 12 when it is missing.
 */
@PostMapping("/UpdateUserRole")
public ApiResponse UpdateUserRole(@RequestBody UpdateUserRoleRequest request) {
    ApiResponse response = new ApiResponse();

    // Récupérer l'entité correspondante
    Optional<Role> optionalRole = roleRepository.findById((long) request.getId());
    if (optionalRole.isEmpty()) {
        response.setErrorCode(12);
        response.setErrorMessage("Rôle non trouvé");
        return response;
    }

    Role role = optionalRole.get();

    try {
        // Mettre à jour les champs si les valeurs sont valides
        if (request.getUserId() > 0) {
            role.setUserId(request.getUserId());
        }
        if (request.getRoleId() > 0) {
            role.setRoleId(request.getRoleId());
        }

        // Sauvegarder les modifications
        roleRepository.save(role);
    } catch (Exception ex) {
        // Exceptions from save give code 500, and the message text is printed to standard output
        // only.
        response.setErrorCode(500);
        response.setErrorMessage("Erreur lors de la mise à jour du rôle");
        System.out.println("Erreur = " + ex.getMessage());
        return response;
    }

    response.setErrorCode(0);
    response.setErrorMessage("Mise à jour réussie");
    return response;
}


/**
 * Each id is checked with existsById before deletion. Unknown ids are gathered and reported
 * together with code 404, while the known ids in the same request are still passed to deleteById.
 * Example: ids [4, 9] where only 4 exists means row 4 is deleted and the message lists [9].
 */
@PostMapping("/DeleteUserRole")
public ApiResponse DeleteUserRole(@RequestBody DeleteUserRoleRequest request) {
    ApiResponse response = new ApiResponse();

    // Liste des IDs de UserRole à supprimer
    List<Integer> userList = request.getUserId();
    List<Integer> notFoundIds = new ArrayList<>();

    try {
        for (Integer id : userList) {
            if (roleRepository.existsById((long) id)) {
                roleRepository.deleteById((long) id);
            } else {
                notFoundIds.add(id);
            }
        }

        if (notFoundIds.isEmpty()) {
            response.setErrorCode(0);
            response.setErrorMessage("Suppression réussie");
        } else {
            response.setErrorCode(404);
            response.setErrorMessage("Certains rôles n'ont pas été trouvés : " + notFoundIds);
        }
    } catch (Exception ex) {
        response.setErrorCode(500);
        response.setErrorMessage("Erreur lors de la suppression des rôles");
        System.out.println("Erreur = " + ex.getMessage());
    }

    return response;
}




    @GetMapping("/getSystemHeader")
    public List<SCCSystemHeader> getSystemHeader(@RequestParam("headerId") int headerId) {
        return adminAccess.getSystemHeader(headerId);
    }

    /**
     * levelId and option are both required and go to the service together.
     */
    @GetMapping("/getAccessLevel")
    public List<SCCAccessLevel> getAccessLevel(
            @RequestParam("levelId") int levelId, 
            @RequestParam("option") boolean option) {
        return adminAccess.getAccessLevel(levelId, option);
    }


    /**
     * headerId is required; the module list comes straight from the service.
     */
    @GetMapping("/getSystemMasterModules")
    public List<SCCSystemModule> getSystemMasterModules(@RequestParam("headerId") int headerId) {
        return adminAccess.getSystemMasterModules(headerId);
    }



    /**
     * moduleId is required; the menu rows come straight from the service.
     */
    @GetMapping("/getSystemMenuBuilder")
    public List<SCCSystemMenuBuilder> getSystemMenuBuilder(@RequestParam("moduleId") int moduleId ) {
        return adminAccess.getSystemMenuBuilder(moduleId);
    }


    /**
     * menuId is required; the sub-menu rows come straight from the service.
     */
    @GetMapping("/getSystemSubMenuDetails")
    public List<SCCSystemSubMenu> getSystemSubMenu(@RequestParam("menuId") int menuId ) {
        return adminAccess.getSystemSubMenu(menuId);
    }

    // Add Role Detail


    @PostMapping("/addRoleDetails")
public ApiResponse addRoleDetails(@RequestBody List<AddRoleDetailRequest> requests) {
    // Handles the list in order and stops at the first item whose ProcessRequest reports an error,
    // returning that code with a prefixed message. Items before it are already saved, but their
    // ids are not returned. Example: with three items where the second fails, the first is saved,
    // the third is never read, and the response carries the second's code. An empty list saves
    // nothing and returns code 0 with an empty id list.
    ApiResponse response = new ApiResponse();
    List<Integer> createdIds = new ArrayList<>();

    for (AddRoleDetailRequest request : requests) {
        // Logique de traitement de chaque requête individuelle
        ApiResponse tempResponse = request.ProcessRequest();

        if (tempResponse.getErrorCode() != 0) {
            response.setErrorCode(tempResponse.getErrorCode());
            response.setErrorMessage("Erreur lors de l'ajout d'un des rôles : " + tempResponse.getErrorMessage());
            return response; // Retourner l'erreur si une requête échoue
        }

        // Each new row gets the current time and status 0, "None" for object name and path, and
        // empty strings for all five char fields.
        DetailRole entity = new DetailRole();
        Date currentDate = new Date();

        entity.setCreationDate(currentDate);
        entity.setHeaderMenuId(request.getHeaderMenuId());
        entity.setRoleId(request.getRoleId());
        entity.setModuleId(request.getModuleId());
        entity.setMenuId(request.getMenuId());
        entity.setObjectId(request.getObjectId());
        entity.setObjectRights(request.getObjectRights());

        // Champs par défaut ou non utilisés
        entity.setObjectName("None");
        entity.setObjectPath("None");
        entity.setCharField1("");
        entity.setCharField2("");
        entity.setCharField3("");
        entity.setCharField4("");
        entity.setCharField5("");
        entity.setStatus(0);

        // Sauvegarde de l'entité
        detailRoleRepository.save(entity);
        // The item id is read after save, so the returned list holds the saved rows' ids in
        // request order.
        createdIds.add(entity.getItemId());
    }

    response.setErrorCode(0);
    response.setErrorMessage("Rôles ajoutés avec succès");
    response.setData(createdIds);

    return response;
}




/**
 * Loads by itemId and returns code 12 when the row is missing. Header, module, menu and object ids
 * and the rights value are overwritten only when positive, so sending 0 keeps that column; for
 * example, objectRights 0 with menuId 5 changes only menuId. The row's role id is never changed
 * here.
 */
@PostMapping("/updateRoleDetails")
public ApiResponse updateRoleDetails(@RequestBody UpdateRoleDetailRequest request) {
    ApiResponse response = new ApiResponse();

    // Récupérer l'entité correspondante
    Optional<DetailRole> optionalDetailRole = detailRoleRepository.findById((long) request.getItemId());
    if (optionalDetailRole.isEmpty()) {
        response.setErrorCode(12);
        response.setErrorMessage("Détails du rôle non trouvés");
        return response;
    }

    DetailRole detailRole = optionalDetailRole.get();

    try {
        // Mettre à jour les champs si les valeurs sont valides
        if (request.getHeaderMenuId() > 0) {
            detailRole.setHeaderMenuId(request.getHeaderMenuId());
        }
        if (request.getModuleId() > 0) {
            detailRole.setModuleId(request.getModuleId());
        }
        if (request.getMenuId() > 0) {
            detailRole.setMenuId(request.getMenuId());
        }
        if (request.getObjectId() > 0) {
            detailRole.setObjectId(request.getObjectId());
        }
        if (request.getObjectRights() > 0) {
            detailRole.setObjectRights(request.getObjectRights());
        }

        // Sauvegarder les modifications
        detailRoleRepository.save(detailRole);
    } catch (Exception ex) {
        response.setErrorCode(500);
        response.setErrorMessage("Erreur lors de la mise à jour des détails du rôle");
        System.out.println("Erreur = " + ex.getMessage());
        return response;
    }

    response.setErrorCode(0);
    response.setErrorMessage("Mise à jour réussie");
    return response;
}


/**
 * Same existence-check pattern as DeleteUserRole: known ids are deleted, unknown ones are reported
 * with 404, and an exception gives 500.
 */
@PostMapping("/deleteRoleDetails")
public ApiResponse deleteRoleDetails(@RequestBody DeleteRoleDetailsRequest request) {
    ApiResponse response = new ApiResponse();

    // Liste des IDs des éléments à supprimer
    List<Integer> roleDetailList = request.getRoleDetailId();
    List<Integer> notFoundIds = new ArrayList<>();

    try {
        for (Integer id : roleDetailList) {
            if (detailRoleRepository.existsById((long) id)) {
                detailRoleRepository.deleteById((long) id);
            } else {
                notFoundIds.add(id);
            }
        }

        if (notFoundIds.isEmpty()) {
            response.setErrorCode(0);
            response.setErrorMessage("Suppression réussie");
        } else {
            response.setErrorCode(404);
            response.setErrorMessage("Certains détails de rôle n'ont pas été trouvés : " + notFoundIds);
        }
    } catch (Exception ex) {
        response.setErrorCode(500);
        response.setErrorMessage("Erreur lors de la suppression des détails de rôle");
        System.out.println("Erreur = " + ex.getMessage());
    }

    return response;
}




    /**
     * Returns the service's rows for the given roleId without interpreting them; DeleteRole does
     * not consult this endpoint.
     */
    @GetMapping("/checkRoleInUse")
    public List<SCCCheckRoleInUse> checkRoleInUse(@RequestParam("roleId") int roleId ) {
        return adminAccess.checkRoleInUse(roleId);
    }

    /**
     * Validation comes first. The entity is then filled before the duplicate check, so on a name
     * clash it is discarded and code 12 is returned. On success the saved role's id becomes the
     * response data.
     */
    @PostMapping("/AddRole")
public ApiResponse AddRole(@RequestBody AddRoleRequest request) {
    ApiResponse response = request.ProcessRequest();

    if (response.getErrorCode() == 0) {
        MasterRole entity = new MasterRole();
        Date currentDate = new Date();

        entity.setCreationDate(currentDate);
        entity.setRoleName(request.getRoleName());
        entity.setRoleDescription(request.getRoleDescription());
        entity.setUserId(request.getUserId());
        entity.setStatus(0);

        // Vérifier si le rôle existe déjà
        int count = masterRoleRepository.countByRoleName(request.getRoleName());
        // Example: when a role named "Admin" already exists and the request also asks for "Admin",
        // count is 1 and nothing is saved.
        if (count > 0) {
            response.setErrorCode(12);
            response.setErrorMessage("Le nom de rôle existe déjà");
            return response;
        }

        // Sauvegarder de l'entité MasterRole
        masterRoleRepository.save(entity);

        // Retourner l'ID du nouvel enregistrement créé
        response.setData(entity.getId());
    }

    return response;
}


/**
 * Not found gives code 12. The name is replaced only when it is non-null, non-empty and not
 * exactly "string". The description is replaced when it is non-null and not "string", so an empty
 * description clears it. Unlike AddRole, no duplicate-name check is made before saving.
 */
@PostMapping("/UpdateRole")
public ApiResponse UpdateRole(@RequestBody UpdateRoleRequest request) {
    ApiResponse response = new ApiResponse();

    // Récupérer l'entité correspondante
    Optional<MasterRole> optionalMasterRole = masterRoleRepository.findById((long) request.getId());
    if (optionalMasterRole.isEmpty()) {
        response.setErrorCode(12);
        response.setErrorMessage("Rôle non trouvé");
        return response;
    }

    MasterRole masterRole = optionalMasterRole.get();

    // Mettre à jour les champs si les valeurs sont valides
    if (!"string".equals(request.getRoleName()) && request.getRoleName() != null && !request.getRoleName().isEmpty()) {
        masterRole.setRoleName(request.getRoleName());
    }
    if (request.getRoleDescription() != null && !"string".equals(request.getRoleDescription())) {
        masterRole.setRoleDescription(request.getRoleDescription());
    }

    // Sauvegarder les modifications
    masterRoleRepository.save(masterRole);

    response.setErrorCode(0);
    response.setErrorMessage("Mise à jour réussie");
    return response;
}


/**
 * Deletes every listed role with no existence check and no call to checkRoleInUse; repository
 * exceptions are not caught, and the success message is a fixed text.
 */
@PostMapping("/DeleteRole")
public ApiResponse DeleteRole(@RequestBody DeleteRoleRequest request) {
    ApiResponse response = new ApiResponse();
    List<Integer> roleList = request.getRoleId();

    // Supprimer les rôles spécifiés
    for (Integer req : roleList) {
        masterRoleRepository.deleteById((long) req);
    }

    response.setErrorCode(0);
    response.setErrorMessage("Sucess");

    return response;
}



    /**
     * roleId is required; the detail rows come straight from the service.
     */
    @GetMapping("/getRoleDetailsById")
    public List<SCCRolesDetailsById> getRoleDetailsById(@RequestParam("roleId") int roleId ) {
        return adminAccess.getRoleDetailsById(roleId);
    }




    /**
     * userId is optional and reaches the service as null when absent, since no default is set.
     */
    @GetMapping("/getSystemUsersById")
    public List<SCCSystemUsersById> getSystemUsersById(@RequestParam(value = "userId", required = false) String userId, 
                                                  @RequestParam("option") boolean option,
                                                  @RequestParam("startLimit") int startLimit, 
                                                  @RequestParam("maxElement") int maxElement) {
    return adminAccess.getSystemUsersById(userId, option, startLimit, maxElement);
}


    /**
     * Not found gives code 12. Each text field is replaced only when it is non-null and not
     * "string" in any letter case, so empty strings do overwrite. Password, profile and user type
     * are not touched here.
     */
    @PostMapping("/UpdateUser")
    public ApiResponse UpdateUser(@RequestBody UpdateUsersRequest request) {
        ApiResponse response = new ApiResponse();
    
        // Récupération de l'entité existante
        Optional<User> optionalEntity = userRepository.findById((long) request.getId());
    
        if (optionalEntity.isEmpty()) {
            response.setErrorCode(12);
            response.setErrorMessage("Utilisateur non trouvé");
            return response;
        }
    
        User entity = optionalEntity.get();
    
        try {
            // Mise à jour des champs uniquement s'ils sont fournis
            if (request.getUsername() != null && !"string".equalsIgnoreCase(request.getUsername())) {
                entity.setUsername(request.getUsername());
            }
            if (request.getFirstName() != null && !"string".equalsIgnoreCase(request.getFirstName())) {
                entity.setFirstName(request.getFirstName());
            }
            if (request.getLastName() != null && !"string".equalsIgnoreCase(request.getLastName())) {
                entity.setLastName(request.getLastName());
            }
            if (request.getMobilePhone() != null && !"string".equalsIgnoreCase(request.getMobilePhone())) {
                entity.setMobilePhone(request.getMobilePhone());
            }
            if (request.getEmailId() != null && !"string".equalsIgnoreCase(request.getEmailId())) {
                entity.setEmailId(request.getEmailId());
            }
    
            // Sauvegarde des modifications
            userRepository.save(entity);
    
            // Récupérer la première ligne Role associée au userId
            Role userRole = roleRepository.findFirstByUserId(entity.getId());
    
            // Construire la réponse pour retourner userId et roleId
            Map<String, Object> data = new HashMap<>();
            data.put("userId", entity.getId());
            data.put("roleId", userRole != null ? userRole.getId() : null); // Null si aucune ligne
    
            response.setData(data);
        } catch (Exception ex) {
            // Exceptions from saving or from the lookup give code 500, and the data map is then
            // left out of the response.
            response.setErrorCode(500);
            response.setErrorMessage("Erreur lors de la mise à jour de l'utilisateur");
            System.out.println("Erreur = " + ex.getMessage());
            return response;
        }
    
        response.setErrorCode(0);
        response.setErrorMessage("Mise à jour réussie");
    
        return response;
    }
    
    






    /**
     * The user is built only after ProcessRequest returns 0. The password is passed through
     * convertToMD5, every contact, address and char field not taken from the request is set to an
     * empty string, and status is 0. No username uniqueness check is made here; the saved entity's
     * id becomes the response data.
     */
    @PostMapping("/AddUser")
public ApiResponse Adduser(@RequestBody AddUsersRequest request) {
    ApiResponse response = request.ProcessRequest();

    if (response.getErrorCode() == 0) {
        User entity = new User();

        Date currentDate = new Date();
        Utilities utilities = new Utilities();

        entity.setCreationDate(currentDate);
        entity.setUsername(request.getUsername());
        entity.setPassword(utilities.convertToMD5(request.getPassword()));
        entity.setUsertype(request.getUsertype());
        entity.setProfileId(request.getProfileId());
        entity.setCreatorId(request.getCreatorId());

        entity.setDefaultlang("");
        entity.setCitizen("");
        entity.setFirstName(request.getFirstName());
        entity.setLastName(request.getLastName());
        entity.setPrimaryPhone("");
        entity.setSecondaryPhone("");
        entity.setHomePhone("");
        entity.setMobilePhone(request.getMobilePhone());
        entity.setEmailId(request.getEmailId());
        entity.setPrimaryAddress("");
        entity.setSecondaryAddress("");
        entity.setProfession("");
        entity.setCharField1("");
        entity.setCharField2("");
        entity.setCharField3("");
        entity.setCharField4("");
        entity.setCharField5("");
        entity.setCharField6("");
        entity.setCharField7("");
        entity.setCharField8("");
        entity.setCharField9("");
        entity.setCharField10("");
        entity.setStatus(0);

        // Sauvegarder l'utilisateur
        userRepository.save(entity);

        // Récupérer l'ID du nouvel enregistrement créé
        response.setData(entity.getId());
    }

    return response;
}


/**
 * For each existing id, the first Role link is captured before the user is deleted, and the user
 * id with that link row's id goes into the success data. The Role row itself is not deleted here.
 * If any id is missing, the code is 404 and the collected data is dropped, even though deleteById
 * was already called for the users found. Example: [3, 8] with only 3 existing means user 3 is
 * deleted and the response is 404 naming [8] with no data.
 */
@PostMapping("/DeleteUser")
public ApiResponse DeleteUser(@RequestBody DeleteUserRequest request) {
    ApiResponse response = new ApiResponse();

    // Liste des IDs à supprimer
    List<Integer> userList = request.getUserId();
    List<Integer> notFoundIds = new ArrayList<>();
    List<Map<String, Object>> deletedUsersInfo = new ArrayList<>();

    try {
        for (Integer id : userList) {
            Long userId = (long) id;

            if (userRepository.existsById(userId)) {
                // Récupérer la ligne de rôle associée à l'utilisateur
                Role role = roleRepository.findFirstByUserId(userId.intValue());
                
                // Construire la réponse pour retourner userId et roleId
                Map<String, Object> userInfo = new HashMap<>();
                userInfo.put("userId", userId);
                userInfo.put("roleId", role != null ? role.getId() : null); // Null si aucune ligne de rôle

                deletedUsersInfo.add(userInfo);

                // Supprimer l'utilisateur
                userRepository.deleteById(userId);
            } else {
                notFoundIds.add(id);
            }
        }

        if (notFoundIds.isEmpty()) {
            response.setErrorCode(0);
            response.setErrorMessage("Suppression réussie");
            response.setData(deletedUsersInfo); // Ajouter les données de suppression dans la réponse
        } else {
            response.setErrorCode(404);
            response.setErrorMessage("Certains utilisateurs n'ont pas été trouvés : " + notFoundIds);
        }
    } catch (Exception ex) {
        // An exception ends the loop and gives code 500 with a fixed message, without the
        // collected data.
        response.setErrorCode(500);
        response.setErrorMessage("Erreur lors de la suppression des utilisateurs");
        System.out.println("Erreur = " + ex.getMessage());
    }

    return response;
}






    /**
     * moduleId and userId are both required; the service's sub-menu list is returned as is.
     */
    @GetMapping("/GetLeftMenuDetail")
    public List<SubMenu> GetLeftMenuDetail(@RequestParam("moduleId") int moduleId, @RequestParam("userId") int userId ) {
        return adminAccess.getLeftMenuDetail(moduleId, userId);
    }

    
    /**
     * Takes the same two required parameters as GetLeftMenuDetail but returns the service's
     * LeftMenu list.
     */
    @GetMapping("/GetLeftModuleMenuAndSubMenu")
    public List<LeftMenu> getLeftModuleMenuAndSubMenu (@RequestParam("moduleId") int moduleId, @RequestParam("userId") int userId ) {
        return adminAccess.getLeftModuleMenuAndSubMenu(moduleId, userId);
    }


       /**
        * Any exception, whether from reading the request fields or from the service, comes back as
        * code 500 with the exception message appended; otherwise the service's response is
        * returned unchanged.
        */
       @PostMapping("/sessionLog/logout")
    public ApiResponse endSession(@RequestBody SessionRequest request) {
        try {
            return adminAccess.endSession(request.getUserId(), request.getGuichetNumber());
        } catch (Exception e) {
            ApiResponse response = new ApiResponse();
            response.setErrorCode(500);
            response.setErrorMessage("Erreur fermeture session : " + e.getMessage());
            return response;
        }
    }
        
        
        
}
