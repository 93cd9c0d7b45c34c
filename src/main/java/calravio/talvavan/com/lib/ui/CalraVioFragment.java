/*
 * onCreateView inflates the layout, then initUI resolves the location and wires the list and
 * refresh control before getData asks CalraVioController for that location's materials. A
 * successful reply replaces the adapter's rows and re-evaluates the floating entry from the
 * controller's getXuanFuData. A failed reply ends the refresh as failed and shows a toast. A pull
 * to refresh first removes the response cached under CALRAVIO_CACHE_KEY plus the location, the key
 * NetUtil gives its list request, and then loads again.
 */
package calravio.talvavan.com.lib.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calravio.talvavan.com.lib.CalraVioController;
import calravio.talvavan.com.lib.R;
import calravio.talvavan.com.lib.adapter.CalraVioAdapter;
import calravio.talvavan.com.lib.model.CalraVioEntity;
import calravio.talvavan.com.lib.myInterface.GetListInterface;
import calravio.talvavan.com.lib.utils.DragViewUtil;
import calravio.talvavan.com.lib.utils.NetUtil;
import calravio.talvavan.com.lib.weight.CanDragLayout;
import calravio.talvavan.com.lib.weight.DividerItemDecoration;

import com.lzy.okgo.db.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import mmc.image.MMCImageLoader;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.util.MMCUtil;

/**
 * Lists materials for one location, with pull-to-refresh and, on the "calravio-tab" location only, a
 * draggable floating entry.
 */
public class CalraVioFragment extends BaseFragment {

    private View view;
    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView mRecycleView;

    private CalraVioAdapter adapter;
    /**
     * Starts empty and is handed to the adapter at construction; later results reach the adapter
     * through setNewData instead.
     */
    private List<CalraVioEntity> list = new ArrayList<>();

    private String location = "calravio-tab";

    /**
     * Static and shared: each SmartRefreshLayout that uses the default header gets a
     * ClassicsHeader tinted with colorPrimary and white.
     */
    private static final DefaultRefreshHeaderCreator HEADER_CREATOR = new DefaultRefreshHeaderCreator() {
        @Override
        public RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
            refreshLayout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
            return new ClassicsHeader(context);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any exception from setup or the first load is caught here, so the fragment still returns
        // its inflated layout.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.lingji_ce_suan_fragment, container, false);
        try {
            initUI();
            getData();
        } catch (Exception e) {
        }
        return view;
    }

    private void initUI() {
        Bundle args = getArguments();
        // The location defaults to "calravio-tab" and is replaced only by a non-null "location"
        // argument.
        if (args != null) {
            if (args.getString("location") != null) {
                location = args.getString("location");
            }
        }

        // This is a static default on SmartRefreshLayout, so it reaches every refresh layout
        // relying on the default header, not only this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(HEADER_CREATOR);

        mRecycleView = (RecyclerView) view.findViewById(R.id.recycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only the "more-tab" location draws dividers between rows.
        if (location.equals("more-tab")) {
            DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), 1, 40, R.color.lineView);
            mRecycleView.addItemDecoration(decoration);
        }

        swipeRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                CacheManager.getInstance().remove(NetUtil.CALRAVIO_CACHE_KEY + location);
                getData();
            }
        });

        // The adapter's click handler is read from the controller once, here; the floating entry
        // instead reads it at tap time.
        adapter = new CalraVioAdapter(getActivity(), list, CalraVioController.getInstance().getClickItemInterface());
        adapter.openLoadAnimation();
        mRecycleView.setAdapter(adapter);
    }

    private void getData() {
        CalraVioController.getInstance().getList(getActivity(), location, new GetListInterface() {
            @Override
            public void onSuccess(List<CalraVioEntity> data) {
                // The reply is asynchronous; if the activity is finishing by then, the views are
                // left alone.
                if (MMCUtil.isFinishing(getActivity())) {
                    return;
                }
                swipeRefreshLayout.finishRefresh(true);
                adapter.setNewData(data);
                // Runs after every successful load, including refreshes, so the floating entry can
                // appear or hide as the data changes.
                setXuanFu(CalraVioController.getInstance().getXuanFuData());
            }

            @Override
            public void onFail(String msg) {
                if (MMCUtil.isFinishing(getActivity())) {
                    return;
                }
                // false ends the pull animation as a failed refresh; the rows already shown stay
                // because setNewData is not called.
                swipeRefreshLayout.finishRefresh(false);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setXuanFu(final CalraVioEntity calraVioEntity) {
        CanDragLayout dragLayout = (CanDragLayout) view.findViewById(R.id.canDragLayout);
        // The floating entry shows only on "calravio-tab" with at least one material, and a tap
        // opens the first material.
        if (calraVioEntity != null && calraVioEntity.getMaterial().size() > 0 && location.equals("calravio-tab")) {
            dragLayout.setOnDragLayoutClickListener(new CanDragLayout.OnDragLayoutClickListener() {
                @Override
                public void onClick() {
                    // The first material is read at tap time, from the entity captured when the
                    // entry was shown.
                    CalraVioController.getInstance().getClickItemInterface().click(getActivity(), calraVioEntity.getMaterial().get(0));
                }
            });
            dragLayout.setVisibility(View.VISIBLE);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_xuanfu);
            // Without a delay the image starts moving as soon as the finger moves.
            DragViewUtil.drag(iv);
            MMCImageLoader.getInstance().loadUrlImage(getActivity(), calraVioEntity.getMaterial().get(0).getImg_url(), iv, 0);
        } else {
            // Hiding in every other case means an entry shown by an earlier load disappears once a
            // reload no longer qualifies.
            dragLayout.setVisibility(View.GONE);
        }
    }


}
