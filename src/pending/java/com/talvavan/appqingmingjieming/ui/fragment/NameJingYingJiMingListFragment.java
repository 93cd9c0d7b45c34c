/*
 * Shows a list of names for the current user case, using the UserCaseViewModel shared with the
 * host activity. Each change to the case's LiveData makes the fragment reload the case and request
 * its xiyongshen result from CoreNameService. The yongshen element text from that result is mapped
 * to a type code. A second request then fetches the name list for that code and this fragment's
 * nameType. The reply is a bracketed, quoted, comma-separated string, and it is parsed into a list
 * for JingYingNameListAdapter. A failure in either request clears the list. The host must
 * implement one of two listener interfaces, or attaching fails.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.adapter.JingYingNameListAdapter;
import com.talvavan.appqingmingjieming.ui.viewmodel.UserCaseViewModel;
import com.talvavan.lib.base.BaseSupportFragment;
import com.talvavan.lib.base.name.bean.ApiXiyongshenBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.service.manager.ServiceManager;
import com.talvavan.service.name.corename.CoreNameService;
import com.talvavan.service.name.corename.DataCallBack;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.os.Arrays;

public class NameJingYingJiMingListFragment extends BaseSupportFragment {

    /**
     * Read from the "nameType" argument in onCreate, and sent to the service as a string; it stays
     * 0 when no arguments were given.
     */
    private int nameType;
    private RecyclerView recyclerView;
    private JingYingNameListAdapter adapter;

    private OnNameClickListener nameClickListener;
    private NameListNameFragment.OnListFragmentInteractionListener listClickListener;
    private UserCaseViewModel viewModel;
    private UserCaseBean userCase;

    public static NameJingYingJiMingListFragment newInstance(int nameType) {
        NameJingYingJiMingListFragment fragment = new NameJingYingJiMingListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("nameType", nameType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_jingying_jiming_namelist;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findView(R.id.jingyingjiming_name_rv);
        // The adapter receives whatever onAttach stored, which is null when the host implements
        // only the list interaction listener.
        adapter = new JingYingNameListAdapter(nameClickListener, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        observeUserCase();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // OnNameClickListener is checked first, so a host that implements both interfaces gets
        // only nameClickListener set.
        if (context instanceof OnNameClickListener) {
            nameClickListener = (OnNameClickListener) context;
        } else if (context instanceof NameListNameFragment.OnListFragmentInteractionListener) {
            listClickListener = (NameListNameFragment.OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Scoping the ViewModel to the activity makes every fragment of that activity share
            // the same UserCaseViewModel and its case.
            viewModel = ViewModelProviders.of(getActivity()).get(UserCaseViewModel.class);
            if (getArguments() != null) {
                nameType = getArguments().getInt("nameType");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only nameClickListener is cleared here; listClickListener keeps its reference.
        nameClickListener = null;
    }

    private void observeUserCase() {
        if (getActivity() != null)  {
            // The observer is bound to the fragment's view lifecycle. It rereads the
            // case from viewModel instead of using the delivered value.
            viewModel.getUserCaseLiveData().g(getViewLifecycleOwner(), new Observer<UserCaseBean>() {
                @Override
                public void onChanged(UserCaseBean userCaseBean) {
                    onUserCaseChanged();
                }
            });
        }
    }

    protected void onUserCaseChanged() {
        // Nothing is loaded until the ViewModel holds a case, so an empty case never triggers
        // requests.
        if (viewModel != null && viewModel.getUserCase() != null) {
            userCase = viewModel.getUserCase();
            loadXiyongshen();
        }
    }

    private void loadXiyongshen() {
        CoreNameService service =  ServiceManager.getInstance().getCoreNameService();
        if (service != null) {
            // The first request resolves the xiyongshen result; its success callback starts the
            // second request, so the name list always depends on this answer.
            service.getXiyongshen(getActivity(), userCase, new DataCallBack() {
                @Override
                public void get(Object data) {
                    // A reply of any other type is ignored, and the list keeps its current
                    // contents.
                    if (data instanceof ApiXiyongshenBean) {
                        ApiXiyongshenBean apiXiyongshenBean = (ApiXiyongshenBean) data;
                        String yongshenStr = apiXiyongshenBean.getData().getYongShenText();
                        // Element text maps to a code: for example, "木" gives "2" and "土" gives
                        // "5". Any other text leaves the empty string, which is still passed on to
                        // the name request.
                        String yongshenType = "";
                        if (yongshenStr.equals("金")) {
                            yongshenType = "1";
                        } else if (yongshenStr.equals("木")) {
                            yongshenType = "2";
                        } else if (yongshenStr.equals("水")) {
                            yongshenType = "3";
                        } else if (yongshenStr.equals("火")) {
                            yongshenType = "4";
                        } else if (yongshenStr.equals("土")) {
                            yongshenType = "5";
                        }
                        loadJingYingNames(yongshenType);
                    }
                }

                @Override
                public void error(Object data) {
                    // On failure the list is cleared, while the current case is still handed to
                    // the adapter.
                    adapter.setData(new ArrayList<String>(), userCase);
                }
            });
        }
    }

    private void loadJingYingNames(String yongshenType) {
        CoreNameService service =  ServiceManager.getInstance().getCoreNameService();
        if (service != null) {
            service.getJingYingNameList(this, userCase, yongshenType, String.valueOf(nameType), new DataCallBack() {
                @Override
                public void get(Object data) throws RuntimeException {
                    // The reply must be a String; any other type throws ClassCastException inside
                    // the callback.
                    String nameStr = (String) data;
                    // "[]" means there are no names, and the adapter is cleared.
                    if (!nameStr.equals("[]")) {
                        // For example, ["甲","乙"] loses its leading and trailing brackets and its
                        // quotes to become 甲,乙, which then splits into two names.
                        nameStr = nameStr.substring(1);
                        nameStr = nameStr.substring(0, nameStr.length() - 1).replaceAll("\"", "");
                        List<String> names = Arrays.asList(nameStr.split(","));
                        // The split names are copied into a new ArrayList; 5 is only the starting
                        // capacity, and the list grows to hold more names.
                        List<String> totalNames = new ArrayList<>(5);
                        totalNames.addAll(names);
                        adapter.setData(totalNames, userCase);
                    } else {
                        adapter.setData(new ArrayList<String>(), userCase);
                    }
                }

                @Override
                public void error(Object data) {
                    adapter.setData(new ArrayList<String>(), userCase);
                }
            });
        }
    }

    /**
     * Implemented by the host and passed to the adapter, which receives the case that is to be
     * analysed.
     */
    public interface OnNameClickListener {
        void onAnalysis(UserCaseBean userCase);
    }
}
