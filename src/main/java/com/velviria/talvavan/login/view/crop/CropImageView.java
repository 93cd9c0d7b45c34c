/*
 * Shows a bitmap fitted to the view, draws a centred crop frame over it, and cuts that frame out
 * of the bitmap. frameOnBitmap computes the frame in bitmap pixels from the current ratio and
 * initialFrameScale. onDraw maps that frame into view space to draw the outline, while
 * getCroppedBitmap uses it directly. The bitmap field stays in step with the displayed image
 * through the setImageBitmap override, which rotateImage also goes through.
 */
package com.velviria.talvavan.login.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 头像裁剪: 图片居中显示, 裁剪框按比例居中(大小为图片短边的 initialFrameScale 倍), 可旋转
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        RATIO_1_1, CUSTOM
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private float initialFrameScale = 1f;
    private int ratioX = 1;
    private int ratioY = 1;
    private int customRatioX = 1;
    private int customRatioY = 1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setInitialFrameScale(float scale) {
        // Clamped to 0.01..1, so 1.5 becomes 1 and 0 becomes 0.01; keeping it at most 1 keeps the
        // frame inside the bitmap.
        initialFrameScale = Math.max(0.01f, Math.min(1f, scale));
        invalidate();
    }

    public void setCustomRatio(int x, int y) {
        customRatioX = x;
        customRatioY = y;
        // Stores the ratio and switches to CUSTOM so the new ratio takes effect at once.
        setCropMode(CropMode.CUSTOM);
    }

    public void setCropMode(CropMode mode) {
        if (mode == CropMode.RATIO_1_1) {
            ratioX = 1;
            ratioY = 1;
        } else {
            ratioX = customRatioX;
            ratioY = customRatioY;
        }
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.value);
        // The rotated copy replaces the field, so rotations add up: two ROTATE_90D calls give a
        // 180 degree turn.
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * 裁剪框在图片上的区域
     */
    private Rect frameOnBitmap() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float frameW;
        float frameH;
        // Cross-multiplied comparison of w/h against ratioX/ratioY: a bitmap wider than the ratio
        // is limited by its height, otherwise by its width. Example: 800x600, 1:1, scale 0.8 gives
        // a 480x480 frame at left 160, top 60.
        if (w * ratioY > h * ratioX) {
            frameH = h * initialFrameScale;
            frameW = frameH * ratioX / ratioY;
        } else {
            frameW = w * initialFrameScale;
            frameH = frameW * ratioY / ratioX;
        }
        int left = Math.round((w - frameW) / 2);
        int top = Math.round((h - frameH) / 2);
        return new Rect(left, top, left + Math.round(frameW), top + Math.round(frameH));
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect frame = frameOnBitmap();
        return Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF frame = new RectF(frameOnBitmap());
        // The image matrix maps bitmap pixels into the content area, and ImageView draws that
        // content shifted by the padding, so the same offset is applied here.
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(frame, framePaint);
    }
}
