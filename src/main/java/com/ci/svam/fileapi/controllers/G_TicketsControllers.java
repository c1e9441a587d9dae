/*
 * Spring REST controller under /appsapis/ for queue tickets, open to any origin and header. Most
 * endpoints hand their parameters straight to G_TicketsAccess and return its result unchanged. The
 * exception is updateIsPlayedStatus. It calls QueueTicketRepository directly and turns the number
 * of rows it changed into ApiResponse codes.
 */
package com.ci.svam.fileapi.controllers;

import com.ci.svam.fileapi.models.ApiResponse;
import com.ci.svam.fileapi.models.sccusers.SCCQueueUserById;
import com.ci.svam.fileapi.models.tickets.QueueTicketDetail;
import com.ci.svam.fileapi.repository.MasterMotifRepository;
import com.ci.svam.fileapi.repository.QueueTicketRepository;
import com.ci.svam.fileapi.requests.addRequests.QueueSingleTicketRequest;
import com.ci.svam.fileapi.requests.addRequests.QueueTicketRequest;
import com.ci.svam.fileapi.services.G_TicketsAccess;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = "*", allowedHeaders = "*")
@RequestMapping("/appsapis/")
public class G_TicketsControllers {

    @Autowired
    G_TicketsAccess g_TicketsAccess;
    @Autowired
    MasterMotifRepository masterMotifRepository;

    @Autowired
    QueueTicketRepository queueTicketRepository;

    @GetMapping("/ticketsDetail")
    public List<QueueTicketDetail> getQueueTickets(
            @RequestParam int itemId,
            @RequestParam int userId,
            @RequestParam int profileId,
            @RequestParam(required = false) List<Integer> statusList) {
        // statusList is optional, so a request without it reaches the service with a null list
        // rather than an empty one.
        return g_TicketsAccess.getQueueTicketList(itemId, userId, profileId, statusList);
    }

    @GetMapping("/getQueueUserById")
    public List<SCCQueueUserById> getQueueUserById(@RequestParam("userId") int userId) {
        return g_TicketsAccess.getQueueUserById(userId);
    }

    @PostMapping("/updateAddQueueTicket")
    public ApiResponse updateAddQueueTicket(@RequestBody QueueTicketRequest request) {
        // This route calls the service's updateAddQueueTicketExt variant, not a method matching
        // the endpoint name.
        return g_TicketsAccess.updateAddQueueTicketExt(request);
    }

    @PostMapping("/AddSingleTicket")
    public ApiResponse AddSingleTicket(@RequestBody QueueSingleTicketRequest request) {
        return g_TicketsAccess.AddSingleTicket(request);
    }

    @GetMapping("/checkTicketStatus/{userId}")
    public ApiResponse checkTicketStatus(@PathVariable Integer userId) {
        return g_TicketsAccess.checkTicketStatus(userId);
    }

    /**
     * Mapped to POST even though the handler is named getNextTicket, so clients must send a POST
     * to /nextTicket/{userId}.
     */
    @PostMapping("/nextTicket/{userId}")
    public ApiResponse getNextTicket(@PathVariable Integer userId) {
         return g_TicketsAccess.getNextTicket(userId);
    }


    /**
     * Cette methode permet de modifier isPlayed avec la valeur newStatus
     * pour indiquer l'état de l'annonce vocale du ticket.
     */
    @PutMapping("/updateIsPlayed-AnnonceVocale")
    public ApiResponse updateIsPlayedStatus(@RequestParam("itemId") Long itemId, @RequestParam("newStatus") Integer newStatus) {
        ApiResponse response = new ApiResponse();

        try {
            // Appel à la méthode qui effectue la mise à jour dans la base de données
            int updatedRows = queueTicketRepository.updateIsPlayedStatus(itemId, newStatus);

            if (updatedRows > 0) {
                response.setErrorCode(0); // Statut de réussite
                response.setErrorMessage("Mise à jour effectuée avec succès.");
            } else {
                response.setErrorCode(1); // Code d'erreur
                response.setErrorMessage("Aucun ticket trouvé avec l'ID spécifié.");
            }
        } catch (Exception e) {
            response.setErrorCode(1);
            response.setErrorMessage("Erreur serveur : " + e.getMessage());
        }

        return response;
    }

}
