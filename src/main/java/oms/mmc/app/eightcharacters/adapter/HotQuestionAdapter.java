/*
 * Shows question materials as rows, each with a title and an asker count read from the JSON in the
 * material's extend info. Tapping a row hands the material's content and the fixed tag "八字排盘" to
 * the SendToWebListen. The materials live in the list field inherited from MaterialListAdapter,
 * which the constructor sets once. A row whose JSON cannot be read is shown blank and cannot be
 * clicked.
 */
package oms.mmc.app.eightcharacters.adapter;

import app.lifecycle.tracker.ClickTracker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.entity.bean.MinggeQuestionListBean;
import oms.mmc.app.eightcharacters.listener.SendToWebListen;

import org.json.JSONObject;

public class HotQuestionAdapter extends MaterialListAdapter {

    /**
     * The listener is called on a tap without a null check, so it must be non-null whenever rows
     * can be clicked.
     */
    private SendToWebListen listener;

    public HotQuestionAdapter(List<MinggeQuestionListBean.ListBean.MaterialBean> list, SendToWebListen listen) {
        // getItemCount reads this list's size directly, so the list passed in must not be null.
        this.materials = list;
        listener = listen;
    }

    @Override
    public HotQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The view is inflated with attachToRoot false so that RecyclerView attaches it itself
        // while the parent's layout params still apply.
        return new HotQuestionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hot_question_item, parent, false));
    }

    @Override
    public int getItemCount() {

        return materials.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (materials.size() == 0) {
            return;
        }
        // Bad JSON or a missing key lands in the catch, which clears the row's text and click
        // listener.
        try {
            MinggeQuestionListBean.ListBean.MaterialBean bean = this.materials.get(position);

            String s="没:"+bean.getExtend_info();
            // For example, extend info {"name":"Career","comment":35} gives the title "Career" and
            // the second line "35人在问", since getString turns the number into text.
            JSONObject obj = new JSONObject(bean.getExtend_info());
            String title = obj.getString("name");
            String person = obj.getString("comment");

            ((HotQuestionViewHolder) holder).titleView.setText(title);
            ((HotQuestionViewHolder) holder).personView.setText(person + "人在问");
            // A new listener is set on every bind and replaces the one from the view's previous
            // row, so a recycled view sends only the bean bound to it now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    listener.sendToWebListen(bean.getContent(), "八字排盘");
                }
            });

        } catch (Exception e) {
            // Both texts are cleared because the holder may be recycled and could still show the
            // text of an earlier row.
            String s="错误日志:"+e.getMessage();
            ((HotQuestionViewHolder) holder).titleView.setText("");
            ((HotQuestionViewHolder) holder).personView.setText("");
            holder.itemView.setOnClickListener(null);
        }

    }


    public class HotQuestionViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView personView;

        public HotQuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in item_hot_question_item, or these fields stay null.
            titleView = itemView.findViewById(R.id.bazi_questil_title);
            personView = itemView.findViewById(R.id.bazi_question_person);
        }

    }

}
