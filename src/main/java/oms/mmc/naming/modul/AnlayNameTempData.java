/*
 * Serializable holder for two styled-text fields; no constructor or accessors are declared, so
 * both stay null.
 */
package oms.mmc.naming.modul;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

public class AnlayNameTempData implements Serializable {
	private static final long serialVersionUID = 1L;
	private SpannableStringBuilder xiyongSheng;
	private SpannableStringBuilder zhonghefen;
}
