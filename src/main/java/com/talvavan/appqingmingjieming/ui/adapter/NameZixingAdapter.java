/*
 * Shows character-form entries in a RecyclerView. Each row inflates one item layout. Binding
 * copies the title, pinyin, wuxing label and background, introduction and HTML content from a
 * DataBean into the holder's text views. The list starts empty and setItems replaces it as a
 * whole, then redraws every row. The holder keeps the bean it was last bound to in its item field.
 */
package com.talvavan.appqingmingjieming.ui.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.name.bean.ApiZixingBean;
import com.talvavan.lib.base.widget.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class NameZixingAdapter extends RecyclerView.Adapter<NameZixingAdapter.ZixingViewHolder> {

    private Activity activity;
    private List<ApiZixingBean.ZiXingBean.DataBean> items;
    /**
     * Indexed by getTvWuxingId, so that id must be 0 to 4. Ids 0 to 4 select the mu, huo, tu, jin
     * and shui drawables in that order, and any other id throws ArrayIndexOutOfBoundsException.
     */
    private int[] wuxingBackgrounds = new int[]{
            R.drawable.name_bg_wuxing_mu,
            R.drawable.name_bg_wuxing_huo,
            R.drawable.name_bg_wuxing_tu,
            R.drawable.name_bg_wuxing_jin,
            R.drawable.name_bg_wuxing_shui
    };

    public NameZixingAdapter(Activity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
    }

    @Override
    public ZixingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.name_fragment_item_zixing, parent, false);
        return new ZixingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ZixingViewHolder holder, int position) {
        holder.item = items.get(position);
        holder.titleText.setText(holder.item.getTvTitle());
        String pinyin = holder.item.getTvpinyin();
        // 截掉拼音末尾5个字符，换成属性文字
        pinyin = pinyin.substring(0, pinyin.length() - 5) + activity.getString(R.string.name_shuxing);
        holder.pinyinText.setText(pinyin);
        holder.wuxingText.setText(holder.item.getTvWuxing());
        holder.wuxingText.setBackgroundResource(wuxingBackgrounds[holder.item.getTvWuxingId()]);
        holder.jieshaoText.setText(holder.item.getTvjieShao());
        // The content is parsed as HTML, so its markup shows as styled text rather than as literal
        // tags.
        holder.contentText.setText(Html.fromHtml(holder.item.getTvContent()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list object itself, so later edits to it show only after another notify
     * call.
     */
    public void setItems(List<ApiZixingBean.ZiXingBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ZixingViewHolder extends RecyclerView.ViewHolder {

        private final FontTextView titleText;
        private final FontTextView pinyinText;
        private final FontTextView wuxingText;
        private final FontTextView jieshaoText;
        private final FontTextView contentText;
        private ApiZixingBean.ZiXingBean.DataBean item;

        public ZixingViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_title);
            pinyinText = view.findViewById(R.id.tv_pinyin);
            wuxingText = view.findViewById(R.id.tv_wuxing);
            jieshaoText = view.findViewById(R.id.tv_jieshao);
            contentText = view.findViewById(R.id.tv_content);
        }
    }
}
