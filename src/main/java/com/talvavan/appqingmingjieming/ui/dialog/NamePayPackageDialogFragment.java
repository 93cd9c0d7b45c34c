/*
 * Shows a dialog whose one clickable image advertises the pay package, and passes a tap on it to
 * the host activity's IPay.payPackage before closing. The static show picks the image URL from the
 * pay tabs and stores it in the fragment arguments. onCreate reads the URL back, initView wires
 * the click, and loadData fetches the bitmap. It then sizes the view to half the bitmap's pixels,
 * or dismisses with a toast if the load fails. The host activity must implement IPay, or attaching
 * throws.
 */
package com.talvavan.appqingmingjieming.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.pay.IPay;
import com.talvavan.lib.base.BaseTalvavanDialogFragment;
import com.talvavan.lib.base.name.bean.ApiPayTab;
import com.talvavan.lib.base.utils.ViewSizeUtils;

import java.util.List;

import mmc.image.LoadImageCallback;
import mmc.image.MMCImageLoader;

public class NamePayPackageDialogFragment extends BaseTalvavanDialogFragment implements View.OnClickListener {

    public static final String TAG = "NamePayPackageDialogFragment";

    private static final String ARG_PARAM1 = "param1";

    private IPay mListener;
    private String mPackageImageUrl;
    private ImageView vInfo;

    public NamePayPackageDialogFragment() {
    }

    public static NamePayPackageDialogFragment show(FragmentActivity activity, List<ApiPayTab.DataBean> data) {
        if (activity == null) return null;
        Bundle args = new Bundle();
        String url = null;
        if (data != null) {
            // Scans from the end, so the last tab whose field is "package" wins; with no match, or
            // a null list, the URL stays null.
            for (int i = data.size() - 1; i >= 0; i--) {
                ApiPayTab.DataBean dataBean = data.get(i);
                if (dataBean != null && dataBean.getField().equals("package")) {
                    url = dataBean.getTab_image();
                    break;
                }
            }
        }
        args.putString(ARG_PARAM1, url);
        // Passing the URL through arguments rather than a field lets it survive the framework
        // recreating the fragment.
        NamePayPackageDialogFragment fragment = (NamePayPackageDialogFragment) Fragment.instantiate(activity, NamePayPackageDialogFragment.class.getName(), args);
        fragment.show(activity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener comes from the host context, so it exists only between onAttach and
        // onDetach.
        if (context instanceof IPay) {
            mListener = (IPay) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    protected boolean isUseDefaultBg() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, which clears the window's default background so only
            // the layout shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPackageImageUrl = getArguments().getString(ARG_PARAM1);
    }

    public void showAgain(FragmentActivity activity) {
        // showNow commits synchronously, so the dialog is added before this returns, reusing this
        // instance and its stored URL.
        showNow(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_pay_package;
    }

    @Override
    protected void initView() {
        vInfo = (ImageView) findViewById(R.id.pay_info);
        vInfo.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        MMCImageLoader.getInstance().loadImageToBitmap(getActivity(), mPackageImageUrl, new LoadImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Integer halving: a 600x400 bitmap gives a 300x200 view, and an odd width such as
                // 601 rounds down to 300.
                ViewSizeUtils.setViewSize(vInfo, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                vInfo.setImageBitmap(bitmap);
            }

            @Override
            public void onFail() {
              Toast.makeText(getActivity(), R.string.name_loading_error, Toast.LENGTH_SHORT).show();
              // Closing here keeps the user from facing an empty dialog with nothing to tap.
              NamePayPackageDialogFragment.this.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_info) {
            // The listener is null after onDetach, so a late click still dismisses without
            // starting payment.
            if (mListener != null) {
                mListener.payPackage();
            }
            dismiss();
        }
    }
}
