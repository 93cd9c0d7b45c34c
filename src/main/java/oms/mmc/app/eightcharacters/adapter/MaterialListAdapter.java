/*
 * Base for adapters whose rows come from one shared list of question materials; subclasses assign
 * the list and read it.
 */
package oms.mmc.app.eightcharacters.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.app.eightcharacters.entity.bean.MinggeQuestionListBean;

public abstract class MaterialListAdapter extends RecyclerView.Adapter {

    protected List<MinggeQuestionListBean.ListBean.MaterialBean> materials;

}
