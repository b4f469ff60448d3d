/*
 * Invoice request fields, read only through getters. type splits the request into two modes: type
 * 1 bills the orders in orderUuids, and any other value bills the amount in money. The header,
 * content and mailing fields are shared by both modes, and dutyParagraph goes with headerType 2.
 */
package anda.travel.passenger.data.params;

/**
 * 开票申请: either the orders to invoice (type 1) or an amount, the invoice header and where to
 * send the paper invoice.
 */
public class SaveInvoiceParams {

    private int type; // 1 按订单开票，其他 按金额开票
    /**
     * Example: the orders with uuids a and b are sent as "a,b".
     */
    private String orderUuids; // 开票订单UUID, comma-separated (type 1)
    private String money; // 开票金额 (other types)
    private int headerType; // 抬头类型: 0 未选, 2 企业 (carries dutyParagraph)
    private String header; // 发票抬头
    private String dutyParagraph; // 税号
    private String content; // 发票内容
    private String recipient; // 收件人
    private String mobile; // 收件人电话
    private String area; // 所在地区
    private String detailAddress; // 详细地址

    public int getType() {
        return type;
    }

    public String getOrderUuids() {
        return orderUuids;
    }

    public String getMoney() {
        return money;
    }

    public int getHeaderType() {
        return headerType;
    }

    public String getHeader() {
        return header;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public String getContent() {
        return content;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getMobile() {
        return mobile;
    }

    public String getArea() {
        return area;
    }

    public String getDetailAddress() {
        return detailAddress;
    }
}
