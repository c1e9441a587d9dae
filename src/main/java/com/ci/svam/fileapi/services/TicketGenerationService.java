/*
 * Issues a queue ticket for a service. generateTicket validates the request, then reads the
 * service's name, code and current rank from QueueTicketRepository. It draws a daily number
 * through getSequenceNumber, saves a new QueueTicket and wraps the details in a
 * TicketEventResponse inside an ApiResponse. Problems come back as error codes, not exceptions: 1
 * for bad input or an unknown service, 99 for anything thrown, 0 on success. The counter is kept
 * per application name and date in AccountGenerationRepository.
 */
package com.ci.svam.fileapi.services;

import com.ci.svam.fileapi.models.ApiResponse;
import com.ci.svam.fileapi.models.TicketEventResponse;
import com.ci.svam.fileapi.repository.AccountGenerationRepository;
import com.ci.svam.fileapi.repository.QueueTicketRepository;
import com.ci.svam.fileapi.requests.addRequests.GenerateTicketRequest;
import com.ci.svam.fileapi.tables.QueueTicket;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TicketGenerationService {

	@Autowired
	private QueueTicketRepository queueTicketRepository;
	@Autowired
	private AccountGenerationRepository accountGenerationRepository;

	/**
	 * Application key under which the daily ticket counter is kept.
	 */
	private static final String APP_NAME = "sqm";
	/**
	 * Fixed wait estimate, sent as text in every response whatever the rank.
	 */
	private static final Integer ESTIMATED_TIME = 15;

	/**
	 * Returns an ApiResponse in every path; the validation and lookup failures return early,
	 * before any sequence number is drawn or anything is saved.
	 */
	@Transactional
	public ApiResponse generateTicket(GenerateTicketRequest request) {
		ApiResponse response = new ApiResponse();

		try {
			// Validation
			if (request.getServiceId() == null || request.getServiceId() <= 0) {
				response.setErrorCode(1);
				response.setErrorMessage("serviceId est requis et doit être positif");
				return response;
			}

			if (request.getMatricule() == null || request.getMatricule().trim().isEmpty()) {
				response.setErrorCode(1);
				response.setErrorMessage("matricule est requis");
				return response;
			}

			// Récupérer le nom du service
			String serviceName = queueTicketRepository.findServiceNameById(request.getServiceId());
			// A null name is treated as an unknown service; the service code lookup below is not
			// checked on its own.
			if (serviceName == null) {
				response.setErrorCode(1);
				response.setErrorMessage("Service introuvable avec l'ID: " + request.getServiceId());
				return response;
			}

			String serviceCode = queueTicketRepository.findServiceCodeById(request.getServiceId());

			// Calculer le rang actuel
			Integer rank = queueTicketRepository.countCurrentRankByServiceId(request.getServiceId());

			// Générer le numéro de ticket
			Integer ticketNumber = getSequenceNumber(APP_NAME, LocalDate.now());

			// Générer le numéro de série
			String serialNumber = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));

			// Créer le ticket
			QueueTicket ticket = new QueueTicket();
			ticket.setCreationDatetime(LocalDateTime.now());
			ticket.setTicketNumber(ticketNumber);
			ticket.setServiceId(request.getServiceId());
			ticket.setCustomerCode(request.getMatricule());
			ticket.setIsPlayed(0);
			// A null rank is stored as 0 and reported as "0" in the response.
			ticket.setRankId(rank != null ? rank : 0);
			ticket.setStatus(-1);

			// Sauvegarder
			queueTicketRepository.save(ticket);

			// Préparer la réponse
			String eventDateTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));

			// Integer plus String concatenates, so ticket number 12 with service code "A" gives
			// "12A".
			String fullTicketId = ticketNumber + serviceCode;

			// The same serial number fills both the first and the last argument of the event.
			TicketEventResponse eventResponse = new TicketEventResponse(serialNumber, 
					eventDateTime, 
					fullTicketId,  
					request.getMatricule(), 
					ESTIMATED_TIME.toString(), 
					serviceName,
					rank != null ? rank.toString() : "0", 
					serviceCode, 
					serialNumber
					);

			response.setErrorCode(0);
			response.setErrorMessage("Ticket généré avec succès");
			response.setData(eventResponse);

		} catch (Exception e) {
			// Any exception, including one from save or the sequence calls, ends here with code 99
			// and its message, and the response is still returned normally.
			response.setErrorCode(99);
			response.setErrorMessage("Erreur lors de la génération du ticket: " + e.getMessage());
			e.printStackTrace();
		}

		return response;
	}
	
	/**
	 * Gets the next ticket number for appName on curDate. When the count for that application and
	 * date is null or not positive, resetSequence runs first. getNextSequence then reads the next
	 * value, falling back to 1 when it is null, and updateSequence stores it. Example: the first
	 * call of a day counts 0, resets, and returns what getNextSequence yields, or 1.
	 */
	@Transactional
	private Integer getSequenceNumber(String appName, LocalDate curDate) 
	{
		Integer count = accountGenerationRepository.countByApplicationAndDate(appName, curDate);
		if (count == null || count <= 0) 
		{
			accountGenerationRepository.resetSequence(appName, curDate);
		}
	    Integer nextSeq = accountGenerationRepository.getNextSequence(appName, curDate);
        if (nextSeq == null) 
        {
	            nextSeq = 1;
	    }

	    // Only appName is passed here, not the date.
	    accountGenerationRepository.updateSequence(appName, nextSeq);
		return nextSeq;
	}
}
