/*
 * Mutable data holder for one row of HEHUN_ORDER_ENTITY. HehunOrderEntityDao builds it with the
 * all-field constructor when reading, refills it with setters on refresh, and reads its getters
 * when binding statements.
 */
package com.velviria.talvavan.plugin.talvavan_database.entity;

/**
 * 合婚订单表的实体类
 */
public class HehunOrderEntity {
    /**
     * A null id means no row has been stored yet; after an insert the DAO's updateKeyAfterInsert
     * sets it, and hasKey reports false until then.
     */
    private Long id;
    private String orderId;
    private String contactId;
    private String title;
    private String content;
    private String service;
    private String extendInfo;
    /**
     * createDate and purchaseDate are primitives because their columns are NOT NULL; they are 0 if
     * never set.
     */
    private long createDate;
    private long purchaseDate;
    private String appId;
    private String extra;

    public HehunOrderEntity() {
    }

    /**
     * The parameter order matches the column ordinals 0 to 10 that the DAO passes by position;
     * reordering parameters without changing the DAO would put values in the wrong fields, and
     * since most are String it would still compile.
     */
    public HehunOrderEntity(Long id, String orderId, String contactId, String title, String content, String service, String extendInfo, long createDate, long purchaseDate, String appId, String extra) {
        this.id = id;
        this.orderId = orderId;
        this.contactId = contactId;
        this.title = title;
        this.content = content;
        this.service = service;
        this.extendInfo = extendInfo;
        this.createDate = createDate;
        this.purchaseDate = purchaseDate;
        this.appId = appId;
        this.extra = extra;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
