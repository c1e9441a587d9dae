/*
 * Carries the editable fields of one motif, identified by motifId, for an update. Every value is
 * stored as given, without checks.
 */
package com.ci.svam.fileapi.requests.updateRequests;

public class UpdateQualificationRequest {
    /**
     * All numeric fields here are primitive ints, so an omitted id, category or status reads 0 and
     * cannot be told apart from an explicit 0.
     */
    private int motifId;
    private String name;
    private String description;
    private int categoryId;
    /**
     * A plain number; no set of allowed status values is enforced by this class.
     */
    private int status;

    public UpdateQualificationRequest() {
    }

    public int getMotifId() {
        return motifId;
    }

    public void setMotifId(int motifId) {
        this.motifId = motifId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
