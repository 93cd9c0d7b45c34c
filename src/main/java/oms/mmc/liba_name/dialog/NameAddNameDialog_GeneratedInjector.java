/*
 * Declares one hook through which an injector fills in a NameAddNameDialog's dependencies.
 */
package oms.mmc.liba_name.dialog;

public interface  NameAddNameDialog_GeneratedInjector {
    void injectNameAddNameDialog(NameAddNameDialog dialog);
}
