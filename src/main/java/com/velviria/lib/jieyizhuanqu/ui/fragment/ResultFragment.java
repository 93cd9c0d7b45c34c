/*
 * Shows an array of result entries as a vertical list of rows inside the layout's
 * result_content_list container. Callers chain getInstance, setDatas and setTitle before the view
 * exists, because onViewCreated finds the container and then fills it just once. An entry whose
 * score is neither -1 nor 0 becomes a score row showing the number beside its title. Every other
 * entry becomes a text row whose optional heading sits over its description paragraphs, joined as
 * HTML.
 */
package com.velviria.lib.jieyizhuanqu.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.bean.ResultData;
import com.velviria.lib.jieyizhuanqu.bean.TabResultData;

import oms.mmc.util.MMCUtil;

/**
 * 解一专区 结果页fragment
 */
public class ResultFragment extends Fragment {
    /**
     * Must be set through setDatas before the view is created; setDatasForView adds no rows
     * while it is null.
     */
    private ResultData[] mDatas;
    /**
     * Container that every row is appended to; it is assigned in initView and read in
     * setDatasForView.
     */
    private LinearLayout mResultContent;
    private NestedScrollView mNestedScrollView;
    private String title = "";

    public static ResultFragment getInstance() {
        return new ResultFragment();
    }

    /**
     * Keeps the array from getData. Rows are built only in onViewCreated, so a call after the view
     * exists does not change what is shown.
     */
    public ResultFragment setDatas(TabResultData resultData) {
        this.mDatas = resultData.getData();
        return this;
    }

    public ResultFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jieyi_fragment_result, null, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to run first so that mResultContent is set before setDatasForView adds rows
        // to it.
        initView(view);
        setDatasForView();
    }

    private void initView(View rootView) {
        mResultContent = rootView.findViewById(R.id.result_content_list);
        mNestedScrollView = rootView.findViewById(R.id.NestedScrollView);
    }

    private void setDatasForView() {

        // All rows share these params: full width, content height and a 20 dip top margin
        // converted through MMCUtil.dipTopx, so each row sits below the previous one with a gap.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, MMCUtil.dipTopx(getContext(), 20.0f), 0, 0);

        if (mDatas == null) {
            return;
        }
        for (ResultData data : mDatas) {
            // Both -1 and 0 mean there is no score. A score of 85 gives a score row reading "85"
            // next to the title, while a score of 0 falls through to a text row.
            if (data.getScore() != -1 &&  data.getScore() != 0) {
                View scoreView = LayoutInflater.from(getActivity()).inflate(R.layout.jieyi_result_score_item, mResultContent, false);
                ((TextView) scoreView.findViewById(R.id.score)).setText(String.valueOf(data.getScore()));
                ((TextView) scoreView.findViewById(R.id.score_title)).setText(data.getTitle());
                mResultContent.addView(scoreView, layoutParams);
            } else {
                View resultView =  LayoutInflater.from(getActivity()).inflate(R.layout.jieyi_zhuanqu_result_view_item, mResultContent, false);
                String resultTitle =  data.getTitle();
                TextView resultTitleView = (TextView)resultView.findViewById(R.id.result_title);
                // An empty title hides the heading so no blank line is left; the title must not be
                // null, because isEmpty is called on it.
                if (resultTitle.isEmpty()) {
                    resultTitleView.setVisibility(View.GONE);
                } else {
                    resultTitleView.setText(resultTitle);
                }

                StringBuilder builder = new StringBuilder();
                String[] description = data.getDescription();
                // Each paragraph is indented with two ideographic spaces (U+3000), with a line break
                // between paragraphs and none after the last. For {"a", "b"} that is indent, a,
                // line break, indent, b. An empty array gives an empty body.
                for (int i = 0;i<description.length;i++) {
                    builder.append("\u3000\u3000");
                    builder.append(description[i]);
                    if (i != description.length - 1) {
                        builder.append("<br>");
                    }
                }
                ((TextView) resultView.findViewById(R.id.result_content)).setText(Html.fromHtml(builder.toString()));
                ((TextView) resultView.findViewById(R.id.result_content)).setMovementMethod(LinkMovementMethod.getInstance());
                mResultContent.addView(resultView, layoutParams);
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
