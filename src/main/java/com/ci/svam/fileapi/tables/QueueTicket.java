/*
 * JPA entity for one row of queue_tickets_tab: a queued ticket with its creation, acknowledgement,
 * close and card-recovery times, the user, service and rank it belongs to, free-text request and
 * response, and integer codes. It holds no logic. The persistence provider creates it through the
 * no-argument constructor and fills its fields from the row, while application code builds it
 * through the full constructor or the setters and reads it through the getters.
 */
package com.ci.svam.fileapi.tables;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.time.LocalDateTime;

@Entity
@Table(name = "queue_tickets_tab")
public class QueueTicket {

    /**
     * The key comes from the database identity column, so it stays null on a new instance until
     * the provider inserts the row and reads the generated value back.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "item_id_n")
    private Long id;

    /**
     * LocalDateTime carries no zone or offset, so the column stores whatever local wall-clock time
     * the caller set.
     */
    @Column(name = "creation_datetime_d")
    private LocalDateTime creationDatetime;

    @Column(name = "ticket_number_n")
    private Integer ticketNumber;

    @Column(name = "user_id_n")
    private Integer userId;

    /**
     * Unlike the other numeric columns, this one is a primitive and can never be null: a ticket
     * built empty and never given a service is written with 0.
     */
    @Column(name = "service_id_n")
    private int serviceId;

    @Column(name = "object_number_n")
    private Integer objectNumber;

    @Column(name = "customer_code_v")
    private String customerCode;

    @Column(name = "ack_datetime_d")
    private LocalDateTime ackDatetime;

    @Column(name = "close_datetime_d")
    private LocalDateTime closeDatetime;

    @Column(name = "card_recovered_datetime_d")
    private LocalDateTime cardRecoveredDatetime;

    @Column(name = "is_played_n")
    private Integer isPlayed;

    @Column(name = "rank_id_n")
    private Integer rankId;

    /**
     * columnDefinition only shapes generated schema DDL; at runtime the value is read and written
     * as an ordinary String, with no length limit declared here.
     */
    @Column(name = "request_details_v", columnDefinition = "TEXT")
    private String requestDetails;

    @Column(name = "agent_response_v", columnDefinition = "TEXT")
    private String agentResponse;

    @Column(name = "call_reason_n")
    private Integer callReason;

    @Column(name = "status_n")
    private Integer status;

    /**
     * The persistence provider needs this to instantiate empty entities before setting fields from
     * a row; every field starts null except serviceId, which starts at 0.
     */
    public QueueTicket() {
    }

    /**
     * Copies each argument unchanged into the field of the same name, with no checks or defaults,
     * so nulls pass straight through.
     */
    public QueueTicket(Long id, LocalDateTime creationDatetime, Integer ticketNumber,
                       Integer userId, int serviceId, Integer objectNumber, String customerCode,
                       LocalDateTime ackDatetime, LocalDateTime closeDatetime,
                       LocalDateTime cardRecoveredDatetime, Integer isPlayed,
                       Integer rankId, String requestDetails, String agentResponse, Integer callReason, Integer status) {
        this.id = id;
        this.creationDatetime = creationDatetime;
        this.ticketNumber = ticketNumber;
        this.userId = userId;
        this.serviceId = serviceId;
        this.objectNumber = objectNumber;
        this.customerCode = customerCode;
        this.ackDatetime = ackDatetime;
        this.closeDatetime = closeDatetime;
        this.cardRecoveredDatetime = cardRecoveredDatetime;
        this.isPlayed = isPlayed;
        this.rankId = rankId;
        this.requestDetails = requestDetails;
        this.agentResponse = agentResponse;
        this.callReason = callReason;
        this.status = status;
    }

    /**
     * These accessors only read or assign the field; on an instance managed by a persistence
     * context, a setter's change is written at the next flush.
     */
    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }

    public LocalDateTime getCreationDatetime() { return creationDatetime; }
    public void setCreationDatetime(LocalDateTime creationDatetime) { this.creationDatetime = creationDatetime; }

    public Integer getTicketNumber() { return ticketNumber; }
    public void setTicketNumber(Integer ticketNumber) { this.ticketNumber = ticketNumber; }

    public Integer getUserId() { return userId; }
    public void setUserId(Integer userId) { this.userId = userId; }

    public int getServiceId() { return serviceId; }
    public void setServiceId(int serviceId) { this.serviceId = serviceId; }

    public Integer getObjectNumber() { return objectNumber; }
    public void setObjectNumber(Integer objectNumber) { this.objectNumber = objectNumber; }

    public String getCustomerCode() { return customerCode; }
    public void setCustomerCode(String customerCode) { this.customerCode = customerCode; }

    public LocalDateTime getAckDatetime() { return ackDatetime; }
    public void setAckDatetime(LocalDateTime ackDatetime) { this.ackDatetime = ackDatetime; }

    public LocalDateTime getCloseDatetime() { return closeDatetime; }
    public void setCloseDatetime(LocalDateTime closeDatetime) { this.closeDatetime = closeDatetime; }

    public LocalDateTime getCardRecoveredDatetime() { return cardRecoveredDatetime; }
    public void setCardRecoveredDatetime(LocalDateTime cardRecoveredDatetime) { this.cardRecoveredDatetime = cardRecoveredDatetime; }

    public Integer getIsPlayed() { return isPlayed; }
    public void setIsPlayed(Integer isPlayed) { this.isPlayed = isPlayed; }

    public Integer getRankId() { return rankId; }
    public void setRankId(Integer rankId) { this.rankId = rankId; }

    public String getRequestDetails() { return requestDetails; }
    public void setRequestDetails(String requestDetails) { this.requestDetails = requestDetails; }

    public String getAgentResponse() { return agentResponse; }
    public void setAgentResponse(String agentResponse) { this.agentResponse = agentResponse; }

    public Integer getCallReason() { return callReason; }
    public void setCallReason(Integer callReason) { this.callReason = callReason; }

    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
}
