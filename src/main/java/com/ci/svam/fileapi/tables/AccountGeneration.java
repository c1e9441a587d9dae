/*
 * JPA entity mapping accountGenerationv2. Each row holds a sequence counter (seqno) and a date
 * (last_date_d) for one application_id, with plain getters and setters.
 */
package com.ci.svam.fileapi.tables;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.time.LocalDate;

@Entity
@Table(name = "accountGenerationv2")
public class AccountGeneration 
{
	/**
	 * The application id string is the primary key, so each application has at most one row.
	 */
	@Id
	@Column(name = "application_id")
	private String applicationId;

	@Column(name = "seqno")
	private Integer seqno;

	@Column(name = "last_date_d")
	private LocalDate lastDate;

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public Integer getSeqno() {
		return seqno;
	}

	public void setSeqno(Integer seqno) {
		this.seqno = seqno;
	}

	public LocalDate getLastDate() {
		return lastDate;
	}

	public void setLastDate(LocalDate lastDate) {
		this.lastDate = lastDate;
	}


	
}
