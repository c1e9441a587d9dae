/*
 * Mutable record of one queue ticket that carries its own fields alongside service fields and an
 * object name. Its sixteen values cover the item id and ticket number, customer code, a played
 * flag, status text and int statut, acknowledgement and close dates, request and agent text, and
 * the service name, description, code and id. Every value comes in through the constructor or a
 * setter and goes out unchanged through its getter. Dates are kept as text and nothing is derived
 * or validated here.
 */
package com.ci.svam.fileapi.models.tickets;

public class QueueTicketDetail {

    /**
     * itemId and ticketNumber are separate ints; the repository queries select, order and update
     * tickets by item_id_n rather than by ticket number.
     */
    private int itemId;
    private String creationDate;
    private int ticketNumber;
    private String customerCode;
    /**
     * An int rather than a boolean; in the repositories, updateTicketPlayed writes 0 to
     * is_played_n and updateQueueTicket writes 1 when a ticket is taken.
     */
    private int isPlayed;
    private String statusDesc;
    /**
     * ackDate and closeDate are Strings, so an unset date is simply null; updateQueueTicket stamps
     * ack_datetime_d with NOW() when it claims a ticket.
     */
    private String ackDate;
    private String closeDate;
    private String requestDetails;
    private String agentResponse;
    private String serviceName;
    private String serviceDesc;
    /**
     * statut holds the numeric status and statusDesc its text, and they are set independently with
     * no check that they match. In the repositories, status -1 rows are picked as the next ticket
     * and status 2 rows are counted as open.
     */
    private int statut;
    private String serviceCode;
    /**
     * serviceId is the int key while serviceCode is text; findServiceCodeById returns that code
     * uppercased.
     */
    private int serviceId;
    private String objectName;

    // Constructeur vide
    public QueueTicketDetail() {}

    // Constructeur avec tous les paramètres
    public QueueTicketDetail(int itemId, String creationDate, int ticketNumber, String customerCode, int isPlayed,
                             String statusDesc, String ackDate, String closeDate, String requestDetails,
                             String agentResponse, String serviceName, String serviceDesc, int statut,
                             String serviceCode, int serviceId, String objectName) {
        // Arguments follow field order, and ackDate, closeDate, requestDetails, agentResponse,
        // serviceName and serviceDesc are consecutive Strings, so swapping any two of them
        // compiles but lands each value in the wrong field.
        this.itemId = itemId;
        this.creationDate = creationDate;
        this.ticketNumber = ticketNumber;
        this.customerCode = customerCode;
        this.isPlayed = isPlayed;
        this.statusDesc = statusDesc;
        this.ackDate = ackDate;
        this.closeDate = closeDate;
        this.requestDetails = requestDetails;
        this.agentResponse = agentResponse;
        this.serviceName = serviceName;
        this.serviceDesc = serviceDesc;
        this.statut = statut;
        this.serviceCode = serviceCode;
        this.serviceId = serviceId;
        this.objectName = objectName;
    }

    // Getters et Setters
    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public int getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(int ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public int getIsPlayed() {
        return isPlayed;
    }

    public void setIsPlayed(int isPlayed) {
        this.isPlayed = isPlayed;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getAckDate() {
        return ackDate;
    }

    public void setAckDate(String ackDate) {
        this.ackDate = ackDate;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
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

    public int getStatut() {
        return statut;
    }

    public void setStatut(int statut) {
        this.statut = statut;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }
}
