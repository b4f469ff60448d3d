/*
 * Thrown from the response converter when an envelope's code is not SUCCESS. The message joins the
 * code and the text, e.g. 401 and "expired" give "401: expired".
 */
package anda.travel.network;

/**
 * A server answer whose code is not success: reaches the caller's onError with the code and the
 * server's message.
 */
public class RequestError extends RuntimeException {

    private final int returnCode;
    private final String msg;

    public RequestError(int returnCode, String msg) {
        super(returnCode + ": " + msg);
        this.returnCode = returnCode;
        this.msg = msg;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }
}
