/*
 * Instances are made through newInstance, which stores the given name in the arguments bundle
 * under "name". The fragment manager restores arguments when it re-creates the fragment, so the
 * value travels with the fragment.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.lifecycle.tracker.ClickTracker;

import oms.mmc.app.eightcharacters.R;

/**
 * Plain fragment that inflates fragment_kaiyun_product. Each lifecycle override calls super and
 * then forwards the event to ClickTracker.
 */
public class ProductFragment extends Fragment {
    /**
     * Returns the base Fragment type, so callers need no cast to attach it.
     */
    public static Fragment newInstance(String name) {
        Fragment fragment = new ProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = this.getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the container's context and attachToRoot false, because the fragment
        // manager attaches the returned view itself.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_kaiyun_product, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every ClickTracker call comes after super, so the tracker sees the fragment once the
        // framework has finished that step.
        ClickTracker.onFragmentDestroy(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ClickTracker.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        ClickTracker.onFragmentResume(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClickTracker.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarded so ClickTracker also sees visibility changes from hosts that report them
        // through this hint rather than through onHiddenChanged.
        ClickTracker.onFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
