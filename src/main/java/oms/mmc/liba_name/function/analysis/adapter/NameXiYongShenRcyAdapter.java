/*
 * Shows a fixed table of 2 rows by 5 columns, stored row by row in a 10-slot array. setData fills
 * row 0 with five label strings and row 1 with the matching texts from the bean, then refreshes
 * the list. onBindViewHolder gives the first row header colours.
 */
package oms.mmc.liba_name.function.analysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.BaZiSuanFaResponseInfoBean;

//十个数据按2*5排列
public class NameXiYongShenRcyAdapter extends RecyclerView.Adapter<NameXiYongShenRcyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private String[] content;

    public NameXiYongShenRcyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);

        // The size stays at 10, and every cell is null until setData runs.
        content = new String[10];

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the same cell layout as the chart table, but no row here changes height.
        return new MyViewHolder(mInflater.inflate(R.layout.name_layout_item_bazipaipan, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions 0 to 4 form the label row.
        if (position < 5) {
            holder.contentTv.setBackgroundColor(mContext.getResources().getColor(R.color.name_color_FCF5E2));
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.name_color_BE9550));
        } else {
            holder.contentTv.setBackgroundColor(mContext.getResources().getColor(R.color.name_color_FFFBF0));
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.name_color_666666));
        }

        holder.contentTv.setText(content[position]);
    }

    @Override
    public int getItemCount() {
        return content.length;
    }

    public void setData(BaZiSuanFaResponseInfoBean.SuanFaDataBean xiYongShenBean) {

        // A null bean leaves the table unchanged.
        if (xiYongShenBean != null) {
            String[][] content1 = {
                    {mContext.getString(R.string.name_xiyongshen_yongshen), mContext.getString(R.string.name_xiyongshen_xishen), mContext.getString(R.string.name_xiyongshen_xianshen), mContext.getString(R.string.name_xiyongshen_choushen), mContext.getString(R.string.name_xiyongshen_jishen)}
                    , {xiYongShenBean.getYongShenText(), xiYongShenBean.getXiShenText(), xiYongShenBean.getXianShenText(), xiYongShenBean.getChouShenText(), xiYongShenBean.getJiShenText()}
            };

            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 5; j++) {
                    // Row i, column j goes to index i * 5 + j, so each label at index j sits above
                    // its text at index j + 5.
                    content[i * 5 + j] = content1[i][j];
                }
            }

            // A single full refresh redraws all ten cells.
            notifyDataSetChanged();
        }


    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView contentTv;

        public MyViewHolder(View itemView) {
            super(itemView);

            contentTv = itemView.findViewById(R.id.tv_bazipan_content);

        }
    }
}
