/*
 * Fragment that passes its attach, start, resume, pause, stop, destroy and detach callbacks on to
 * a LifecycleDispatcher, and reports resume, destroy, hidden changes, view creation and visibility
 * hints to ClickTracker. Each dispatch runs after the super call returns and is skipped when the
 * dispatcher is null.
 */
package oms.mmc.lifecycle.dispatch.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import oms.mmc.lifecycle.dispatch.lifecycle.LifecycleDispatcher;
import app.lifecycle.tracker.ClickTracker;

public class LifecycleFragment extends Fragment {
    private LifecycleDispatcher dispatcher;

    /**
     * Gives each fragment made with no arguments its own dispatcher. The Android framework
     * recreates fragments through this constructor, so a restored fragment does not keep a
     * dispatcher passed to the other constructor.
     */
    public LifecycleFragment() {
        this(new LifecycleDispatcher());
    }

    @SuppressLint("ValidFragment")
    public LifecycleFragment(LifecycleDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (dispatcher != null) {
            dispatcher.dispatchAttach();
        }

    }

    @Override
    public void onDestroy() {
        // ClickTracker is told of destroy and resume before the super call, while the dispatcher
        // is told after it.
        ClickTracker.onFragmentDestroy(this);
        super.onDestroy();
        if (dispatcher != null) {
            dispatcher.dispatchDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (dispatcher != null) {
            dispatcher.dispatchDetach();
        }
    }

    /**
     * Hidden changes and visibility hints go only to ClickTracker, never to the dispatcher.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ClickTracker.onFragmentHiddenChanged(this,hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dispatcher != null) {
            dispatcher.dispatchPause();
        }
    }

    @Override
    public void onResume() {
        ClickTracker.onFragmentResume(this);
        super.onResume();
        if (dispatcher != null) {
            dispatcher.dispatchResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dispatcher != null) {
            dispatcher.dispatchStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dispatcher != null) {
            dispatcher.dispatchStop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClickTracker.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ClickTracker.onFragmentUserVisibleHintChanged(this,isVisibleToUser);
    }
}
