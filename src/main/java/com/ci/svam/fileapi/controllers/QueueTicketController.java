/*
 * REST endpoints under /appsapis for the queue display and for agents taking tickets.
 * getOpenTickets and updateTicketPlayed wrap QueueTicketService and turn its outcome into HTTP
 * statuses. queueActivateTicket works on QueueRepository alone. It checks its inputs, refuses an
 * agent who still has an active ticket, looks up the agent's object number, and then runs an
 * update whose row count decides the outcome. It is annotated @Transactional, so those repository
 * calls share one transaction.
 */
package com.ci.svam.fileapi.controllers;

import com.ci.svam.fileapi.models.ApiResponse;
import com.ci.svam.fileapi.models.QueueTicketEventDTO;
import com.ci.svam.fileapi.models.QueueTicketEventsResponse;
import com.ci.svam.fileapi.models.tickets.QueueActivateTicketRequest;
import com.ci.svam.fileapi.repository.QueueRepository;
import com.ci.svam.fileapi.services.QueueTicketService;

import jakarta.transaction.Transactional;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/appsapis")
@CrossOrigin(origins = "*")
public class QueueTicketController {
     @Autowired
    private QueueTicketService queueTicketService;

    @Autowired
    private QueueRepository queueRepository;

    /**
     * Récupère la liste des tickets ouverts
     */
    @GetMapping("/getQueueOpenTicket")
    public ResponseEntity<List<QueueTicketEventDTO>> getOpenTickets() {
        // The service reports its result through errorCode. This handler gives only 0 and 99 a
        // specific meaning.
        ApiResponse response = queueTicketService.getOpenTickets();

        if (response.getErrorCode() == 0) {
            // On code 0 the data is cast to QueueTicketEventsResponse, so the service must put
            // that type in data for this path to work.
            QueueTicketEventsResponse data = (QueueTicketEventsResponse) response.getData();
            return ResponseEntity.ok(data.getEvents());
        } else if (response.getErrorCode() == 99) {
            // Code 99 maps to HTTP 500 and any other non-zero code to HTTP 400. Both send an empty
            // body, so the service's message does not reach the client.
            return ResponseEntity.internalServerError().build();
        } else {
            return ResponseEntity.badRequest().build();
        }
    }

    /**
     * Marquer un ticket comme joué
     */
    @PostMapping("/updateTicketPlayed/{itemId}")
    public ResponseEntity<ApiResponse> updateTicketPlayed(@PathVariable Integer itemId) {
        ApiResponse response = new ApiResponse();

        try {
            // Success is assumed whenever the service returns without throwing. The itemId is
            // echoed back in data.
            queueTicketService.updateTicketPlayed(itemId);
            response.setErrorCode(0);
            response.setErrorMessage("Ticket marqué comme joué");
            response.setData(itemId);
            return ResponseEntity.ok(response);
        } catch (Exception e) {
            // Any exception becomes code 99 with HTTP 500, and the ApiResponse is kept in the
            // body, unlike getOpenTickets.
            response.setErrorCode(99);
            response.setErrorMessage("Erreur: " + e.getMessage());
            return ResponseEntity.internalServerError().body(response);
        }
    }

    @Transactional
    @PostMapping("/QueueActivateTicket")
    public ApiResponse queueActivateTicket(@RequestBody QueueActivateTicketRequest request) {
        ApiResponse response = new ApiResponse();

        // 1. Validation des entrées
        if (request.getTicketId() == null) {
            response.setErrorCode(2);
            response.setErrorMessage("ERREUR ! VEUILLEZ SAISIR UNE VALEUR POUR CE PARAMETRE !");
            return response;
        }
        if (request.getUserId() == null) {
            // A missing userId shares code 1 with the unknown-user case below, so only the message
            // tells them apart.
            response.setErrorCode(1);
            response.setErrorMessage("ERREUR ! LE NOM DU PARAMETRE EST INVALIDE !");
            return response;
        }

        // 2. VÉRIFICATION : L'agent n'a-t-il pas déjà un ticket actif ?
        int activeTicket = queueRepository.countActiveTicketsByUserId(request.getUserId());

        if (activeTicket > 0) {
            response.setErrorCode(10);
            response.setErrorMessage("VOUS AVEZ ENCORE DES TICKETS NON CLOTURES OU EN ATTENTE DE CARTE. VEUILLEZ LES CLOTURER POUR ACTIVER UN PROCHAIN TICKET");
            return response;
        }

        // 3. Récupérer l'objet associé à cet agent/utilisateur
        String objNumber = queueRepository.getObjectNumberByUserId(request.getUserId());

        if (objNumber == null) {
            response.setErrorCode(1);
            response.setErrorMessage("ERREUR ! UTILISATEUR NON TROUVÉ OU OBJET INVALIDE !");
            return response;
        }

        // 4. Exécution de la mise à jour
        int updated = queueRepository.updateQueueTicket(
                request.getTicketId(),
                2, // Nouvel état
                request.getUserId(),
                objNumber
        );

        if (updated == 0) {
            // Aucune ligne mise à jour : le ticket a déjà été pris par un autre agent
            response.setErrorCode(20);
            response.setErrorMessage("Ce ticket est déjà pris par un autre agent.");
            return response;
        }
        // Code 0 is returned only when the update actually changed at least one row.
        response.setErrorCode(0);
        response.setErrorMessage("TICKET PRIS EN CHARGE AVEC SUCCÈS !");
        return response;
    }
    }
