/*
 * Callback that receives a list of permission names after a final denial.
 */
package oms.mmc.permissionsutil.callback;

import java.util.List;

public interface IFinalDeniedAfterAction {
    public void onFinalDeniedAfter(List<String> permissions);
}
