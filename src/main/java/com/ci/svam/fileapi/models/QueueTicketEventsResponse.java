/*
 * Wraps a list of QueueTicketEventDTO objects under the JSON key Events; the list is stored and
 * returned by reference, and an absent list stays null.
 */
package com.ci.svam.fileapi.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class QueueTicketEventsResponse {
    @JsonProperty("Events")
    private List<QueueTicketEventDTO> events;

    public QueueTicketEventsResponse() {
    }

    public QueueTicketEventsResponse(List<QueueTicketEventDTO> events) {
        this.events = events;
    }

    public List<QueueTicketEventDTO> getEvents() {
        return events;
    }

    public void setEvents(List<QueueTicketEventDTO> events) {
        this.events = events;
    }
}
