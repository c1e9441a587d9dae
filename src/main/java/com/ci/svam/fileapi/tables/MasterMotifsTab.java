/*
 * JPA entity for master_motifs_tab. Each motif row has a name, a description, a category id, two
 * generic text columns and a status, with an empty constructor, an all-fields constructor and
 * accessors.
 */
package com.ci.svam.fileapi.tables;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "master_motifs_tab")
public class MasterMotifsTab 
{
	/**
	 * The database identity column fills this key on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "motif_id_n")
	private int motifId;
	
	@Column(name = "motif_name_v")
	private String motifName;
	
	@Column(name = "motif_desc_v")
	private String motifDesc;
	
	/**
	 * Category of this motif, held as a plain int id, not a mapped relation.
	 */
	@Column(name = "id_categorie_n")
	private int categorieId;
	
	/**
	 * Generic columns start at char_field2_v; this entity has no charField1.
	 */
	@Column(name = "char_field2_v")
	private String charField2;
	
	@Column(name = "char_field3_v")
	private String charField3;
	
	/**
	 * Integer status, unlike the int status of the other entities, so it can be null.
	 */
	@Column(name = "status_n")
	private Integer status;

	public MasterMotifsTab() {
		super();
	}

	/**
	 * Sets all seven fields in declaration order, including the key.
	 */
	public MasterMotifsTab(int motifId, String motifName, String motifDesc, int categorieId, String charField2,
			String charField3, Integer status) {
		super();
		this.motifId = motifId;
		this.motifName = motifName;
		this.motifDesc = motifDesc;
		this.categorieId = categorieId;
		this.charField2 = charField2;
		this.charField3 = charField3;
		this.status = status;
	}

	public int getMotifId() {
		return motifId;
	}

	public void setMotifId(int motifId) {
		this.motifId = motifId;
	}

	public String getMotifName() {
		return motifName;
	}

	public void setMotifName(String motifName) {
		this.motifName = motifName;
	}

	public String getMotifDesc() {
		return motifDesc;
	}

	public void setMotifDesc(String motifDesc) {
		this.motifDesc = motifDesc;
	}

	public int getCategorieId() {
		return categorieId;
	}

	public void setCategorieId(int categorieId) {
		this.categorieId = categorieId;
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

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
	
	

}
