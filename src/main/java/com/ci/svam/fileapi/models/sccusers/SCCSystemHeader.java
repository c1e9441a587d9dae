/*
 * Mutable record of one system header: an int level id, a creation date kept as text, and a name
 * and description. It is filled by the four-argument constructor or by setters and read back
 * unchanged through getters.
 */
package com.ci.svam.fileapi.models.sccusers;

public class SCCSystemHeader {

    private int levelId;
    /**
     * Kept as a String, so nothing here parses or checks the date format.
     */
    private String creationDate;
    private String headerName;
    private String headerDesc;

    // Constructeur par défaut
    public SCCSystemHeader() {}

    // Constructeur avec tous les attributs
    public SCCSystemHeader(int levelId, String creationDate, String headerName, String headerDesc) {
        // The last three arguments are all Strings, so passing name and description in the wrong
        // order compiles and silently swaps them.
        this.levelId = levelId;
        this.creationDate = creationDate;
        this.headerName = headerName;
        this.headerDesc = headerDesc;
    }

    // Getters et Setters
    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public String getHeaderDesc() {
        return headerDesc;
    }

    public void setHeaderDesc(String headerDesc) {
        this.headerDesc = headerDesc;
    }
}
