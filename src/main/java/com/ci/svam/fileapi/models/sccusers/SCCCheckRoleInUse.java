/*
 * Pairs a total count with a flag that both the one-argument constructor and setTotal derive from
 * it.
 */
package com.ci.svam.fileapi.models.sccusers;

public class SCCCheckRoleInUse {

    private int total;
    private boolean inUse;

    public SCCCheckRoleInUse() {
    }

    public SCCCheckRoleInUse(int total) {
        this.total = total;
        // Only a positive total sets the flag, so a total of 3 gives true, while 0 or any negative
        // total gives false.
        this.inUse = total > 0;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
        this.inUse = total > 0;
    }

    public boolean isInUse() {
        return inUse;
    }

    /**
     * Overrides the flag on its own without touching total, so the two stay out of step until
     * setTotal runs again.
     */
    public void setInUse(boolean inUse) {
        this.inUse = inUse;
    }
}
