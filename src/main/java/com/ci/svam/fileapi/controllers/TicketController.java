/*
 * Single POST endpoint that asks TicketGenerationService to create a ticket and turns its
 * ApiResponse into an HTTP reply. The response shape depends on the code: success returns only the
 * data payload, while failures return the whole ApiResponse.
 */
package com.ci.svam.fileapi.controllers;

import com.ci.svam.fileapi.models.ApiResponse;
import com.ci.svam.fileapi.requests.addRequests.GenerateTicketRequest;
import com.ci.svam.fileapi.services.TicketGenerationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/appsapis")
public class TicketController {

    @Autowired
    private TicketGenerationService ticketGenerationService;

    @PostMapping("/generateTicket")
    public ResponseEntity<Object> generateTicket(@RequestBody GenerateTicketRequest request) {
        ApiResponse response = ticketGenerationService.generateTicket(request);

        // Example: code 0 gives HTTP 200 with data alone, 99 gives 500, and any other value, such
        // as 10, gives 400 with the full ApiResponse.
        if (response.getErrorCode() == 0) {
            return ResponseEntity.ok(response.getData());
        } else if (response.getErrorCode() == 99) {
            return ResponseEntity.internalServerError().body(response);
        } else {
            return ResponseEntity.badRequest().body(response);
        }
    }
}
