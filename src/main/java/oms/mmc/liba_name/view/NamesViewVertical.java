/*
 * Draws a vertical list of name characters, one row for each entry of the pinyin array. Each row
 * stacks the pinyin, the character and its five-element label, centred in a fixed-width left
 * column, with an introduction line to the right. The arrays come in through setBean, which
 * requests a new measure and draw. onMeasure derives the row height from the text sizes and
 * spacings and stores it in itemHeight, which every draw pass uses to offset row i. Paints and
 * sizes are fixed in init; an optional font from the MMCFont attribute is applied to the
 * character, five-element and introduction text but not to the pinyin.
 */
package oms.mmc.liba_name.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.talvavan.lib.base.manager.FontManager;
import com.talvavan.lib.base.utils.DisplayUtil;

import oms.mmc.liba_name.R;

/**
 * <p>
 * 拼音、汉字、五行及介绍的纵向组合显示
 * <p>
 */
public class NamesViewVertical extends View {

    // 单位WIDTH
    private float itemWidth = DisplayUtil.dpToPx(getContext(), 60);
    // 最大宽度
    private float maxWidth = DisplayUtil.dpToPx(getContext(), 200);
    // 拼音大小
    private float pinyinSize = DisplayUtil.dpToPx(getContext(), 12);
    // 汉字大小
    private float hanziSize = DisplayUtil.dpToPx(getContext(), 30);
    // 五行大小
    private float wuxingSize = DisplayUtil.dpToPx(getContext(), 12);
    // 介绍大小
    private float introductionSize = DisplayUtil.dpToPx(getContext(), 15);
    // 分割线1
    private int divider1 = DisplayUtil.dpToPx(getContext(), 12);
    // 分割线2
    private int divider2 = DisplayUtil.dpToPx(getContext(), 8);
    /**
     * Height of one row, set by onMeasure; it stays 0 until a measure pass runs with pinyins set,
     * and until then every row is drawn at the same offset.
     */
    private float itemHeight = 0;
    // 画笔
    private TextPaint mPaintHanzi;
    private Paint mPaintPinyin;
    private TextPaint mPaintWuxing;
    private TextPaint mPaintIntroduction;
    /**
     * Parallel arrays indexed by row; the measured height counts rows from pinyins alone.
     */
    private String[] pinyins, hanzis, wuxings, inductions;
    private Typeface mTypeface;
    /**
     * Number of leading rows whose introduction is replaced by the shared family-name string.
     */
    private int familyNameSize;

    /**
     * Without attrs the default font is used.
     */
    public NamesViewVertical(Context context) {
        super(context, null);
        init(context, null);
    }

    public NamesViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs);
    }

    public NamesViewVertical(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray namesViewStyle = context.obtainStyledAttributes(attrs, R.styleable.NamesViewStyle);

        // In the layout editor no font is looked up, so mTypeface stays null and the paints use
        // the default typeface.
        if (isInEditMode() == false) {
            String fontName = namesViewStyle.getString(R.styleable.NamesViewStyle_MMCFont);
            // Only non-blank names are looked up; a missing or blank attribute leaves mTypeface
            // null.
            if (fontName != null && fontName.length() > 0 && fontName.trim().length() > 0) {
                mTypeface = FontManager.getTypeface(fontName);
                //获取不到字体时，需要加载进来
                if (mTypeface == null) {
                    mTypeface = FontManager.addFont(context, fontName);
                }
            }
        }
        namesViewStyle.recycle();

        mPaintPinyin = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintPinyin.setColor(Color.parseColor("#999999"));
        mPaintPinyin.setTextSize(pinyinSize);

        mPaintHanzi = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mPaintHanzi.setColor(Color.parseColor("#333333"));
        mPaintHanzi.setTextSize(hanziSize);

        mPaintWuxing = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mPaintWuxing.setColor(Color.parseColor("#999999"));
        mPaintWuxing.setTextSize(wuxingSize);

        mPaintIntroduction = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mPaintIntroduction.setColor(Color.parseColor("#666666"));
        mPaintIntroduction.setTextSize(introductionSize);

        // onDraw draws nothing until this is set; every constructor calls init, so it is true once
        // construction ends.
        isInit = true;
    }

    boolean isInit = false;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isInit == false) {
            return;
        }
        drawPinyin(canvas);
        drawHanzi(canvas);
        drawWuxing(canvas);
        drawIntroductions(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without pinyins the superclass size stands and itemHeight keeps its previous value.
        if (pinyins == null) {
            return;
        }
        // At density 1 a row is 12 + 12 + 30 + 8 + 12 = 74px, so three pinyins give 222 plus a
        // trailing 8, or 230px. The width is left as the superclass measured it.
        float itemHeight = pinyinSize + divider1 + hanziSize + divider2 + wuxingSize;
        this.itemHeight = itemHeight;
        itemHeight *= pinyins.length;
        itemHeight += divider2;
        setMeasuredDimension(getMeasuredWidth(), (int) itemHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private void drawPinyin(Canvas canvas) {
        if (pinyins == null || pinyins.length == 0) {
            return;
        }

        float x, y;
        float measureT;
        Paint paint = mPaintPinyin;

        float itemHeight = this.itemHeight;
        for (int i = 0; i < pinyins.length; i++) {
            String str = pinyins[i];
            measureT = paint.measureText(str, 0, str.length());

            // Shrinks the text in proportion when a syllable is wider than the column; for
            // example, 90px at size 12 in a 60px column gives size 8. The size is reset on every
            // row, so one long syllable does not shrink the next.
            if (measureT > itemWidth) {
                paint.setTextSize(itemWidth / measureT * pinyinSize);
            } else {
                paint.setTextSize(pinyinSize);
            }
            measureT = paint.measureText(str, 0, str.length());

            x = (itemWidth - measureT) / 2f;
            // The baseline uses the unshrunk pinyinSize, so shrunken text keeps the same baseline
            // as full-size text.
            y = pinyinSize + divider1 + itemHeight * i;
            canvas.drawText(str, x, y, paint);
        }
    }

    private void drawHanzi(Canvas canvas) {
        if (hanzis == null || hanzis.length == 0) {
            return;
        }

        float x, y; // 坐标
        float measure;  // 宽度计算

        TextPaint hanziPaint = mPaintHanzi;
        hanziPaint.setTypeface(mTypeface);

        float itemHeight = this.itemHeight;

        for (int i = 0; i < hanzis.length; i++) {
            String hanzi = hanzis[i];
            measure = hanziPaint.measureText(hanzi, 0, hanzi.length());
            x = (itemWidth - measure) / 2f;

            // The baseline sits hanziSize below the pinyin baseline, at the bottom of the
            // character band.
            y = pinyinSize + divider1 + hanziSize + itemHeight * i;
            canvas.drawText(hanzi, x, y, hanziPaint);
        }
    }

    private void drawWuxing(Canvas canvas) {
        if (wuxings == null || wuxings.length == 0) {
            return;
        }

        float x, y; // 坐标
        float measure;  // 宽度计算
        TextPaint wuxingPaint = mPaintWuxing;
        wuxingPaint.setTypeface(mTypeface);
        float itemHeight = this.itemHeight;
        for (int i = 0; i < wuxings.length; i++) {
            String wuxing = wuxings[i];
            measure = wuxingPaint.measureText(wuxing, 0, wuxing.length());
            x = (itemWidth - measure) / 2f;
            // The baseline comes after divider2 and the label's own height; for row 1 at density 1
            // it is 74 + 74 = 148.
            y = pinyinSize + divider1 + hanziSize + divider2 + wuxingSize + itemHeight * i;
            canvas.drawText(wuxing, x, y, wuxingPaint);
        }
    }

    private void drawIntroductions(Canvas canvas) {
        if (inductions == null || inductions.length == 0) {
            return;
        }

        float x, y; // 坐标
        TextPaint introductionsPaint = mPaintIntroduction;
        introductionsPaint.setTypeface(mTypeface);
        float itemHeight = this.itemHeight;
        for (int i = 0; i < inductions.length; i++) {
            String introductions = inductions[i];
            // Rows before familyNameSize show the shared string instead of their own entry, but
            // the array still needs an element for each of those rows.
            if (i < familyNameSize) {
                introductions = getContext().getString(R.string.name_familyname_introductions);
            }
            // Introductions start at the column's right edge without centring and share the
            // character's baseline.
            x = itemWidth;
            y = pinyinSize + divider1 + hanziSize + itemHeight * i;

            canvas.drawText(introductions, x, y, introductionsPaint);
        }
    }

    /**
     * Leaves the previous introductions in place, so they stay drawn beside the new rows.
     */
    public void setBean(String[] pinyins, String[] hanzis, String[] wuxings) {
        this.pinyins = pinyins;
        this.hanzis = hanzis;
        this.wuxings = wuxings;
        // The layout request makes onMeasure recompute itemHeight for the new row count before the
        // redraw.
        requestLayout();
        invalidate();
    }

    /**
     * Triggers no redraw; call it before setBean so the next draw uses the new count.
     */
    public void setFamileNameSize(int size) {
        this.familyNameSize = size;
    }

    public void setBean(String[] pinyins, String[] hanzis, String[] wuxings, String[] inductions) {
        this.pinyins = pinyins;
        this.hanzis = hanzis;
        this.wuxings = wuxings;
        this.inductions = inductions;
        requestLayout();
        invalidate();
    }
}
