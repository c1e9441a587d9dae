/*
 * Runs the same credential check as LoginRequest but without a GuichetNumber. Username and
 * Password come from those JSON keys, and ValidateConnexion returns a ProfileApiResponse holding
 * either the code of the first failed check or the matched User.
 */
package com.ci.svam.fileapi.models;

import com.ci.svam.fileapi.services.Utilities;
import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginRequest2 {

    @JsonProperty("Username")
    private String username;

    @JsonProperty("Password")
    private String password;

    public LoginRequest2(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public LoginRequest2() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }


    /**
     * Codes: 10 blank username, 11 blank password, 12 unknown user or hash mismatch, 0 success.
     * Blank means null, empty or whitespace only, so a username of "\t" counts as missing.
     */
    public ProfileApiResponse ValidateConnexion(UserRepository userRepository) {
        ProfileApiResponse profileApiResponse = new ProfileApiResponse();
        try {
            if(this.username == null || this.username.isBlank()) {
                profileApiResponse.setErrorCode(10);
                profileApiResponse.setErrorMessage("Utilisateur invalide");
                return profileApiResponse;
            }

            if(this.password == null || this.password.isBlank()) {
                profileApiResponse.setErrorCode(11);
                profileApiResponse.setErrorMessage("Mot de passe invalide");
                return profileApiResponse;
            }

            User user = userRepository.findByUsername(this.username);
            Utilities utilities = new Utilities();
            // The stored password must equal the MD5 form of the input, ignoring case; a null user
            // and a mismatch both fall into code 12.
            if(user == null ||  !user.getPassword().equalsIgnoreCase(utilities.convertToMD5(this.password)))
            {
                profileApiResponse.setErrorCode(12);
                profileApiResponse.setErrorMessage("Paramètre de connexion invalide !");
                return profileApiResponse;
            }

            profileApiResponse.setErrorCode(0);
            profileApiResponse.setErrorMessage("Succès");
            profileApiResponse.setUser(user);

            return profileApiResponse;

        } catch (Exception ex) {
            profileApiResponse.setErrorCode(12);
            profileApiResponse.setErrorMessage("Paramètre de connexion invalide !");
            return profileApiResponse;
        }
    }
}
