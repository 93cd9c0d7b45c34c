/*
 * Carries one order that belongs to a HehunWrapper, as a plain mutable bean. Each getter returns
 * its field, and each setter stores the argument as given, with no checks or defaults. Its fields
 * have the same names and types as OrderWrapper's, so moving data between the two is a
 * field-by-field copy.
 */
package com.velviria.talvavan.plugin.talvavan_database.wrapper.base;

/**
 * 合婚订单数据（与数据表无关的实体类），contactId 指向所属合婚记录
 */
public class HehunOrderWrapper {

    /**
     * Nothing here requires orderId to be unique or non-null.
     */
    private String orderId;
    private String contactId;
    private String title;
    private String content;
    private String service;
    private String extendInfo;
    /**
     * Both dates are primitive longs, so an order whose dates were never set reads 0, not null.
     */
    private long createDate;
    private long purchaseDate;
    private String appId;
    private String extra;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(long purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
