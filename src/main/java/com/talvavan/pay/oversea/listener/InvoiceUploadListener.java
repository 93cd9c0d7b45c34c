/*
 * Upload callback; InvoiceDialog hands the success string to InvoiceSuccessDialog as its url.
 */
package com.talvavan.pay.oversea.listener;

public interface InvoiceUploadListener {
    void onSuccess(String invoiceNumber);

    void onFail(String message);
}
