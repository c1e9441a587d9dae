/*
 * Holds one row of worked time per agent for a periode. It is built either empty for filling
 * through setters, or complete through the three-argument constructor, and no field is checked.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class TotalTimeWorkedPerAgent {
    private String periode;
    private String agentName;
    /**
     * Kept as a String, so no duration arithmetic or format check happens here; whatever text the
     * producer supplies is returned unchanged.
     */
    private String totalTimeWorked;

    // Default constructor
    public TotalTimeWorkedPerAgent() {}

    // Parameterized constructor
    public TotalTimeWorkedPerAgent(String periode, String agentName, String totalTimeWorked) {
        this.periode = periode;
        this.agentName = agentName;
        this.totalTimeWorked = totalTimeWorked;
    }

    // Getters and Setters

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getTotalTimeWorked() {
        return totalTimeWorked;
    }

    public void setTotalTimeWorked(String totalTimeWorked) {
        this.totalTimeWorked = totalTimeWorked;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }
}
