/*
 * Custom View that paints names in columns of width itemWidth: a pinyin on top, a Chinese
 * character on a grid bitmap in the middle, and a five-element label on a badge at the bottom.
 * readAttributes, called only from the two-argument constructor, loads the font, visibility flags
 * and paints, then sets initialized, without which onDraw paints nothing. setData supplies the
 * three parallel arrays; onMeasure sets the width from the pinyin count and stores contentHeight,
 * which drawWuxing uses to place the bottom row.
 */
package com.talvavan.lib.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.talvavan.lib.base.R;
import com.talvavan.lib.base.manager.FontManager;
import com.talvavan.lib.base.utils.DisplayUtil;

/**
 * 横向排列拼音、汉字与五行的名字控件
 */
public class NamesViewHorizontal extends View {

    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * view's context here; these sizes from DisplayUtil are used as pixels.
     */
    private float itemWidth = DisplayUtil.dpToPx(getContext(), 60);
    private float pinyinSize = DisplayUtil.dpToPx(getContext(), 12);
    private float hanziSize = DisplayUtil.dpToPx(getContext(), 30);
    private float wuxingSize = DisplayUtil.dpToPx(getContext(), 12);
    private int bitmapGap = DisplayUtil.dipToPx(getContext(), 8.5f);
    private int padding = DisplayUtil.dpToPx(getContext(), 8);
    private TextPaint pinyinPaint;
    private TextPaint hanziPaint;
    private TextPaint wuxingPaint;
    private String[] pinyins;
    private String[] hanzis;
    private String[] wuxings;
    private Typeface typeface;
    private Boolean hideWuXing;
    private Boolean hidePinYin;
    private Boolean showWuXingBg;
    private int bitmapHeight;
    private int bitmapWidth;
    private Context context;
    /**
     * Set last in readAttributes; until then onDraw returns at once.
     */
    boolean initialized = false;
    private float contentHeight = 0.0f;
    private float itemMargin = 40f;

    public NamesViewHorizontal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // context is assigned only after the chained constructor returns; drawHanzi and drawWuxing
        // load their bitmaps through it.
        this.context = context;
        readAttributes(context, attrs);
    }

    public NamesViewHorizontal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void drawHanzi(Canvas canvas) {
        if (hanzis == null || hanzis.length == 0) return;
        TextPaint paint = hanziPaint;
        paint.setTypeface(typeface);

        // The grid bitmap is decoded on every draw and recycled at the end of this method.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.name_mi_zi_ge);
        float y = 0;
        // The characters move down by pinyinSize + bitmapGap whenever the top or bottom row is
        // shown, leaving room for the pinyin row.
        if (!hidePinYin || !hideWuXing) {
            y = pinyinSize + bitmapGap;
        }

        for (int i = 0; i < hanzis.length; i++) {
            String hanzi = hanzis[i];
            // Centers the text in column i: with itemWidth 60 and a 30-wide character, column 2
            // gives x = 120 + 15 = 135; the grid is shifted left by a sixth of its width, using
            // integer division.
            float x = (itemWidth * i) + (itemWidth - paint.measureText(hanzi, 0, hanzi.length())) / 2;
            canvas.drawBitmap(bitmap, x - bitmapWidth / 6, y, new Paint());
            canvas.drawText(hanzi, x, hanziSize + y, paint);
        }
        bitmap.recycle();
    }

    private void drawPinyin(Canvas canvas) {
        if (pinyins == null || pinyins.length == 0) {
            return;
        }
        TextPaint paint = pinyinPaint;
        float y = pinyinSize;
        for (int i = 0; i < pinyins.length; i++) {
            String pinyin = pinyins[i];
            float textWidth = paint.measureText(pinyin, 0, pinyin.length());

            // A pinyin wider than its column is scaled down in proportion: 90 wide in a 60 column
            // with pinyinSize 12 is drawn at 60 / 90 * 12 = 8; the size stays on the shared paint
            // for the next item.
            if (textWidth > itemWidth) {
                float calTextSize = itemWidth / textWidth * pinyinSize;
                paint.setTextSize(calTextSize);
            } else {
                paint.setTextSize(pinyinSize);
            }

            float x = (itemWidth * i) + (itemWidth - paint.measureText(pinyin, 0, pinyin.length())) / 2;

            canvas.drawText(pinyin, x, y, paint);
        }
    }

    /**
     * 绘制五行
     */
    private void drawWuxing(Canvas canvas) {
        if (wuxings != null && wuxings.length != 0) {
            TextPaint paint = wuxingPaint;
            paint.setTypeface(typeface);
            // The text baseline sits a quarter of wuxingSize above contentHeight, the height
            // stored by the last onMeasure, so this row depends on a prior measure pass.
            float y = contentHeight - (wuxingSize / 4);

            // All five badges are rebuilt on every draw, whether or not they are used.
            Bitmap bitmapJin = loadBitmap(context, R.drawable.name_wuxing_jin);
            Bitmap bitmapMu = loadBitmap(context, R.drawable.name_wuxing_mu);
            Bitmap bitmapShui = loadBitmap(context, R.drawable.name_wuxing_shui);
            Bitmap bitmapHuo = loadBitmap(context, R.drawable.name_wuxing_huo);
            Bitmap bitmapTu = loadBitmap(context, R.drawable.name_wuxing_tu);
            // 未匹配的五行沿用上一次的背景图
            Bitmap needToDraw = null;

            for (int i = 0; i < wuxings.length; i++) {
                String wuxing = wuxings[i];
                float x = (itemWidth * i) + (itemWidth - paint.measureText(wuxing, 0, wuxing.length())) / 2;
                // Badges are drawn only while showWuXingBg is false; when it is true only the text
                // is drawn.
                if (!showWuXingBg) {
                    if ("金".equals(wuxing)) {
                        needToDraw = bitmapJin;
                    } else if ("木".equals(wuxing)) {
                        needToDraw = bitmapMu;
                    } else if ("水".equals(wuxing)) {
                        needToDraw = bitmapShui;
                    } else if ("火".equals(wuxing)) {
                        needToDraw = bitmapHuo;
                    } else if ("土".equals(wuxing)) {
                        needToDraw = bitmapTu;
                    }
                    if (needToDraw != null) {
                        // The badge is moved left by a quarter of its height, and its bottom edge
                        // sits wuxingSize/4 below contentHeight.
                        canvas.drawBitmap(needToDraw, x - needToDraw.getHeight() / 4, contentHeight - needToDraw.getHeight() + (wuxingSize / 4), new Paint());
                    }
                }
                canvas.drawText(wuxing, x, y, paint);
            }
        }
    }

    private static Bitmap loadBitmap(Context context, int resourceId) {
        Bitmap bitmap;
        // Above API 21 the drawable is rendered into an ARGB_8888 bitmap at its intrinsic size,
        // which also covers drawables that are not bitmap files; API 21 and below decode the
        // resource directly.
        if (Build.VERSION.SDK_INT > 21) {
            Drawable drawable = context.getDrawable(resourceId);
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        }

        return bitmap;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.NamesViewStyle);

        // Font loading is skipped in the layout editor preview; a blank MMCFont leaves typeface
        // null, so the paints keep their default typeface.
        if (!isInEditMode()) {
            String originalFontName = styledAttrs.getString(R.styleable.NamesViewStyle_MMCFont);
            if (originalFontName != null && originalFontName.length() > 0 && originalFontName.trim().length() > 0) {
                typeface = FontManager.getTypeface(originalFontName);
                if (typeface == null) {
                    if (originalFontName.startsWith("http")) {
                        typeface = FontManager.addFontUrl(originalFontName);
                    } else {
                        typeface = FontManager.addFont(context, originalFontName);
                    }
                }
            }
        }

        hideWuXing = styledAttrs.getBoolean(R.styleable.NamesViewStyle_isHideWuXing, false);
        hidePinYin = styledAttrs.getBoolean(R.styleable.NamesViewStyle_isHidePinYin, false);
        showWuXingBg = styledAttrs.getBoolean(R.styleable.NamesViewStyle_isShowWuXingBg, false);
        // The default 40 is in pixels, since getDimension returns pixels.
        itemMargin = styledAttrs.getDimension(R.styleable.NamesViewStyle_itemMargin, 40);
        styledAttrs.recycle();


        pinyinPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        pinyinPaint.setColor(Color.parseColor("#B6AB97"));
        pinyinPaint.setTextSize(pinyinSize);
        // Only its size is needed: bitmapHeight sets the grid row height in onMeasure and
        // bitmapWidth the left shift in drawHanzi.
        Bitmap backGround = BitmapFactory.decodeResource(context.getResources(), R.drawable.name_mi_zi_ge);
        bitmapHeight = backGround.getHeight();
        bitmapWidth = backGround.getWidth();

        hanziPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        hanziPaint.setColor(Color.parseColor("#213148"));
        hanziPaint.setTextSize(hanziSize);

        wuxingPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        wuxingPaint.setColor(Color.parseColor("#ffffff"));
        wuxingPaint.setTextSize(wuxingSize);


        initialized = true;
    }

    public void setData(String[] pinyins, String[] hanzis, String[] wuxings) {
        this.pinyins = pinyins;
        this.hanzis = hanzis;
        this.wuxings = wuxings;
        // requestLayout because the measured width depends on pinyins.length; invalidate to
        // repaint with the new arrays, which are stored as given rather than copied.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!initialized) return;

        drawHanzi(canvas);

        if (!hidePinYin) {
            drawPinyin(canvas);
        }

        if (!hideWuXing) {
            drawWuxing(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float height;
        // Heights stack top to bottom: pinyinSize 12, bitmapGap 9, padding 8, wuxingSize 12 and a
        // 60 px grid give 12 + 9 + 8 + 12 + 60 = 101 with all rows shown.
        if (!hideWuXing) {
            height = (pinyinSize + bitmapGap + padding) + wuxingSize + bitmapHeight;
        } else {
            // hideWuXing is true here, so this test reduces to !hidePinYin: room for pinyin above
            // the grid, or the grid alone.
            if (!hidePinYin || !hideWuXing) {
                height = pinyinSize + bitmapGap + bitmapHeight;
            } else {
                height = bitmapHeight;
            }
        }
        contentHeight = height;
        // Without pinyins the width from super.onMeasure stays; otherwise it is one itemWidth per
        // pinyin entry, whatever the lengths of the other arrays.
        if (pinyins != null) {
            setMeasuredDimension((int) (pinyins.length * itemWidth), (int) contentHeight);
        }

    }

    /**
     * 设置是否隐藏五行
     */
    public void setIsHideWuXing(boolean isHideWuXing) {
        hideWuXing = isHideWuXing;
        // Hiding the bottom row changes the measured height, hence the new layout pass.
        requestLayout();
        invalidate();
    }

    /**
     * 刷新布局，传入的间距不会被保存
     */
    public void setItemMargin(float itemMargin) {
        requestLayout();
        invalidate();
    }

}
