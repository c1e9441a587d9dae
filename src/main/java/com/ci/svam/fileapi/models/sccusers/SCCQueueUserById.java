/*
 * Mutable wrapper around a single int object number, set through the constructor or setter; the
 * no-arg constructor leaves it at 0.
 */
package com.ci.svam.fileapi.models.sccusers;

public class SCCQueueUserById {

    private int objectNumber;

    public SCCQueueUserById() {
    }

    public SCCQueueUserById(int objectNumber) {
        this.objectNumber = objectNumber;
    }

    public int getObjectNumber() {
        return objectNumber;
    }

    public void setObjectNumber(int objectNumber) {
        this.objectNumber = objectNumber;
    }
}
