/*
 * Mutable holder for one access level: an int level id plus a text access id and description.
 * Values come in through the three-argument constructor or the setters and go out unchanged
 * through the getters; the no-arg constructor leaves the id at 0 and both strings null.
 */
package com.ci.svam.fileapi.models.sccusers;

public class SCCAccessLevel {

    private int levelId;
    private String accessId;
    private String accessDesc;

    public SCCAccessLevel() {
    }

    public SCCAccessLevel(int levelId, String accessId, String accessDesc) {
        this.levelId = levelId;
        this.accessId = accessId;
        this.accessDesc = accessDesc;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getAccessId() {
        return accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getAccessDesc() {
        return accessDesc;
    }

    public void setAccessDesc(String accessDesc) {
        this.accessDesc = accessDesc;
    }
}
