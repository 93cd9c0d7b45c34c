/*
 * Lets the user crop and rotate an image file whose path arrives in the "ext_uri" argument, then
 * saves the cropped bitmap and returns the saved path to the caller. onViewCreated decodes the
 * file into the CropImageView when the file exists. The rotate button turns the image 90 degrees
 * per tap, and the done button calls cropAndReturn, which sets RESULT_OK with the new path and
 * finishes the activity.
 */
package com.velviria.talvavan.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.lifecycle.tracker.ClickTracker;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.helper.CommonUtil;
import com.velviria.talvavan.login.view.crop.CropImageView;

import java.io.File;

/**
 * 裁剪图片的界面。
 */
public class CropImageFragment extends BaseLoginFragment implements View.OnClickListener {

    protected CropImageView cropView;
    protected Button rotateButton;
    protected Button doneButton;
    /**
     * The source file from the arguments; it stays null when no path was given.
     */
    protected File imageFile;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_crop_frag, container, false);
    }

    protected void setupTitle() {
        getTitleBar().setTitle(R.string.talvavan_profile_change_img_text);
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        // One listener serves both buttons, so the code tells them apart by comparing references.
        if (view == rotateButton) {
            // Each tap adds 90 degrees, so four taps bring the image back to its starting
            // orientation.
            cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
        } else if (view == doneButton) {
            cropAndReturn();
        }
    }

    private void cropAndReturn() {
        Bitmap bitmap = cropView.getCroppedBitmap();
        String path = CommonUtil.saveBitmapToFile(bitmap);
        // If saving produces no path, the screen stays open and no result is set.
        if (!TextUtils.isEmpty(path)) {
            Intent intent = new Intent();
            intent.putExtra("ext_uri", path);
            // The saved path goes back under the same "ext_uri" key that the input arrived in.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTitle();
        cropView = view.findViewById(R.id.talvavan_login_crop_img_iv);
        rotateButton = view.findViewById(R.id.talvavan_login_crop_rotate_btn);
        doneButton = view.findViewById(R.id.talvavan_login_crop_done_btn);
        rotateButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);

        // 设置宽高的比例
        cropView.setInitialFrameScale(1.0f);
        cropView.setCustomRatio(7, 5);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String imgUri = bundle.getString("ext_uri");
            if (!TextUtils.isEmpty(imgUri)) {
                imageFile = new File(imgUri);
                if (imageFile.exists()) {
                    Bitmap bitmap = CommonUtil.decodeSampledBitmap(imageFile);
                    // If decoding fails, the crop view stays empty and the crop mode is left
                    // unset.
                    if (bitmap != null) {
                        cropView.setImageBitmap(bitmap);
                        // The crop mode is applied only once a bitmap is loaded, after the custom
                        // ratio above.
                        cropView.setCropMode(CropImageView.CropMode.RATIO_1_1);
                    }
                }
            }
        }
    }
}
