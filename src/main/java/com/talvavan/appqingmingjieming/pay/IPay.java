/*
 * Callbacks for pay results, package purchase steps and showing the package dialog.
 */
package com.talvavan.appqingmingjieming.pay;

public interface IPay {

    void paySuccessByCode(String result);
    void payPackage();
    void payPackageSuccess();
    void payTianJiang();
    void showPayPackageDialog();
}
