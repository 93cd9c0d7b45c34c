/*
 * Lets the user replace their avatar by taking a photo or picking one from the gallery, then
 * passes the image through a crop screen and hands the cropped result to a listener.
 * showChooseDialog stores the chosen index in sourceType, which requestPermissions and
 * launchSource read later. The camera or gallery is started with request code 102 or 101, and the
 * crop with 103. The host must forward its onActivityResult to this object, since the camera and
 * gallery intents are started on the activity even when a fragment is set, and the cropped path
 * arrives only through the 103 case.
 */
package com.velviria.talvavan.login.helper;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.ToastHelper;
import com.velviria.talvavan.login.core.ILoginMsgClick;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.permissionshelper.PermissionsHelper;
import oms.mmc.permissionshelper.PermissionsListener;

/**
 * 更换头像工具类
 */
public class AvatarUtil {

    private Activity activity;
    private Fragment fragment;
    /**
     * 头像改变监听器
     */
    private IReceivedChangedImg changedImgListener;
    private File imageFile;
    private Uri imageUri;
    private PermissionsHelper permissionsHelper = new PermissionsHelper();
    /**
     * Must match a FileProvider authority declared in the manifest, or getUriForFile throws for
     * camera captures on API 24 and up.
     */
    private String authority;
    /**
     * Index of the item tapped in the choice dialog: 0 opens the camera, 1 the gallery, and any
     * other index launches nothing.
     */
    private int sourceType;

    public AvatarUtil(Activity activity) {
        this.activity = activity;

        authority = activity.getPackageName() + ".mmc.sdk.share.provider";
    }

    /**
     * Asks for the camera permission for source 0 and storage for any other source; from API 33,
     * where storage is never granted, other sources launch directly. Otherwise the source is
     * launched only after the grant; a denial just shows a toast.
     */
    private void requestPermissions() {
        if (sourceType != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launchSource();
            return;
        }
        String permission;
        if (sourceType == 0) {
            permission = Manifest.permission.CAMERA;
        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }

        permissionsHelper.setPermissionsListener(new PermissionsListener() {
            @Override
            public void onGranted() {
                launchSource();
            }

            @Override
            public void onDenied(String[] deniedPermissions) {
                ToastHelper.getInstance().showToast(activity, R.string.talvavan_profile_change_permission_text);
            }
        });
        permissionsHelper.setActivity(activity);
        // A set fragment is preferred as the request source, while setActivity always receives the
        // activity.
        Object source = (fragment == null) ? activity : fragment;
        String permisDesc = activity.getString(R.string.talvavan_profile_change_permission_text);
        // Request code 105 identifies this permission request. The explanation string is passed as
        // a one-element array alongside the single permission.
        permissionsHelper.requestPermissions(source, 105, new String[]{permisDesc}, permission);
    }

    private Uri uriFromFile(File file) {
        // From API 24 a plain file URI handed to the camera app raises FileUriExposedException, so
        // a content URI from the FileProvider is used there instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity, authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }


    private void launchSource() {
        if (sourceType == 0) {
            openCamera();
        } else if (sourceType == 1) {
            openGallery();
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 101);
    }

    private void openCamera() {
        // createTempImageFile only names a file in the cache directory. The camera app writes the
        // image to it through EXTRA_OUTPUT, and imageFile is kept so that the 102 result can check
        // whether the file now exists.
        File file = CommonUtil.createTempImageFile();
        imageUri = uriFromFile(file);
        imageFile = file;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, 102);
    }

    /**
     * Exposes the helper that holds the listener set in requestPermissions, so permission results
     * can reach it.
     */
    public PermissionsHelper getPermissionsHelper() {
        return permissionsHelper;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 101:// 选择相册
                if (resultCode == Activity.RESULT_OK) {
                    // The picked image is a content URI, so its bytes are copied into a temp file
                    // first, because the crop screen is given a file path.
                    if (data.getData() != null) {
                        InputStream is = null;
                        try {
                            is = activity.getContentResolver().openInputStream(
                                    data.getData());

                            File destFile = CommonUtil.createTempImageFile();

                            CommonUtil.copyStreamToFile(is, destFile);

                            ILoginMsgClick msgClick = LoginMsgHandler.getInstance().getMsgClick();
                            // Without a registered ILoginMsgClick the image is saved but no crop
                            // screen is opened, so no 103 result and no listener call follow.
                            if (msgClick != null) {
                                msgClick.goCropHeadImg(activity, destFile.getAbsolutePath(), 103);
                            }
                        } catch (FileNotFoundException e1) {
                            e1.printStackTrace();
                            ToastHelper.getInstance().showToast(activity, R.string.talvavan_profile_change_head_noimg);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                    } else {
                        ToastHelper.getInstance().showToast(activity, R.string.talvavan_profile_change_head_noimg);
                    }

                }

                break;
            case 102:// 拍照
                if (resultCode == Activity.RESULT_OK) {
                    // The data intent is not read here. Success is judged only by whether the
                    // output file set in openCamera exists.
                    if (imageFile != null && imageFile.exists()) {

                        ILoginMsgClick msgClick = LoginMsgHandler.getInstance().getMsgClick();
                        if (msgClick != null) {
                            msgClick.goCropHeadImg(activity, imageFile.getAbsolutePath(), 103);
                        }
                    } else {
                        ToastHelper.getInstance().showToast(activity, R.string.talvavan_profile_change_head_noimg);
                    }

                }

                break;
            case 103://图片裁剪
                if (resultCode == Activity.RESULT_OK) {
                    if (changedImgListener != null) {
                        // The crop screen's result carries the new image location in the ext_uri
                        // extra. A cancelled crop skips the listener.
                        changedImgListener.onReceivedChangedImg(data.getStringExtra("ext_uri"));
                    }
                }
                break;
            default:
                break;
        }
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setChangedImgListener(IReceivedChangedImg changedImgListener) {
        this.changedImgListener = changedImgListener;
    }

    /**
     * 显示选择对话框
     */
    public void showChooseDialog() {
        String[] sourceTypes = activity.getResources().getStringArray(R.array.talvavan_profile_change_img_array);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(R.string.talvavan_profile_change_img_text).setItems(sourceTypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClickTracker.trackClick(dialog, which);
                sourceType = which;
                // Below API 23 permissions are granted at install time, so the source is launched
                // without asking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions();
                } else {
                    launchSource();
                }
            }
        });
        builder.create().show();

    }

    public interface IReceivedChangedImg {
        /**
         * 返回当前图片的uri
         *
         * @param uri 返回的图片地址
         */
        void onReceivedChangedImg(String uri);
    }

}
