/*
 * Holds, for one eventDateTime label, three int counters named initialise, ouvert and clos.
 */
package com.ci.svam.fileapi.requests.payloadStats;

public class QueueGlobalStatsDto {
    private String eventDateTime;
    /**
     * These are primitive ints, so the no-argument constructor leaves all three at 0 and none can
     * be null, and nothing here checks for negatives or sums them.
     */
    private int initialise;
    private int ouvert;
    private int clos;

    public QueueGlobalStatsDto() {}

    /**
     * All three counts are int, so their positional order initialise, ouvert, clos must be kept.
     */
    public QueueGlobalStatsDto(String eventDateTime, int initialise, int ouvert, int clos) {
        this.eventDateTime = eventDateTime;
        this.initialise = initialise;
        this.ouvert = ouvert;
        this.clos = clos;
    }

    public String getEventDateTime() {
        return eventDateTime;
    }

    public void setEventDateTime(String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    public int getInitialise() {
        return initialise;
    }

    public void setInitialise(int initialise) {
        this.initialise = initialise;
    }

    public int getOuvert() {
        return ouvert;
    }

    public void setOuvert(int ouvert) {
        this.ouvert = ouvert;
    }

    public int getClos() {
        return clos;
    }

    public void setClos(int clos) {
        this.clos = clos;
    }
}
