/*
 * Carries a profile's numeric id, short name and long description, created empty or in one step
 * through the constructor, whose argument order matches the field order.
 */
package com.ci.svam.fileapi.models.sccusers;

public class SCCProfile {

    /**
     * Primitive int, so a profile built with the no-argument constructor has id 0 until
     * setProfileId is called.
     */
    private int profileId;
    private String profileName;
    private String longDesc;

    public SCCProfile() {
    }

    public SCCProfile(int profileId, String profileName, String longDesc) {
        this.profileId = profileId;
        this.profileName = profileName;
        this.longDesc = longDesc;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }
}
