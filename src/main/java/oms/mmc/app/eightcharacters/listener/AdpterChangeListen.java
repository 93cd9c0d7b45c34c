/*
 * Callback that hands the listener a new list of question material items.
 */
package oms.mmc.app.eightcharacters.listener;

import java.util.List;

import oms.mmc.app.eightcharacters.entity.bean.MinggeQuestionListBean;

public interface AdpterChangeListen {
    void adapterChangeListen(List<MinggeQuestionListBean.ListBean.MaterialBean> list);
}
