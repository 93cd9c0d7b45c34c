/*
 * Provider contract for the name-analysis feature, obtained through ARouter: it supplies the input
 * fragment, opens a result page for a record id, refreshes the record list and looks up a
 * RecordModel by id.
 */
package com.talvavan.service.name.nameanalyisis;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.talvavan.pay.model.RecordModel;

public interface NameAnalysisService extends IProvider {

    /**
     * 返回时间和名字输入框对应的Fragment
     */
    Fragment getNameAnalysisInputFragment();

    /**
     * 解析完成后，跳转到分析结果页
     */
    void goAnalysisResult(Context context,String id);

    /***
     * 分析记录有更新，刷新分析记录列表
     */
    void refreshAnalysisRecordList(Context context);


    RecordModel getRecordModelById(String id);
}
