/*
 * Carries a web page's launch settings between Activities as a Parcelable; SimJsCallJavaImpl reads
 * the product id, user id, channel, nwVersion and isgm from it to answer page calls and build
 * payment requests. Parceling is positional: writeToParcel and the Parcel constructor must list
 * the same fields in the same order, or every field after the first mismatch reads the wrong
 * value.
 */
package oms.mmc.web;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 打开网页的参数：地址、标题、应用与渠道、支付版本等，经 Intent 传给网页界面
 */
public class WebIntentParams implements Parcelable {

    /**
     * Strings stay null until they are set; the Parcel string calls carry null through, so an
     * unset value comes back as null.
     */
    private String appId;
    private String appName;
    private String bigDataId;
    private String appSpell;
    private String channel;
    private String code;
    private String id;
    private String moduleCode;
    private String moduleId;
    private String moduleName;
    /**
     * Numeric fields are 0 when never set.
     */
    private int moduleType;
    private String nwVersion;
    private String onlinePayVersion;
    private int payType;
    private int payVersion;
    private int pageType;
    private int mode;
    private String productId;
    private String shortName;
    private String text;
    private String title;
    private String url;
    private String userId;
    private String token;
    /**
     * Booleans default to false and travel in the Parcel as ints.
     */
    private boolean isgm;
    private boolean auto;
    private boolean compatMode;
    private boolean enabUnionPay;
    private boolean enabled;
    private boolean loginEnabled;
    private boolean optionEnabled;
    private boolean shareEnabled;
    private boolean showTitle;
    private boolean showTopBar;
    private boolean useAndroidM;
    private boolean wxV3;

    /**
     * Leaves every field at its default; SimJsCallJavaImpl creates one of these when it is given
     * no params.
     */
    public WebIntentParams() {
    }

    /**
     * Called from CREATOR to read back what writeToParcel wrote, field for field.
     */
    protected WebIntentParams(Parcel in) {
        appId = in.readString();
        appName = in.readString();
        appSpell = in.readString();
        channel = in.readString();
        code = in.readString();
        id = in.readString();
        moduleCode = in.readString();
        moduleId = in.readString();
        moduleName = in.readString();
        // Ints are read between the strings at the same positions where writeToParcel put them;
        // moving one read without moving the matching write shifts every value after it.
        moduleType = in.readInt();
        nwVersion = in.readString();
        onlinePayVersion = in.readString();
        payType = in.readInt();
        payVersion = in.readInt();
        pageType = in.readInt();
        mode = in.readInt();
        productId = in.readString();
        shortName = in.readString();
        text = in.readString();
        title = in.readString();
        url = in.readString();
        userId = in.readString();
        token = in.readString();
        // Any non-zero int reads as true, matching the 1 or 0 written for each flag.
        isgm = in.readInt() != 0;
        auto = in.readInt() != 0;
        compatMode = in.readInt() != 0;
        enabUnionPay = in.readInt() != 0;
        enabled = in.readInt() != 0;
        loginEnabled = in.readInt() != 0;
        optionEnabled = in.readInt() != 0;
        shareEnabled = in.readInt() != 0;
        showTitle = in.readInt() != 0;
        showTopBar = in.readInt() != 0;
        useAndroidM = in.readInt() != 0;
        // wxV3 is the last value read; a new field needs a read here and a write in writeToParcel
        // at matching positions.
        wxV3 = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the format the constructor reads: appId first, then the other
        // strings and ints as listed, and the booleans last.
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(appSpell);
        dest.writeString(channel);
        dest.writeString(code);
        dest.writeString(id);
        dest.writeString(moduleCode);
        dest.writeString(moduleId);
        dest.writeString(moduleName);
        dest.writeInt(moduleType);
        dest.writeString(nwVersion);
        dest.writeString(onlinePayVersion);
        dest.writeInt(payType);
        dest.writeInt(payVersion);
        dest.writeInt(pageType);
        dest.writeInt(mode);
        dest.writeString(productId);
        dest.writeString(shortName);
        dest.writeString(text);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(userId);
        dest.writeString(token);
        // Each boolean is written as 1 or 0.
        dest.writeInt(isgm ? 1 : 0);
        dest.writeInt(auto ? 1 : 0);
        dest.writeInt(compatMode ? 1 : 0);
        dest.writeInt(enabUnionPay ? 1 : 0);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(loginEnabled ? 1 : 0);
        dest.writeInt(optionEnabled ? 1 : 0);
        dest.writeInt(shareEnabled ? 1 : 0);
        dest.writeInt(showTitle ? 1 : 0);
        dest.writeInt(showTopBar ? 1 : 0);
        dest.writeInt(useAndroidM ? 1 : 0);
        dest.writeInt(wxV3 ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this creator through the field name CREATOR when unmarshalling, for example
     * when an Activity reads the params from its Intent.
     */
    public static final Creator<WebIntentParams> CREATOR = new Creator<WebIntentParams>() {
        @Override
        public WebIntentParams createFromParcel(Parcel in) {
            // Each call builds a new object, so nothing is shared with the instance that was
            // parceled.
            return new WebIntentParams(in);
        }

        @Override
        public WebIntentParams[] newArray(int size) {
            // Only sizes the array; its slots start as null.
            return new WebIntentParams[size];
        }
    };

    /**
     * appId is separate from the productId that is sent as appid in the app info JSON.
     */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppSpell() {
        return appSpell;
    }

    public void setAppSpell(String appSpell) {
        this.appSpell = appSpell;
    }

    /**
     * Copied into each PayIntentParams as its channel.
     */
    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    /**
     * Sent as the version field in the callback envelopes of the getters.
     */
    public String getNwVersion() {
        return nwVersion;
    }

    public String getOnlinePayVersion() {
        return onlinePayVersion;
    }

    public void setOnlinePayVersion(String onlinePayVersion) {
        this.onlinePayVersion = onlinePayVersion;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayVersion(int payVersion) {
        this.payVersion = payVersion;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getBigDataId() {
        return bigDataId;
    }

    /**
     * Used as appid in the app info, as the fallback productid for payments, and as the product
     * for PayParams.
     */
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Fallback user id for payments when the page's data has none.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Decides enabGmPay on payment requests.
     */
    public boolean isgm() {
        return isgm;
    }

    public void setIsgm(boolean isgm) {
        this.isgm = isgm;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public void setCompatMode(boolean compatMode) {
        this.compatMode = compatMode;
    }

    public void setEnabUnionPay(boolean enabUnionPay) {
        this.enabUnionPay = enabUnionPay;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLoginEnabled(boolean loginEnabled) {
        this.loginEnabled = loginEnabled;
    }

    public void setOptionEnabled(boolean optionEnabled) {
        this.optionEnabled = optionEnabled;
    }

    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowTopBar(boolean showTopBar) {
        this.showTopBar = showTopBar;
    }

    public void setUseAndroidM(boolean useAndroidM) {
        this.useAndroidM = useAndroidM;
    }

    public void setWxV3(boolean wxV3) {
        this.wxV3 = wxV3;
    }
}
