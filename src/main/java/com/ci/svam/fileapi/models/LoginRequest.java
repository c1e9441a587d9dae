/*
 * Carries login credentials plus a GuichetNumber, bound by Jackson from the PascalCase keys
 * Username, Password and GuichetNumber, and checks them against stored users. ValidateConnexion
 * runs its checks in a fixed order and stops at the first one that fails, so each call yields one
 * error code in a new ProfileApiResponse.
 */
package com.ci.svam.fileapi.models;

import com.ci.svam.fileapi.services.Utilities;
import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginRequest {

    @JsonProperty("Username")
    private String username;

    @JsonProperty("Password")
    private String password;

    public LoginRequest(String username, String password, Integer guichetNumber) {
        this.username = username;
        this.password = password;
        this.guichetNumber = guichetNumber;
    }

    public LoginRequest() {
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
     * Declared below the accessors but bound like the other fields; the three-argument constructor
     * also sets it.
     */
    @JsonProperty("GuichetNumber")
    private Integer guichetNumber;

    public Integer getGuichetNumber() {
        return this.guichetNumber;
    }

    public void setGuichetNumber(Integer guichetNumber) {
        this.guichetNumber = guichetNumber;
    }



    /**
     * Codes returned: 10 blank username, 11 blank password, 13 missing GuichetNumber, 12 unknown
     * user or mismatched password, 0 success with the User attached, 500 for any exception.
     * Example: username "ana" with password "  " gives 11 before the repository is queried.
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

            // Only presence is checked; this method does not otherwise use the value or copy it
            // into the response.
            if(this.guichetNumber == null ) {
                profileApiResponse.setErrorCode(13);
                profileApiResponse.setErrorMessage("Guichet obligatoire");
                return profileApiResponse;
            }

            User user = userRepository.findByUsername(this.username);
            Utilities utilities = new Utilities();
            // The supplied password is hashed with Utilities.convertToMD5 and compared to the
            // stored value ignoring case, so a stored hash in either hex case matches. A missing
            // user and a wrong password both give code 12.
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
            profileApiResponse.setErrorCode(500);
            profileApiResponse.setErrorMessage("Erreur lors de la connexion");
            return profileApiResponse;
        }
    }
}
