/*
 * Binds the personal-center settings list, choosing among a plain icon-and-title row, a row with a
 * switch for local push, and a row that shows the app version. The adapter-wide viewType field (1
 * or 2, picked from the list size in the constructor or set later) decides which row type each
 * position gets. Mode 1 uses only plain rows. Mode 2 puts the switch at position 0 and the version
 * at position 3. A tap hands the bean's onclick event string to the listener.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.lib.base.utils.AppPrefs;

import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.entity.BaziPersonCenterBean;
import oms.mmc.app.eightcharacters.tools.BaZiUiUtils;

public class PersonCenterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BaziPersonCenterBean> items;
    private OnItemClickListener clickListener;
    /**
     * A layout mode rather than a RecyclerView view type. setViewType only stores it, so rows
     * already shown keep their type until they are bound again.
     */
    private int viewType;

    public PersonCenterRecyclerViewAdapter(Context context, List<BaziPersonCenterBean> items) {
        // Given an Activity it keeps the application context, so the adapter does not hold on to
        // the activity.
        this.context = context instanceof Activity ? context.getApplicationContext() : context;
        this.items = items;
        // Five items select mode 1, while four or fewer select mode 2.
        this.viewType = items.size() > 4 ? 1 : 2;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // In mode 1 the last position returns 0, which onCreateViewHolder treats like a plain row,
        // so mode 1 rows are all plain.
        if (viewType == 1) {
            if (position == (items.size() - 1)) {
                return 0;
            }
        } else {
            // In mode 2, position 0 gets type 2 (the switch row), position 3 gets type 3 (the
            // version row) and the rest get 1.
            if (viewType == 2) {
                if (position == 0) {
                    return 2;
                } else if (position == 3) {
                    return 3;
                }
            }
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BaziPersonCenterBean bean = items.get(position);
        if (holder instanceof ItemViewHolder) {
            if (viewType == 1) {
                // Title type 1 takes its text from BaZiUiUtils.buildWuXingLookText instead of the
                // bean's title.
                if (bean.getTitleType() == 1) {
                    ((ItemViewHolder) holder).title.setText(BaZiUiUtils.buildWuXingLookText());
                    // An image resource of -1 means no icon, so the view keeps the image it
                    // already shows, which may come from a recycled row.
                    if (bean.getImgRes() != -1) {
                        ((ItemViewHolder) holder).icon.setImageResource(bean.getImgRes());
                    }
                } else {
                    ((ItemViewHolder) holder).title.setText(bean.getTitle());
                    if (bean.getImgRes() != -1) {
                        ((ItemViewHolder) holder).icon.setImageResource(bean.getImgRes());
                    }
                }
            } else {
                ((ItemViewHolder) holder).title.setText(bean.getTitle());
                if (bean.getImgRes() != -1) {
                    ((ItemViewHolder) holder).icon.setImageResource(bean.getImgRes());
                }
            }

        } else if (holder instanceof SwitchViewHolder) {
            ((SwitchViewHolder) holder).title.setText(bean.getTitle());
            if (bean.getImgRes() != -1) {
                ((SwitchViewHolder) holder).icon.setImageResource(bean.getImgRes());
            }
            ((SwitchViewHolder) holder).noticeSwitch.setChecked(AppPrefs.getInstance().isLocalPushEnable());
            ((SwitchViewHolder) holder).noticeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    ClickTracker.trackClick(compoundButton);
                    AppPrefs.getInstance().setLocalPushEnable(isChecked);
                }
            });
        } else if (holder instanceof VersionViewHolder) {
            String versionName = BaZiUiUtils.getVersionName(context);
            ((VersionViewHolder) holder).title.setText(bean.getTitle());
            // A null or empty version name shows the error string; otherwise it is prefixed with
            // "V", so "1.2.0" is shown as "V1.2.0".
            if (versionName == null || versionName.isEmpty()) {
                ((VersionViewHolder) holder).versionText.setText(context.getString(R.string.bazi_person_center_setting_version_error));
            } else {
                ((VersionViewHolder) holder).versionText.setText("V".concat(versionName));
            }
        }
        // Mode 2 hides the icon view on every row type and mode 1 shows it, whatever the row's own
        // icon setting.
        if (viewType == 2) {
            ((View) holder.itemView.findViewById(R.id.baziPersonCenterItemIcon)).setVisibility(View.GONE);
        } else {
            ((View) holder.itemView.findViewById(R.id.baziPersonCenterItemIcon)).setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (clickListener != null) {
                    // Without a listener a tap is only tracked.
                    clickListener.OnItemClick(bean.getOnclickEvent());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // This viewType is the parameter from getItemViewType, not the field of the same name;
        // type 0 and type 1 both fall through to the plain layout.
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.bazi_person_center_item2, parent, false);
            return new SwitchViewHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.bazi_person_center_item3, parent, false);
            return new VersionViewHolder(view);
        }
        View view = inflater.inflate(R.layout.bazi_person_center_item, parent, false);
        return new ItemViewHolder(view);
    }


    private static class SwitchViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public Switch noticeSwitch;

        private SwitchViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.baziPersonCenterItemIcon);
            this.title = (TextView) itemView.findViewById(R.id.baziPersonCenterItemTitle);
            this.noticeSwitch = (Switch) itemView.findViewById(R.id.notice_open);
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        private ItemViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.baziPersonCenterItemIcon);
            this.title = (TextView) itemView.findViewById(R.id.baziPersonCenterItemTitle);
        }
    }

    private static class VersionViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView versionText;

        public VersionViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.baziPersonCenterItemIcon);
            this.title = (TextView) itemView.findViewById(R.id.baziPersonCenterItemTitle);
            this.versionText = (TextView) itemView.findViewById(R.id.version_code);
        }
    }

    public interface OnItemClickListener {
        public void OnItemClick(String event);
    }
}
