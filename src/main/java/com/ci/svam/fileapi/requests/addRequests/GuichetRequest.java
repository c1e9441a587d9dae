/*
 * Pairs a user id with a guichet number in a plain bean with no validation. The boxed Integer
 * fields stay null when not supplied.
 */
package com.ci.svam.fileapi.requests.addRequests;

public class GuichetRequest {
    /**
     * Callers must check for null before unboxing these or passing them to queries that expect a
     * value.
     */
    private Integer userId;
    private Integer guichetNumber;

    // Constructeur par défaut
    public GuichetRequest() {
    }

    // Constructeur avec paramètres
    public GuichetRequest(Integer userId, Integer guichetNumber) {
        this.userId = userId;
        this.guichetNumber = guichetNumber;
    }

    // Getters et Setters
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getGuichetNumber() {
        return guichetNumber;
    }

    public void setGuichetNumber(Integer guichetNumber) {
        this.guichetNumber = guichetNumber;
    }
}
