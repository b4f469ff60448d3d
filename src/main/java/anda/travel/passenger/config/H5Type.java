/*
 * Chooses which web page to open, each constant carrying the title its toString returns.
 */
package anda.travel.passenger.config;

/**
 * Kinds of web page H5Activity opens. toString gives the page title.
 */
public enum H5Type {
    // 邀请好友: the page carries a head button to the invited users (下线) list
    TELL_FRIEND("邀请好友"),
    ACTIVITY_CENTER("活动中心");

    private final String title;

    H5Type(String title) {
        this.title = title;
    }

    /**
     * Gives the title instead of the constant name.
     */
    @Override
    public String toString() {
        return title;
    }
}
