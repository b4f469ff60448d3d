/*
 * Holds a received push through a default constructor and setters only, so it is filled field by
 * field; data stays as unparsed JSON text, whose shape depends on operateCode.
 */
package anda.travel.passenger.client.message;

/**
 * The body of a push frame (operation 300): the push's id, which the ack names, its op code and
 * its data as JSON text.
 */
public class PushCommon {

    private String msgId;
    private int operateCode;
    private String data;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getOperateCode() {
        return operateCode;
    }

    public void setOperateCode(int operateCode) {
        this.operateCode = operateCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
