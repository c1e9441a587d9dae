/*
 * JPA entity for crm_tickets_tab, one row per CRM ticket. A row carries contact names, an email,
 * two phone numbers, a text ticket number, reason category and reason codes with a description,
 * acknowledgement and closure dates, a company name, ten generic text columns and a status. It
 * holds state only. It is built either empty, for JPA, or through the all-fields constructor, and
 * read or changed through getters and setters. Several field names differ from their column names,
 * so JPQL uses the field names and native SQL the column names.
 */
package com.ci.svam.fileapi.tables;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.Date;

@Entity
@Table(name = "crm_tickets_tab")
public class CrmTicketTab
{
	/**
	 * The database identity column fills this key on insert; as a primitive int it reads 0 until
	 * then.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "item_id_n")
	private int id;

	/**
	 * Stored in event_datetime_d, so native SQL must use that column name for this field.
	 */
	@Column(name = "event_datetime_d")
	private Date creationDate;

	@Column(name = "first_name_v")
	private String firstName;

	@Column(name = "last_name_v")
	private String lastName;

	@Column(name = "ticket_number_v")
	private String ticketNumber;

	/**
	 * Primitive int fields such as userId, reasonCategory, reason and status default to 0 on a new
	 * object, so 0 cannot be told apart from unset.
	 */
	@Column(name = "user_id_n")
	private int userId;

	@Column(name = "email_id_v")
	private String emailId;

	@Column(name = "ticket_reason_desc_v")
	private String ticketReasonDesc;

	@Column(name = "mobile1_phone_v")
	private String mobile1;
	
	/**
	 * The matricule is stored in location_v; field and column names do not match.
	 */
	@Column(name = "location_v")
	private String matricule;

	@Column(name = "mobile2_phone_v")
	private String mobile2;

	@Column(name = "reason_category_n")
	private int reasonCategory;

	@Column(name = "reason_n")
	private int reason;

	/**
	 * The aknowledge spelling is the same in the column, field and accessor names, and must be
	 * used as written.
	 */
	@Column(name = "aknowledge_date_d")
	private Date aknowledgeDate;

	/**
	 * nullable = true is also the JPA default, so a null closure date is accepted here as in the
	 * other columns.
	 */
	@Column(name = "closure_date_d", nullable = true)
	private Date closeDate;

	@Column(name = "company_name_v")
	private String companyName;

	/**
	 * Ten generic text columns whose meaning this class does not define.
	 */
	@Column(name = "char_field_1")
	private String charField1;

	@Column(name = "char_field_2")
	private String charField2;

	@Column(name = "char_field_3")
	private String charField3;

	@Column(name = "char_field_4")
	private String charField4;

	@Column(name = "char_field_5")
	private String charField5;

	@Column(name = "char_field_6")
	private String charField6;

	@Column(name = "char_field_7")
	private String charField7;

	@Column(name = "char_field_8")
	private String charField8;

	@Column(name = "char_field_9")
	private String charField9;

	@Column(name = "char_field_10")
	private String charField10;

	/**
	 * Integer status code; its values are not defined in this class.
	 */
	@Column(name = "status_n")
	private int status;

	/**
	 * No-argument constructor that JPA uses to create instances when loading rows.
	 */
	public CrmTicketTab() {
		super();
	}

	/**
	 * Sets all 27 fields in declaration order. Many neighbouring parameters share a type (String
	 * or int), so a swapped argument still compiles; keep the order in step with the fields.
	 */
	public CrmTicketTab(int id, Date creationDate, String firstName, String lastName, String ticketNumber, int userId,
			String emailId, String ticketReasonDesc, String mobile1, String matricule, String mobile2,
			int reasonCategory, int reason, Date aknowledgeDate, Date closeDate, String companyName,
			String charField1, String charField2, String charField3, String charField4, String charField5,
			String charField6, String charField7, String charField8, String charField9, String charField10,
			int status) {
		super();
		this.id = id;
		this.creationDate = creationDate;
		this.firstName = firstName;
		this.lastName = lastName;
		this.ticketNumber = ticketNumber;
		this.userId = userId;
		this.emailId = emailId;
		this.ticketReasonDesc = ticketReasonDesc;
		this.mobile1 = mobile1;
		this.matricule = matricule;
		this.mobile2 = mobile2;
		this.reasonCategory = reasonCategory;
		this.reason = reason;
		this.aknowledgeDate = aknowledgeDate;
		this.closeDate = closeDate;
		this.companyName = companyName;
		this.charField1 = charField1;
		this.charField2 = charField2;
		this.charField3 = charField3;
		this.charField4 = charField4;
		this.charField5 = charField5;
		this.charField6 = charField6;
		this.charField7 = charField7;
		this.charField8 = charField8;
		this.charField9 = charField9;
		this.charField10 = charField10;
		this.status = status;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getTicketNumber() {
		return ticketNumber;
	}

	public void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getTicketReasonDesc() {
		return ticketReasonDesc;
	}

	public void setTicketReasonDesc(String ticketReasonDesc) {
		this.ticketReasonDesc = ticketReasonDesc;
	}

	public String getMobile1() {
		return mobile1;
	}

	public void setMobile1(String mobile1) {
		this.mobile1 = mobile1;
	}

	/**
	 * The accessors keep the matricule name while the value lives in location_v.
	 */
	public String getMatricule() {
		return matricule;
	}

	public void setMatricule(String matricule) {
		this.matricule = matricule;
	}

	public String getMobile2() {
		return mobile2;
	}

	public void setMobile2(String mobile2) {
		this.mobile2 = mobile2;
	}

	public int getReasonCategory() {
		return reasonCategory;
	}

	public void setReasonCategory(int reasonCategory) {
		this.reasonCategory = reasonCategory;
	}

	public int getReason() {
		return reason;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}

	public Date getAknowledgeDate() {
		return aknowledgeDate;
	}

	public void setAknowledgeDate(Date aknowledgeDate) {
		this.aknowledgeDate = aknowledgeDate;
	}

	public Date getCloseDate() {
		return closeDate;
	}

	/**
	 * Accepts null, matching the nullable closure column.
	 */
	public void setCloseDate(Date closeDate) {
		this.closeDate = closeDate;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCharField1() {
		return charField1;
	}

	public void setCharField1(String charField1) {
		this.charField1 = charField1;
	}

	public String getCharField2() {
		return charField2;
	}

	public void setCharField2(String charField2) {
		this.charField2 = charField2;
	}

	public String getCharField3() {
		return charField3;
	}

	public void setCharField3(String charField3) {
		this.charField3 = charField3;
	}

	public String getCharField4() {
		return charField4;
	}

	public void setCharField4(String charField4) {
		this.charField4 = charField4;
	}

	public String getCharField5() {
		return charField5;
	}

	public void setCharField5(String charField5) {
		this.charField5 = charField5;
	}

	public String getCharField6() {
		return charField6;
	}

	public void setCharField6(String charField6) {
		this.charField6 = charField6;
	}

	public String getCharField7() {
		return charField7;
	}

	public void setCharField7(String charField7) {
		this.charField7 = charField7;
	}

	public String getCharField8() {
		return charField8;
	}

	public void setCharField8(String charField8) {
		this.charField8 = charField8;
	}

	public String getCharField9() {
		return charField9;
	}

	public void setCharField9(String charField9) {
		this.charField9 = charField9;
	}

	public String getCharField10() {
		return charField10;
	}

	public void setCharField10(String charField10) {
		this.charField10 = charField10;
	}

	/**
	 * Returns the primitive status, 0 when it was never set.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	
}
