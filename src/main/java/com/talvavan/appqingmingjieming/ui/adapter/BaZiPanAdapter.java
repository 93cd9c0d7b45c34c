/*
 * Fills a fixed 7-row by 5-column table of strings from an ApiXiyongshenBean and shows one cell
 * per RecyclerView item. bindData builds a header row of string-resource labels, then six rows
 * that each start with a label (the third row's label depends on gender) followed by the year,
 * month, day and hour values of one part of the bean's BaZiPan data. It flattens the rows into
 * texts in row-major order and refreshes the list. onBindViewHolder styles each cell by its flat
 * index: header colours for the first row and first column, and a 52 dp height for the two rows
 * whose cells hold two lines of text. Until bindData runs, the cells exist but their strings are
 * null.
 */
package com.talvavan.appqingmingjieming.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.name.bean.ApiXiyongshenBean;
import com.talvavan.lib.base.widget.FontTextView;

public class BaZiPanAdapter extends RecyclerView.Adapter<BaZiPanAdapter.BaZiPanViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Flat row-major cell strings; the cell at row r, column c is at index r * 5 + c.
     */
    private String[] texts;

    public BaZiPanAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // 35 cells = 7 rows x 5 columns, so the item count is fixed before any data is bound.
        this.texts = new String[35];
    }

    /**
     * Puts each "#"-separated part on its own line, e.g. "AB#CD" becomes "AB\nCD".
     */
    private String replaceHashWithNewline(String str) {
        return str.replace("#", "\n");
    }

    // Reverses the "#"-separated pairs and stacks their first and second characters on two lines
    private String stackCharacters(String str) {
        // Example: "ab#cd#ef" splits to ["ab","cd","ef"]; walking from the last part gives "eca"
        // and "fdb", so the result is "eca\nfdb". Every part must have at least two characters,
        // otherwise substring throws StringIndexOutOfBoundsException; characters after the second
        // are dropped.
        String[] split = str.split("#");
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        for (int length = split.length - 1; length >= 0; length--) {
            sb.append(split[length].substring(0, 1));
            sb2.append(split[length].substring(1, 2));
        }
        sb.append("\n" + sb2.toString());
        return sb.toString();
    }

    /**
     * Joins the "#"-separated parts with spaces, e.g. "a#b#c" becomes "a b c".
     */
    private String replaceHashWithSpace(String str) {
        return str.replace("#", " ");
    }

    @Override
    public void onBindViewHolder(BaZiPanViewHolder baZiPanViewHolder, int i) {
        baZiPanViewHolder.contentView.setText(this.texts[i]);
        // i % 5 == 0 selects the first column (0, 5, ..., 30) and i < 5 selects the first row, so
        // both header row and header column get the header colours.
        if (i % 5 == 0 || i < 5) {
            baZiPanViewHolder.contentView.setBackgroundColor(this.context.getResources().getColor(R.color.name_color_FCF5E2));
            baZiPanViewHolder.contentView.setTextColor(this.context.getResources().getColor(R.color.name_color_BE9550));
        } else {
            baZiPanViewHolder.contentView.setBackgroundColor(this.context.getResources().getColor(R.color.name_color_FFFBF0));
            baZiPanViewHolder.contentView.setTextColor(this.context.getResources().getColor(R.color.nameTextColor2));
        }
        // Indices 10 to 14 are the third row (newline-split values) and 20 to 24 the fifth row
        // (stacked two-line values), so these rows need extra height.
        if ((i >= 10 && i <= 14) || (i >= 20 && i <= 24)) {
            ViewGroup.LayoutParams layoutParams = baZiPanViewHolder.contentView.getLayoutParams();
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 52 dp is converted to pixels for the
            // current screen density.
            layoutParams.height = (int) TypedValue.applyDimension(1, 52.0f, this.context.getResources().getDisplayMetrics());
            baZiPanViewHolder.contentView.setLayoutParams(layoutParams);
        } else {
            // Holders are recycled, so a holder that was made taller for a two-line row must get
            // its layout height back when it is rebound to another index.
            ViewGroup.LayoutParams layoutParams = baZiPanViewHolder.contentView.getLayoutParams();
            layoutParams.height = baZiPanViewHolder.defaultHeight;
            baZiPanViewHolder.contentView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public BaZiPanViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BaZiPanViewHolder(this.inflater.inflate(R.layout.name_layout_item_bazipaipan, viewGroup, false));
    }

    /**
     * Expects getData(), getBaZiPan() and each of its sub-beans to be non-null, because each is
     * dereferenced without a check.
     */
    public void bindData(ApiXiyongshenBean xiyongshenBean) {
        ApiXiyongshenBean.DataBean data = xiyongshenBean.getData();
        ApiXiyongshenBean.DataBean.BaZiPanBean bZiPanBean = data.getBaZiPan();
        // Gender 0 selects the kunzao string and any other value selects the qianzao string.
        // Either string labels the row filled from getQianZao().
        String string = data.getGender() == 0 ? this.context.getString(R.string.name_xiyongshen_kunzao) : this.context.getString(R.string.name_xiyongshen_qianzao);
        String[][] strArr = {new String[]{"", this.context.getString(R.string.name_xiyongshen_nianzhu), this.context.getString(R.string.name_xiyongshen_yuezhu), this.context.getString(R.string.name_xiyongshen_rizhu), this.context.getString(R.string.name_xiyongshen_shizhu)}, new String[]{this.context.getString(R.string.name_xiyongshen_shishen), bZiPanBean.getShiShen().getYear(), bZiPanBean.getShiShen().getMonth(), bZiPanBean.getShiShen().getDay(), bZiPanBean.getShiShen().getHour()}, new String[]{string, replaceHashWithNewline(bZiPanBean.getQianZao().getYear()), replaceHashWithNewline(bZiPanBean.getQianZao().getMonth()), replaceHashWithNewline(bZiPanBean.getQianZao().getDay()), replaceHashWithNewline(bZiPanBean.getQianZao().getHour())}, new String[]{this.context.getString(R.string.name_xiyongshen_zanggan), replaceHashWithSpace(bZiPanBean.getZangGan().getYear()), replaceHashWithSpace(bZiPanBean.getZangGan().getMonth()), replaceHashWithSpace(bZiPanBean.getZangGan().getDay()), replaceHashWithSpace(bZiPanBean.getZangGan().getHour())}, new String[]{this.context.getString(R.string.name_xiyongshen_zhishen), stackCharacters(bZiPanBean.getZhiShen().getYear()), stackCharacters(bZiPanBean.getZhiShen().getMonth()), stackCharacters(bZiPanBean.getZhiShen().getDay()), stackCharacters(bZiPanBean.getZhiShen().getHour())}, new String[]{this.context.getString(R.string.name_xiyongshen_nayin), bZiPanBean.getNaYin().getYear(), bZiPanBean.getNaYin().getMonth(), bZiPanBean.getNaYin().getDay(), bZiPanBean.getNaYin().getHour()}, new String[]{this.context.getString(R.string.name_xiyongshen_dishi), bZiPanBean.getDiShi().getYear(), bZiPanBean.getDiShi().getMonth(), bZiPanBean.getDiShi().getDay(), bZiPanBean.getDiShi().getHour()}};
        // Row-major copy, e.g. row 4, column 2 lands at index 4 * 5 + 2 = 22.
        for (int row = 0; row < 7; row++) {
            for (int column = 0; column < 5; column++) {
                this.texts[(row * 5) + column] = strArr[row][column];
            }
        }
        // Every cell may change, so the whole list is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.texts.length;
    }

    class BaZiPanViewHolder extends RecyclerView.ViewHolder {
        FontTextView contentView;
        int defaultHeight;

        public BaZiPanViewHolder(View view) {
            super(view);
            this.contentView = (FontTextView) view.findViewById(R.id.tv_bazipan_content);
            // Captures the height from the layout's own params at creation, before
            // onBindViewHolder changes it, so non-tall rows can be reset to it.
            this.defaultHeight = this.contentView.getLayoutParams().height;
        }
    }
}
