// Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentationx, served by no registry):
// the fragment base class the fast framework extends, with the host activity in _mActivity.
package me.yokeyword.fragmentation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }
}
