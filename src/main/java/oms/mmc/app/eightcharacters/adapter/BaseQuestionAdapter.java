/*
 * Holds a list of question material beans for a RecyclerView, reports its size as the item count
 * and refreshes the whole list when the list is replaced. View creation and binding here do
 * nothing, so subclasses override them and read the protected list.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.app.eightcharacters.entity.bean.MinggeQuestionListBean;

public class BaseQuestionAdapter extends RecyclerView.Adapter {
    protected List<MinggeQuestionListBean.ListBean.MaterialBean> materialBeans;

    public void setList(List<MinggeQuestionListBean.ListBean.MaterialBean> list){
        this.materialBeans=list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // setList must have been called with a non-null list before the RecyclerView asks for the
        // count.
        return materialBeans.size();
    }
}
