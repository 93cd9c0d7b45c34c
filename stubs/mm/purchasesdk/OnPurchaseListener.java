// Stand-in for the China Mobile MM billing SDK (mm.purchasesdk), which no registry serves.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    void onInitFinish(String code);

    void onBillingFinish(String code, HashMap<String, Object> result);

    void onQueryFinish(String code, HashMap<String, Object> result);

    void onUnsubscribeFinish(String code);

    void onBeforeApply();

    void onAfterApply();

    void onBeforeDownload();

    void onAfterDownload();
}
