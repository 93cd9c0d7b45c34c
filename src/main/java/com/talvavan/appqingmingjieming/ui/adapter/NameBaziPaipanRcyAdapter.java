/*
 * Fills a five-column, seven-row table from a BaZiSuanFaResponseInfoBean result and shows it cell
 * by cell in a RecyclerView. setData flattens a 7×5 array of labels and values into content in
 * row-major order and calls notifyDataSetChanged. onBindViewHolder then reads content by position,
 * styles row 0 and column 0 as headers, and gives two rows a taller height. The table size is
 * fixed, so getItemCount is 35 both before and after data arrives.
 */
package com.talvavan.appqingmingjieming.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontTextView;

import oms.mmc.app.eightcharacters.entity.bean.BaZiSuanFaResponseInfoBean;

public class NameBaziPaipanRcyAdapter extends RecyclerView.Adapter<NameBaziPaipanRcyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private String[] content;

    public NameBaziPaipanRcyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Seven rows of five cells; cell (row, column) lives at row * 5 + column. Entries stay
        // null until setData succeeds.
        content = new String[5 * 7];
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(
                mInflater.inflate(R.layout.name_layout_item_bazipaipan, parent,
                        false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.contentTv.setText(content[position]);
        // position % 5 == 0 is the first column of labels and position < 5 is the top row; both
        // are drawn in the header colours.
        if (position % 5 == 0 || position < 5) {
            holder.contentTv.setBackgroundColor(mContext.getResources().getColor(R.color.name_color_FCF5E2));
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.name_color_BE9550));
        } else {
            holder.contentTv.setBackgroundColor(mContext.getResources().getColor(R.color.name_color_FFFBF0));
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.nameTextColor2));
        }

        // Positions 10–14 are row 2, filled through toEnter, and 20–24 are row 4, filled through
        // toRightLeft. Both can hold line breaks, so they get a fixed 52dp height converted to
        // pixels.
        if ((position >= 10 && position <= 14) || (position >= 20 && position <= 24)) {
            ViewGroup.LayoutParams layoutParams = holder.contentTv.getLayoutParams();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, mContext.getResources().getDisplayMetrics());
            holder.contentTv.setLayoutParams(layoutParams);
        } else if (holder.contentTv.getLayoutParams().height != holder.defaultHeight) {
            ViewGroup.LayoutParams layoutParams = holder.contentTv.getLayoutParams();
            layoutParams.height = holder.defaultHeight;
            holder.contentTv.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return content.length;
    }


    public void setData(BaZiSuanFaResponseInfoBean.SuanFaDataBean suanFaData) {
        BaZiSuanFaResponseInfoBean.SuanFaBaZiPanInfoBean baZiPan = suanFaData.getBaZiPan();
        // Gender 0 picks the kunzao label; any other value picks the qianzao label.
        String qianzaoText = (suanFaData.getGender() == 0) ? mContext.getString(R.string.name_xiyongshen_kunzao) : mContext.getString(R.string.name_xiyongshen_qianzao);
        // When the result has no chart, the table keeps whatever it held before and no refresh is
        // sent. suanFaData itself is dereferenced before this check, so it must be non-null.
        if (baZiPan != null) {
            String[][] textContent = new String[][]{
                    new String[]{
                            "",
                            mContext.getString(R.string.name_xiyongshen_nianzhu),
                            mContext.getString(R.string.name_xiyongshen_yuezhu),
                            mContext.getString(R.string.name_xiyongshen_rizhu),
                            mContext.getString(R.string.name_xiyongshen_shizhu)
                    },
                    new String[]{
                            mContext.getString(R.string.name_xiyongshen_shishen),
                            baZiPan.getShiShen().getYear(),
                            baZiPan.getShiShen().getMonth(),
                            baZiPan.getShiShen().getDay(),
                            baZiPan.getShiShen().getHour()
                    },
                    new String[]{
                            qianzaoText,
                            toEnter(baZiPan.getQianZao().getYear()),
                            toEnter(baZiPan.getQianZao().getMonth()),
                            toEnter(baZiPan.getQianZao().getDay()),
                            toEnter(baZiPan.getQianZao().getHour())
                    },
                    new String[]{
                            mContext.getString(R.string.name_xiyongshen_zanggan),
                            toSpace(baZiPan.getZangGan().getYear()),
                            toSpace(baZiPan.getZangGan().getMonth()),
                            toSpace(baZiPan.getZangGan().getDay()),
                            toSpace(baZiPan.getZangGan().getHour())
                    },
                    new String[]{
                            mContext.getString(R.string.name_xiyongshen_zhishen),
                            toRightLeft(baZiPan.getZhiShen().getYear()),
                            toRightLeft(baZiPan.getZhiShen().getMonth()),
                            toRightLeft(baZiPan.getZhiShen().getDay()),
                            toRightLeft(baZiPan.getZhiShen().getHour())
                    },
                    new String[]{
                            mContext.getString(R.string.name_xiyongshen_nayin),
                            baZiPan.getNaYin().getYear(),
                            baZiPan.getNaYin().getMonth(),
                            baZiPan.getNaYin().getDay(),
                            baZiPan.getNaYin().getHour()
                    },
                    new String[]{
                            mContext.getString(R.string.name_xiyongshen_dishi),
                            baZiPan.getDiShi().getYear(),
                            baZiPan.getDiShi().getMonth(),
                            baZiPan.getDiShi().getDay(),
                            baZiPan.getDiShi().getHour()
                    }
            };
            // Copies row i, column j to index i * 5 + j; for example, row 2, column 3 lands at 13.
            for (int i = 0; i < 7; i++) {
                for (int j = 0; j < 5; j++) {
                    content[i * 5 + j] = textContent[i][j];
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Splits on '#' and walks the pieces from last to first, putting the first character of each
     * into the top line and the second into the bottom line. For "ab#cd" that gives "ca\ndb". Each
     * piece needs at least two characters, or substring throws.
     */
    private String toRightLeft(String s) {
        String[] zs = s.split("#");
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder2 = new StringBuilder();
        for (int i = zs.length - 1; i >= 0; i--) {
            stringBuilder.append(zs[i].substring(0, 1));
            stringBuilder2.append(zs[i].substring(1, 2));
        }
        return stringBuilder.append("\n" + stringBuilder2).toString();
    }

    /**
     * Each '#' becomes a line break, stacking the pieces vertically in the cell.
     */
    private String toEnter(String s) {
        return s.replace("#", "\n");
    }

    /**
     * Each '#' becomes a space, keeping the pieces on one line.
     */
    private String toSpace(String s) {
        return s.replace("#", " ");
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        FontTextView contentTv;
        int defaultHeight;

        public MyViewHolder(View view) {
            super(view);
            contentTv = (FontTextView) view.findViewById(R.id.tv_bazipan_content);
            // Captured once from the inflated layout so onBindViewHolder can restore it after the
            // holder has shown a 52dp row.
            defaultHeight = contentTv.getLayoutParams().height;
        }
    }
}
