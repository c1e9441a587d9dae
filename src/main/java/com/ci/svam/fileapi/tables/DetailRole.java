/*
 * JPA entity for role_details_tab. Each row ties a role to one menu object: header menu, module
 * and menu ids, the object's name, id and path, an integer rights value, five generic text columns
 * and a status. It holds state only, with an empty constructor for JPA, an all-fields constructor
 * and a getter and setter for each field.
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
@Table(name = "role_details_tab")
public class DetailRole 
{
	/**
	 * The database identity column fills this key on insert; it reads 0 on a new object.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "item_id_n")
	private int itemId;

	@Column(name = "creation_datetime_d")
	private Date creationDate;

	/**
	 * Role this detail row belongs to, kept as a plain int id and not as a mapped relation.
	 */
	@Column(name = "role_id_n")
	private int roleId;

	@Column(name = "header_menu_id_n")
	private int headerMenuId;

	@Column(name = "module_id_n")
	private int moduleId;

	@Column(name = "menu_id_n")
	private int menuId;

	@Column(name = "object_name_v")
	private String objectName;

	@Column(name = "object_id_n")
	private int objectId;

	/**
	 * Path of the object, kept as text next to its name and id.
	 */
	@Column(name = "object_path_v")
	private String objectPath;

	/**
	 * The column object_right_n is singular while the field is objectRights; the meaning of its
	 * values is not defined here.
	 */
	@Column(name = "object_right_n")
	private int objectRights;

	/**
	 * Five generic text columns whose meaning this class does not define.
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

	/**
	 * Primitive status, 0 on a new object until set.
	 */
	@Column(name = "status_n")
	private int status;

	/**
	 * No-argument constructor that JPA uses to create instances when loading rows.
	 */
	public DetailRole() {
		super();
	}

	/**
	 * Sets all 16 fields in declaration order; the runs of adjacent int and String parameters mean
	 * a swapped argument still compiles.
	 */
	public DetailRole(int itemId, Date creationDate, int roleId, int headerMenuId, int moduleId, int menuId,
			String objectName, int objectId, String objectPath, int objectRights, String charField1, String charField2,
			String charField3, String charField4, String charField5, int status) {
		super();
		this.itemId = itemId;
		this.creationDate = creationDate;
		this.roleId = roleId;
		this.headerMenuId = headerMenuId;
		this.moduleId = moduleId;
		this.menuId = menuId;
		this.objectName = objectName;
		this.objectId = objectId;
		this.objectPath = objectPath;
		this.objectRights = objectRights;
		this.charField1 = charField1;
		this.charField2 = charField2;
		this.charField3 = charField3;
		this.charField4 = charField4;
		this.charField5 = charField5;
		this.status = status;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public int getRoleId() {
		return roleId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public int getHeaderMenuId() {
		return headerMenuId;
	}

	public void setHeaderMenuId(int headerMenuId) {
		this.headerMenuId = headerMenuId;
	}

	public int getModuleId() {
		return moduleId;
	}

	public void setModuleId(int moduleId) {
		this.moduleId = moduleId;
	}

	public int getMenuId() {
		return menuId;
	}

	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public String getObjectPath() {
		return objectPath;
	}

	public void setObjectPath(String objectPath) {
		this.objectPath = objectPath;
	}

	public int getObjectRights() {
		return objectRights;
	}

	/**
	 * Stores the rights value as given, with no range check.
	 */
	public void setObjectRights(int objectRights) {
		this.objectRights = objectRights;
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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	
}
