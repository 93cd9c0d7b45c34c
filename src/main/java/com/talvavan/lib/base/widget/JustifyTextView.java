/*
 * Draws its own text line by line from the TextView's Layout, stretching every line but the last,
 * and those ending in a newline, to the measured width by adding equal space after each char.
 * onDraw advances the shared baseline field per line, which drawJustifiedLine reads; the
 * superclass onDraw is not called.
 */
package com.talvavan.lib.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifyTextView extends AppCompatTextView {

    private int baseline;
    private int viewWidth;


    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void drawJustifiedLine(Canvas canvas, int lineStartIndex, String lineText, float desireWidth) {

        float x = 0;
        // A line longer than three chars that starts with two ASCII spaces gets two spaces drawn
        // first. The first two chars are then dropped from the text.
        if (hasIndent(lineStartIndex, lineText)) {
            String indent = "  ";
            canvas.drawText(indent, 0, baseline, getPaint());
            x += StaticLayout.getDesiredWidth(indent, getPaint());
            lineText = lineText.substring(2);
        }

        int lineEndIndex = lineText.length() - 1;
        int noNeedV = 0;
        // Two leading full-width spaces (U+3000) are drawn as one unit and skipped by the loop
        // through noNeedV, so no extra gap is added between them.
        if (lineText.length() > 2 && lineText.charAt(0) == '\u3000' && lineText.charAt(1) == '\u3000') {
            //特殊处理。。。全角空格
            String no = lineText.substring(0, 2);
            float width = StaticLayout.getDesiredWidth(no, getPaint());
            canvas.drawText(no, x, baseline, getPaint());
            noNeedV = 2;
            x += width;
        }

        // The leftover width is split over length-1 gaps: viewWidth 300, desireWidth 270 and an
        // 11-char line give d = 30 / 10 = 3 px after each char. desireWidth still counts any
        // dropped two-space indent.
        float d = (viewWidth - desireWidth) / lineEndIndex;

        for (int i = noNeedV; i < lineText.length(); i++) {
            String c = String.valueOf(lineText.charAt(i));
            float cw = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, baseline, getPaint());
            x += cw + d;
        }

    }

    /**
     * 是否是缩进
     */
    private boolean hasIndent(int lineStartIndex, String one) {
        if (one.length() > 3 && one.charAt(0) == ' ' && one.charAt(1) == ' ') {
            return true;
        }
        return false;
    }

    /**
     * A line ending in '\n' closes a paragraph and is drawn unstretched, as is a null or empty
     * line.
     */
    private boolean isJustifiable(String line) {
        return line != null && line.length() != 0 && line.charAt(line.length() - 1) != '\n';
    }


    /**
     * 重写绘制的逻辑
     */
    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        // baseline starts at the text size for the first line and grows by spacingHeight per line,
        // so it is reset on every draw.
        viewWidth = getMeasuredWidth();
        String text = getText().toString();
        baseline = 0 + (int) getTextSize();
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }

        // Line pitch follows the layout's spacing: ascent -37 and descent 10 give textHeight 47,
        // and multiplier 1.0 with add 0 gives 47 px per line.
        float textHeight = (float) Math.ceil(paint.getFontMetrics().descent - paint.getFontMetrics().ascent);
        int spacingHeight = (int) (textHeight * layout.getSpacingMultiplier()
                + layout.getSpacingAdd());

        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStartIndex = layout.getLineStart(i);
            int lineEndIndex = layout.getLineEnd(i);
            String line = text.substring(lineStartIndex, lineEndIndex);

            float width = StaticLayout.getDesiredWidth(text, lineStartIndex, lineEndIndex, getPaint());

            // The last line is never stretched; unstretched lines are drawn whole at x 0 in one
            // call.
            if (isJustifiable(line) && i < layout.getLineCount() - 1) {
                drawJustifiedLine(canvas, lineStartIndex, line, width);
            } else {
                canvas.drawText(line, 0, baseline, paint);
            }
            baseline += spacingHeight;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
