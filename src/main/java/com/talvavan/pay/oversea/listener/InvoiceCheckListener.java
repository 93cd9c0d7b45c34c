/*
 * Callback reporting success with no value, or failure with a message string.
 */
package com.talvavan.pay.oversea.listener;

public interface InvoiceCheckListener {
    void onSuccess();

    void onFail(String message);
}
