/*
 * Carries the payment options for one checkout between Activities as a Parcelable: product and
 * user identifiers, order ids, enabled channels and display switches, plus an optional
 * ServiceContent. writeToParcel and the Parcel constructor must stay in step, because fields are
 * read back purely by position.
 */
package oms.mmc.pay;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * MMCPayActivity的支付参数，放在Intent的com_velviria_pay_intent_params中传入，支付结束后随结果返回
 */
public class PayIntentParams implements Parcelable {

    public String username;
    public String userid;
    public String channel;
    public String productid;
    public String serverid;
    public String productName;
    public String productContent;
    public String productOriginPrice;
    public String prizeid;
    public String couponTitle;
    public String orderId;
    public String onLineOrderId;
    public String onLineServerId;
    public String mmAppCode;
    public boolean enableAliPay;
    public boolean enabWxPay;
    public boolean enabUnionPay;
    public boolean enabGmPay;
    public boolean enablePrize;
    public boolean hiddenPrice;
    public boolean isGoogleSub;
    public boolean isWxPayV3;
    public boolean useAndroidM;
    public boolean useCustomerProName;
    public int orderPlatformid;
    /**
     * Must itself be Parcelable; it is written last and may be null.
     */
    public MMCPayController.ServiceContent serviceContent;

    /**
     * Fields start as null, false or 0 and are filled in directly.
     */
    public PayIntentParams() {
    }

    /**
     * 没有给出serverid时为优惠券模式，商品的serverid和内容由服务器返回
     */
    public static boolean isPrizeMode(PayIntentParams params) {
        // Null and empty serverid both count, as TextUtils.isEmpty treats them alike.
        return TextUtils.isEmpty(params.serverid);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the format: 14 strings, then 10 flags of one byte each, then
        // orderPlatformid and serviceContent. A new field must be added at the same position in
        // the Parcel constructor.
        dest.writeString(username);
        dest.writeString(userid);
        dest.writeString(channel);
        dest.writeString(productid);
        dest.writeString(serverid);
        dest.writeString(productName);
        dest.writeString(productContent);
        dest.writeString(productOriginPrice);
        dest.writeString(prizeid);
        dest.writeString(couponTitle);
        dest.writeString(orderId);
        dest.writeString(onLineOrderId);
        dest.writeString(onLineServerId);
        dest.writeString(mmAppCode);
        // Booleans go out as bytes 1 or 0; reading treats any non-zero byte as true.
        dest.writeByte((byte) (enableAliPay ? 1 : 0));
        dest.writeByte((byte) (enabWxPay ? 1 : 0));
        dest.writeByte((byte) (enabUnionPay ? 1 : 0));
        dest.writeByte((byte) (enabGmPay ? 1 : 0));
        dest.writeByte((byte) (enablePrize ? 1 : 0));
        dest.writeByte((byte) (hiddenPrice ? 1 : 0));
        dest.writeByte((byte) (isGoogleSub ? 1 : 0));
        dest.writeByte((byte) (isWxPayV3 ? 1 : 0));
        dest.writeByte((byte) (useAndroidM ? 1 : 0));
        dest.writeByte((byte) (useCustomerProName ? 1 : 0));
        dest.writeInt(orderPlatformid);
        dest.writeParcelable(serviceContent, flags);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a mismatch would shift every later field.
     */
    protected PayIntentParams(Parcel in) {
        username = in.readString();
        userid = in.readString();
        channel = in.readString();
        productid = in.readString();
        serverid = in.readString();
        productName = in.readString();
        productContent = in.readString();
        productOriginPrice = in.readString();
        prizeid = in.readString();
        couponTitle = in.readString();
        orderId = in.readString();
        onLineOrderId = in.readString();
        onLineServerId = in.readString();
        mmAppCode = in.readString();
        enableAliPay = in.readByte() != 0;
        enabWxPay = in.readByte() != 0;
        enabUnionPay = in.readByte() != 0;
        enabGmPay = in.readByte() != 0;
        enablePrize = in.readByte() != 0;
        hiddenPrice = in.readByte() != 0;
        isGoogleSub = in.readByte() != 0;
        isWxPayV3 = in.readByte() != 0;
        useAndroidM = in.readByte() != 0;
        useCustomerProName = in.readByte() != 0;
        orderPlatformid = in.readInt();
        // ServiceContent's class loader is passed so the nested Parcelable can be found when it is
        // unparcelled in another component.
        serviceContent = in.readParcelable(MMCPayController.ServiceContent.class.getClassLoader());
    }

    /**
     * Required by Parcelable so that Intents can rebuild the object.
     */
    public static final Creator<PayIntentParams> CREATOR = new Creator<PayIntentParams>() {
        @Override
        public PayIntentParams createFromParcel(Parcel in) {
            return new PayIntentParams(in);
        }

        @Override
        public PayIntentParams[] newArray(int size) {
            return new PayIntentParams[size];
        }
    };
}
