/*
 * Shows question materials as single-line rows whose title comes from the "name" key of each
 * material's extend-info JSON. A tap passes the material's content and the fixed tag "热门问题" to the
 * SendToWebListen. The list comes from the MaterialListAdapter field, which the constructor sets.
 * A row with unreadable JSON is shown blank and cannot be clicked.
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

public class QuestionAdapter extends MaterialListAdapter {

    /**
     * The listener is called on a tap without a null check, so it must be non-null.
     */
    private SendToWebListen listener;

    public QuestionAdapter(List<MinggeQuestionListBean.ListBean.MaterialBean> list, SendToWebListen listen) {
        // getItemCount reads this list's size directly, so it must not be null.
        this.materials = list;
        listener = listen;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_question, parent, false));
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An empty list leads to no bind calls, and this check keeps get from ever running on it.
        if (materials.size() == 0) {
            return;
        }
        // Bad JSON or a missing "name" lands in the catch, so the row's text and click listener
        // are cleared.
        try {
            MinggeQuestionListBean.ListBean.MaterialBean bean = this.materials.get(position);
            JSONObject obj = new JSONObject(bean.getExtend_info());
            String title = obj.getString("name");
            ((QuestionViewHolder) holder).titleView.setText(title);

            // The listener is replaced on each bind, so a recycled view sends the content of the
            // bean bound to it now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    listener.sendToWebListen(bean.getContent(), "热门问题");
                }
            });

        } catch (Exception e) {
            // The title is cleared because a recycled holder could still show an earlier row's
            // text.
            String s="错误日志:"+e.getMessage();
            ((QuestionViewHolder) holder).titleView.setText("");
            holder.itemView.setOnClickListener(null);
        }

    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            // item_question must contain this id, or titleView stays null.
            titleView = itemView.findViewById(R.id.question_title);
        }

    }

}
