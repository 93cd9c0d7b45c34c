/*
 * Turns inline tags of the form $<flag><url>#<text>#$ into display text with spans, and extracts
 * the tag data. A single lazily built instance registers two URL managers in a map keyed by their
 * one-character scheme flag. getTextSpannableString replaces each tag whose flag has a manager
 * with its text and attaches that manager's span. getFuMapsFromText only reads tags carrying the
 * FuZhou manager's flag and maps each url part to its text.
 */
package oms.mmc.tools;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.util.Util;

public class UrlManagerFactory {
	/**
	 * The same character both opens and closes a tag, while FLAG_TEXT brackets the visible text.
	 */
	final static String FLAG_START = "$";//标记开始
	final static String FLAG_TEXT = "#";

	static UrlManagerFactory current;

	/**
	 * The context from the first call builds the instance; contexts passed on later calls are
	 * ignored.
	 */
	public static UrlManagerFactory getInstance(Context ctx) {
		synchronized (UrlManagerFactory.class) {
			if (current == null) {
				current = new UrlManagerFactory(ctx);
			}
			return current;
		}
	}

	MarketUrlManager marketManager;
	FuZhouUrlManager fuzhouManager;
	HashMap<String, BaseUrlManager> managerMap;

	public UrlManagerFactory(Context ctx) {
		marketManager = new MarketUrlManager(ctx);
		fuzhouManager = new FuZhouUrlManager(ctx);

		managerMap = new HashMap<String, BaseUrlManager>();
		managerMap.put(marketManager.getShemeFlag(), marketManager);
		// Managers are stored under their flags, and if both returned the same flag, the FuZhou
		// manager would replace the market one.
		managerMap.put(fuzhouManager.getShemeFlag(), fuzhouManager);
	}

	/**
	 * $s#出生地点#$
	 */
	public SpannableStringBuilder getTextSpannableString(String text) {
		if (Util.isEmpty(text)) {
			return new SpannableStringBuilder("");
		}

		SpannableStringBuilder spannable = new SpannableStringBuilder(text);

		int startIndex = 0;
		while ((startIndex = text.indexOf(FLAG_START, startIndex)) != -1) {
			if (text.length() <= startIndex + 1) {
				break;
			}
			int start = startIndex;
			String schmeFlag = String.valueOf(text.charAt(startIndex + 1));
			BaseUrlManager manager = managerMap.get(schmeFlag);
			// A '$' followed by an unregistered flag is skipped by one character, and scanning
			// continues.
			if (manager == null) {
				startIndex++;
				continue;
			}
			startIndex++;

			startIndex = text.indexOf(FLAG_TEXT, startIndex);
			if (startIndex == -1) {
				// A missing '#' or closing '$' stops the loop and leaves the rest of the text
				// unconverted.
				break;
			} else {
				startIndex++;
			}
			int textStart = startIndex;

			int stop = text.indexOf(FLAG_TEXT, startIndex);
			if (stop == -1) {
				break;
			}
			String appendText = text.substring(startIndex, stop);
			startIndex = stop + 1;

			stop = text.indexOf(FLAG_START, startIndex);
			if (stop == -1) {
				break;
			}
			stop++;

			/**
			 * $s#北京#$
			 */
			String url = text.substring(start + schmeFlag.length() + 1, textStart - 1);
			spannable.replace(start, stop, appendText);
			Object urlSpan = manager.getUrlSpan(url, appendText);
			if (urlSpan != null) {
				spannable.setSpan(urlSpan, start, start + appendText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			// The text is re-read after each replace because indices shift; scanning resumes after
			// the inserted text, so it is not parsed again.
			text = spannable.toString();
			startIndex = start + appendText.length();
		}

		return spannable;
	}

	/**
	 * 得到fumaps
	 */
	public Map<String, String> getFuMapsFromText(String text) {
		Map<String, String> fuMaps = new HashMap<String, String>();
		String schmeFlag = fuzhouManager.getShemeFlag();
		int startIndex = 0;
		while ((startIndex = text.indexOf(FLAG_START, startIndex)) != -1) {
			if (text.length() <= startIndex + 1) {
				break;
			}
			int start = startIndex;
			String textFlag = String.valueOf(text.charAt(startIndex + 1));
			if (!textFlag.equals(schmeFlag)) {
				startIndex++;
				continue;
			}
			startIndex++;

			startIndex = text.indexOf(FLAG_TEXT, startIndex);
			if (startIndex == -1) {
				break;
			} else {
				startIndex++;
			}
			int textStart = startIndex;

			int stop = text.indexOf(FLAG_TEXT, startIndex);
			if (stop == -1) {
				break;
			}
			String appendText = text.substring(startIndex, stop);
			startIndex = stop + 1;

			stop = text.indexOf(FLAG_START, startIndex);
			if (stop == -1) {
				break;
			}

			String url = text.substring(start + textFlag.length() + 1, textStart - 1);
			startIndex = stop + 1;

			// A repeated url key keeps the text of its last occurrence.
			fuMaps.put(url, appendText);
		}
		return fuMaps;
	}

}
