/*
 * A small dialog fragment that shows a name-entry layout with a family-name field and a submit
 * button, and whose submit clicks go to NameFixSubmitListener, which gets the fragment itself.
 * Callers open it through the static show and can register a CallBackListener for the submit
 * handler to reach through getCallBackListener.
 */
package com.talvavan.appqingmingjieming.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.BaseDialogFragment;

public class NameFixDialogFragment extends BaseDialogFragment {

    private Button submitButton;
    private TextView titleView;
    private TextView nameTextView;
    EditText familyNameEdit;
    private CallBackListener callBackListener;
    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_dialog_tips;
    }

    @Override
    protected void initView() {
        submitButton = (Button) findView(R.id.btn_submit);
        titleView = (TextView) findView(R.id.tv_title);
        familyNameEdit = (EditText) findView(R.id.et_family_name);
        nameTextView = (TextView) findView(R.id.nameTextview);
    }

    @Override
    protected void initData() {
        // The listener gets this fragment so it can read familyNameEdit (package-visible for that
        // reason) and the registered callback.
        submitButton.setOnClickListener(new NameFixSubmitListener(this));

    }


    public CallBackListener getCallBackListener() {
        return callBackListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // After a dismiss the fragment stops treating itself as a dialog, so a later attach does
        // not try to show its dialog again.
        setShowsDialog(false);
    }

    /**
     * Returns null without showing anything when activity is null; the empty bundle means the
     * fragment carries no arguments.
     */
    public static NameFixDialogFragment show(FragmentActivity activity) {
        if (activity == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        NameFixDialogFragment fragment = (NameFixDialogFragment) Fragment.instantiate(activity, NameFixDialogFragment.class.getName(), bundle);
        fragment.show(activity.getSupportFragmentManager(), "NameFixDialogFragment");
        return fragment;
    }



    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    @Override
    protected boolean isFullWidth() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog exists by then; outside taps close it, since
        // isCancelableOnOutside returns true.
        getDialog().setCanceledOnTouchOutside(isCancelableOnOutside());
    }

    /**
     * 是否点击外面 关闭 dialog
     */
    protected boolean isCancelableOnOutside() {
        return true;
    }

    /**
     * Implemented by the host and fetched by the submit handler; onGetFramilyName carries the
     * typed family name.
     */
    public interface CallBackListener {
        void onOpenDatePick();
        void onGetFramilyName(String famillyName);
    }
}
