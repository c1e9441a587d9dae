/*
 * Gathers a user's account details, profile, status and related object, service and item
 * identifiers into one flat record. Every numeric field except userId is an Integer, so any of
 * them can be null when the related value is missing. Instances are filled through setters or
 * through the seventeen-argument constructor, which assigns strictly in field order. No field is
 * validated here or derived from another.
 */
package com.ci.svam.fileapi.models.sccusers;

public class SCCUserDetail {

    /**
     * Primitive int, so it reads 0 on an empty instance; it is the only numeric field here that
     * cannot be null.
     */
    private int userId;
    private String userName;
    private String firstName;
    private String lastName;
    /**
     * profileId and profileName are stored separately; setting one never looks up or changes the
     * other.
     */
    private Integer profileId;
    private String creationDate;
    private String mobilePhone;
    private String email;
    private String profileName;
    private String statusDesc;
    private Integer status;
    /**
     * objectId, objectNumber and objectName are independent nullable values, and nothing checks
     * that a given combination belongs together.
     */
    private Integer objectId;
    private Integer objectNumber;
    private String objectName;
    /**
     * serviceId and serviceName are likewise independent; compare Integer ids with equals, since
     * == matches only inside the cached range of -128 to 127.
     */
    private Integer serviceId;
    private String serviceName;
    /**
     * Nullable, so it may be null when no item applies.
     */
    private Integer itemId;

    public SCCUserDetail() {
    }

    /**
     * Ten of the seventeen positional parameters are Strings, so a shifted argument compiles
     * silently; userId is a primitive int, so a null Integer passed there throws
     * NullPointerException on unboxing.
     */
    public SCCUserDetail(int userId, String userName, String firstName, String lastName, Integer profileId, String creationDate, String mobilePhone, String email, String profileName, String statusDesc, Integer status, Integer objectId, Integer objectNumber, String objectName, Integer serviceId, String serviceName, Integer itemId) {
        this.userId = userId;
        this.userName = userName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.profileId = profileId;
        this.creationDate = creationDate;
        this.mobilePhone = mobilePhone;
        this.email = email;
        this.profileName = profileName;
        this.statusDesc = statusDesc;
        this.status = status;
        this.objectId = objectId;
        this.objectNumber = objectNumber;
        this.objectName = objectName;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.itemId = itemId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public Integer getProfileId() {
        return profileId;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public Integer getObjectNumber() {
        return objectNumber;
    }

    public void setObjectNumber(Integer objectNumber) {
        this.objectNumber = objectNumber;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }
}
