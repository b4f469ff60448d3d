/*
 * Mutable bean pairing a push's op code with its data as JSON text; opCode starts at 0 and data at
 * null until set.
 */
package anda.travel.passenger.service.socket;

/**
 * A push's op code and its data (JSON text), as the dispatchers read them.
 */
public class SocketPushContent {

    private int opCode;
    private String data;

    public int getOpCode() {
        return opCode;
    }

    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
