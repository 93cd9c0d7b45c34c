/*
 * An androidx Fragment that forwards its attach, start, resume, pause, stop, destroy and detach
 * callbacks to a LifecycleDelegate after calling super. It also reports view creation, resume,
 * destroy, hidden changes and visibility hints to ClickTracker. getDelegate creates a delegate
 * lazily when none is held, so callers get one even if null was passed in.
 */
package oms.mmc.permissionsutil.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.lifecycle.tracker.ClickTracker;

public class LifecycleFragment extends Fragment {
    private LifecycleDelegate delegate;

    /**
     * The system recreates fragments through this no-argument constructor, so a recreated fragment
     * gets a fresh delegate and a delegate given to the other constructor is not carried over.
     */
    public LifecycleFragment() {
        this(new LifecycleDelegate());
    }

    @SuppressLint("ValidFragment")
    public LifecycleFragment(LifecycleDelegate delegate) {
        this.delegate = delegate;
    }

    public LifecycleDelegate getDelegate() {
        if(delegate == null) {
            delegate = new LifecycleDelegate();
        }
        return delegate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClickTracker.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each delegate call is guarded because the second constructor accepts null.
        if(delegate!=null){
            delegate.onAttach();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(delegate!=null){
            delegate.onDetach();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(delegate!=null){
            delegate.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(delegate!=null){
            delegate.onStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(delegate!=null){
            delegate.onPause();
        }
    }

    @Override
    public void onResume() {
        // ClickTracker is told before super.onResume here, and before super.onDestroy below,
        // unlike the other hooks.
        ClickTracker.onFragmentResumed(this);
        super.onResume();
        if(delegate!=null){
            delegate.onResume();
        }
    }

    @Override
    public void onDestroy() {
        ClickTracker.onFragmentDestroyed(this);
        super.onDestroy();
        if(delegate!=null){
            delegate.onDestroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ClickTracker.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ClickTracker.onFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
