/*
 * Returns a ticket number for a label by delegating straight to
 * CRMTicketTableRepository.generateTicketNumber, with nothing added.
 */
package com.ci.svam.fileapi.services;

import com.ci.svam.fileapi.repository.CRMTicketTableRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TicketService 
{
	@Autowired
	private CRMTicketTableRepository crmTicketTableRepository;
	
	public String generateTicketNumber(String label) {
        return crmTicketTableRepository.generateTicketNumber(label);
    }

}
