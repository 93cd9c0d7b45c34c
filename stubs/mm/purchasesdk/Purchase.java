// Stand-in for the China Mobile MM billing SDK (mm.purchasesdk.Purchase), which no registry serves.
// MM billing is a billing service that is not on this machine: init reports that the SDK is not
// available and every order or query finishes with the "billing unavailable" code, so nothing is
// ever bought. Only a test may set another result code with setBillingCode.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {

    public static final String CODE_UNAVAILABLE = "1010000";

    private static final Purchase instance = new Purchase();

    private static String billingCode = CODE_UNAVAILABLE;

    public static Purchase getInstance() {
        return instance;
    }

    /**
     * 仅供测试设置订购结果码
     */
    public static void setBillingCode(String code) {
        billingCode = code;
    }

    public static String getReason(String code) {
        return CODE_UNAVAILABLE.equals(code) ? "计费服务不可用" : code;
    }

    public String getDescription(String code) {
        return getReason(code);
    }

    public void setAppInfo(String appId, String appKey) {
    }

    public void init(Context context, OnPurchaseListener listener) {
        listener.onInitFinish(CODE_UNAVAILABLE);
    }

    public void order(Context context, String payCode, int count, String tradeId, boolean multi,
                      OnPurchaseListener listener) {
        listener.onBillingFinish(billingCode, new HashMap<String, Object>());
    }

    public void query(Context context, String payCode, OnPurchaseListener listener) {
        listener.onQueryFinish(billingCode, new HashMap<String, Object>());
    }
}
