/*
 * Maps one row of queue_services_tab, a service's id, name, description and code, onto a JPA
 * entity.
 */
package com.ci.svam.fileapi.tables;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Entity for queue_services_tab: a service that kiosk tickets are taken for.
 */
@Entity
@Table(name = "queue_services_tab")
public class QueueService {
    /**
     * Assigned key: with no generator declared it must be set before persisting, as the tests do
     * when seeding ids 1 and 2.
     */
    @Id
    @Column(name = "service_id_n")
    private Long serviceId;
    @Column(name = "service_name_v")
    private String serviceName;
    @Column(name = "service_desc_v")
    private String serviceDesc;
    /**
     * A short code per service; the tests seed one-letter codes and read it back as serviceCode.
     */
    @Column(name = "service_code_v")
    private String serviceCode;

    public QueueService() {
    }

    public Long getServiceId() { return serviceId; }
    public void setServiceId(Long serviceId) { this.serviceId = serviceId; }
    public String getServiceName() { return serviceName; }
    public void setServiceName(String serviceName) { this.serviceName = serviceName; }
    public String getServiceDesc() { return serviceDesc; }
    public void setServiceDesc(String serviceDesc) { this.serviceDesc = serviceDesc; }
    public String getServiceCode() { return serviceCode; }
    public void setServiceCode(String serviceCode) { this.serviceCode = serviceCode; }
}
