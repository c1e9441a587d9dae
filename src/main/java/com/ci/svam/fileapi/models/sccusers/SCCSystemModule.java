/*
 * Holds one module record as plain data (numeric id, creation date as text, name and description),
 * filled through setters or through the four-argument constructor.
 */
package com.ci.svam.fileapi.models.sccusers;

public class SCCSystemModule {

    /**
     * Primitive int, so an instance built with the no-argument constructor has id 0.
     */
    private int moduleId;
    /**
     * Kept as a String, so the date's format is whatever the caller passes, and sorting these
     * values compares text rather than time.
     */
    private String creationDate;
    private String moduleName;
    private String moduleDesc;

    public SCCSystemModule() {
    }

    public SCCSystemModule(int moduleId, String creationDate, String moduleName, String moduleDesc) {
        this.moduleId = moduleId;
        this.creationDate = creationDate;
        this.moduleName = moduleName;
        this.moduleDesc = moduleDesc;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleDesc() {
        return moduleDesc;
    }

    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }
}
