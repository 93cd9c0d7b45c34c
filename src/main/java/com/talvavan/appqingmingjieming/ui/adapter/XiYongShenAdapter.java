/*
 * Shows a 2-row by 5-column table: the first row holds five label strings from resources, and the
 * second row holds the matching text values from the bean's data. bindData flattens the rows into
 * texts row-major and refreshes; onBindViewHolder gives the first five cells header colours and
 * the rest body colours.
 */
package com.talvavan.appqingmingjieming.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.name.bean.ApiXiyongshenBean;
import com.talvavan.lib.base.widget.FontTextView;

public class XiYongShenAdapter extends RecyclerView.Adapter<XiYongShenAdapter.XiYongShenViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private String[] texts;

    public XiYongShenAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // 10 cells = 2 rows x 5 columns; entries stay null until bindData runs.
        this.texts = new String[10];
    }

    @Override
    public void onBindViewHolder(XiYongShenViewHolder xiYongShenViewHolder, int i) {
        // Indices 0 to 4 are the label row.
        if (i < 5) {
            xiYongShenViewHolder.contentView.setBackgroundColor(this.context.getResources().getColor(R.color.name_color_FCF5E2));
            xiYongShenViewHolder.contentView.setTextColor(this.context.getResources().getColor(R.color.name_color_BE9550));
        } else {
            xiYongShenViewHolder.contentView.setBackgroundColor(this.context.getResources().getColor(R.color.name_color_FFFBF0));
            xiYongShenViewHolder.contentView.setTextColor(this.context.getResources().getColor(R.color.nameTextColor2));
        }
        xiYongShenViewHolder.contentView.setText(this.texts[i]);
    }

    @Override
    public XiYongShenViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new XiYongShenViewHolder(this.inflater.inflate(R.layout.name_layout_item_bazipaipan, viewGroup, false));
    }

    /**
     * getData() must be non-null. Row-major copy, e.g. row 1, column 3 lands at index 8 and holds
     * getChouShenText().
     */
    public void bindData(ApiXiyongshenBean xiyongshenBean) {
        ApiXiyongshenBean.DataBean data = xiyongshenBean.getData();
        String[][] strArr = {new String[]{this.context.getString(R.string.name_xiyongshen_yongshen), this.context.getString(R.string.name_xiyongshen_xishen), this.context.getString(R.string.name_xiyongshen_xianshen), this.context.getString(R.string.name_xiyongshen_choushen), this.context.getString(R.string.name_xiyongshen_jishen)}, new String[]{data.getYongShenText(), data.getXiShenText(), data.getXianShenText(), data.getChouShenText(), data.getJiShenText()}};
        for (int row = 0; row < 2; row++) {
            for (int column = 0; column < 5; column++) {
                this.texts[(row * 5) + column] = strArr[row][column];
            }
        }
        // All ten cells may change, so the whole list is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.texts.length;
    }

    /**
     * Reuses the bazipaipan cell layout and its text view ID, but keeps the layout's height
     * unchanged.
     */
    class XiYongShenViewHolder extends RecyclerView.ViewHolder {
        FontTextView contentView;

        public XiYongShenViewHolder(View view) {
            super(view);
            this.contentView = (FontTextView) view.findViewById(R.id.tv_bazipan_content);
        }
    }
}
