/*
 * Runs a paged RecyclerView screen over an IDataSource. onCreateView finds the views and asks the
 * subclass for the layout manager, data source, type map and load views; onViewCreated then starts
 * the first refresh. refresh and loadMore call the source on one background thread and post a copy
 * of the result to the main thread. There the items, the adapter and the loading flag are updated.
 * The adapter shows the items plus a footer row, or only the optional empty view.
 */
package oms.mmc.android.fast.framwork.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oms.mmc.android.fast.framwork.R;
import oms.mmc.android.fast.framwork.loadview.ILoadMoreViewFactory;
import oms.mmc.android.fast.framwork.util.IViewFinder;
import oms.mmc.android.fast.framwork.widget.rv.base.BaseItemData;
import oms.mmc.android.fast.framwork.widget.rv.base.BaseItemTemplate;
import oms.mmc.factory.load.factory.ILoadViewFactory;

/**
 * 分页列表页：布局里 fast_refresh_layout 下拉刷新、fast_list 显示列表；数据源在后台线程取数据，
 * 列表滑到底部且还有下一页时加载更多，每种 viewType 由对应的条目模板类显示
 */
public abstract class BaseListFragment extends Fragment implements LayoutCallback {

    /**
     * Sentinel view types sit at the bottom of the int range. An item whose view type equals
     * either value would be built as a footer or empty row.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private static final int TYPE_EMPTY = Integer.MIN_VALUE + 1;

    /**
     * A single worker thread runs each source call, and its result is posted through handler to
     * the main thread, the only thread that touches items and the adapter.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private View refreshLayout;
    private RecyclerView recyclerView;
    private IDataSource<BaseItemData> dataSource;
    private HashMap<Integer, Class> typeClasses;
    private ILoadViewFactory.ILoadView loadView;
    private ILoadMoreViewFactory.ILoadMoreView loadMoreView;
    private View footerView;
    private View emptyView;
    private final ArrayList<BaseItemData> items = new ArrayList<>();
    private final ListAdapter adapter = new ListAdapter();
    /**
     * Set on the main thread before a task is queued and cleared in its posted result, so a
     * refresh and a load-more are never in flight together.
     */
    private boolean loading;

    public abstract RecyclerView.LayoutManager onGetListLayoutManager();

    public abstract IDataSource<BaseItemData> onListDataSourceReady();

    public abstract HashMap<Integer, Class> onListTypeClassesReady();

    public abstract ILoadMoreViewFactory onLoadMoreViewFactoryReady();

    public abstract ILoadViewFactory onLoadViewFactoryReady();

    @Override
    public void onLayoutBefore() {
    }

    @Override
    public void onLayoutAfter() {
    }

    @Override
    public void onFindView(IViewFinder finder) {
    }

    /**
     * 列表为空时显示的视图；返回 null 时由加载视图显示空页面
     */
    protected View createEmptyView(LayoutInflater inflater) {
        return null;
    }

    public View getRefreshLayout() {
        return refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onLayoutBefore();
        // The root must contain fast_list; otherwise recyclerView stays null and setLayoutManager
        // below throws.
        final View root = onLayoutView(inflater, container);
        refreshLayout = root.findViewById(R.id.fast_refresh_layout);
        recyclerView = root.findViewById(R.id.fast_list);
        onFindView(new IViewFinder() {
            @Override
            public <T extends View> T get(int id) {
                return root.findViewById(id);
            }
        });
        // These are requested after onFindView, so a subclass can build them from views it has
        // already found.
        dataSource = onListDataSourceReady();
        typeClasses = onListTypeClassesReady();
        emptyView = createEmptyView(inflater);
        recyclerView.setLayoutManager(onGetListLayoutManager());
        loadMoreView = onLoadMoreViewFactoryReady().madeLoadMoreView();
        // One footer view is reused for every footer row, and tapping it retries loadMore, for
        // example after a failure.
        footerView = loadMoreView.create(recyclerView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // canScrollVertically(1) is false once the list can move no further down.
                // RecyclerView also calls onScrolled with 0, 0 after a layout pass, so a first
                // page too short to fill the screen triggers loadMore at once. The guard in
                // loadMore stops repeated calls.
                if (!rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        if (refreshLayout instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) refreshLayout).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
        }
        loadView = onLoadViewFactoryReady().madeLoadView();
        // The load view wraps the refresh view; its retry click shows the loading state again and
        // repeats refresh.
        loadView.init(refreshLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadView.showLoading();
                refresh();
            }
        });
        onLayoutAfter();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadView.showLoading();
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow drops queued tasks and interrupts the running one, if any.
        executor.shutdownNow();
    }

    public void refresh() {
        // A refresh requested while any load is running is dropped. The spinner is hidden so that
        // a pull during a load-more doesn't keep spinning.
        if (loading) {
            stopRefreshing();
            return;
        }
        loading = true;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every refresh passes true for dropCache. The copy keeps the source's own
                    // list from being shared with items.
                    final ArrayList<BaseItemData> data = new ArrayList<>(dataSource.refresh(true));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loading = false;
                            stopRefreshing();
                            items.clear();
                            items.addAll(data);
                            adapter.notifyDataSetChanged();
                            // An empty result shows the load view's empty page only when no custom
                            // empty view exists; otherwise the adapter's single empty row shows
                            // instead.
                            if (items.isEmpty() && emptyView == null) {
                                loadView.showEmpty();
                            } else {
                                loadView.restore();
                            }
                            updateFooter();
                        }
                    });
                } catch (final RuntimeException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loading = false;
                            stopRefreshing();
                            // If nothing is on screen, the failure becomes a full error page; if
                            // earlier rows are shown, they stay and only a failure tip appears.
                            if (items.isEmpty()) {
                                loadView.showError();
                            } else {
                                loadView.tipFail();
                            }
                        }
                    });
                }
            }
        });
    }

    public void loadMore() {
        // No load-more runs while another load is running, before the first page has any rows, or
        // once the source reports no more pages.
        if (loading || items.isEmpty() || !dataSource.hasMore()) {
            return;
        }
        loading = true;
        loadMoreView.showLoading();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final ArrayList<BaseItemData> data = new ArrayList<>(dataSource.loadMore());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loading = false;
                            // New rows go where the footer was. For example, with 20 rows and the
                            // footer at 20, adding 10 rows fills positions 20 to 29 and pushes the
                            // footer to 30.
                            int start = items.size();
                            items.addAll(data);
                            adapter.notifyItemRangeInserted(start, data.size());
                            updateFooter();
                        }
                    });
                } catch (final RuntimeException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loading = false;
                            // Rows already shown stay, and the footer shows the failure; a tap on
                            // it retries.
                            loadMoreView.showFail();
                        }
                    });
                }
            }
        });
    }

    private void stopRefreshing() {
        if (refreshLayout instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) refreshLayout).setRefreshing(false);
        }
    }

    private void updateFooter() {
        if (dataSource.hasMore()) {
            loadMoreView.showNormal();
        } else {
            loadMoreView.showNothing();
        }
    }

    private class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // For an empty list there are no rows, or one empty-view row if a custom view exists.
            // Otherwise the count is items plus the footer, so 5 items give 6 rows with the footer
            // at 5.
            if (items.isEmpty()) {
                return emptyView == null ? 0 : 1;
            }
            return items.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (items.isEmpty()) {
                return TYPE_EMPTY;
            }
            return position == items.size() ? TYPE_FOOTER : items.get(position).getViewType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // The footer and empty view are single View objects, and a View can have only one
                // parent. A new holder must therefore take the view out of its old parent first.
                detach(footerView);
                return new RecyclerView.ViewHolder(footerView) {
                };
            }
            if (viewType == TYPE_EMPTY) {
                detach(emptyView);
                return new RecyclerView.ViewHolder(emptyView) {
                };
            }
            try {
                // Every view type in items needs an entry in typeClasses whose class has an
                // accessible no-argument constructor; each new holder gets a fresh template
                // instance.
                BaseItemTemplate<BaseItemData> template = (BaseItemTemplate<BaseItemData>) typeClasses.get(viewType).newInstance();
                View view = template.create(LayoutInflater.from(parent.getContext()), parent);
                return new TemplateHolder(view, template);
            } catch (IllegalAccessException | java.lang.InstantiationException e) {
                throw new IllegalStateException("no item template for view type " + viewType, e);
            }
        }

        private void detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Footer and empty rows hold fixed views and receive no data.
            if (holder instanceof TemplateHolder) {
                ((TemplateHolder) holder).template.setData(items.get(position));
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            if (holder instanceof TemplateHolder) {
                ((TemplateHolder) holder).template.onAttach(holder.itemView, holder.getBindingAdapterPosition());
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            if (holder instanceof TemplateHolder) {
                ((TemplateHolder) holder).template.onDetach(holder.itemView, holder.getBindingAdapterPosition());
            }
        }
    }

    private static class TemplateHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the template created with this row's view, so bind, attach and detach calls all
         * reach the same template.
         */
        final BaseItemTemplate<BaseItemData> template;

        TemplateHolder(View itemView, BaseItemTemplate<BaseItemData> template) {
            super(itemView);
            this.template = template;
        }
    }
}
