/*
 * Holds the integer op codes that arrive with socket pushes. Because they are static final int
 * constants, PushDispatcher can use them directly as switch case labels. Each name repeats its own
 * value.
 */
package anda.travel.passenger.service.socket;

public class ResultCodes {

    /**
     * Values must stay distinct among the constants used in the same switch, since duplicate case
     * labels do not compile.
     */
    public static final int CODE_50002 = 50002;
    public static final int CODE_3003 = 3003;
    public static final int CODE_3004 = 3004;
    public static final int CODE_3005 = 3005;
    public static final int CODE_6000 = 6000;

    /**
     * PushDispatcher matches on 40201 and 40301, so changing either value changes which pushes it
     * handles.
     */
    public static final int CODE_40201 = 40201;
    public static final int CODE_40301 = 40301;//司机位置推送
    public static final int CODE_40401 = 40401;
    public static final int CODE_5000 = 5000;
    public static final int CODE_10201 = 10201;
    public static final int CODE_30301 = 30301;

    public static final int CODE_10202 = 10202;
    public static final int CODE_10203 = 10203;
    public static final int CODE_10204 = 10204;
    public static final int CODE_10205 = 10205;
    public static final int CODE_10206 = 10206;
    public static final int CODE_10207 = 10207;
    public static final int CODE_10208 = 10208;
    public static final int CODE_10209 = 10209;
    public static final int CODE_10210 = 10210;
    public static final int CODE_10211 = 10211;
    /**
     * Used in PushDispatcher's group that posts event 102, together with 3004, 3005, 10202 to
     * 10206 and 10209 to 10211.
     */
    public static final int CODE_1009 = 1009;
    public static final int CODE_10212 = 10212;
    public static final int CODE_10213 = 10213;
    /**
     * Shares PushDispatcher's branch with CODE_10201.
     */
    public static final int CODE_1010 = 1010;

    public static final int CODE_30201 = 30201;
    public static final int CODE_1005 = 1005;
    public static final int CODE_10214 = 10214;
    public static final int CODE_20204 = 20204;


    /**
     * PushDispatcher turns this code into event 202 carrying the order uuid.
     */
    public static final int CODE_1012 = 1012;
    public static final int CODE_1006 = 1006;
    public static final int CODE_2006 = 2006;

    public static final int CODE_20201 = 20201;
    public static final int CODE_30203 = 30203;
    public static final int CODE_30401 = 30401;
    public static final int CODE_20202 = 20202;
    public static final int CODE_20203 = 20203;
    public static final int CODE_20205 = 20205;
    public static final int CODE_20206 = 20206;
    public static final int CODE_20207 = 20207;
    public static final int CODE_30202 = 30202;
    public static final int CODE_30501 = 30501;

    public static final int CODE_4000=4000;
}
