/*
 * Holds one detailed queue row: identifiers, timestamps and durations kept as Strings, status and
 * service labels, request and response texts, an object name and a motif name. It is built in one
 * step by the nineteen-argument constructor and can then be changed field by field through the
 * setters. It only stores and returns values and derives nothing. Every field is a reference type,
 * so any of them can be null. Because only the full constructor exists, every instance starts from
 * all nineteen values.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class QueueDetailStatsDto {
    private Long itemId;
    private String eventDateTime;
    /**
     * duration and durationTotal are separate Strings, and nothing here relates one to the other,
     * so the producer decides what each covers and how it is formatted.
     */
    private String duration;
    private String durationTotal;
    private Long ticketNumber;
    private String customerCode;
    /**
     * This is an Integer rather than a boolean, so it can hold null or any int, and this class
     * does not restrict it to particular values.
     */
    private Integer isPlayed;
    /**
     * statusName and statutName are two distinct fields with near-identical names, each with its
     * own getter and setter, and changing one never updates the other.
     */
    private String statusName;
    /**
     * ackDatetime and closeDatetime are plain Strings, so comparing or subtracting them requires
     * the caller to parse them first.
     */
    private String ackDatetime;
    private String closeDatetime;
    private String requestDetails;
    private String agentResponse;
    private String serviceName;
    /**
     * This numeric code sits beside the text fields, and nothing here checks it against statusName
     * or statutName.
     */
    private Integer statut;
    private String serviceDesc;
    private String statutName ;
    private String serviceCode;
    private String objectName ;
    private String motifName;

    /**
     * The parameter order differs from the field order: serviceDesc comes before statut, and
     * serviceCode before statutName. Callers must follow this parameter list, because several
     * adjacent parameters are Strings and a swap among them compiles silently.
     */
    public QueueDetailStatsDto(Long itemId, String eventDateTime, String duration,String durationTotal, Long ticketNumber,
                               String customerCode, Integer isPlayed, String statusName, String ackDatetime,
                               String closeDatetime, String requestDetails, String agentResponse, String serviceName,
                               String serviceDesc, Integer statut, String serviceCode, String statutName,String objectName,String motifName) {
        // Each argument is stored by reference as given, with no copying, trimming or null checks.
        this.itemId = itemId;
        this.eventDateTime = eventDateTime;
        this.duration = duration;
        this.durationTotal = durationTotal ;
        this.ticketNumber = ticketNumber;
        this.customerCode = customerCode;
        this.isPlayed = isPlayed;
        this.statusName = statusName;
        this.ackDatetime = ackDatetime;
        this.closeDatetime = closeDatetime;
        this.requestDetails = requestDetails;
        this.agentResponse = agentResponse;
        this.serviceName = serviceName;
        this.serviceDesc = serviceDesc;
        this.statut = statut;
        this.serviceCode = serviceCode;
        this.statutName = statutName;
        this.objectName = objectName ;
        this.motifName = motifName;
    }

    public String getDurationTotal() {
        return durationTotal;
    }

    public void setDurationTotal(String durationTotal) {
        this.durationTotal = durationTotal;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getEventDateTime() {
        return eventDateTime;
    }

    public void setEventDateTime(String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Long getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(Long ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public Integer getIsPlayed() {
        return isPlayed;
    }

    public void setIsPlayed(Integer isPlayed) {
        this.isPlayed = isPlayed;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getAckDatetime() {
        return ackDatetime;
    }

    public void setAckDatetime(String ackDatetime) {
        this.ackDatetime = ackDatetime;
    }

    public String getCloseDatetime() {
        return closeDatetime;
    }

    public void setCloseDatetime(String closeDatetime) {
        this.closeDatetime = closeDatetime;
    }

    public String getRequestDetails() {
        return requestDetails;
    }

    public void setRequestDetails(String requestDetails) {
        this.requestDetails = requestDetails;
    }

    public String getAgentResponse() {
        return agentResponse;
    }

    public void setAgentResponse(String agentResponse) {
        this.agentResponse = agentResponse;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public Integer getStatut() {
        return statut;
    }

    public void setStatut(Integer statut) {
        this.statut = statut;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getMotifName() {
        return motifName;
    }

    public void setMotifName(String motifName) {
        this.motifName = motifName;
    }

    /**
     * Updates only statutName, and statusName keeps its own value.
     */
    public void setStatutName(String statutName) {
        this.statutName = statutName;
    }

    public String getStatutName() {
        return statutName;
    }
}
