/*
 * Draws stacked name entries in a fixed-width column: each row has small grey top text, large main
 * text and small grey bottom text, with an optional family label to the right. Callers pass string
 * arrays to setNames or setNamesWithFamily. onMeasure derives the row height from the text sizes
 * and paddings, and every draw method places entry i at i times that height. Both constructors run
 * initAttributes, which loads an optional font and builds the paints before onDraw will draw
 * anything.
 */
package com.talvavan.lib.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.talvavan.lib.base.R;
import com.talvavan.lib.base.manager.FontManager;
import com.talvavan.lib.base.utils.DisplayUtil;

public class NamesViewVertical extends View {
    private String[] topLines;
    private String[] middleLines;
    private String[] bottomLines;
    /**
     * Number of leading family rows that show the shared introduction string instead of their own
     * name.
     */
    private int familyNameCount;
    private String[] familyNames;
    boolean initialized = false;

    private Paint primaryPaint;
    private TextPaint mainPaint;
    private TextPaint footPaint;
    private TextPaint familyPaint;
    /**
     * These initializers run after the super constructor returns, so getContext() is already set;
     * all sizes are in pixels converted from dp.
     */
    private float columnWidth = DisplayUtil.dipToPx(getContext(), 60);
    private float maxHeight = DisplayUtil.dipToPx(getContext(), 200);
    /**
     * Stays 0 until onMeasure runs with non-null topLines, so until then every row is drawn at the
     * same height.
     */
    private float lineHeight = 0;
    private float topTextSize = DisplayUtil.dipToPx(getContext(), 12);
    private float mainTextSize = DisplayUtil.dipToPx(getContext(), 30);
    private float footTextSize = DisplayUtil.dipToPx(getContext(), 12);

    private float familyTextSize = DisplayUtil.dipToPx(getContext(), 15);

    private int topPadding = DisplayUtil.dipToPx(getContext(), 12);
    private int gapPadding = DisplayUtil.dipToPx(getContext(), 8);
    private Typeface typeface;

    public NamesViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public NamesViewVertical(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void drawMiddleLines(Canvas canvas) {

        String[] middleLines = this.middleLines;
        if (middleLines == null || middleLines.length == 0) {
            return;
        }
        TextPaint bodyPaint = mainPaint;
        bodyPaint.setTypeface(typeface);
        // The baseline sits below the top text, its padding and the main text's own size, so the
        // main text fills the middle of row i.
        for (int i = 0; i < middleLines.length; i++) {
            String line = middleLines[i];
            // Centring subtracts the measured width from the column width; text wider than the
            // column gets a negative x and overflows on both sides.
            float measureColumn = bodyPaint.measureText(line, 0, line.length());
            float textX = (columnWidth - measureColumn) / 2;
            float textY = topTextSize + topPadding + mainTextSize + i * lineHeight;
            canvas.drawText(line, textX, textY, bodyPaint);
        }
    }


    private void drawFamilyNames(Canvas canvas) {

        String[] familyNames = this.familyNames;
        if (familyNames == null || familyNames.length == 0) {
            return;
        }
        TextPaint bodyPaint = familyPaint;
        bodyPaint.setTypeface(typeface);
        for (int i = 0; i < familyNames.length; i++) {
            String label;
            // The first familyNameCount rows show the introduction text instead of the name
            if (i < familyNameCount) {
                label = getContext().getString(R.string.name_familyname_introductions);
            } else {
                label = familyNames[i];
            }
            // Uses the same baseline as the middle text, so each label lines up beside its main
            // text.
            float textY = topTextSize + topPadding + mainTextSize + i * lineHeight;
            // Labels start at the column's right edge, left-aligned, outside the centred column.
            float textX = columnWidth;
            canvas.drawText(label, textX, textY, bodyPaint);
        }
    }

    private void drawTopLines(Canvas canvas) {
        String[] topLines = this.topLines;
        if (topLines == null || topLines.length == 0) {
            return;
        }
        float lineHeight = this.lineHeight;
        float textY = this.topTextSize;
        Paint topPaint = primaryPaint;
        for (int i = 0; i < topLines.length; i++) {
            String line = topLines[i];
            float measureLine = topPaint.measureText(line, 0, line.length());
            // Shrink the text so that it fits into the column width
            if (measureLine > columnWidth) {
                topPaint.setTextSize(columnWidth / measureLine * topTextSize);
            } else {
                topPaint.setTextSize(topTextSize);
            }
            // Measures again at the new size so the centring uses the width that is actually
            // drawn.
            measureLine = topPaint.measureText(line, 0, line.length());
            float textX = (this.columnWidth - measureLine) / 2;
            canvas.drawText(line, textX, textY + i * lineHeight + topPadding, topPaint);
        }
    }

    private void drawBottomLines(Canvas canvas) {
        String[] bottomLines = this.bottomLines;
        if (bottomLines == null || bottomLines.length == 0) {
            return;
        }

        TextPaint footPaint = this.footPaint;
        footPaint.setTypeface(typeface);
        for (int i = 0; i < bottomLines.length; i++) {
            String line = bottomLines[i];
            float stringColumn = footPaint.measureText(line, 0, line.length());
            float textX = (columnWidth - stringColumn) / 2;
            // Adds the gap and the foot text size below the main baseline, which brings the bottom
            // text to the end of the row band.
            float textY = topTextSize + topPadding + mainTextSize + gapPadding + footTextSize + i * lineHeight;
            canvas.drawText(line, textX, textY, footPaint);
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.NamesViewStyle);

        // Font loading is skipped in the layout editor; the view then draws with the default
        // typeface.
        if (!isInEditMode()) {
            String path = tArray.getString(R.styleable.NamesViewStyle_MMCFont);
            if (path != null && path.length() > 0 && path.trim().length() > 0) {
                // Looks for an already registered typeface first; only on a miss is the path
                // treated as a URL or as a local font path.
                typeface = FontManager.getTypeface(path);
                if (typeface == null) {
                    if (path.startsWith("http")) {
                        typeface = FontManager.addFontUrl(path);
                    } else {
                        typeface = FontManager.addFont(context, path);
                    }
                }
            }
        }
        // The TypedArray must be recycled once its values have been read.
        tArray.recycle();

        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryPaint.setColor(Color.parseColor("#999999"));
        primaryPaint.setTextSize(topTextSize);
        mainPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mainPaint.setColor(Color.parseColor("#333333"));
        mainPaint.setTextSize(mainTextSize);

        footPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        footPaint.setColor(Color.parseColor("#999999"));
        footPaint.setTextSize(footTextSize);

        familyPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        familyPaint.setColor(Color.parseColor("#666666"));
        familyPaint.setTextSize(familyTextSize);
        initialized = true;
    }

    public void setNames(String[] topLines, String[] centerLines, String[] bottomLines) {
        this.topLines = topLines;
        this.middleLines = centerLines;
        this.bottomLines = bottomLines;
        // The row count may have changed, so the view is measured again before it is redrawn.
        requestLayout();
        invalidate();
    }

    public void setNamesWithFamily(String[] topLines, String[] centerLines, String[] bottomLines,
                                   String[] familyNames) {
        this.topLines = topLines;
        this.middleLines = centerLines;
        this.bottomLines = bottomLines;
        this.familyNames = familyNames;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The flag is set only by initAttributes, which both constructors call;
        // otherwise nothing is drawn.
        if (!initialized) {
            return;
        }
        drawTopLines(canvas);
        drawMiddleLines(canvas);
        drawBottomLines(canvas);
        drawFamilyNames(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        String[] topLines = this.topLines;
        if (topLines != null) {
            // Row height is the sum of all vertical parts. With the dp defaults, 12+12+30+8+12 =
            // 74 dp, so three entries give a height of 3*74+8 = 230 dp in pixels.
            lineHeight = topTextSize + topPadding + mainTextSize + gapPadding + footTextSize;
            // Only the number of top lines sets the height; the middle, bottom and family arrays
            // are not counted.
            setMeasuredDimension(widthMeasureSpec, (int) (lineHeight * topLines.length + gapPadding));
        }
    }

    /**
     * This neither redraws nor re-measures the view, so a new count shows on the next draw.
     */
    public void setFamileNameSize(int size) {
        this.familyNameCount = size;
    }
}
