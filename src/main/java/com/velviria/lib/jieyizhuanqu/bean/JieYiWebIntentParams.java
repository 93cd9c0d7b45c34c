/*
 * Carries web page settings through a Parcel: the parent's fields first, then three booleans, each
 * written as one byte. CREATOR rebuilds an instance through the Parcel constructor, so its read
 * order must match the write order in writeToParcel.
 */
package com.velviria.lib.jieyizhuanqu.bean;

import android.os.Parcel;

import oms.mmc.web.WebIntentParams;

/**
 * Web page parameters of the JieYi area: those of {@link WebIntentParams} plus whether the page
 * shows its own header and which pay channels it offers.
 */
public class JieYiWebIntentParams extends WebIntentParams {

    private boolean needHead;
    private boolean enabWxPay;
    private boolean enableAliPay;

    public JieYiWebIntentParams() {
    }

    protected JieYiWebIntentParams(Parcel in) {
        super(in);
        // Any non-zero byte reads as true. The order needHead, enabWxPay, enableAliPay must match
        // writeToParcel, or values land in the wrong fields.
        needHead = in.readByte() != 0;
        enabWxPay = in.readByte() != 0;
        enableAliPay = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first because the Parcel constructor reads the parent's fields before
        // these three bytes.
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (needHead ? 1 : 0));
        dest.writeByte((byte) (enabWxPay ? 1 : 0));
        dest.writeByte((byte) (enableAliPay ? 1 : 0));
    }

    public static final Creator<JieYiWebIntentParams> CREATOR = new Creator<JieYiWebIntentParams>() {
        @Override
        public JieYiWebIntentParams createFromParcel(Parcel in) {
            return new JieYiWebIntentParams(in);
        }

        @Override
        public JieYiWebIntentParams[] newArray(int size) {
            return new JieYiWebIntentParams[size];
        }
    };

    public boolean isNeedHead() {
        return needHead;
    }

    public void setNeedHead(boolean needHead) {
        this.needHead = needHead;
    }

    public void setEnabWxPay(boolean enabWxPay) {
        this.enabWxPay = enabWxPay;
    }

    public void setEnableAliPay(boolean enableAliPay) {
        this.enableAliPay = enableAliPay;
    }
}
