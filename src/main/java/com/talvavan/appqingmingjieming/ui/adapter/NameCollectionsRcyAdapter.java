/*
 * Shows the user's collected names as a list topped by one header row whose two buttons relate to
 * the sort order. The header sits at position 0 and each NameBean at position n is list entry n -
 * 1, which is why getItemCount adds one and onBindViewHolder subtracts one. The empty, error and
 * loading states from the base class take precedence over both row types in getItemViewType.
 * descTime and descScore store a sort mode in type and reload the list through loadDbData from
 * NameCollectionDbCotroller. setColor highlights the matching header button when the header is
 * bound.
 */
package com.talvavan.appqingmingjieming.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.repository.db.control.NameCollectionDbCotroller;
import com.talvavan.appqingmingjieming.ui.adapter.viewholder.ViewHolderHead;
import com.talvavan.appqingmingjieming.ui.adapter.viewholder.ViewHolderName;
import com.talvavan.appqingmingjieming.ui.fragment.NameListCollectionFragment;
import com.talvavan.lib.base.BaseApplication;
import com.talvavan.lib.base.name.bean.NameBean;

import java.util.ArrayList;

public class NameCollectionsRcyAdapter extends BaseNameRcyAdapter<NameBean, RecyclerView.ViewHolder> {
    private final NameListCollectionFragment.OnListFragmentInteractionListener mListener;
    private final CallBackListener mCallBackListener;

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int HEAD = 5;
    private final int NAME = 10;

    /**
     * Sort mode passed to getCollectionsList: 0 until a sort method runs, 1 after descTime, 2
     * after descScore.
     */
    private int type = 0;

    public NameCollectionsRcyAdapter(NameListCollectionFragment.OnListFragmentInteractionListener listener, CallBackListener callBackListener) {
        super();
        mList = new ArrayList<>();
        mListener = listener;
        mCallBackListener = callBackListener;
        // Main and secondary texts for the empty-state view.
        setEmptyTips(BaseApplication.getApplication().getString(R.string.name_collections_empty));
        setEmptyTips2(BaseApplication.getApplication().getString(R.string.name_tips_collect));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            return getEmptyViewHolder(parent);
        } else if (viewType == VIEW_TYPE_ERROR) {
            return getErrorViewHolder(parent);
        } else if (viewType == VIEW_TYPE_LOADING) {
            return getLoadingViewHolder(parent);
        } else if (viewType == NAME) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.name_fragment_item_display_name, parent, false);
            return new ViewHolderName(view);
        } else if (viewType == HEAD) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.name_fragment_item_head_function, parent, false);
            return new ViewHolderHead(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header taps are only forwarded to mCallBackListener; this adapter changes no sort mode
        // in response to them.
        if (holder instanceof ViewHolderHead) {
            ViewHolderHead head = (ViewHolderHead) holder;
            head.mTvTitle.setText(R.string.name_my_collections);
            head.mTvLeft.setText(R.string.name_time);
            head.mTvRight.setText(R.string.name_score);
            head.mTvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallBackListener != null) {
                        mCallBackListener.onClickLeft();
                    }
                }
            });
            head.mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallBackListener != null) {
                        mCallBackListener.onClickRight();
                    }
                }
            });
            setColor(head.mTvLeft, head.mTvRight);
        } else if (holder instanceof ViewHolderName) {
            final ViewHolderName holder1 = (ViewHolderName) holder;
            // position 0 is the header row
            holder1.mItem = getList().get(position - 1);
            final NameBean item = holder1.mItem;
            // The 1-based row number, zero-padded to three digits: position 1 shows "001" and
            // position 12 shows "012".
            holder1.mTvCount.setText(String.format("%03d", position));
            // A name without a type gets an empty label, so a reused holder does not keep the
            // previous bind's text.
            if (holder1.mItem.getType() != null) {
                holder1.mTvType.setText(holder1.mItem.getType().getValue());
            } else {
                holder1.mTvType.setText("");
            }

            holder1.mContentView.setData(item.getSpells(),item.getNames(),item.getElements());

            // Both the analyse button and a tap on the row report the holder's mItem as read at
            // click time, not a value captured at bind time.
            holder1.mBtnAnalysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onListFragmentInteraction(holder1.mItem);
                    }
                }
            });

            holder1.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onListFragmentInteraction(holder1.mItem);
                    }
                }
            });

            // Returning true consumes the long press, so the row's click listener does not also
            // fire. The delete request reaches mListener only through the Runnable handed to
            // showDeletePop.
            holder1.mView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeletePop(holder1, new Runnable() {
                        @Override
                        public void run() {
                            if (null != mListener) {
                                mListener.delete(holder1.mItem);
                            }
                        }
                    });
                    return true;
                }
            });

        }

    }

    @Override
    public int getItemViewType(int position) {
        // When a state flag is set, every position uses the state view. With an empty list
        // getItemCount is 1, so the state view fills the single slot.
        if (isEmptyTag()) return VIEW_TYPE_EMPTY;
        if (isErrorTag()) return VIEW_TYPE_ERROR;
        if (isLoadingTag()) return VIEW_TYPE_LOADING;
        if (position == 0) {
            return HEAD;
        }
        return NAME;
    }

    /**
     * type 1 highlights the left (time) button with colorAccent. Any other value, including the
     * initial 0, highlights the right (score) button.
     */
    private void setColor(TextView mTvLeft, TextView mTvRight) {
        if (type == 1) {
            mTvLeft.setTextColor(mTvLeft.getContext().getResources().getColor(R.color.colorAccent));
            mTvRight.setTextColor(mTvRight.getContext().getResources().getColor(R.color.nameTextColor2));
        } else {
            mTvLeft.setTextColor(mTvLeft.getContext().getResources().getColor(R.color.nameTextColor2));
            mTvRight.setTextColor(mTvRight.getContext().getResources().getColor(R.color.colorAccent));
        }
    }

    @Override
    public void loadDbData() {
        setData(NameCollectionDbCotroller.getInstance().getCollectionsList(type));
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header at position 0.
        return getList().size() + 1;
    }

    public void descTime() {
        // Set before loading because loadDbData reads type for its query.
        type = 1;
        clear();
        loadDbData();
    }

    public void descScore() {
        type = 2;
        clear();
        loadDbData();
    }

    /**
     * Receives taps on the header's left (time) and right (score) buttons.
     */
    public interface CallBackListener {
        void onClickLeft();

        void onClickRight();
    }
}
