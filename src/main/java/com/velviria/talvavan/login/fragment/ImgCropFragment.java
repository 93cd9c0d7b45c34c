/*
 * Shows an image file, given as a path argument under "ext_uri", in a crop view that can be
 * rotated. When the user presses Done, it writes the cropped bitmap to a file and returns that
 * path to the host activity under the same key, with RESULT_OK. The image is loaded only when the
 * argument is non-empty, the file exists and decoding gives a bitmap; otherwise the crop view
 * stays empty.
 */
package com.velviria.talvavan.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.helper.LoginCoreUtil;
import com.velviria.talvavan.login.view.crop.CropImageView;

import java.io.File;

/**
 * 头像裁剪界面
 */
public class ImgCropFragment extends BaseLoginFragment implements View.OnClickListener {

    protected CropImageView mCropImageView;
    protected Button mRotateBtn;
    protected Button mDoneBtn;
    protected File mFile;

    /**
     * The string is stored as-is and later opened directly as a File path.
     */
    public static ImgCropFragment newInstance(String uri) {
        ImgCropFragment fragment = new ImgCropFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ext_uri", uri);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected void setTitleBar() {
        getTitleBar().setTitle(R.string.talvavan_profile_change_img_text);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_crop_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBar();

        mCropImageView = view.findViewById(R.id.talvavan_login_crop_img_iv);
        mRotateBtn = view.findViewById(R.id.talvavan_login_crop_rotate_btn);
        mDoneBtn = view.findViewById(R.id.talvavan_login_crop_done_btn);
        mRotateBtn.setOnClickListener(this);
        mDoneBtn.setOnClickListener(this);
        mCropImageView.setInitialFrameScale(1f);
        mCropImageView.setCustomRatio(7, 5);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String uri = bundle.getString("ext_uri");
            if (!TextUtils.isEmpty(uri)) {
                mFile = new File(uri);
                // Each guard skips loading quietly, with no message, when its check fails.
                if (mFile.exists()) {
                    Bitmap bitmap = LoginCoreUtil.loadBitmapFromFile(mFile);
                    if (bitmap != null) {
                        mCropImageView.setImageBitmap(bitmap);

                        mCropImageView.setCropMode(CropImageView.CropMode.RATIO_1_1);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mRotateBtn) {
            // Each press asks the crop view for another 90-degree rotation.
            mCropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
        } else if (v == mDoneBtn) {
            setResult();
        }
    }

    private void setResult() {
        Bitmap bitmap = mCropImageView.getCroppedBitmap();
        String path = LoginCoreUtil.bitmapToFile(bitmap);
        // If writing the file yields no path, nothing is returned and the screen stays open.
        if (!TextUtils.isEmpty(path)) {
            Intent intent = new Intent();
            intent.putExtra("ext_uri", path);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
