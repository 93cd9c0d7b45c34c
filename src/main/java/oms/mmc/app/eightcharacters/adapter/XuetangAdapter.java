/*
 * ListView adapter that shows the name of each BaziXuetang item. Every name is converted to
 * simplified or traditional characters according to a string resource. Rows are recycled by
 * storing a holder in each view's tag.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.entity.BaziXuetang;
import oms.mmc.util.FontConversion;

public class XuetangAdapter extends BaseAdapter{
    private List<BaziXuetang> items;//所要显示在适配器中的数据列表
    private LayoutInflater inflater;
    private Context context;

    public XuetangAdapter(Context context,
                          List<BaziXuetang> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }


    /**
     * The direction is set by the value of the resource for the active locale. If it reads "简体",
     * names are converted to simplified characters; any other value converts them to traditional.
     */
    public String localizeName(String name) {//根据手机配置语言信息对名称进行对应的处理
        String language = context.getResources().getString(R.string.eightcharacters_bazixuetanf_jinjie_jianti);
        if (language.equals("简体")) {
            name = FontConversion.complToSimple(name);
        } else {
            name = FontConversion.simpleToCompl(name);
        }
        return name;
    }

    @Override
    public BaziXuetang getItem(int position) {
        return items.get(position);
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode, not its position.
        return items.get(position).hashCode();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final XuetangViewHolder holder;

        if (convertView == null) {
            holder = new XuetangViewHolder();
            convertView = inflater.inflate(R.layout.eightcharacters_bazi_xuetang_listview_item, null);//用list_item布局文件生成一个View对象
            holder.nameView = (TextView) convertView.findViewById(R.id.bookName_textView_bazi_xuetang_item);//setTag & getTag绑定视图对象和视图数据对象
            convertView.setTag(holder);//将holder与convertView进行绑定
        } else {
            // A recycled view already carries its holder in its tag, so no findViewById is
            // repeated.
            holder = (XuetangViewHolder) convertView.getTag();
        }
        // The conversion runs on every getView call, including for recycled rows.
        String name=localizeName(getItem(position).getName());

        //使用holder来绑定每个数据
        holder.nameView.setText(name );
        return convertView;
    }

    private class XuetangViewHolder {
        TextView nameView;
    }

}
