/*
 * Carries a new user's credentials, type, profile, creator and contact details from snake_case
 * JSON keys. ProcessRequest checks that each text field is non-empty in a fixed order and returns
 * at the first failure.
 */
package com.ci.svam.fileapi.requests.addRequests;

import com.ci.svam.fileapi.models.ApiRequest;
import com.ci.svam.fileapi.models.ApiResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

public class AddUsersRequest implements ApiRequest {

    @JsonProperty("user_name_v")
    private String username;

    /**
     * The password is held and returned as plain text by this class.
     */
    @JsonProperty("password_v")
    private String password;

    /**
     * usertype, profileId and creatorId are not checked by ProcessRequest, so 0 or negative values
     * pass.
     */
    @JsonProperty("user_type_n")
    private int usertype;

    @JsonProperty("profile_id_n")
    private int profileId;

    @JsonProperty("creator_id_n")
    private int creatorId;

    @JsonProperty("first_name_v")
    private String firstName;

    @JsonProperty("last_name_v")
    private String lastName;

    @JsonProperty("mobile_phone_v")
    private String mobilePhone;

    @JsonProperty("email_v")
    private String emailId;

    public AddUsersRequest() {
    }

    public AddUsersRequest(String username, String password, int usertype, int profileId, int creatorId, String firstName, String lastName, String mobilePhone, String emailId) {
        this.username = username;
        this.password = password;
        this.usertype = usertype;
        this.profileId = profileId;
        this.creatorId = creatorId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobilePhone = mobilePhone;
        this.emailId = emailId;
    }

    public String getUsername() {return username;}
    public void setUsername(String username) {this.username = username;}

    public String getPassword() {return password;}
    public void setPassword(String password) {this.password = password;}

    public int getUsertype() {return usertype;}
    public void setUsertype(int usertype) {this.usertype = usertype;}

    public int getProfileId() {return profileId;}
    public void setProfileId(int profileId) {this.profileId = profileId;}

    public int getCreatorId() {return creatorId;}
    public void setCreatorId(int creatorId) {this.creatorId = creatorId;}

    public String getFirstName() {return firstName;}
    public void setFirstName(String firstName) {this.firstName = firstName;}

    public String getLastName() {return lastName;}
    public void setLastName(String lastName) {this.lastName = lastName;}

    public String getMobilePhone() {return mobilePhone;}
    public void setMobilePhone(String mobilePhone) {this.mobilePhone = mobilePhone;}

    public String getEmailId() {return emailId;}
    public void setEmailId(String emailId) {this.emailId = emailId;}

    @Override
    public ApiResponse ProcessRequest() {
        ApiResponse response = new ApiResponse();

        // The checks run username, password, first name, last name, mobile phone, then email, with
        // codes 11 to 16 in that order. Only zero length fails, so "  " passes. No null check
        // comes first, so a missing key leaves null and length() throws NullPointerException
        // instead of returning a code.
        if (username.length() == 0) {
            response.setErrorCode(11);
            response.setErrorMessage("Le nom d'utilisateur ne peut pas être vide");
            return response;
        }
        if (password.length() == 0) {
            response.setErrorCode(12);
            response.setErrorMessage("Le mot de passe ne peut pas être vide");
            return response;
        }
        if (firstName.length() == 0) {
            response.setErrorCode(13);
            response.setErrorMessage("Le prénom ne peut pas être vide");
            return response;
        }
        if (lastName.length() == 0) {
            response.setErrorCode(14);
            response.setErrorMessage("Le nom de famille ne peut pas être vide");
            return response;
        }
        if (mobilePhone.length() == 0) {
            response.setErrorCode(15);
            response.setErrorMessage("Le numéro de téléphone mobile ne peut pas être vide");
            return response;
        }
        // Code 16 is the last check. For example, if email and username are both empty, code 11 is
        // returned, because username is checked first.
        if (emailId.length() == 0) {
            response.setErrorCode(16);
            response.setErrorMessage("L'email ne peut pas être vide");
            return response;
        }
        // Returned with no error code set once all six text fields have at least one character.
        return response;
    }
}
