/*
 * Carries the product, service and order ids plus the service content of a Google Play purchase,
 * and moves them between components either as a Parcel or as JSON text. writeToParcel and the
 * Parcel constructor must keep the same field order: productId, serviceId, orderId, then the
 * parcelable service content. toString produces the JSON form that fromJson reads back; the
 * service content is stored there as the string from encodeContent and rebuilt with
 * ServiceContent.parse.
 */
package oms.mmc.pay.gmpay;

import android.os.Parcel;
import android.os.Parcelable;

import oms.mmc.pay.MMCPayController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支持谷歌支付的辅助类对象
 */
public class GooglePayExtra implements Parcelable {
    /**
     * toJson and fromJson share these keys, so renaming one changes the stored format, and text
     * written under the old name will no longer parse.
     */
    public static final String KEY_PRODUCT_ID = "productId";
    public static final String KEY_SERVICE_ID = "serviceId";
    public static final String KEY_ORDER_ID = "orderId";
    public static final String KEY_SERVICE_CONTENT_ID = "serviceContent";
    /**
     * 商品ID
     */
    private String productId;
    /**
     * 服务ID
     */
    private String serviceId;
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * 服务内容
     */
    private MMCPayController.ServiceContent serviceContent;

    /**
     * Lets Android rebuild instances from a Parcel, as the Parcelable contract requires.
     */
    public static final Creator<GooglePayExtra> CREATOR = new Creator<GooglePayExtra>() {

        @Override
        public GooglePayExtra createFromParcel(Parcel source) {
            return new GooglePayExtra(source);
        }

        @Override
        public GooglePayExtra[] newArray(int size) {
            return new GooglePayExtra[size];
        }
    };

    public GooglePayExtra() {

    }

    /**
     * 从Parcel中恢复对象
     *
     * @param source 解包的对象
     */
    protected GooglePayExtra(Parcel source) {
        this.productId = source.readString();
        this.serviceId = source.readString();
        this.orderId = source.readString();
        // The ServiceContent class loader is passed so that the nested parcelable's class can be
        // found while unparcelling.
        this.serviceContent = source.readParcelable(MMCPayController.ServiceContent.class.getClassLoader());
    }


    private String toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put(KEY_PRODUCT_ID, productId);
            jo.put(KEY_SERVICE_ID, serviceId);
            jo.put(KEY_ORDER_ID, orderId);
            // serviceContent must be set before toString is called, because encodeContent is
            // called on it; a JSONException from put is swallowed, leaving only the keys added
            // before it.
            jo.put(KEY_SERVICE_CONTENT_ID, this.serviceContent.encodeContent());
        } catch (JSONException e) {
        }
        return jo.toString();
    }

    /**
     * 获取对象
     *
     * @param json json格式的文本
     * @return 解析得到的对象,解析失败时返回null
     */
    public static GooglePayExtra fromJson(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            GooglePayExtra extra = new GooglePayExtra();
            // getString throws when a key is missing, so all four keys are required; if any one is
            // missing, the method returns null rather than a partly filled object.
            extra.setProductId(jo.getString(KEY_PRODUCT_ID));
            extra.setServiceId(jo.getString(KEY_SERVICE_ID));
            extra.setOrderId(jo.getString(KEY_ORDER_ID));
            extra.setServiceContent(MMCPayController.ServiceContent.parse(jo.getString(KEY_SERVICE_CONTENT_ID)));
            return extra;
        } catch (JSONException e) {
        }
        return null;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public MMCPayController.ServiceContent getServiceContent() {
        return this.serviceContent;
    }

    public String getServiceId() {
        return serviceId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setServiceContent(MMCPayController.ServiceContent content) {
        this.serviceContent = content;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    @Override
    public String toString() {
        return this.toJson();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.serviceId);
        dest.writeString(this.orderId);
        dest.writeParcelable(this.serviceContent, flags);
    }
}
