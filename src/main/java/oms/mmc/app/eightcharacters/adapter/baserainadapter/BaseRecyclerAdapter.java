/*
 * Generic RecyclerView adapter that lays out header views, then the data list, then footer views,
 * then an optional load-more row, or shows a single empty-state row instead. getItemViewType gives
 * each header and footer a type built from its position plus a base and records it in headerTypes
 * or footerTypes. onCreateViewHolder uses those records to map a type back to a stored view, so a
 * type must be handed out before a holder is created for it. Data rows are inflated from
 * getLayoutId and filled by the subclass's convert, after onBindViewHolder has attached click
 * callbacks keyed by data index.
 */
package oms.mmc.app.eightcharacters.adapter.baserainadapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected Context context;
    /**
     * When a list is given, the adapter keeps the caller's own list, so changes to that list show
     * up here.
     */
    protected List<T> data = new ArrayList<T>();
    private List<Integer> headerTypes = new ArrayList<>();
    private List<View> headerViews = new ArrayList<>();
    private List<View> footerViews = new ArrayList<>();
    private List<Integer> footerTypes = new ArrayList<>();
    /**
     * Header types are position + 8000 and footer types are position + 9000, so the header at
     * position 2 gets type 8002.
     */
    private final int headerTypeBase = 8000;
    private final int footerTypeBase = 9000;
    /**
     * Shown as the empty-state row (type -10000), not placed among the headers.
     */
    private View headerView;
    /**
     * Created in the constructor only when a context is given. The load-more row appears only
     * while this is non-null and loadMoreEnabled is set.
     */
    private View loadMoreView;

    private boolean loadMoreEnabled = false;
    private boolean autoLoadMore = false;
    private boolean emptyEnabled = false;

    private int lastPosition = -1;
    private AdapterItemOnClickListener itemOnClickListener;
    private AdapterChildItemOnClickListener childOnClickListener;
    private AdapterItemLongClickListener itemLongClickListener;
    private AdapterChildItemLongClickListener childLongClickListener;

    private AdapterLoadMoreClickListener loadMoreClickListener;
    private AdapterLoadMoreListener loadMoreListener;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, so that
     * thread needs a Looper, normally the main thread. Delayed load-more calls run on it.
     */
    private Handler handler = new Handler();

    // 控制ChildViewItem的点击事件
    private int[] childClickIds;

    private boolean childLongClickEnabled = false;

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        // A null list keeps the empty default, so data is never null after construction.
        if (data != null) {
            this.data = data;
        }
        initLoadMoreView();
    }

    /**
     * 控制是否展示空状态
     */
    private boolean isEmpty() {
        // True only when an empty-state view is set and emptyEnabled is on. It then also needs an
        // empty list, so three items give false.
        return headerView != null && emptyEnabled && data != null ? data.size() == 0 : headerView != null && emptyEnabled;
    }

    /**
     * 控制是否展示加载更多
     */
    private boolean hasLoadMore() {
        return loadMoreView != null && loadMoreEnabled;
    }

    private int getHeaderAndDataCount() {
        return headerViews.size() + data.size();
    }

    private boolean isLoadMorePosition(int position) {
        // Load-more takes the last position. With 2 headers, 5 items, 1 footer and load-more on,
        // the total is 9 and position 8 matches.
        return hasLoadMore() && position >= getItemCount() - 1;
    }

    private int getLoadMoreCount() {
        int totalBottomCount = 0;
        totalBottomCount += hasLoadMore() ? 1 : 0;
        return totalBottomCount;
    }

    @Override
    public int getItemCount() {
        // The empty state replaces every other row, headers included, with a single row.
        return isEmpty() ? 1 : getTotalCount();
    }

    @Override
    public int getItemViewType(int position) {
        lastPosition = position;
        // Checks run in row order: empty state, headers, footers, load-more, then data. With 2
        // headers, 5 items, 1 footer and load-more on, positions 0-1 get 8000-8001, positions 2-6
        // are data, position 7 gets 9007 and position 8 gets -40000.
        if (isEmpty()) {
            // 空状态的类型
            return -10000;
        } else if (position < headerViews.size()) {
            headerTypes.add(position + headerTypeBase);
            return position + headerTypeBase;
        } else if (position > getHeaderAndDataCount() - 1 && position < getTotalCount() - getLoadMoreCount()) {
            footerTypes.add(position + footerTypeBase);
            return position + footerTypeBase;
        } else if (isLoadMorePosition(position)) {
            // 加载更多的类型
            return -40000;
        } else {
            // Data rows get RecyclerView's default type 0, so getLayoutId sees 0 unless a subclass
            // overrides this method.
            return super.getItemViewType(position);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == -10000) {
            itemView = headerView;
        } else {
            if (headerTypes.contains(viewType)) {
                // A header's position equals its index in headerViews, so subtracting the base
                // recovers the index.
                itemView = headerViews.get(viewType - headerTypeBase);
            } else {
                if (footerTypes.contains(viewType)) {
                    // The footer index is the type minus the base minus the header and data count,
                    // e.g. 9007 - 9000 - 7 = 0. This holds only if those counts are unchanged
                    // since the type was handed out.
                    itemView = footerViews.get(viewType - footerTypeBase - getHeaderAndDataCount());
                } else {
                    if (viewType == -40000) {
                        itemView = loadMoreView;
                    } else {
                        // attachToRoot is false because RecyclerView adds the row to the parent
                        // itself.
                        itemView = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
                    }
                }
            }
        }
        BaseRecyclerViewHolder viewHolder = new BaseRecyclerViewHolder(itemView);
        onViewHolderCreated(viewHolder, viewType);
        return viewHolder;
    }


    /**
     * 布局的id
     * #param viewType
     */
    protected abstract int getLayoutId(int viewType);

    /**
     * 数据绑定
     * #param holder
     *
     * @param item
     */
    protected abstract void convert(BaseRecyclerViewHolder holder, T item,int position);

    private void initLoadMoreView() {
        if (context != null) {
            loadMoreView = new RainLoadMoreView(context);
        }
    }

    /**
     * bindViewHolder() 之前回调 保存一些信息 比如：position
     */
    private void onViewHolderCreated(BaseRecyclerViewHolder holder, int viewType) {

    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The empty-state view is shown as it is, with nothing bound.
        if (isEmpty()) {
            return;
        }
        if (position < headerViews.size()) {
            bindHeaderView(holder, position);
        } else if (position > getHeaderAndDataCount() - 1 && position < getTotalCount() - getLoadMoreCount()) {
            bindFooterView(holder, position);
        } else if (isLoadMorePosition(position)) {
            if (loadMoreView != null) {
                if (loadMoreView instanceof RainLoadMoreView) {
                    ((RainLoadMoreView) loadMoreView).setAdapterLoadMoreClickListener(loadMoreClickListener);
                }
            }
            // Each bind of this row posts a new onLoadMore call 800 ms later on the handler's
            // thread.
            if (autoLoadMore && loadMoreListener != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreListener.onLoadMore();
                    }
                }, 800);
            }
        } else {
            // The data index excludes headers, so position 3 with 2 headers is item 1. It is final
            // so the listeners below can capture it.
            final int dataIndex = position - headerViews.size();
            // Listeners are set again on every bind because recycled holders move to other
            // positions and would otherwise report an old index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click goes to ClickTracker before the callback runs, even when no
                    // callback is set.
                    ClickTracker.track(view);
                    if (itemOnClickListener != null) {
                        itemOnClickListener.onClick(view, dataIndex);
                    }
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (itemLongClickListener != null) {
                        itemLongClickListener.onClick(view, dataIndex);
                    }
                    // Returning false leaves the long press unconsumed, so the view may still
                    // deliver a normal click afterwards.
                    return false;
                }
            });
            //子视图item点击事件，不涉及到全局刷新
            if (childClickIds != null && childClickIds.length > 0) {
                for (Integer childId : childClickIds) {
                    // Ids not found in this row are skipped, and getView caches the lookups.
                    if (holder.getView(childId) != null) {
                        holder.getView(childId).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClickTracker.track(view);
                                if (childOnClickListener != null) {
                                    childOnClickListener.onClick(view, dataIndex);
                                }
                            }
                        });

                        holder.getView(childId).setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                if (childOnClickListener != null && childLongClickEnabled) {
                                    childLongClickListener.onClick(view, dataIndex);
                                }
                                return false;
                            }
                        });
                    }
                }
            }

            // convert runs after the listeners are attached, so a subclass can replace them for
            // its own rows.
            convert(holder, data.get(dataIndex), position);
        }
    }

    /**
     * 绑定HeaderView布局
     * #param holder
     * #param position
     */
    void bindHeaderView(BaseRecyclerViewHolder holder, int position) {
        //模块化开发尽量多使用RecyclerView的Adapter功能，不要把所有逻辑都堆砌到一个Adapter中去实现
    }

    /**
     * 绑定FooterView布局
     * #param holder
     * #param position
     */
    void bindFooterView(BaseRecyclerViewHolder holder, int position) {
        //模块化开发尽量多使用RecyclerView的Adapter功能，不要把所有逻辑都堆砌到一个Adapter中去实现
    }


    /**
     * The field is read at click time, so the callback can be set or changed after rows are bound.
     */
    public void setOnItemClickListener(AdapterItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Counts every row except the empty state: headers + data + footers + load-more (0 or 1).
     */
    public int getTotalCount() {
        return headerViews.size() + data.size() + footerViews.size() + getLoadMoreCount();
    }
}
