/*
 * Feeds a ListView with one text row per BaziXuetang entry, showing each name converted between
 * character forms according to a string resource. Rows are recycled through a ViewHolder stored in
 * the view tag. The constructor keeps a reference to the caller's list rather than a copy, so
 * later changes to that list show up once the adapter is notified.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.entity.BaziXuetang;
import oms.mmc.util.FontConversion;

public class BaziXuetangAdapter extends BaseAdapter
{
    private List<BaziXuetang> mBaziXuetangs;
    private LayoutInflater mInflater;
    private Context context;

    public BaziXuetangAdapter(Context context, List<BaziXuetang> mBaziBooks)
    {
        this.mBaziXuetangs = mBaziBooks;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return mBaziXuetangs.size();
    }

    @Override
    public BaziXuetang getItem(int position)
    {
        return mBaziXuetangs.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are the entry's hashCode, so two entries that hash alike get the same id.
        return mBaziXuetangs.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // Only a fresh row inflates the layout and looks up its TextView; recycled rows reuse the
        // holder from their tag.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.eightcharacters_bazi_xuetang_listview_item, null);
            holder.nameTv = (TextView) convertView.findViewById(R.id.bookName_textView_bazi_xuetang_item);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        String name = forntConvert(getItem(position).getName()); // 按当前语言进行繁简体转换
        holder.nameTv.setText(name);

        return convertView;
    }

    public String forntConvert(String conversionText){
        Resources r = context.getResources();
        // The resource value sets the direction: when it equals the literal compared below, the
        // text goes through complToSimple, otherwise through simpleToCompl.
        String isFanti = r.getString(R.string.eightcharacters_bazixuetanf_jinjie_jianti); // 判断是否为繁体
        String font = "";
        if (isFanti.equals("简体")) {
            font = FontConversion.complToSimple(conversionText);
        } else {
            font = FontConversion.simpleToCompl(conversionText);
        }
        return font;
    }

    private class ViewHolder
    {
        TextView nameTv;
    }

}
