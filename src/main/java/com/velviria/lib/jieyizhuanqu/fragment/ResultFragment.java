/*
 * Turns an array of ResultData items into a stack of cards inside a scrolling LinearLayout. Items
 * whose score is -1 or 0 get a text card with an optional title and their description lines joined
 * into HTML. All other items get a score card showing the number and the title. The setters return
 * the fragment so they can be chained after newInstance, and onViewCreated binds the views and
 * builds the cards once.
 */
package com.velviria.lib.jieyizhuanqu.fragment;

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

import app.lifecycle.tracker.ClickTracker;

import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.bean.ResultData;
import com.velviria.lib.jieyizhuanqu.bean.TabResultData;

import oms.mmc.util.MMCUtil;

/**
 * Stacks one view per ResultData item in contentList. setData must be called before the view is
 * created; without it, onViewCreated adds no views.
 */
public class ResultFragment extends Fragment {
    private LinearLayout contentList;
    private String appSpell = "";
    private NestedScrollView scrollView;

    /**
     * Items taken from the TabResultData given to setData, or null before that.
     */
    private ResultData[] data;

    public static ResultFragment newInstance() {
        return new ResultFragment();
    }

    private void bindViews(View view) {
        contentList = (LinearLayout) view.findViewById(R.id.result_content_list);
        scrollView = (NestedScrollView) view.findViewById(R.id.NestedScrollView);
    }

    private void addResultViews() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The same params object, with a 20dp top
        // margin, is reused for every card.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -2);
        p.setMargins(0, MMCUtil.dpToPx(getContext(), 20.0f), 0, 0);

        if (data == null) {
            return;
        }
        for (ResultData item : data) {
            View view;
            // Scores -1 and 0 select the text card; any other value, for example 85, selects the
            // score layout and is shown as text.
            if (item.getScore() == -1 || item.getScore() == 0) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.jieyi_zhuanqu_result_view_item, contentList, false);
                String title = item.getTitle();
                TextView titleTextView = view.findViewById(R.id.result_title);
                // The title must be non-null; an empty title hides the title view instead of
                // leaving a blank line.
                if (title.isEmpty()) {
                    titleTextView.setVisibility(View.GONE);
                } else {
                    titleTextView.setText(title);
                }
                StringBuilder sb = new StringBuilder();
                String[] description = item.getDescription();

                for (int i = 0; i < description.length; i++) {
                    String des = description[i];
                    sb.append("　　").append(des);
                    if (i != description.length - 1) {
                        sb.append("<br>");
                    }
                }
                ((TextView) view.findViewById(R.id.result_content)).setText(Html.fromHtml(sb.toString()));
                ((TextView) view.findViewById(R.id.result_content)).setMovementMethod(LinkMovementMethod.getInstance());

            } else {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.jieyi_result_score_item, contentList, false);
                ((TextView) view.findViewById(R.id.score)).setText(String.valueOf(item.getScore()));
                ((TextView) view.findViewById(R.id.score_title)).setText(item.getTitle());
            }

            contentList.addView(view, p);
        }
    }

    /**
     * Keeps the array returned by getData(); calling this after onViewCreated does not change
     * cards already built.
     */
    public ResultFragment setData(TabResultData data) {
        this.data = data.getData();
        return this;
    }

    public ResultFragment setAppSpell(String appSpell) {
        this.appSpell = appSpell;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the XML root's layout params are not resolved against
        // the container.
        return inflater.inflate(R.layout.jieyi_fragment_result, null, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle override in this class reports its event to ClickTracker alongside the
        // super call.
        ClickTracker.trackFragmentDestroy(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ClickTracker.trackFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        ClickTracker.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ClickTracker.trackFragmentViewCreated(this, view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        addResultViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ClickTracker.trackFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
