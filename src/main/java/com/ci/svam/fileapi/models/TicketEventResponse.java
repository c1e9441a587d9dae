/*
 * Describes one ticket event as received or sent in JSON, keeping every value, including ids, rank
 * and times, as a String. Jackson maps each field through its @JsonProperty key, and the class
 * adds no parsing or checks, so numeric or date text passes through exactly as given.
 */
package com.ci.svam.fileapi.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TicketEventResponse {
    @JsonProperty("EventId")
    private String eventId;

    @JsonProperty("EventDateTime")
    private String eventDateTime;

    @JsonProperty("TicketId")
    private String ticketId;

    @JsonProperty("Matricule")
    private String matricule;

    /**
     * Kept as text, so its unit and format are whatever the sender used.
     */
    @JsonProperty("EstimatedTime")
    private String estimatedTime;

    /**
     * The JSON key is the annotation's spelling, ServiceResquest, not the field name. Renaming the
     * field alone leaves the key unchanged, while editing the annotation changes what clients must
     * send.
     */
    @JsonProperty("ServiceResquest")
    private String serviceRequest;

    /**
     * Rank is text here but an Integer in QueueTicketEventDTO, so moving values between the two
     * needs explicit parsing.
     */
    @JsonProperty("Rank")
    private String rank;

    @JsonProperty("ServiceCode")
    private String serviceCode;

    @JsonProperty("SerialNumber")
    private String serialNumber;


    // Constructeur sans arguments
    public TicketEventResponse() {
    }

    // Constructeur avec tous les arguments
    public TicketEventResponse(String eventId, String eventDateTime, String ticketId, String matricule,
                               String estimatedTime, String serviceRequest, String rank, String serviceCode, String serialNumber) {
        // The nine String parameters share one type, so the compiler cannot catch a misordered
        // call; fields are assigned in the same order they are declared.
        this.eventId = eventId;
        this.eventDateTime = eventDateTime;
        this.ticketId = ticketId;
        this.matricule = matricule;
        this.estimatedTime = estimatedTime;
        this.serviceRequest = serviceRequest;
        this.rank = rank;
        this.serviceCode = serviceCode;
        this.serialNumber = serialNumber;
    }

    // Getters et Setters
    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventDateTime() {
        return eventDateTime;
    }

    public void setEventDateTime(String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getMatricule() {
        return matricule;
    }

    public void setMatricule(String matricule) {
        this.matricule = matricule;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public String getServiceRequest() {
        return serviceRequest;
    }

    public void setServiceRequest(String serviceRequest) {
        this.serviceRequest = serviceRequest;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }


    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

}
