/*
 * parseLinks renders the text as HTML, keeps its anchors and adds spans for bare web addresses. It
 * then swaps every URL span for a ClickableSpan bound to the Context held since construction.
 */
package oms.mmc.tools;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;

import oms.mmc.util.MMCUtil;

/**
 * Turns the links of a text (HTML anchors and plain web addresses) into clickable spans that open
 * the address with {@link MMCUtil#openUrl}.
 */
public class LinkTextHelper {
    private final Context context;

    public LinkTextHelper(Context context) {
        this.context = context;
    }

    public CharSequence parseLinks(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(text));
        URLSpan[] anchors = builder.getSpans(0, builder.length(), URLSpan.class);
        // Anchor ranges are saved in pairs, start at 2i and end at 2i+1. Linkify.addLinks removes
        // existing URLSpans when it adds its own, so the anchors are put back at these ranges
        // afterwards.
        int[] bounds = new int[anchors.length * 2];
        for (int i = 0; i < anchors.length; i++) {
            bounds[i * 2] = builder.getSpanStart(anchors[i]);
            bounds[i * 2 + 1] = builder.getSpanEnd(anchors[i]);
        }
        Linkify.addLinks(builder, Linkify.WEB_URLS);
        for (int i = 0; i < anchors.length; i++) {
            builder.setSpan(anchors[i], bounds[i * 2], bounds[i * 2 + 1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Each URL span is replaced over the same range. The visible text is unchanged, but a
        // click goes through MMCUtil.openUrl instead of the default URLSpan handling.
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            final String url = span.getURL();
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    MMCUtil.openUrl(context, url);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
