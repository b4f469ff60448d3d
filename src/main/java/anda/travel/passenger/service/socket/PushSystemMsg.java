/*
 * Holds the fields of a system push message, each with a plain getter and setter and no logic. It
 * covers a popup flag, message and content text, an order uuid, a report, a numeric type and its
 * string form, and a push time.
 */
package anda.travel.passenger.service.socket;

public class PushSystemMsg {
    /**
     * Boxed, so it stays null when never set, and unboxing a null would throw.
     */
    private Integer isPopUps;
    private String message;
    private String content;
    private String orderUuid;
    private String report;
    /**
     * Primitive, so it is 0 when never set.
     */
    private int type;
    /**
     * Also a primitive long, defaulting to 0 when never set.
     */
    private long pushTime;
    private String typeStr;


    public void setReport(String report) {
        this.report = report;
    }

    public String getReport() {
        return report;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public Integer getIsPopUps() {
        return isPopUps;
    }

    public void setIsPopUps(Integer isPopUps) {
        this.isPopUps = isPopUps;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
