/*
 * Shows a fixed table of 7 rows by 5 columns, stored row by row in one 35-slot array. setData
 * builds the rows from a chart bean, reshaping some strings into multiple lines, copies them into
 * the array and refreshes the list. onBindViewHolder colours the header row and the label column
 * differently and makes the two rows with multi-line text taller.
 */
package oms.mmc.liba_name.function.analysis.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.BaZiSuanFaResponseInfoBean;

//5*7的表格，共35项数据
public class NameBaziPaipanRcyAdapter extends RecyclerView.Adapter<NameBaziPaipanRcyAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    //内容
    private String[] content;

    public NameBaziPaipanRcyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        //5*7的表格
        content = new String[35];
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every cell uses the same item layout, inflated without attaching it to the parent.
        return new MyViewHolder(mInflater.inflate(R.layout.name_layout_item_bazipaipan, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Cells stay null until setData has filled them.
        holder.contentTv.setText(content[position]);
        // position % 5 == 0 selects the label column (0, 5, ..., 30), and position < 5 selects the
        // header row. Both get the header colours.
        if (position % 5 == 0 || position < 5) {
            holder.contentTv.setBackgroundColor(mContext.getResources().getColor(R.color.name_color_FCF5E2));
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.name_color_BE9550));
        } else {
            holder.contentTv.setBackgroundColor(mContext.getResources().getColor(R.color.name_color_FFFBF0));
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.name_color_666666));
        }

        // Positions 10 to 14 hold row 2, built with toEnter, and positions 20 to 24 hold row 4,
        // built with toRightLeft. These are the rows whose text spans several lines.
        if (position >= 10 && position <= 14 || position >= 20 && position <= 24) {
            ViewGroup.LayoutParams layoutParams = holder.contentTv.getLayoutParams();
            // Converts 52 dp to pixels for the screen density, for example 156 px at density 3.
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
        // Always 35, whether or not data has been set.
        return content.length;
    }

    //需要根据sex判断qianzao或者kunzao
    public void setData(BaZiSuanFaResponseInfoBean.SuanFaDataBean xiYongShenBean) {
        // The bean itself must be non-null. If it carries no chart, the table keeps its previous
        // contents.
        BaZiSuanFaResponseInfoBean.SuanFaBaZiPanInfoBean baZiPanBean = xiYongShenBean.getBaZiPan();
        int sex = xiYongShenBean.getGender();
        // A gender of 0 selects the kunzao label, and any other value selects qianzao.
        String qianzao = sex == 0 ? mContext.getString(R.string.name_xiyongshen_kunzao) : mContext.getString(R.string.name_xiyongshen_qianzao);
        if (baZiPanBean != null) {
            // Row 0 holds the column headings with an empty corner cell. Each later row is a label
            // followed by the year, month, day and hour values. Every sub-bean and string used
            // here must be non-null, because the helpers call split or replace on them.
            String[][] content1 = {
                    {"", mContext.getString(R.string.name_xiyongshen_nianzhu), mContext.getString(R.string.name_xiyongshen_yuezhu), mContext.getString(R.string.name_xiyongshen_rizhu), mContext.getString(R.string.name_xiyongshen_shizhu)}
                    , {mContext.getString(R.string.name_xiyongshen_shishen), baZiPanBean.getShiShen().getYear(), baZiPanBean.getShiShen().getMonth(), baZiPanBean.getShiShen().getDay(), baZiPanBean.getShiShen().getHour()}
                    , {qianzao, toEnter(baZiPanBean.getQianZao().getYear()), toEnter(baZiPanBean.getQianZao().getMonth()), toEnter(baZiPanBean.getQianZao().getDay()), toEnter(baZiPanBean.getQianZao().getHour())}
                    , {mContext.getString(R.string.name_xiyongshen_zanggan), toSpace(baZiPanBean.getZangGan().getYear()), toSpace(baZiPanBean.getZangGan().getMonth()), toSpace(baZiPanBean.getZangGan().getDay()), toSpace(baZiPanBean.getZangGan().getHour())}
                    , {mContext.getString(R.string.name_xiyongshen_zhishen), toRightLeft(baZiPanBean.getZhiShen().getYear()), toRightLeft(baZiPanBean.getZhiShen().getMonth()), toRightLeft(baZiPanBean.getZhiShen().getDay()), toRightLeft(baZiPanBean.getZhiShen().getHour())}
                    , {mContext.getString(R.string.name_xiyongshen_nayin), baZiPanBean.getNaYin().getYear(), baZiPanBean.getNaYin().getMonth(), baZiPanBean.getNaYin().getDay(), baZiPanBean.getNaYin().getHour()}
                    , {mContext.getString(R.string.name_xiyongshen_dishi), baZiPanBean.getDiShi().getYear(), baZiPanBean.getDiShi().getMonth(), baZiPanBean.getDiShi().getDay(), baZiPanBean.getDiShi().getHour()}
            };

            // Row i, column j goes to index i * 5 + j, so row 2, column 3 lands at 13.
            for (int i = 0; i < 7; i++) {
                for (int j = 0; j < 5; j++) {
                    content[i * 5 + j] = content1[i][j];
                }
            }

            notifyDataSetChanged();
        }


    }


    //枝神 处理
    private String toRightLeft(String zhishen) {
        // Splits on '#' and walks the pieces in reverse. The first character of each piece goes on
        // line one and the second character on line two, so "AB#CD" becomes "CA\nDB". Each piece
        // needs at least two characters, or substring throws.
        String[] splitStr = zhishen.split("#");
        StringBuilder stringBuilder1 = new StringBuilder();
        StringBuilder stringBuilder2 = new StringBuilder();
        for (int i = (splitStr.length - 1); i >= 0; i--) {
            stringBuilder1.append(splitStr[i].substring(0, 1));
            stringBuilder2.append(splitStr[i].substring(1, 2));
        }

        stringBuilder1.append("\n" + stringBuilder2);

        return stringBuilder1.toString();

    }

    private String toEnter(String wuxing) {
        // Puts each '#'-separated piece on its own line. toSpace below joins the pieces with
        // spaces instead.
        return wuxing.replace("#", "\n");
    }

    private String toSpace(String wuxing) {
        return wuxing.replace("#", " ");
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView contentTv;
        int defaultHeight;

        public MyViewHolder(View itemView) {
            super(itemView);
            contentTv = itemView.findViewById(R.id.tv_bazipan_content);
            // Records the height from the inflated layout so that onBindViewHolder can restore it
            // after a row has been made taller.
            defaultHeight = contentTv.getLayoutParams().height;
        }
    }
}
