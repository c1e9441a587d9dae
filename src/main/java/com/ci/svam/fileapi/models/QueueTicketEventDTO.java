/*
 * Represents one queue ticket event that is read from or written to JSON using PascalCase keys,
 * and can render itself as an XML Event element. toXml reads every field through its getter and
 * fills a fixed template, so the JSON and XML forms carry the same nine values.
 */
package com.ci.svam.fileapi.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class QueueTicketEventDTO {
    @JsonProperty("EventId")
    private Integer eventId;
    /**
     * Kept as text, so no date parsing or reformatting happens; XML output repeats it exactly as
     * received.
     */
    @JsonProperty("EventDateTime")
    private String eventDateTime;
    @JsonProperty("TicketId")
    private Integer ticketId;
    @JsonProperty("ObjectType")
    private String objectType;
    @JsonProperty("ObjectNumber")
    private Integer objectNumber;
    /**
     * An Integer rather than a boolean, so XML output shows the number as it is held.
     */
    @JsonProperty("IsPlayed")
    private Integer isPlayed;
    @JsonProperty("ServiceCode")
    private String serviceCode;
    @JsonProperty("ServiceId")
    private Integer serviceId;
    @JsonProperty("Rank")
    private Integer rank;

    public QueueTicketEventDTO() {
    }

    public QueueTicketEventDTO(Integer eventId, String eventDateTime, Integer ticketId, String objectType, Integer objectNumber, Integer isPlayed, String serviceCode, Integer serviceId, Integer rank) {
        this.eventId = eventId;
        this.eventDateTime = eventDateTime;
        this.ticketId = ticketId;
        this.objectType = objectType;
        this.objectNumber = objectNumber;
        this.isPlayed = isPlayed;
        this.serviceCode = serviceCode;
        this.serviceId = serviceId;
        this.rank = rank;
    }

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public String getEventDateTime() {
        return eventDateTime;
    }

    public void setEventDateTime(String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    public Integer getTicketId() {
        return ticketId;
    }

    public void setTicketId(Integer ticketId) {
        this.ticketId = ticketId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public Integer getObjectNumber() {
        return objectNumber;
    }

    public void setObjectNumber(Integer objectNumber) {
        this.objectNumber = objectNumber;
    }

    public Integer getIsPlayed() {
        return isPlayed;
    }

    public void setIsPlayed(Integer isPlayed) {
        this.isPlayed = isPlayed;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    /**
     * The template's placeholders map one to one, in order, onto the getter arguments: %d slots
     * take the Integer fields and %s slots the Strings. Adding a field needs both a new tag and a
     * new argument at the same position, or String.format throws IllegalFormatConversionException
     * or MissingFormatArgumentException.
     */
    public String toXml() {
        // The closing quotes line up with <Event>, so that indentation is stripped: <Event> starts
        // at column zero, child tags keep four spaces, and the result ends with a newline. A null
        // field prints as the text null, so eventId 7 gives <EventId>7</EventId> and a null rank
        // gives <Rank>null</Rank>.
        return String.format("""
            <Event>
                <EventId>%d</EventId>
                <EventDateTime>%s</EventDateTime>
                <TicketId>%d</TicketId>
                <ObjectType>%s</ObjectType>
                <ObjectNumber>%d</ObjectNumber>
                <IsPlayed>%d</IsPlayed>
                <ServiceCode>%s</ServiceCode>
                <ServiceId>%d</ServiceId>
                <Rank>%d</Rank>
            </Event>
            """,
                getEventId(),
                getEventDateTime(),
                getTicketId(),
                getObjectType(),
                getObjectNumber(),
                getIsPlayed(),
                getServiceCode(),
                getServiceId(),
                getRank());
    }
}
