/*
 * Lets the user long-press an image in a WebView and save it to the device album. setWebPhoto must
 * be called first: a touch listener records the last touch point, and a long-click listener shows
 * a small popup there when the hit is an image, remembering its URL. Tapping the popup loads the
 * URL into a Bitmap through the image loader, or decodes an inline data:image URI if loading
 * fails. It then checks the storage or media permission, showing an explanation dialog first when
 * the permission is missing, and saves the image. The host activity must forward
 * onRequestPermissionsResult so the permission helper receives the outcome.
 */
package oms.mmc.web;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.functions.Function0;

import mmc.image.LoadImageCallback;
import mmc.image.MMCImageLoader;

import oms.mmc.R;
import oms.mmc.permissionshelper.PermissionsListener;
import oms.mmc.permissionshelper.PermissionsUtils;
import oms.mmc.util.MMCUtil;

public class WebSavePhotoUtils {
    private WebView mWebView;
    private Activity mActivity;

    /**
     * Extra of the latest image long-press. It is read when the popup is tapped, so the most
     * recent image hit wins.
     */
    private String saveImgUrl;
    /**
     * Coordinates of the latest touch in view pixels, overwritten on every touch event and used to
     * place the popup.
     */
    private int downX;
    private int downY;
    private Context mContext;
    private PermissionsUtils permissionsUtils;

    public WebSavePhotoUtils(Activity mActivity, WebView webView) {
        this.mWebView = webView;
        this.mActivity = mActivity;
        this.permissionsUtils = new PermissionsUtils();
        this.mContext = webView.getContext();
    }

    /**
     * 长按web图片下载
     */
    public void setWebPhoto() {
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                downX = (int) event.getX();
                downY = (int) event.getY();
                // Returning false lets the WebView keep handling the event, so scrolling and the
                // long-click still happen.
                return false;
            }
        });

        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult htResult = ((WebView) v).getHitTestResult();
                if (htResult == null) {
                    return false;
                }
                final int type = htResult.getType();//获取点击内容的类型
                // Long-presses on empty areas stop here. Other hit types, such as links, still
                // build a popup, but only images show it.
                if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                }
                // The popup is 120 by 45 dp, converted to pixels through dip2px.
                View inflate = View.inflate(mContext, R.layout.alc_web_popwindow, null);
                final PopupWindow pwindow = new PopupWindow(inflate, dip2px(120), dip2px(45));
                pwindow.setOutsideTouchable(true);
                View view = pwindow.getContentView();
                view.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pwindow.dismiss();
                        // saveImgUrl is read when the popup is tapped, not when it was built, so
                        // an empty value ends in the failure toast.
                        if (TextUtils.isEmpty(saveImgUrl)) {
                            Toast.makeText(mContext, R.string.lingji_web_photo_fail, Toast.LENGTH_SHORT).show();
                        } else {
                            MMCImageLoader.getInstance().loadImageToBitmap(mActivity, saveImgUrl, new LoadImageCallback() {
                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    handleJudgePermissionAndSaveBmp(bitmap);
                                }

                                @Override
                                public void onFail() {
                                    // A data:image URI the loader could not load is decoded
                                    // locally instead. The result can be null, and saveBitmap
                                    // reports that as a failure.
                                    if (saveImgUrl.startsWith("data:image")) {
                                        Bitmap bitmap = stringtoBitmap(saveImgUrl);
                                        handleJudgePermissionAndSaveBmp(bitmap);
                                    } else {
                                        Toast.makeText(mContext, R.string.lingji_web_photo_fail, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                });
                if (type == WebView.HitTestResult.IMAGE_TYPE) {
                    saveImgUrl = htResult.getExtra();
                    // With top-left gravity, the offsets place the popup at the recorded touch
                    // point, shifted 10 px down.
                    pwindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, downX, downY + 10);
                }
                // Returning false also leaves the WebView's own long-press handling in effect.
                return false;
            }
        });
    }

    public Bitmap stringtoBitmap(String string) {
        // Everything after the first comma is treated as Base64, so data:image/png;base64,AAAA
        // gives AAAA. A string with no comma makes strs[1] throw inside the try, and null is
        // returned.
        String[] strs = string.split(",");
        Bitmap bitmap = null;
        try {
            byte[] decode = Base64.decode(strs[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void handleJudgePermissionAndSaveBmp(Bitmap bitmap) {
        String permissionStr;
        // API 33 and later check READ_MEDIA_IMAGES, and older releases check
        // WRITE_EXTERNAL_STORAGE. getPermission makes the same choice, so the two checks must stay
        // in step.
        if (Build.VERSION.SDK_INT >= 33) {
            permissionStr = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permissionStr = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }

        if (ActivityCompat.checkSelfPermission(mContext, permissionStr) != PackageManager.PERMISSION_GRANTED) {
            // The explanation dialog appears only when the permission is missing. The request runs
            // only after the positive button is tapped, and cancelling drops the save.
            showRemindDialog(() -> {
                getPermission(bitmap);
                // The lambda is typed Function0<Void>, so it has to return null.
                return null;
            });

        } else {
            getPermission(bitmap);
        }
    }

    private void showRemindDialog(Function0<Void> funcResult) {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("温馨提醒")
                .setMessage("具体功能：存储截图\n" +
                        "权限：访问设备文件\n" +
                        "用途：我们需要访问您设备上的照片、媒体内容和文件，存储以上截图内容。")
                .setNegativeButton("取消", (dialogInterface, which) -> dialogInterface.dismiss())
                .setPositiveButton("确定", (dialogInterface, which) -> {
                    funcResult.invoke();
                    dialogInterface.dismiss();
                })
                .create();

        dialog.show();
    }

    private void getPermission(Bitmap bitmap) {
        String permissionStr;
        if (Build.VERSION.SDK_INT >= 33) {
            permissionStr = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permissionStr = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }

        // A new listener carrying this bitmap is set on each call. 250 is the request code that
        // later comes back through onRequestPermissionsResult to dealResult.
        permissionsUtils.setPermissionsListener(new PermissionsListener() {
                    @Override
                    public void onDenied(String[] strings) {
                        Toast.makeText(mContext, R.string.lingji_save_no_permission, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onGranted() {
                        saveBitmap(bitmap);
                    }
                }).withActivity(mActivity)
                .getPermissions(mActivity, 250, permissionStr);
    }

    /**
     * 图片本地存储
     *
     * @param bitmap 图片
     */
    private void saveBitmap(Bitmap bitmap) {
        try {
            // A null bitmap, for example from a failed data URI decode, ends in the failure toast.
            if (bitmap == null || bitmap.equals("")) {
                Toast.makeText(mContext, R.string.lingji_web_photo_fail, Toast.LENGTH_SHORT).show();
            } else {
                // The file is named from the current epoch milliseconds plus .jpg, so saves made
                // in different milliseconds get different names. Any exception from the album
                // write is only printed.
                MMCUtil.addPictureToAlbum(mContext, bitmap, System.currentTimeMillis() + ".jpg");
                Toast.makeText(mActivity, mActivity.getString(R.string.lingji_save_path), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //    #dp转px
    public int dip2px(int dipValue) {
        // Rounds to the nearest pixel: 120 dp at density 2.75 gives 330 + 0.5 = 330.5, which casts
        // to 330, and 45 dp gives 123.75 + 0.5 = 124.25, which casts to 124.
        return (int) (dipValue * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Passes the activity's permission results to the helper that made the request in
     * getPermission.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionsUtils.dealResult(requestCode, permissions, grantResults);
    }

}
