/*
 * Reads and writes queue tickets. Listing runs a native SQL query built from optional filters and
 * maps each row into QueueTicketDetail, and the object-number lookup is also native SQL. Inserts,
 * status updates, next-ticket assignment and single-ticket inserts go through
 * QueueTicketRepository; the next-ticket path also reads the user's object number from
 * QueueObjectDlsRepository. Write methods report through ApiResponse with code 0 for success, 1
 * for a refused request and 99 when updateAddQueueTicketExt catches an exception.
 * updateAddQueueTicketExt and getNextTicket run in a transaction, so changes to loaded entities
 * are flushed at commit unless detached.
 */
package com.ci.svam.fileapi.services;

import com.ci.svam.fileapi.models.ApiResponse;
import com.ci.svam.fileapi.models.sccusers.SCCQueueUserById;
import com.ci.svam.fileapi.models.tickets.QueueTicketDetail;
import com.ci.svam.fileapi.repository.QueueObjectDlsRepository;
import com.ci.svam.fileapi.repository.QueueTicketRepository;
import com.ci.svam.fileapi.requests.addRequests.QueueSingleTicketRequest;
import com.ci.svam.fileapi.requests.addRequests.QueueTicketRequest;
import com.ci.svam.fileapi.tables.QueueTicket;

import jakarta.persistence.EntityManager;
import jakarta.persistence.Query;
import jakarta.transaction.Transactional;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class G_TicketsAccess {
	
	@Autowired
    private EntityManager entityManager;
	
	@Autowired
	private QueueTicketRepository queueTicketRepository;
	
	@Autowired
	private QueueObjectDlsRepository queueObjectDlsRepository;
	
	/**
	 * Every filter is optional. itemId -1 skips the item filter, and a null or empty statusList
	 * keeps every status. Only profileId 2 limits rows to tickets of userId or unassigned ones;
	 * userId is ignored for any other profile. Example: itemId -1, profileId 1 and statusList
	 * [2,3] give all tickets in status 2 or 3, newest first.
	 */
	public List<QueueTicketDetail> getQueueTicketList(int itemId, int userId, int profileId, List<Integer> statusList) 
	{
	    StringBuilder sqlBuilder = new StringBuilder();
	    // The column order fixes the row indices read in the mapping below, so adding or moving a
	    // column shifts them. WHERE 1=1 lets each optional filter start with AND. The inner joins
	    // drop tickets with no matching service or status row. LIMIT 1 has no ORDER BY, so when
	    // the ticket's user has several dls entries any one of them may name the object.
	    sqlBuilder.append("SELECT a.item_id_n, "
	            + "       DATE_FORMAT(a.creation_datetime_d, '%d/%m/%Y %H:%i:%s') AS creation_date, "
	            + "       a.ticket_number_n, "
	            + "       a.customer_code_v, "
	            + "       a.is_played_n, "
	            + "       b.description_v AS status_desc, "
	            + "       DATE_FORMAT(a.ack_datetime_d, '%d/%m/%Y %H:%i:%s') AS ack_date, "
	            + "       DATE_FORMAT(a.close_datetime_d, '%d/%m/%Y %H:%i:%s') AS close_date, "
	            + "       a.request_details_v, "
	            + "       a.agent_response_v, "
	            + "       d.service_name_v, "
	            + "       d.service_desc_v, "
	            + "       a.status_n AS statut, "
	            + "       d.service_code_v, "
	            + "       a.service_id_n, "
	            + "       CASE WHEN a.user_id_n IS NOT NULL "
	            + "            THEN (SELECT CONCAT(s.object_name_v, ' N°', r.object_number_n) "
	            + "                  FROM queue_objects_tab s "
	            + "                  JOIN queue_object_dls_tab r ON s.object_id_n = r.object_id_n "
	            + "                  WHERE r.user_id_n = a.user_id_n "
	            + "                  LIMIT 1) "
	            + "            ELSE NULL "
	            + "       END AS object_name "
	            + " FROM queue_tickets_tab a "
	            + " JOIN queue_services_tab d ON a.service_id_n = d.service_id_n "
	            + " JOIN master_status_tab b ON a.status_n = b.status_n "
	            + " WHERE 1=1 ");
	    // Each condition appended here must be bound by the guard below that uses the same test,
	    // because an unbound named parameter makes the query fail; change both blocks together.
	    if (statusList != null && !statusList.isEmpty()) {
	        sqlBuilder.append(" AND a.status_n IN (:statusList) ");
	    }
	    if (itemId != -1) {
	        sqlBuilder.append(" AND a.item_id_n = :itemId ");
	    }
	    if (profileId == 2) {
	        sqlBuilder.append(" AND (a.user_id_n = :userId OR a.user_id_n IS NULL) ");
	    }
	    sqlBuilder.append(" ORDER BY a.creation_datetime_d DESC ");

	    // Créer et exécuter la requête
	    Query query = entityManager.createNativeQuery(sqlBuilder.toString());
	    if (statusList != null && !statusList.isEmpty()) {
	        query.setParameter("statusList", statusList);
	    }
	    if (itemId != -1) {
	        query.setParameter("itemId", itemId);
	    }
	    if (profileId == 2) {
	        query.setParameter("userId", userId);
	    }

	    // A native query with several columns and no result class returns one Object[] per row,
	    // hence the unchecked cast.
	    @SuppressWarnings("unchecked")
		List<Object[]> results = query.getResultList();

	    // Indices 1, 6 and 7 arrive as text already formatted by DATE_FORMAT. Numeric columns go
	    // through getIntValue so that any Number type from the driver becomes Integer. Index 12 is
	    // the status number and 15 the computed object name, which is null for unassigned tickets.
	    return results.stream()
	            .map((Object[] row) -> new QueueTicketDetail(
	                    getIntValue(row[0]),    
	                    (String) row[1],        
	                    getIntValue(row[2]),  
	                    (String) row[3],         
	                    getIntValue(row[4]),    
	                    (String) row[5],         
	                    (String) row[6],        
	                    (String) row[7],       
	                    (String) row[8],       
	                    (String) row[9],        
	                    (String) row[10],       
	                    (String) row[11],         
	                    getIntValue(row[12]),     
	                    (String) row[13],      
	                    getIntValue(row[14]),    
	                    (String) row[15]        
	            ))
	            .toList();
	}
	
	/**
	 * Narrows any Number with intValue and parses anything else from its text. Example: Long 42
	 * gives 42 and the string "7" gives 7, while "7.5" or null give null instead of throwing.
	 */
	private Integer getIntValue(Object value) {
	    if (value == null) return null;
	    if (value instanceof Integer) return (Integer) value;
	    if (value instanceof Number) return ((Number) value).intValue();
	    try {
	        return Integer.parseInt(value.toString());
	    } catch (NumberFormatException e) {
	        return null;
	    }
	}
	
	/**
	 * Returns one SCCQueueUserById per queue_object_dls_tab row of the user, found through an
	 * implicit join with master_users_tab; an unknown user yields an empty list.
	 */
	public List<SCCQueueUserById> getQueueUserById(int userId) 
	{
		String sql = "select object_number_n FROM master_users_tab a,queue_object_dls_tab b " + 
				"WHERE a.user_id_n = b.user_id_n and a.user_id_n = :userId";
		
		Query query = entityManager.createNativeQuery(sql);
		
		query.setParameter("userId", userId);		
		
		// A single-column native query yields the bare value per row rather than an Object[], so
		// each result is cast straight to Number.
		return query.getResultList().stream()
                .map(result -> new SCCQueueUserById(
                		((Number) result).intValue()	                       
                ))
                .toList();
	}
	
	/**
	 * opId picks the branch: 0 inserts, 1 updates an existing ticket by id, and any other value is
	 * refused with code 1. Any exception inside is caught and returned as code 99 with its
	 * message, so it does not reach the caller.
	 */
	@Transactional
	public ApiResponse updateAddQueueTicketExt(QueueTicketRequest request) {
	    ApiResponse response = new ApiResponse();
	    
	    try {
	        // OpId = 0 : Insertion (Création d'un nouveau ticket)
	        if (request.getOpId() == 0) {
	            // New tickets get fixed defaults: no ticket number, service 0, object number 1,
	            // empty texts and stored status 2 whatever the request status is. The request
	            // status only decides which timestamps are filled below.
	            QueueTicket t = new QueueTicket();
	            t.setCreationDatetime(LocalDateTime.now());
	            t.setTicketNumber(null);
	            t.setUserId(request.getUserId());
	            t.setServiceId(0);
	            t.setObjectNumber(1);
	            t.setCustomerCode("");
	            t.setIsPlayed(0);
	            t.setRequestDetails("");
	            t.setAgentResponse("");
	            t.setCallReason(request.getReason());
	            t.setStatus(2); // Statut par défaut
	            
	            // Example: status 3 sets ack and close to now, 10 also sets card-recovered, and 12
	            // sets only ack. A null status or any other value leaves all three timestamps
	            // empty; unlike the update branch, no value is rejected here.
	            if (request.getStatus() != null) {
	                if (request.getStatus() == 2) t.setAckDatetime(LocalDateTime.now());
	                if (request.getStatus() == 3) {
	                    t.setAckDatetime(LocalDateTime.now());
	                    t.setCloseDatetime(LocalDateTime.now());
	                }
	                if (request.getStatus() == 10) {
	                    // CAS I : CARTE RÉCUPÉRÉE (Terminé avec succès)
	                    t.setCardRecoveredDatetime(LocalDateTime.now());
	                    t.setAckDatetime(LocalDateTime.now());
	                    t.setCloseDatetime(LocalDateTime.now());
	                }
	                // --- STATUT 12 : EN ATTENTE DE CARTE ---
	                if (request.getStatus() == 12) {
	                    // On peut considérer que dès la création, le ticket est "acquitté" (en attente)
	                    // On ne remplit PAS closeDatetime pour que le ticket reste actif.
	                    t.setAckDatetime(LocalDateTime.now()); 
	                }
	            }
	            
	            QueueTicket saved = queueTicketRepository.save(t);
	            
	            response.setErrorCode(0);
	            response.setErrorMessage("Ticket inséré avec succès");
	            response.setData(saved);
	            return response;
	        }
	        
	        // OpId = 1 : Mise à jour (Update)
	        else if (request.getOpId() == 1) {
	            if (request.getId() == null) {
	                response.setErrorCode(1);
	                response.setErrorMessage("ID manquant pour mise à jour");
	                return response;
	            }

	            Optional<QueueTicket> opt = queueTicketRepository.findById(request.getId());

	            if (opt.isPresent()) {
	                // t is managed in this transaction, so the optional setters below take effect
	                // at commit unless the entity is detached. A field whose request value is null
	                // keeps its stored value.
	                QueueTicket t = opt.get();

	                // Mise à jour des champs communs (userId, objectNumber, etc.)
	                if (request.getUserId() != null) t.setUserId(request.getUserId());
	                if (request.getObjectNumber() != null) t.setObjectNumber(request.getObjectNumber());
	                if (request.getIsPlayed() != null) t.setIsPlayed(request.getIsPlayed());
	                if (request.getCsrDetails() != null) t.setRequestDetails(request.getCsrDetails());
	                if (request.getAgentResponse() != null) t.setAgentResponse(request.getAgentResponse());
	                
	                // Vérification stricte du statut
	                if (request.getStatus() == null) {
	                    entityManager.detach(t); // les champs déjà modifiés ne sont pas enregistrés
	                    response.setErrorCode(1);
	                    response.setErrorMessage("Le champ 'status' est obligatoire pour la mise à jour ");
	                    return response;
	                }

	                int status = request.getStatus();
	                // --- STATUTS AUTORISÉS ---
	                List<Integer> allowedStatuses = Arrays.asList(2, 3, 10, 12);
	                
	                // Only 2, 3, 10 and 12 pass. A rejected status returns code 1, and the detach
	                // discards the setters already applied.
	                if (!allowedStatuses.contains(status)) {
	                    entityManager.detach(t); // les champs déjà modifiés ne sont pas enregistrés
	                    response.setErrorCode(1);
	                    response.setErrorMessage("Valeur de 'status' invalide. Les valeurs autorisées sont : 2, 3, 10 ou 12.");
	                    return response;
	                }

	                // Each status stamps only its own timestamp and leaves the others as stored.
	                // Closing with 3 does not set ack, and 10 does not set close, unlike the
	                // insert branch.
	                t.setStatus(status);

	                // Gestion logique en fonction du statut choisi
	                if (status == 2) { // Acquitté
	                    t.setAckDatetime(LocalDateTime.now());
	                } 
	                else if (status == 3) { // Clôturé
	                    t.setCloseDatetime(LocalDateTime.now());
	                } 
	                else if (status == 10) { // Carte Récupérée
	                    t.setCardRecoveredDatetime(LocalDateTime.now()); 
	                }
	                // --- GESTION STATUT 12 ---
	                else if (status == 12) { // En attente de carte
	                    t.setAckDatetime(LocalDateTime.now()); 
	                    // On ne touche pas à closeDatetime
	                }

	                QueueTicket saved = queueTicketRepository.save(t);
	                
	                // Message de confirmation adapté
	                String message = "";
	                if (status == 10) message = "CONFIRMATION DE CARTE REÇUE AVEC SUCCÈS !";
	                else if (status == 12) message = "TICKET MIS EN ATTENTE DE CARTE AVEC SUCCÈS !";
	                else message = "TICKET CLÔTURÉ AVEC SUCCÈS !";

	                response.setErrorCode(0);
	                response.setErrorMessage("Ticket mis à jour avec succès");
	                response.setData(saved);
	                return response;
	            } else {
	                response.setErrorCode(1);
	                response.setErrorMessage("Ticket introuvable pour id=" + request.getId());
	                return response;
	            }
	        }
	        
	        else {
	            response.setErrorCode(1);
	            response.setErrorMessage("Opération non reconnue (opId attendu: 0=insert,1=update)");
	            return response;
	        }
	        
	    } catch (Exception e) {
	        // Repository failures inside the try end here too; only the exception message reaches
	        // the caller.
	        response.setErrorCode(99);
	        response.setErrorMessage("Erreur serveur: " + e.getMessage());
	        return response;
	    }
	}
	
	
	/**
	 * Vérifie si l'utilisateur a encore des tickets non clôturés ou en attente de carte
	 * @param userId
	 */
	public ApiResponse checkTicketStatus(Integer userId) {

	    // countActiveTicketsByUser decides what counts as active. The response always carries that
	    // count as data, for example 2 with code 1, or 0 with code 0.
	    int activeTickets = queueTicketRepository.countActiveTicketsByUser(userId);
	    ApiResponse resp = new ApiResponse();

	    if (activeTickets > 0) {
	        resp.setErrorCode(1);
	        resp.setErrorMessage("VOUS AVEZ ENCORE DES TICKETS NON CLOTURÉS OU EN ATTENTE DE CARTE. VEUILLEZ LES CLOTURER POUR ACTIVER UN PROCHAIN TICKET");
	    } else {
	        resp.setErrorCode(0);
	        resp.setErrorMessage("Aucun ticket actif.");
	    }

	    resp.setData(activeTickets);

	    return resp;
	}
	
	/**
	 * Permet de prendre le prochain ticket de la file d'attente et de l'attribuer à l'utilisateur
	 * @param userId
	 */
	@Transactional
	public ApiResponse getNextTicket(Integer userId) {
	    // A user who still has an active ticket gets no new one. Otherwise the next waiting ticket
	    // from findNextTicketForUserService is given status 2, the user, the user's object number,
	    // an ack time of now and isPlayed 1, and is saved in this transaction.
	    ApiResponse resp = new ApiResponse();
	    int activeTickets = queueTicketRepository.countActiveTicketsByUser(userId);
	    
	    if (activeTickets > 0) {
	        resp.setErrorCode(1);
	        resp.setErrorMessage("VOUS AVEZ ENCORE DES TICKETS NON CLOTURÉS OU EN ATTENTE DE CARTE.");
	        return resp;
	    }
	    
	    Optional<QueueTicket> opt = queueTicketRepository.findNextTicketForUserService(userId);
	    if (opt.isEmpty()) {
	        resp.setErrorCode(1);
	        resp.setErrorMessage("AUCUNE PERSONNE DANS LA FILE D'ATTENTE.");
	        return resp;
	    }
	    
	    QueueTicket ticket = opt.get();
	    Integer objectNumber = queueObjectDlsRepository.findObjectNumberByUserId(userId);
	    ticket.setStatus(2);
	    ticket.setUserId(userId);
	    ticket.setObjectNumber(objectNumber);
	    ticket.setAckDatetime(LocalDateTime.now());
	    ticket.setIsPlayed(1);
	    
	    QueueTicket saved = queueTicketRepository.save(ticket);
	    
	    resp.setErrorCode(0);
	    resp.setErrorMessage("TICKET ATTRIBUÉ AVEC SUCCÈS");
	    resp.setData(saved);
	    return resp;
	}
	
	
	/**
	 * Stores the request's customer code and status as given, with rank 0, service 0 and object
	 * number 1. Unlike updateAddQueueTicketExt there is no try block and no transaction
	 * annotation, so a repository exception reaches the caller, and the success response carries
	 * no data.
	 */
	public ApiResponse AddSingleTicket(QueueSingleTicketRequest request) 
	{
		
		ApiResponse response = new ApiResponse();
		
		QueueTicket t = new QueueTicket();
		t.setCreationDatetime(LocalDateTime.now());
		t.setTicketNumber(null);
		t.setServiceId(0);
		t.setObjectNumber(1);
		t.setCustomerCode(request.getCustomerCode());
		t.setIsPlayed(0);
		t.setRankId(0);
		t.setRequestDetails("");
		t.setAgentResponse("");
		t.setStatus(request.getStatus());
		QueueTicket saved = queueTicketRepository.save(t);
        response.setErrorCode(0);
        response.setErrorMessage("Données envoyer avec succès");
		return response;
		
	}

}
