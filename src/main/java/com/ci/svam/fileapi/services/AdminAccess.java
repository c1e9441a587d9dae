/*
 * Backs an administration module: it reads profiles, users, roles, menu headers, modules, menus,
 * sub-menus and access levels, and it writes users, counter (guichet) assignments and user session
 * logs. Reads run native SQL through the shared EntityManager and map each result row by column
 * position into a small model object. Writes go through Spring Data repositories and report the
 * outcome in an ApiResponse: 0 for success, 1 for missing or unknown input, 10 for a login already
 * taken, 20 for a counter number already in use and 99 for a caught exception. Many lookups treat
 * -1 as "no filter, return everything". The left-menu builder runs one sub-menu query per menu
 * row. Session methods pair up: startSession opens a log with status 0 and endSession sets it to
 * 1.
 */
package com.ci.svam.fileapi.services;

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
import com.ci.svam.fileapi.repository.MasterMotifRepository;
import com.ci.svam.fileapi.repository.QueueObjectDlsRepository;
import com.ci.svam.fileapi.repository.QueueObjectRepository;
import com.ci.svam.fileapi.repository.QueueServiceRepository;
import com.ci.svam.fileapi.repository.UserSessionLogRepository;
import com.ci.svam.fileapi.requests.addRequests.QueueUserObjectRequest;
import com.ci.svam.fileapi.requests.addRequests.SCCAddUserRequest;
import com.ci.svam.fileapi.tables.MasterMotifsTab;
import com.ci.svam.fileapi.tables.QueueObject;
import com.ci.svam.fileapi.tables.QueueObjectDls;
import com.ci.svam.fileapi.tables.QueueService;
import com.ci.svam.fileapi.tables.UserSessionLog;

import jakarta.persistence.EntityManager;
import jakarta.persistence.Query;
import jakarta.transaction.Transactional;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdminAccess{
	
	/**
	 * Runs every native query in this class; multi-column selects come back as one Object[] per
	 * row, while single-column selects come back as bare values.
	 */
	@Autowired
	private EntityManager entityManager;

	/**
	 * Only read here, either by service id or in full.
	 */
	@Autowired
	private QueueServiceRepository queueServiceRepository;
	@Autowired
	private QueueObjectRepository queueObjectRepository;	
	
	/**
	 * Holds the counter assignments; all uniqueness checks on counter numbers go through its
	 * existsByObjectNumber.
	 */
	@Autowired
	private QueueObjectDlsRepository queueObjectDlsRepository;
	
	@Autowired
	private UserRepository userRepository;
	
	@Autowired
	private MasterMotifRepository masterMotifRepository;
	/**
	 * Stores login/logout records; status 0 marks an open session and 1 a closed one.
	 */
	@Autowired
	private UserSessionLogRepository userSessionLogRepository;
	
	/**
	 * Returns every profile with no filter or paging. The id column is cast through Number because
	 * drivers map integer columns to Integer, Long or BigInteger depending on the column type.
	 */
	public List<SCCProfile> getSCCProfile() {
	    String sql = "SELECT profile_id_n, profile_name_v, long_desc_v FROM master_profiles_tab";

	    Query query = entityManager.createNativeQuery(sql);

	    return query.getResultList().stream()
	            .map(result -> new SCCProfile(
	                    ((Number) ((Object[]) result)[0]).intValue(),
	                    (String) ((Object[]) result)[1],
	                    (String) ((Object[]) result)[2]
	            ))
	            .toList();
	}
	
	/**
	 * Inner-joins each user with profile, status, counter assignment, queue object and service. A
	 * user with no row in queue_object_dls_tab, or whose assignment has no matching object or
	 * service, never appears. A user with several assignment rows appears once per row.
	 */
	public List<SCCUserDetail> getUserDetailByRightExtend(int profile, int userId, int id, int option, int startLimit, int maxElement) {
	    StringBuilder sqlBuilder = new StringBuilder();

	    // Base SELECT
		sqlBuilder.append( "SELECT a.user_id_n,  "+
		       "       a.user_name_v, "+
		       "       a.first_name_v, "+
		       "       a.last_name_v,"+
		       "       a.profile_id_n, "+
		       "       a.creation_date_d, "+
		       "       a.mobile_phone_v,"+
		       "       a.email_v, "+
		       "       b.profile_name_v, "+
		       "       c.description_v AS status_desc, "+
		       "       a.status_n,"+
		       "       d.object_id_n, "+
		       "       d.object_number_n, "+
		       "       e.object_name_v, "+
		       "       d.service_id_n, "+
		       "       f.service_name_v, "+
		       "       d.item_id_n " +
		   "   FROM master_users_tab a "+
		   "  JOIN master_profiles_tab b ON a.profile_id_n = b.profile_id_n "+
		   "  JOIN master_status_tab c ON a.status_n = c.status_n "+
		   "  JOIN queue_object_dls_tab d ON a.user_id_n = d.user_id_n "+
		   "  JOIN queue_objects_tab e ON d.object_id_n = e.object_id_n "+
		   "  JOIN queue_services_tab f ON d.service_id_n = f.service_id_n "+
		   "  WHERE 1=1 ");

	    // Conditions selon profil
	    if (profile == 2) {
	        // Profile 2 sees only its own row and the users it created; one named parameter serves
	        // both sides of the OR and is bound once below. Every other profile value gets no such
	        // restriction.
	        sqlBuilder.append(" AND (a.user_id_n = :userId OR a.creator_id_n = :userId) ");
	    }

	    // A positive id narrows the result to that one user; 0 or a negative value applies no user
	    // filter.
	    if (id > 0) {
	        sqlBuilder.append(" AND a.user_id_n = :id ");
	    }

	    // Construction requête native
	    Query query = entityManager.createNativeQuery(sqlBuilder.toString());

	    // Paramètres
	    if (profile == 2) {
	        // Parameters are bound under the same conditions that added them to the SQL, because
	        // binding a name absent from the query, or leaving a present one unbound, makes the
	        // query fail.
	        query.setParameter("userId", userId);
	    }
	    if (id > 0) {
	        query.setParameter("id", id);
	    }

	    // Pagination
	    if (startLimit >= 0 && maxElement > 0) {
	        // Paging applies only when both values are usable. For example, startLimit 20 and
	        // maxElement 10 return the 21st to 30th rows, while maxElement 0 returns every row.
	        query.setFirstResult(startLimit);
	        query.setMaxResults(maxElement);
	    }

	    // Résultats projetés
	    List<Object[]> results = query.getResultList();
	    // Column 0 goes through Number, but the other integer columns are cast straight to
	    // Integer, so they depend on the driver returning Integer for them. The creation date is
	    // turned into text with toString, so its format is whatever the driver's date type prints.
	    return results.stream()
	            .map(row -> new SCCUserDetail(
	            	((Number) row[0]).intValue(),  // user_id_n
	                (String) row[1],               // user_name_v
	                (String) row[2],               // first_name_v
	                (String) row[3],               // last_name_v
	                (Integer) row[4],			   // profile_id_n           
	                row[5] != null ? row[5].toString() : null,// creation_date
	                (String) row[6],               // mobile_phone_v
	                (String) row[7],               // email_v	                
	                (String) row[8],               // profile_name_v	                
	                (String) row[9],               // status_desc	                
	                (Integer) row[10],              // status_n
	                (Integer) row[11],             // object_id	                
	                (Integer) row[12],             // object_number	                
	                (String) row[13],              // object_name	                
	                (Integer) row[14],             // service_id	                
	                (String) row[15],              // service_name	                
	                (Integer) row[16]              // item_id
	            ))
	            .toList();
	}

	/**
	 * -1 means all services and any other value filters by id; a null argument throws
	 * NullPointerException at longValue.
	 */
	public List<QueueService> getQueueServiceList(Long serviceId) {
		if(serviceId.longValue() != -1L) { return queueServiceRepository.findByServiceId(serviceId);}
		else {return queueServiceRepository.findAll();}
	}
	/**
	 * Same -1 convention as getQueueServiceList, here for queue objects.
	 */
	public List<QueueObject> getQueueObjectList(Long objectId) {
		if(objectId.longValue() != -1L) { return queueObjectRepository.findByObjectId(objectId);}
		else {return queueObjectRepository.findAll();}
	}

	/**
	 * opId selects insert (0), update (1) or delete (2), and any other value yields code 1. The
	 * response starts as whatever request.ProcessRequest() returns, and the fields set below
	 * overwrite its code, message and data.
	 */
	@Transactional
	public ApiResponse updateAddSCCUser(SCCAddUserRequest request) {		
		ApiResponse response = request.ProcessRequest();

        try {
            // Insert checks run in this order and the first one that fails returns: login
            // uniqueness (10), counter number present and positive (1), counter number free (20).
            if (request.getOpId() == 0) { // INSERT
                if (userRepository.existsByUsername(request.getLogin())) {
                    response.setErrorCode(10);
                    response.setErrorMessage("Ce nom d'utilisateur existe déjà !");
                    return response;
                }
                if (request.getObjectNumber() == null || request.getObjectNumber() <= 0) {
                    response.setErrorCode(1);
                    response.setErrorMessage("Le guichet est obligatoire");
                    return response;
                }
                
                // This check only reads assignments; the insert branch saves the user row alone.
                if (queueObjectDlsRepository.existsByObjectNumber(request.getObjectNumber())) {
                    response.setErrorCode(20);
                    response.setErrorMessage("Ce guichet est déjà utilisé");
                    return response;
                }

                User user = new User();
                Utilities utilities = new Utilities();
                // Uses the server's local clock at the moment of insert.
                user.setCreationDate( Timestamp.valueOf(LocalDateTime.now()));
                user.setUsername(request.getLogin());
                // The password is stored as the digest returned by Utilities.convertToMD5, never
                // as the plain value.
                user.setPassword(utilities.convertToMD5(request.getPassword()));
                user.setProfileId(request.getProfileId());
                user.setCreatorId(request.getUserId());
                user.setFirstName(request.getFirstName());
                user.setLastName(request.getLastName());               
                user.setMobilePhone(request.getMobilePhone());
                user.setEmailId(request.getEmailId());
                // New users always start with status 0.
                user.setStatus(0);

                User saved = userRepository.save(user);
                response.setErrorCode(0);
                response.setErrorMessage("Utilisateur ajouté avec succès !");
                response.setData(saved);
                return response;
            } 

            else if (request.getOpId() == 1) {
                // Looks the user up by request id; if no user has that id, the branch returns code
                // 1.
                Optional<User> optionalUser = userRepository.findById(request.getId());
                if (optionalUser.isPresent()) {
                    User user = optionalUser.get();

                    // The duplicate test skips the user's own current login. Example: user "anna"
                    // saving again with login "anna" finds the name but matches its own, so no
                    // error; switching to a login another user holds returns 10.
                    if (userRepository.existsByUsername(request.getLogin()) &&
                        !user.getUsername().equals(request.getLogin())) {
                        response.setErrorCode(10);
                        response.setErrorMessage("Ce nom d'utilisateur existe déjà !");
                        return response;
                    }

                    // Password, creator, status and creation date are left as they were; only
                    // these six fields change.
                    user.setUsername(request.getLogin());
                    user.setProfileId(request.getProfileId());
                    user.setFirstName(request.getFirstName());
                    user.setLastName(request.getLastName());
                   
                    user.setMobilePhone(request.getMobilePhone());
                    user.setEmailId(request.getEmailId());

                    userRepository.save(user);
                    response.setErrorCode(0);
                    response.setErrorMessage("Utilisateur mis à jour !");
                    response.setData(user);
                    return response;
                } else {
                    response.setErrorCode(1);
                    response.setErrorMessage("Utilisateur introuvable");
                    return response;
                }
            }

            else if (request.getOpId() == 2) { // DELETE
                // Deletes by id without first checking that it exists; any exception the
                // repository raises lands in the catch below as code 99.
                userRepository.deleteById(request.getId());
                response.setErrorCode(0);
                response.setErrorMessage("Utilisateur supprimé avec succès !");
                response.setData(request.getId());
                return response;
            }

            // Reached only when opId is not 0, 1 or 2.
            response.setErrorCode(1);
            response.setErrorMessage("Opération non reconnue");
            return response;

        } catch (Exception e) {
            // Any exception from the branches, including repository and database errors, ends here
            // with its message appended.
            response.setErrorCode(99);
            response.setErrorMessage("Erreur serveur: " + e.getMessage());         
            return response;
        }
	}

	/**
	 * Unlike the -1 convention above, any value of 0 or less returns every motif; a null argument
	 * throws NullPointerException on unboxing.
	 */
	public List<MasterMotifsTab> getMasterMotifList(Long motifId) {
		if(motifId > 0L) { return masterMotifRepository.findByMotifId(motifId);}
		else {return masterMotifRepository.findAll();}
	}

	/**
	 * Validates opId and dispatches to one helper per operation. Each helper builds its own
	 * response, and exceptions from any of them are turned into code 99 here, with the stack trace
	 * printed.
	 */
	public ApiResponse updateAddQueueUserObject(QueueUserObjectRequest request) {
		ApiResponse response = new ApiResponse();
		
		try {
			// Switching on a null Integer would throw NullPointerException, so a missing opId is
			// rejected before the switch.
			if (request.getOpId() == null) {
				response.setErrorCode(1);
				response.setErrorMessage("opId est requis (0=INSERT, 1=UPDATE, 2=DELETE)");
				return response;
			}
			
			switch (request.getOpId()) {
				case 0: // INSERT
					return insertQueueObject(request);
				case 1: // UPDATE
					return updateQueueObject(request);
				case 2: // DELETE
					return deleteQueueObject(request);
				default:
					response.setErrorCode(1);
					response.setErrorMessage("Opération non reconnue. Valeurs: 0=INSERT, 1=UPDATE, 2=DELETE");
					return response;
			}
			
		} catch (Exception e) {
			response.setErrorCode(99);
			response.setErrorMessage("Erreur serveur: " + e.getMessage());
			e.printStackTrace();
			return response;
		}
	}

	@Transactional
	private ApiResponse insertQueueObject(QueueUserObjectRequest request) {
		ApiResponse response = new ApiResponse();
		
		if (request.getUserId() == null || request.getUserId() <= 0) {
			response.setErrorCode(1);
			response.setErrorMessage("userId est requis et doit être positif");
			return response;
		}
		
		if (request.getObjectId() == null || request.getObjectId() <= 0) {
			response.setErrorCode(1);
			response.setErrorMessage("objectId est requis et doit être positif");
			return response;
		}
		
		if (request.getObjectNumber() == null || request.getObjectNumber() <= 0) {
			response.setErrorCode(1);
			response.setErrorMessage("objectNumber est requis");
			return response;
		}
		
		// Vérifier si le guichet est déjà utilisé
		if (queueObjectDlsRepository.existsByObjectNumber(request.getObjectNumber())) {
			response.setErrorCode(20);
			response.setErrorMessage("Ce guichet est déjà utilisé");
			return response;
		}
		
		QueueObjectDls obj = new QueueObjectDls();
		obj.setObjectId(request.getObjectId());
		obj.setObjectNumber(request.getObjectNumber());
		obj.setUserId(request.getUserId());
		obj.setServiceId(request.getServiceId());
		obj.setStatus(request.getStatus());
		
		QueueObjectDls saved = queueObjectDlsRepository.save(obj);
		
		response.setErrorCode(0);
		response.setErrorMessage("Objet ajouté avec succès");
		response.setData(saved);
		return response;
	}

	@Transactional
	private ApiResponse updateQueueObject(QueueUserObjectRequest request) {
		ApiResponse response = new ApiResponse();
		
		if (request.getId() == null || request.getId() <= 0) {
			response.setErrorCode(1);
			response.setErrorMessage("ID est requis pour la mise à jour");
			return response;
		}
		
		Optional<QueueObjectDls> optional = queueObjectDlsRepository.findById(request.getId().intValue());
		if (!optional.isPresent()) {
			response.setErrorCode(1);
			response.setErrorMessage("Objet introuvable avec l'ID: " + request.getId());
			return response;
		}
		
		QueueObjectDls obj = optional.get();
		
		// Vérifier le guichet si on le change
		if (request.getObjectNumber() != null && !request.getObjectNumber().equals(obj.getObjectNumber())) {
			if (queueObjectDlsRepository.existsByObjectNumber(request.getObjectNumber())) {
				response.setErrorCode(20);
				response.setErrorMessage("Ce guichet est déjà utilisé");
				return response;
			}
			obj.setObjectNumber(request.getObjectNumber());
		}
		
		// objectId and userId are ignored when null or not positive, whereas serviceId and status
		// accept any non-null value, 0 included.
		if (request.getObjectId() != null && request.getObjectId() > 0) {
			obj.setObjectId(request.getObjectId());
		}
		if (request.getUserId() != null && request.getUserId() > 0) {
			obj.setUserId(request.getUserId());
		}
		if (request.getServiceId() != null) {
			obj.setServiceId(request.getServiceId());
		}
		if (request.getStatus() != null) {
			obj.setStatus(request.getStatus());
		}
		
		QueueObjectDls updated = queueObjectDlsRepository.save(obj);
		
		response.setErrorCode(0);
		response.setErrorMessage("Objet mis à jour avec succès");
		response.setData(updated);
		return response;
	}

	@Transactional
	private ApiResponse deleteQueueObject(QueueUserObjectRequest request) {
		ApiResponse response = new ApiResponse();
		
		if (request.getUserId() == null || request.getUserId() <= 0) {
			response.setErrorCode(1);
			response.setErrorMessage("userId est requis pour la suppression");
			return response;
		}
		
		Optional<QueueObjectDls> optional = queueObjectDlsRepository.findByUserId(request.getUserId());
		if (!optional.isPresent()) {
			response.setErrorCode(1);
			response.setErrorMessage("Objet introuvable pour le userId: " + request.getUserId());
			return response;
		}
		
		QueueObjectDls obj = optional.get();
		queueObjectDlsRepository.delete(obj);
		
		response.setErrorCode(0);
		response.setErrorMessage("Objet supprimé avec succès");
		// The data field carries the userId, not the deleted row.
		response.setData(request.getUserId());
		return response;
	}

	/**
	 * Role names granted to one user. A single-column native select returns each row as a plain
	 * String rather than Object[], hence the direct cast.
	 */
	public List<SCCUserRolesById> getUserRolesById(int userId) {
		StringBuilder sqlBuilder = new StringBuilder();
		sqlBuilder.append( "SELECT b.role_name_v FROM user_roles_tab a, master_roles_tab b "
				+ "WHERE a.role_id_n = b.role_id_n "
				+ "AND a.user_id_n  = :userId " );

	    Query query = entityManager.createNativeQuery(sqlBuilder.toString());
	    query.setParameter("userId", userId);

	    return query.getResultList().stream()
	            .map(result -> new SCCUserRolesById((String) result))
	            .toList();
	}
	/**
	 * The creation date is formatted as day/month/year text by MySQL DATE_FORMAT, and the password
	 * column is selected as a NULL literal so no stored password leaves the query. Rows are newest
	 * first; option true narrows the result to the given userId.
	 */
	public List<SCCSystemUsers> getSystemUsers(String userId,  boolean option, int startLimit, int maxElement) {
	    StringBuilder sqlBuilder = new StringBuilder();

	    sqlBuilder.append("SELECT m.user_id_n, DATE_FORMAT(m.creation_date_d,'%d/%m/%Y') creation_date_d, m.user_name_v, m.first_name_v, m.last_name_v , m.email_v, m.mobile_phone_v, NULL password_v, n.description_v status  FROM master_users_tab m, master_status_tab n  where m.status_n = n.status_n  " );

	    if (option) {
	    	sqlBuilder.append(" and m.user_id_n =:userId ");    
	    }
	    sqlBuilder.append(" ORDER BY m.creation_date_d desc");
        Query query = entityManager.createNativeQuery(sqlBuilder.toString());
	    if (option) {
	        query.setParameter("userId", userId);
	    }	
	    // Same paging rule as getUserDetailByRightExtend: offset startLimit, at most maxElement
	    // rows.
	    if (startLimit >= 0 && maxElement > 0) {
	        query.setFirstResult(startLimit);
	        query.setMaxResults(maxElement);
	    }
	    return query.getResultList().stream()
	            .map(result -> new SCCSystemUsers(
	                    ((Number) ((Object[]) result)[0]).intValue(),
	                    ((Object[]) result)[1] != null ? ((Object[]) result)[1].toString() : null,
	                    (String) ((Object[]) result)[2],
	                    (String) ((Object[]) result)[3],
	                    (String) ((Object[]) result)[4],
	                    (String) ((Object[]) result)[5],
	                    (String) ((Object[]) result)[6],
	                    (String) ((Object[]) result)[7],
	                    (String) ((Object[]) result)[8]
	            ))
	            .toList();
	}
	
	/**
	 * Lists every role, with is_enabled_n counting how often this user holds it. Example: a user
	 * assigned only role 3 gets 1 on role 3's row and 0 on every other row; duplicate assignment
	 * rows would give a count above 1.
	 */
	public List<SCCUserRoleExtend> getUserRoleExtend(int userId) {
	    StringBuilder sqlBuilder = new StringBuilder();

	    // Base SELECT
	    sqlBuilder.append("SELECT b.role_name_v, b.role_id_n, b.role_desc_v ,(select count(1)  from user_roles_tab u where u.role_id_n = b.role_id_n and  u.user_id_n = :userId ) is_enabled_n  FROM  master_roles_tab b ");
	    Query query = entityManager.createNativeQuery(sqlBuilder.toString());
	    
	    query.setParameter("userId", userId);
	    
	    return query.getResultList().stream()
	            .map(result -> new SCCUserRoleExtend(
	                    (String) ((Object[]) result)[0],
	                    ((Number) ((Object[]) result)[1]).intValue(),
	                    (String) ((Object[]) result)[2],
	                    ((Number) ((Object[]) result)[3]).intValue()
	            ))
	            .toList();
	}
	
	/**
	 * Inner-joins each role with the user stored as its user_id_n, so a role with no matching user
	 * is left out. Rows are ordered by role id, and roleId -1 means all roles.
	 */
	public List<SCCSystemRoles> getSystemRoles(int roleId, boolean option, int startLimit, int maxElement) {
	    StringBuilder sqlBuilder = new StringBuilder();

	    sqlBuilder.append("SELECT  role_id_n ,DATE_FORMAT(m.creation_datetime_d,'%d/%m/%Y') creation_datetime_d ,m.role_name_v  ,m.role_desc_v,m.status_n,n.user_name_v FROM master_roles_tab m,master_users_tab n where m.user_id_n = n.user_id_n ");

	    if (roleId != -1) {
	    	sqlBuilder.append(" and m.role_id_n =:roleId ");    
	    }
	    sqlBuilder.append(" order by 1 asc ");
	    // Paging here uses MySQL LIMIT offset, count with bound values instead of setFirstResult.
	    // Example: option true, startLimit 0 and maxElement 10 return the first ten roles; option
	    // false returns all of them.
	    if(option) {
	    	sqlBuilder.append(" limit :startLimit , :maxElement ");
	    }	    

	    Query query = entityManager.createNativeQuery(sqlBuilder.toString());
	    if(option) {
	    	query.setParameter("startLimit", startLimit);
	    	query.setParameter("maxElement", maxElement);
	    }

	    if (roleId != -1) {
	        query.setParameter("roleId", roleId);
	    }

	    return query.getResultList().stream()
	            .map(result -> new SCCSystemRoles(
	                    ((Number) ((Object[]) result)[0]).intValue(),
	                    ((Object[]) result)[1] != null ? ((Object[]) result)[1].toString() : null,
	                    (String) ((Object[]) result)[2],
	                    (String) ((Object[]) result)[3],
	                    ((Number) ((Object[]) result)[4]).intValue(),
	                    (String) ((Object[]) result)[5]
	            ))
	            .toList();
	}
	
	/**
	 * Returns a list of zero or one role; an unknown id gives an empty list rather than an error.
	 */
	public List<SCCSystemRolesById> getSystemRolesById(int roleId) {
	    StringBuilder sqlBuilder = new StringBuilder();

	    sqlBuilder.append("SELECT  m.role_id_n ,DATE_FORMAT(m.creation_datetime_d,'%d/%m/%Y') creation_datetime_d ,m.role_name_v  ,m.role_desc_v FROM master_roles_tab m where m.role_id_n = :roleId order by 1 asc");


	    Query query = entityManager.createNativeQuery(sqlBuilder.toString());	

	        query.setParameter("roleId", roleId);


	    return query.getResultList().stream()
	            .map(result -> new SCCSystemRolesById(
	                    ((Number) ((Object[]) result)[0]).intValue(),
	                    ((Object[]) result)[1] != null ? ((Object[]) result)[1].toString() : null,
	                    (String) ((Object[]) result)[2],
	                    (String) ((Object[]) result)[3]
	            ))
	            .toList();
	}
	
	
	/**
	 * One row per role_details_tab entry of the role. Correlated subqueries resolve the display
	 * names of the header, module, menu and sub-menu and the access label, and each must match at
	 * most one row or the database raises an error. A name with no match comes back null, but null
	 * in any of the numeric columns 4 to 8 or 14 throws NullPointerException at intValue.
	 */
	public List<SCCRolesDetailsById> getRoleDetailsById(int roleId) {
	    StringBuilder sqlBuilder = new StringBuilder();


	    sqlBuilder.append("select  m.role_id_n, DATE_FORMAT(m.creation_datetime_d,'%d/%m/%Y')  creation_datetime_d, m.role_name_v, m.role_desc_v, n.module_id_n ,n.menu_id_n, n.object_id_n, n.object_right_n, n.header_menu_id_n , (select menu_name_v from menu_headers_tab ma where ma.level_id_n = n.header_menu_id_n ) headerName ,( select  module_name_v from master_modules_tab p where p.module_id_n = n.module_id_n ) module , ( select menu_name_v from menu_builder_tab c where c.menu_id_n = n.menu_id_n ) menu , ( select menu_name_v from menu_details_tab a where a.topmenu_id_n = n.object_id_n ) submenu , ( select access_desc_v from master_access_level_tab b where b.access_n = n.object_right_n ) uright  ,n.item_id_n FROM master_roles_tab m, role_details_tab  n  where m.role_id_n = n.role_id_n and m.role_id_n = :roleId  order by 1 asc ");	  

	    Query query = entityManager.createNativeQuery(sqlBuilder.toString());	

	        query.setParameter("roleId", roleId);  

	    return query.getResultList().stream()
	            .map(result -> new SCCRolesDetailsById(
	                    ((Number) ((Object[]) result)[0]).intValue(),
	                    ((Object[]) result)[1] != null ? ((Object[]) result)[1].toString() : null, // creation_datetime_d
	                    (String) ((Object[]) result)[2],
	                    (String) ((Object[]) result)[3],
	                    ((Number) ((Object[]) result)[4]).intValue(),
	                    ((Number) ((Object[]) result)[5]).intValue(),
	                    ((Number) ((Object[]) result)[6]).intValue(),
	                    ((Number) ((Object[]) result)[7]).intValue(),
	                    ((Number) ((Object[]) result)[8]).intValue(),
	                    (String) ((Object[]) result)[9],
	                    (String)((Object[]) result)[10],
	                    (String)((Object[]) result)[11],
	                    (String)((Object[]) result)[12],
	                    (String)((Object[]) result)[13],
	                    ((Number) ((Object[]) result)[14]).intValue()
	            ))
	            .toList();
	}

	
	/**
	 * level_id_n is the header's id; -1 returns every header.
	 */
	public List<SCCSystemHeader> getSystemHeader(int headerId) {
	    StringBuilder sqlBuilder = new StringBuilder();

	    sqlBuilder.append("SELECT m.level_id_n, DATE_FORMAT(m.creation_datetime_d,'%d/%m/%Y') creation_datetime_d, m.menu_name_v, m.menu_desc_v FROM menu_headers_tab m ");
	    if (headerId != -1) {
	    	sqlBuilder.append(" WHERE m.level_id_n = :headerId ");    
	    }
	    
	    Query query = entityManager.createNativeQuery(sqlBuilder.toString());
	    
	    if (headerId != -1) {
	        query.setParameter("headerId", headerId);
	    }

	    return query.getResultList().stream()
	            .map(result -> new SCCSystemHeader(
	                    ((Number) ((Object[]) result)[0]).intValue(),
	                    ((Object[]) result)[1] != null ? ((Object[]) result)[1].toString() : null,
	                    (String) ((Object[]) result)[2],
	                    (String) ((Object[]) result)[3]
	            ))
	            .toList();
	}
	
	/**
	 * The boolean decides filtering instead of a -1 value. The numeric access_n column is turned
	 * into text with toString to fill a String field.
	 */
	public List<SCCAccessLevel> getAccessLevel(int levelId, boolean option) {
	    StringBuilder sqlBuilder = new StringBuilder();

	    sqlBuilder.append("SELECT md.level_id_n, md.access_n, md.access_desc_v FROM master_access_level_tab md ");
	    if (option) {
	    	sqlBuilder.append(" WHERE md.level_id_n = :levelId ");    
	    }
	    
	    Query query = entityManager.createNativeQuery(sqlBuilder.toString());
	    
	    if (option) {
	        query.setParameter("levelId", levelId);
	    }

	    return query.getResultList().stream()
	            .map(result -> new SCCAccessLevel(
	                    ((Number) ((Object[]) result)[0]).intValue(),
	                    ((Object[]) result)[1] != null ? ((Object[]) result)[1].toString() : null,
	                    (String) ((Object[]) result)[2]
	            ))
	            .toList();
	}
	
	/**
	 * Modules belonging to one menu header, matched on header_menu_id_n; -1 returns every module.
	 */
	public List<SCCSystemModule> getSystemMasterModules(int headerId) {
	    StringBuilder sqlBuilder = new StringBuilder();

	    sqlBuilder.append("SELECT m.module_id_n, DATE_FORMAT(m.creation_date_d,'%d/%m/%Y') creation_datetime_d, m.module_name_v, m.description_v FROM master_modules_tab m ");
	    if (headerId != -1) {
	    	sqlBuilder.append(" WHERE m.header_menu_id_n = :headerId ");    
	    }
	    
	    Query query = entityManager.createNativeQuery(sqlBuilder.toString());
	    
	    if (headerId != -1) {
	        query.setParameter("headerId", headerId);
	    }

	    return query.getResultList().stream()
	            .map(result -> new SCCSystemModule(
	                    ((Number) ((Object[]) result)[0]).intValue(),
	                    ((Object[]) result)[1] != null ? ((Object[]) result)[1].toString() : null,
	                    (String) ((Object[]) result)[2],
	                    (String) ((Object[]) result)[3]
	            ))
	            .toList();
	}
	
	/**
	 * Menus belonging to one module, with their level_n; -1 returns every menu.
	 */
	public List<SCCSystemMenuBuilder> getSystemMenuBuilder(int moduleId) {
	    StringBuilder sqlBuilder = new StringBuilder();

	    sqlBuilder.append("SELECT m.menu_id_n, DATE_FORMAT(m.creation_date_d,'%d/%m/%Y') creation_datetime_d,m.level_n, m.menu_name_v, m.menu_desc_v FROM menu_builder_tab m ");
	    if (moduleId != -1) {
	    	sqlBuilder.append(" WHERE m.module_id_n = :moduleId ");    
	    }
	    
	    Query query = entityManager.createNativeQuery(sqlBuilder.toString());
	    
	    if (moduleId != -1) {
	        query.setParameter("moduleId", moduleId);
	    }

	    return query.getResultList().stream()
	            .map(result -> new SCCSystemMenuBuilder(
	                    ((Number) ((Object[]) result)[0]).intValue(),
	                    ((Object[]) result)[1] != null ? ((Object[]) result)[1].toString() : null,
	                    ((Number) ((Object[]) result)[2]).intValue(),
	                    (String) ((Object[]) result)[3],
	                    (String) ((Object[]) result)[4]
	            ))
	            .toList();
	}
	
	/**
	 * Entries whose parent_menu_id is the given menu; topmenu_id_n is the same id that
	 * role_details_tab stores as object_id_n.
	 */
	public List<SCCSystemSubMenu> getSystemSubMenu(int menuId) {
	    StringBuilder sqlBuilder = new StringBuilder();

	    sqlBuilder.append("SELECT d.topmenu_id_n, d.menu_name_v, d.menu_desc_v, d.menu_order_n  FROM menu_details_tab d ");
	    if (menuId != -1) {
	    	sqlBuilder.append(" WHERE d.parent_menu_id = :menuId ");    
	    }
	    
	    Query query = entityManager.createNativeQuery(sqlBuilder.toString());
	    
	    if (menuId != -1) {
	        query.setParameter("menuId", menuId);
	    }

	    return query.getResultList().stream()
	            .map(result -> new SCCSystemSubMenu(
	                    ((Number) ((Object[]) result)[0]).intValue(),
	                    (String) ((Object[]) result)[1],
	                    (String) ((Object[]) result)[2],
	                    ((Number) ((Object[]) result)[3]).intValue()
	            ))
	            .toList();
	}
	
	/**
	 * COUNT always yields exactly one row, so getSingleResult cannot fail on an empty result. The
	 * returned list always holds one element, and a count of 0 means no user holds the role.
	 */
	public List<SCCCheckRoleInUse> checkRoleInUse(int roleId) {
	    String sql = "SELECT count(1) FROM user_roles_tab WHERE role_id_n = :roleId";

	    Query query = entityManager.createNativeQuery(sql);
	    query.setParameter("roleId", roleId);

	    Object result = query.getSingleResult();
	    int count = ((Number) result).intValue();

	    return List.of(new SCCCheckRoleInUse(count));
	}
	
	/**
	 * A null or blank userId returns every user. The creation date is the raw column value turned
	 * into text, not formatted. option adds MySQL LIMIT paging with the bound offset and count.
	 */
	public List<SCCSystemUsersById> getSystemUsersById(String userId, boolean option, int startLimit, int maxElement) {
	    StringBuilder sqlBuilder = new StringBuilder();

	    sqlBuilder.append("SELECT a.user_id_n, a.creation_date_d, a.user_name_v, a.first_name_v, a.last_name_v, a.profile_id_n, a.mobile_phone_v, a.email_v, c.description_v status_desc, a.status_n FROM master_users_tab a, master_status_tab c WHERE a.status_n = c.status_n ");

	    if (userId != null && !userId.trim().isEmpty()) {
	        sqlBuilder.append(" AND a.user_id_n = :userId ");
	    }

	    if (option) {
	        sqlBuilder.append(" LIMIT :startLimit, :maxElement ");
	    }

	    Query query = entityManager.createNativeQuery(sqlBuilder.toString());

	    if (userId != null && !userId.trim().isEmpty()) {
	        query.setParameter("userId", userId);
	    }

	    if (option) {
	        query.setParameter("startLimit", startLimit);
	        query.setParameter("maxElement", maxElement);
	    }

	    return query.getResultList().stream()
	            .map(result -> new SCCSystemUsersById(
	                    ((Number) ((Object[]) result)[0]).intValue(),
	                    ((Object[]) result)[1] != null ? ((Object[]) result)[1].toString() : null,
	                    (String) ((Object[]) result)[2],
	                    (String) ((Object[]) result)[3],
	                    (String) ((Object[]) result)[4],
	                    ((Number) ((Object[]) result)[5]).intValue(),
	                    (String) ((Object[]) result)[6],
	                    (String) ((Object[]) result)[7],
	                    (String) ((Object[]) result)[8],
	                    ((Number) ((Object[]) result)[9]).intValue()
	            ))
	            .toList();
	}

	// =========================
	//  SOUS-MENU DYNAMIQUE PAR MENU
	// =========================
	public List<SubMenu> getLeftMenuDetail(int menuId, int userId) {
        // Sub-menu entries of one menu that any role held by the user grants. DISTINCT collapses
        // an entry granted by several roles into one row, and rows are sorted by menu name.
        String sql = "select distinct  c.menu_name_v ,c.menu_desc_v , c.page_link_v from  role_details_tab  n , menu_details_tab c where c.topmenu_id_n = n.object_id_n and  n.role_id_n in (select distinct role_id_n from user_roles_tab us where us.user_id_n= :userId) and n.menu_id_n = :menuId  order by 1 asc";
        Query query = entityManager.createNativeQuery(sql);
        query.setParameter("menuId", menuId);
        query.setParameter("userId", userId);

        return query.getResultList().stream()
                .map(result -> new SubMenu(
                        (String) ((Object[]) result)[0],
                        (String) ((Object[]) result)[1],
                        (String) ((Object[]) result)[2]
                ))
                .toList();
    }
	
	public List<LeftMenu> getLeftModuleMenuAndSubMenu(int moduleId, int userId) {
        // Top-level menus of one module granted by the user's roles, ordered by menu id. DISTINCT
        // runs over all five selected columns, so each granted menu appears once.
        String sql = "select distinct c.menu_id_n, c.menu_name_v , c.menu_desc_v ,c.page_link_v, c.char_field_4 from role_details_tab n , menu_builder_tab c where c.menu_id_n = n.menu_id_n and n.role_id_n in (select distinct role_id_n from user_roles_tab us where us.user_id_n = :userId) and n.module_id_n = :moduleId order by n.menu_id_n asc";
        Query query = entityManager.createNativeQuery(sql);
        query.setParameter("moduleId", moduleId);
        query.setParameter("userId", userId);

        return query.getResultList().stream()
                .map(result -> {
                    // Each menu row triggers one getLeftMenuDetail query, so a module with N
                    // granted menus costs N + 1 queries.
                    int menuId = ((Number) ((Object[]) result)[0]).intValue();
                    List<SubMenu> subMenus = getLeftMenuDetail(menuId,userId); // recuperation dynamique par menuId
                    return new LeftMenu(
                            menuId,
                            (String) ((Object[]) result)[1],
                            (String) ((Object[]) result)[2],
                            (String) ((Object[]) result)[3],
                            (String) ((Object[]) result)[4],
                            subMenus
                    );
                })
                .toList();
    }

	/**
	 * Moves a user's assignment to another counter number. A user without an assignment gets a
	 * RuntimeException rather than an ApiResponse, and a null guichetNumber throws
	 * NullPointerException at equals.
	 */
	public ApiResponse updateGuichet(Integer userId, Integer guichetNumber) {
		
		  ApiResponse response = new ApiResponse();
		    QueueObjectDls queue = queueObjectDlsRepository.findByUserId(userId)
		            .orElseThrow(() -> new RuntimeException("Aucun guichet associé à cet utilisateur"));

		    // Keeping the current number passes without a lookup; only a change to a number
		    // already held by another assignment returns 20.
		    if (!guichetNumber.equals(queue.getObjectNumber()) && queueObjectDlsRepository.existsByObjectNumber(guichetNumber)) {
		        response.setErrorCode(20);
		        response.setErrorMessage("Ce guichet est déjà utilisé");
		        return response;
		    }
		    queue.setObjectNumber(guichetNumber);
		    queueObjectDlsRepository.save(queue);
		    
		    response.setErrorCode(0);
			response.setErrorMessage("Guichet mis à jour avec succès");
			response.setData(queue);
			return response;		 
	}

	public ApiResponse startSession(Integer userId, Integer guichetNumber) {
		ApiResponse response = new ApiResponse();
	    // fermer toute session encore active de l'utilisateur
	    var activeSession = userSessionLogRepository.findByUserIdAndStatus(userId, 0);
	    if (activeSession.isPresent()) {
	        UserSessionLog oldSession = activeSession.get();
	        oldSession.setLogoutDateTime(LocalDateTime.now());
	        oldSession.setStatus(1);
	        userSessionLogRepository.save(oldSession);
	    }

	    // créer une nouvelle session
	    UserSessionLog session = new UserSessionLog();
	    session.setUserId(userId);
	    session.setLoginDateTime(LocalDateTime.now());
	    session.setGuichetNumber(guichetNumber);
	    session.setStatus(0);
	    userSessionLogRepository.save(session);

	    response.setErrorCode(0);
		response.setErrorMessage("Session démarrée");
		response.setData(session);
		return response;
	}

	/**
	 * The open session must match user, counter number and status 0; a call with no such session
	 * throws RuntimeException instead of returning an error code.
	 */
	public ApiResponse endSession(Integer userId, Integer guichetNumber) {
		ApiResponse response = new ApiResponse();
		UserSessionLog session = userSessionLogRepository.findByUserIdAndGuichetNumberAndStatus(userId, guichetNumber, 0)
                .orElseThrow(() -> new RuntimeException("Session active non trouvée pour ce guichet"));

    	session.setLogoutDateTime(LocalDateTime.now());
    	session.setStatus(1);
    	userSessionLogRepository.save(session);

		response.setErrorCode(0);
		response.setErrorMessage("Session terminée");
		// On success the data field is left unset.
		return response;
	}

	
}
