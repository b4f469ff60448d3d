/*
 * Bundles the web page's share request into one event, so the share panel gets the title, link and
 * text together. All four fields are set in the constructor.
 */
package anda.travel.passenger.event;

/**
 * A share request from a web page: type 1 opens the share panel with this title, link and text.
 */
public class ShareEvent {

    public int type;
    public String title;
    public String url;
    public String content;

    public ShareEvent(int type, String title, String url, String content) {
        this.type = type;
        this.title = title;
        this.url = url;
        this.content = content;
    }
}
