/*
 * Maps each table row to a JPA entity, binding every field to a column through its @Column name,
 * so renaming a Java field keeps the mapping while changing a name attribute points the field
 * elsewhere. The identifier stays null on a new object until the database assigns it on insert.
 * Every numeric column uses a wrapper type so SQL NULL reads back as null rather than 0. Beyond
 * the no-argument constructor JPA requires, the class offers only plain getters and setters, so no
 * field is validated here.
 */
package com.ci.svam.fileapi.models;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.Date;

/**
 * Entity for master_users_tab. The password holds the MD5 hex of the clear text (Utilities).
 */
@Entity
@Table(name = "master_users_tab")
public class User {
    /**
     * GenerationType.IDENTITY leaves the key to the database's identity column, so the value is
     * null on a new instance until the insert has been executed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "user_id_n")
    private Integer id;

    /**
     * java.util.Date is mutable and the getter returns the held instance itself, so calling
     * setTime on the returned object changes this entity's value.
     */
    @Column(name = "creation_date_d")
    private Date creationDate;
    @Column(name = "user_name_v")
    private String username;
    /**
     * The setter does no hashing of its own, so the string passed in is stored exactly as given.
     */
    @Column(name = "password_v")
    private String password;
    /**
     * Nullable, as are profileId and creatorId; unboxing it, as in int t = user.getUsertype(),
     * throws NullPointerException when the column is NULL.
     */
    @Column(name = "user_type_n")
    private Integer usertype;
    @Column(name = "profile_id_n")
    private Integer profileId;
    @Column(name = "creator_id_n")
    private Integer creatorId;
    @Column(name = "default_lang_v")
    private String defaultlang;
    @Column(name = "citizen_v")
    private String citizen;
    @Column(name = "first_name_v")
    private String firstName;
    @Column(name = "last_name_v")
    private String lastName;
    @Column(name = "primary_phone_v")
    private String primaryPhone;
    @Column(name = "secondary_phone_v")
    private String secondaryPhone;
    @Column(name = "home_phone_v")
    private String homePhone;
    @Column(name = "mobile_phone_v")
    private String mobilePhone;
    /**
     * The field name emailId differs from the column email_v, so JPQL queries must say emailId
     * while native SQL must say email_v.
     */
    @Column(name = "email_v")
    private String emailId;
    @Column(name = "primary_address_v")
    private String primaryAddress;
    @Column(name = "secondary_address_v")
    private String secondaryAddress;
    @Column(name = "profession_v")
    private String profession;
    /**
     * char_field_1 through char_field_10 are generic text columns with no meaning given in this
     * class; the Java names mirror the column numbers one to one.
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
     * Comparing two Integer values with == compares references outside the cached range of -128 to
     * 127, so two status values of 1000 can be unequal under ==; use equals instead.
     */
    @Column(name = "status_n")
    private Integer status;

    /**
     * JPA uses this constructor to instantiate the entity when loading rows, and with no other
     * constructor, new users are also built through the setters.
     */
    public User() {
    }

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Date getCreationDate() { return creationDate; }
    public void setCreationDate(Date creationDate) { this.creationDate = creationDate; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public Integer getUsertype() { return usertype; }
    public void setUsertype(Integer usertype) { this.usertype = usertype; }
    public Integer getProfileId() { return profileId; }
    public void setProfileId(Integer profileId) { this.profileId = profileId; }
    public Integer getCreatorId() { return creatorId; }
    public void setCreatorId(Integer creatorId) { this.creatorId = creatorId; }
    public String getDefaultlang() { return defaultlang; }
    public void setDefaultlang(String defaultlang) { this.defaultlang = defaultlang; }
    public String getCitizen() { return citizen; }
    public void setCitizen(String citizen) { this.citizen = citizen; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getPrimaryPhone() { return primaryPhone; }
    public void setPrimaryPhone(String primaryPhone) { this.primaryPhone = primaryPhone; }
    public String getSecondaryPhone() { return secondaryPhone; }
    public void setSecondaryPhone(String secondaryPhone) { this.secondaryPhone = secondaryPhone; }
    public String getHomePhone() { return homePhone; }
    public void setHomePhone(String homePhone) { this.homePhone = homePhone; }
    public String getMobilePhone() { return mobilePhone; }
    public void setMobilePhone(String mobilePhone) { this.mobilePhone = mobilePhone; }
    public String getEmailId() { return emailId; }
    public void setEmailId(String emailId) { this.emailId = emailId; }
    public String getPrimaryAddress() { return primaryAddress; }
    public void setPrimaryAddress(String primaryAddress) { this.primaryAddress = primaryAddress; }
    public String getSecondaryAddress() { return secondaryAddress; }
    public void setSecondaryAddress(String secondaryAddress) { this.secondaryAddress = secondaryAddress; }
    public String getProfession() { return profession; }
    public void setProfession(String profession) { this.profession = profession; }
    public String getCharField1() { return charField1; }
    public void setCharField1(String charField1) { this.charField1 = charField1; }
    public String getCharField2() { return charField2; }
    public void setCharField2(String charField2) { this.charField2 = charField2; }
    public String getCharField3() { return charField3; }
    public void setCharField3(String charField3) { this.charField3 = charField3; }
    public String getCharField4() { return charField4; }
    public void setCharField4(String charField4) { this.charField4 = charField4; }
    public String getCharField5() { return charField5; }
    public void setCharField5(String charField5) { this.charField5 = charField5; }
    public String getCharField6() { return charField6; }
    public void setCharField6(String charField6) { this.charField6 = charField6; }
    public String getCharField7() { return charField7; }
    public void setCharField7(String charField7) { this.charField7 = charField7; }
    public String getCharField8() { return charField8; }
    public void setCharField8(String charField8) { this.charField8 = charField8; }
    public String getCharField9() { return charField9; }
    public void setCharField9(String charField9) { this.charField9 = charField9; }
    public String getCharField10() { return charField10; }
    public void setCharField10(String charField10) { this.charField10 = charField10; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
}
