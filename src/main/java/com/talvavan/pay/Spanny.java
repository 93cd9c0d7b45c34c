/*
 * Chains appends on a SpannableStringBuilder and can span just the appended text. Spans use
 * SPAN_EXCLUSIVE_EXCLUSIVE, so later inserts at a span's edges stay outside it.
 */
package com.talvavan.pay;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class Spanny extends SpannableStringBuilder {

    private int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public Spanny() {
        super("");
    }

    public Spanny(CharSequence text) {
        super(text);
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    public Spanny appendSpan(CharSequence text, Object span) {
        append(text);
        // The span covers the last text.length() characters: appending "cd" to "ab" spans 2 to 4.
        applySpan(span, length() - text.length(), length());

        return this;
    }

    public Spanny appendSpans(CharSequence text, Object... spans) {
        append(text);

        for (Object span : spans) {
            // Each span object gets the same range over the appended text.
            applySpan(span, length() - text.length(), length());
        }

        return this;
    }

    public void applySpan(Object span, int start, int end) {
        setSpan(span, start, end, flags);
    }

    public interface GetSpan {

        Object getSpan();
    }
}
