/*
 * Holds a boxed service id and a matricule string in a plain bean with no validation and no
 * ApiRequest processing, so either value can be null.
 */
package com.ci.svam.fileapi.requests.addRequests;

public class GenerateTicketRequest {
    private Integer serviceId;
    private String matricule;

	public Integer getServiceId() {
		return serviceId;
	}

	public void setServiceId(Integer serviceId) {
		this.serviceId = serviceId;
	}

	public String getMatricule() {
		return matricule;
	}

	public void setMatricule(String matricule) {
		this.matricule = matricule;
	}

   
}
