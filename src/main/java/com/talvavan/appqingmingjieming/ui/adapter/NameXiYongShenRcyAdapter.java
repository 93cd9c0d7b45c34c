/*
 * Shows a two-row, five-column table from a BaZiSuanFaResponseInfoBean result. The top row holds
 * five label strings and the bottom row holds the matching text values. setData fills content in
 * row-major order and refreshes the list. onBindViewHolder styles the top row as a header and sets
 * each cell's text by position. It reuses the bazipan cell layout and always reports 10 cells.
 */
package com.talvavan.appqingmingjieming.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontTextView;

import oms.mmc.app.eightcharacters.entity.bean.BaZiSuanFaResponseInfoBean;

public class NameXiYongShenRcyAdapter extends RecyclerView.Adapter<NameXiYongShenRcyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private String[] content;

    public NameXiYongShenRcyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Two rows of five; cell (row, column) is at row * 5 + column, so the values occupy 5–9.
        // Entries stay null until setData runs with data.
        content = new String[5 * 2];
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(
                mInflater.inflate(R.layout.name_layout_item_bazipaipan, parent,
                        false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions 0–4 are the label row and get the header colours. Both branches set colours,
        // so a recycled holder never keeps the other row's style.
        if (position < 5) {
            holder.contentTv.setBackgroundColor(mContext.getResources().getColor(R.color.name_color_FCF5E2));
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.name_color_BE9550));
        } else {
            holder.contentTv.setBackgroundColor(mContext.getResources().getColor(R.color.name_color_FFFBF0));
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.nameTextColor2));
        }

        holder.contentTv.setText(content[position]);
    }

    @Override
    public int getItemCount() {
        return content.length;
    }


    public void setData(BaZiSuanFaResponseInfoBean.SuanFaDataBean suanFaData) {
        // A null result leaves the table as it was and sends no refresh.
        if (suanFaData != null) {

            String[][] textContent = new String[][]{
                    new String[]{
                            mContext.getString(R.string.name_xiyongshen_yongshen),
                            mContext.getString(R.string.name_xiyongshen_xishen),
                            mContext.getString(R.string.name_xiyongshen_xianshen),
                            mContext.getString(R.string.name_xiyongshen_choushen),
                            mContext.getString(R.string.name_xiyongshen_jishen)
                    },
                    new String[]{
                            suanFaData.getYongShenText(),
                            suanFaData.getXiShenText(),
                            suanFaData.getXianShenText(),
                            suanFaData.getChouShenText(),
                            suanFaData.getJiShenText()
                    }
            };
            // Row 1, column 2 lands at 1 * 5 + 2 = 7.
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 5; j++) {
                    content[i * 5 + j] = textContent[i][j];
                }
            }

            notifyDataSetChanged();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        FontTextView contentTv;

        public MyViewHolder(View view) {
            super(view);
            contentTv = (FontTextView) view.findViewById(R.id.tv_bazipan_content);
        }
    }
}
