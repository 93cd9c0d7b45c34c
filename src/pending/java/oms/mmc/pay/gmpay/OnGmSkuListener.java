package oms.mmc.pay.gmpay;

import java.util.Map;

public interface OnGmSkuListener {
    void onSuccess(Map<String, t> gmSKus);
    /**
     * Failure passes no cause, so callers cannot tell errors apart.
     */
    void onFail();
}
