/*
 * Holds only the outcome code of a save, for subscribers to check.
 */
package anda.travel.passenger.event;

/**
 * The end of a file save: type 1 succeeded, type 2 failed.
 */
public class DownloadEvent {

    public int type;

    public DownloadEvent(int type) {
        this.type = type;
    }
}
