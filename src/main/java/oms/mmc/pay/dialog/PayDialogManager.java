/*
 * Builds and shows the payment dialogs for one Activity. A progress dialog is returned for the
 * caller to keep and later pass back for dismissal. The failure and retry dialogs are created
 * once, held in fields and reused, so repeated calls show the same instance instead of stacking
 * new ones. A permission prompt asks for READ_PHONE_STATE. Declining the retry dialog closes it
 * and finishes the Activity.
 */
package oms.mmc.pay.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;

import app.lifecycle.tracker.ClickTracker;

import oms.mmc.R;
import oms.mmc.pay.PayFragment;

/**
 * 管理支付的DialogManager
 */

public class PayDialogManager {
    
    /**
     * This Activity owns every dialog and is the target of the permission request and of finish(),
     * so it must still be alive when any show method runs.
     */
    private Activity activity;
    
    private AlertDialog retryDialog;
    
    /**
     * 构造函数
     * @param activity
     */
    public PayDialogManager(Activity activity) {
        this.activity = activity;
    }
    
    /**
     * Created lazily by showFailDialog and then reused; it stays null until the first failure is
     * shown.
     */
    protected Dialog failDialog;
    
    /**
     * 关闭支付失败的Dialog
     */
    public void dismissFailDialog() {
        if (failDialog != null && failDialog.isShowing()) {
            failDialog.dismiss();
        }
    }
    
    /**
     * 关闭进度条的Dialog
     * @param progressDialog 要关闭的进度条Dialog
     */
    public void dismissProgressDialog(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    
    /**
     * 显示关于权限的Dialog
     */
    public void showPermissionDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.com_velviria_pay_tips);
        builder.setMessage(R.string.com_velviria_pay_persmission_read_phone_state);
        builder.setNegativeButton(R.string.com_velviria_pay_persmission_din, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClickTracker.trackDialogClick(dialog, which);
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.com_velviria_pay_persmission_acc, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClickTracker.trackDialogClick(dialog, which);
                dialog.dismiss();
                // The result arrives in the Activity's permission callback under
                // PayFragment.permissionRequestCode, which lets the payment code recognise it.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_PHONE_STATE"}, PayFragment.permissionRequestCode);
            }
        });
        builder.create().show();
    }
    
    /**
     * 显示进度条的Dialog
     * @param show 传入对应的显示文字的索引
     * @return ProgressDialog对象
     */
    public ProgressDialog showProgressDialog(int show) {
        ProgressDialog m_progDialog = new ProgressDialog(activity);
        // The user can back out of the wait; the caller still holds the returned reference and
        // should pass it to dismissProgressDialog.
        m_progDialog.setCancelable(true);
        m_progDialog.setMessage(activity.getString(show));
        if (!m_progDialog.isShowing()) {
            m_progDialog.show();
        }
        return m_progDialog;
    }
    
    /**
     * 显示支付失败的Dialog
     */
    public void showFailDialog() {
        // The dialog is built only on the first call; later calls reuse it together with its retry
        // button listener.
        if (failDialog == null) {
            failDialog = new Dialog(activity, R.style.COM_MMCPay_Fail_Dialog_Style);
            failDialog.setContentView(R.layout.com_velviria_pay_fail_dialog);
            Button retryBtn = (Button) failDialog.findViewById(R.id.com_velviria_pay_button_retry);
            retryBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ClickTracker.trackViewClick(v);
                    // The retry button only closes the dialog; it starts no new payment.
                    dismissFailDialog();
                }
            });
        }

        // This guard stops a second call from showing an already visible dialog again.
        if (!failDialog.isShowing()) {
            failDialog.show();
        }
    }
    
    /**
     * Callback for the retry dialog's confirm button, with no dialog arguments passed to it.
     */
    public interface OnClickListener {
        void onClick();
    }
    
    /**
     * 显示请求订单Dialog
     * @param listener 回调监听对象
     */
    public void showRetryDialog(final OnClickListener listener) {
        // The dialog and its confirm listener are fixed on the first call, so a listener passed on
        // a later call is not used and the first one keeps firing.
        if(retryDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.com_velviria_pay_retry_message);
            builder.setPositiveButton(R.string.com_velviria_pay_confirm, new DialogInterface.OnClickListener() {
    
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ClickTracker.trackDialogClick(dialog, which);
                    if(listener != null) {
                        listener.onClick();
                    }
                }
            });
            builder.setNegativeButton(R.string.com_velviria_pay_cancel, new DialogInterface.OnClickListener() {
     
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ClickTracker.trackDialogClick(dialog, which);
                    if(retryDialog != null && retryDialog.isShowing()) {
                        retryDialog.dismiss();
                    }
                    // Declining the retry ends the payment screen; the check avoids calling finish
                    // on an Activity that is already finishing.
                    if(!activity.isFinishing()) {
                        activity.finish();
                    }
                }
            });
 
            retryDialog = builder.create();
        }
        
        retryDialog.show();
    }
    
}
