/*
 * Pairs a user id with a guichet number in a plain bean with no validation. It has the same shape
 * as GuichetRequest.
 */
package com.ci.svam.fileapi.requests.addRequests;

public class SessionRequest {
	   /**
	    * Both fields are boxed Integers, so an omitted value stays null rather than becoming 0.
	    */
	   private Integer userId;
	    private Integer guichetNumber;

	    // Constructeur par défaut
	    public SessionRequest() {
	    }

	    public SessionRequest(Integer userId, Integer guichetNumber) {
	        this.userId = userId;
	        this.guichetNumber = guichetNumber;
	    }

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
