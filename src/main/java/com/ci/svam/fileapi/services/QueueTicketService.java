/*
 * Turns the repository's open tickets into QueueTicketEventDTO events for the caller. Each row map
 * is converted with getInteger and getString. An event whose isPlayed is 1 is also written as an
 * XML file through XmlWriterUtil, and each ticket is then marked played through
 * updateTicketPlayed. A failure on one ticket is printed to standard error and does not stop the
 * loop, while any other exception returns code 99. Every event is returned in a
 * QueueTicketEventsResponse, whether its file was written or not.
 */
package com.ci.svam.fileapi.services;

import com.ci.svam.fileapi.models.ApiResponse;
import com.ci.svam.fileapi.models.QueueTicketEventDTO;
import com.ci.svam.fileapi.models.QueueTicketEventsResponse;
import com.ci.svam.fileapi.repository.QueueTicketRepository;
import com.ci.svam.fileapi.utils.XmlWriterUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class QueueTicketService {
	
	@Autowired
	private QueueTicketRepository queueTicketRepository;
	
	public ApiResponse getOpenTickets() {
	    
	    ApiResponse response = new ApiResponse();
	    
	    try {
	        
	        List<Map<String, Object>> tickets = queueTicketRepository.findOpenTickets();

	        // An empty result still answers code 0 with an empty event list, never with null data.
	        if (tickets == null || tickets.isEmpty()) {
	            response.setErrorCode(0);
	            response.setErrorMessage("Aucun ticket ouvert trouvé");
	            response.setData(new QueueTicketEventsResponse(new ArrayList<>()));
	            return response;
	        }

	        
	        List<QueueTicketEventDTO> events = new ArrayList<>();
	        for (Map<String, Object> ticket : tickets) {
	            // The map keys must equal the column aliases that findOpenTickets returns. An
	            // absent key reads as null and becomes a null field, not an error.
	            QueueTicketEventDTO event = new QueueTicketEventDTO(
	                getInteger(ticket.get("itemId")),
	                getString(ticket.get("eventDateTime")), 
	                getInteger(ticket.get("ticketNumber")),
	                getString(ticket.get("objectName")), 
	                getInteger(ticket.get("objectNumber")),
	                getInteger(ticket.get("isPlayed")), 
	                getString(ticket.get("serviceCode")),
	                getInteger(ticket.get("serviceId")), 
	                getInteger(ticket.get("rankId"))
	            );

	            events.add(event);

	            // Vérifier isPlayed == 1 avant de générer le XML
	            if (event.getIsPlayed() == 1) {
	                try {
	                    // The file is named after the ticket id. A write failure is printed and the
	                    // ticket stays to be played, so the next call writes it again.
	                    XmlWriterUtil.writeXmlFile(event.toXml(), String.valueOf(event.getTicketId()));
	                } catch (IOException e) {
	                    // Log l'erreur mais continuer le traitement
	                    System.err.println("Erreur écriture fichier XML pour le ticket " + 
	                                     event.getTicketId() + ": " + e.getMessage());
	                    // The event is already in the response list; only the played update is
	                    // skipped.
	                    continue;
	                }
	            }

	            // Mettre à jour le ticket dans la base après traitement
	            Integer itemId = getInteger(ticket.get("itemId"));
	            // Every returned ticket is marked as played, unless its XML could not be written.
	            if (itemId != null) {
	                updateTicketPlayed(itemId);
	            }
	        }        
	                
	        QueueTicketEventsResponse eventsResponse = new QueueTicketEventsResponse(events);
	        response.setErrorCode(0);
	        response.setErrorMessage("Tickets ouverts récupérés avec succès");
	        response.setData(eventsResponse);
	        
	    } catch (Exception e) {
	        response.setErrorCode(99);
	        response.setErrorMessage("Erreur lors de la récupération des tickets: " + e.getMessage());
	        e.printStackTrace();
	    }
	    
	    return response;
	}

	@Transactional
	public void updateTicketPlayed(Integer itemId) {
		try {
			queueTicketRepository.updateTicketPlayed(itemId);
		} catch (Exception e) {
			// Log l'erreur mais continuer le traitement
			System.err.println("Erreur lors de la mise à jour du ticket " + itemId + ": " + e.getMessage());
		}
	}

	/**
	 * Same conversion as getIntValue in G_TicketsAccess: Long 15 gives 15, "15" gives 15 and "abc"
	 * gives null.
	 */
	private Integer getInteger(Object value) {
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
	 * Any object, such as a date value from the query, becomes its toString text; null stays null.
	 */
	private String getString(Object value) {
		return value != null ? value.toString() : null;
	}

}
