/*
 * Declares one no-argument callback, onDismiss, for implementers to run when notified of a
 * dismissal.
 */
package com.talvavan.appqingmingjieming.ui.dialog;

public interface PrivacyDialogFragment$OnDismissCallback {
    
    void onDismiss();
    
}
