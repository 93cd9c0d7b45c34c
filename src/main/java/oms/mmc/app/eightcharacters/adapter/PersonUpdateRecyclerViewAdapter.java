/*
 * Lists saved contacts for selection. Each row shows the name, gender images, an example marker,
 * the birthday in Gregorian or lunar form, whether the contact is the default one and whether any
 * purchase exists for it. The calendar choice lives in a private SharedPreferences file named
 * "calendarType" and in a field. onCreateViewHolder reads that file into the field, and
 * setCalendarType writes both and rebinds every row. Taps and long presses report the bound
 * position to the listener.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.lib.base.utils.AppPrefs;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.f.PurchaseStatus;
import oms.mmc.app.eightcharacters.tools.StringUtils;
import oms.mmc.app.eightcharacters.tools.RelationChecker;

public class PersonUpdateRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;
    private Context context;
    private List<ContactWrapper> contacts;
    /**
     * 1 selects Gregorian birthday text and any other value selects lunar text; 1 is also the
     * default when nothing is stored.
     */
    private int calendarType = 1;//日历类型

    public PersonUpdateRecyclerViewAdapter(Context context, List<ContactWrapper> list) {
        // Keeps only the application context, and the inflater is built from it as well.
        this.context = context.getApplicationContext();
        this.contacts = list;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Reads preferences directly rather than the field, so it returns the last stored choice even
     * before any holder exists.
     */
    public int getCalendarType() {
        SharedPreferences sp = context.getSharedPreferences("calendarType", Context.MODE_PRIVATE);
        return sp.getInt("calendarType", 1);
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.bazi_person_update_item, parent, false);
        LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Leaves a one-pixel gap under each row.
        marginParams.bottomMargin = 1;
        v.setLayoutParams(marginParams);
        SharedPreferences sp = context.getSharedPreferences("calendarType", Context.MODE_PRIVATE);
        // Reloads the stored choice each time a holder is created, keeping the field in step with
        // preferences.
        calendarType = sp.getInt("calendarType", 1);
        return new PersonViewHolder(v);
    }

    public void setCalendarType(int type) {
        this.calendarType = type;
        SharedPreferences sp = context.getSharedPreferences("calendarType", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("calendarType", type);
        // commit writes synchronously before notifyDataSetChanged rebinds every row with the new
        // type.
        edit.commit();
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PersonViewHolder personViewHolder = (PersonViewHolder) holder;
        ContactWrapper info = contacts.get(position);
        personViewHolder.nameView.setText(String.format(RelationChecker.getResourceString(R.string.bazi_person_user_info_name), info.getName()));

        //人性别
        int sex = info.getGender();
        RelationChecker.getResourceString(sex == 1 ? R.string.eightcharacters_male : R.string.eightcharacters_female);
        // Gender 1 picks the male images; any other value picks the female ones.
        personViewHolder.sexView.setBackgroundResource(sex == 1 ? R.drawable.bazi_person_boy_new : R.drawable.bazi_person_girl_new);
        personViewHolder.headerView.setImageResource(sex == 1 ? R.drawable.bazi_person_man_new : R.drawable.bazi_person_woman_new);
        if (info.getIsExample()) {
            personViewHolder.exampleView.setVisibility(View.VISIBLE);
        } else {
            personViewHolder.exampleView.setVisibility(View.GONE);
        }
        String birthdayForAge = "";
        //人生辰
        if (calendarType == 1) {
            birthdayForAge = StringUtils.getGongliStr2(context, info);
            birthdayForAge = String.format(RelationChecker.getResourceString(R.string.bazi_person_user_info_birthday_shenggeng), birthdayForAge);
        } else {
            // The birthday is expected as fourteen digits, yyyyMMddHHmmss; for example
            // "19900101083000" parses to 1 January 1990, 08:30:00.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = null;
            try {
                // A parse failure is swallowed and leaves date null, so the lunar text stays empty
                // and only the format template is shown.
                date = sdf.parse(info.getBirthday());
            } catch (Exception e) {
            }
            Calendar.getInstance();
            if (date != null) {
                birthdayForAge = StringUtils.getNongliStr2(context, date.getTime(), info);
            }
            birthdayForAge = String.format(RelationChecker.getResourceString(R.string.bazi_person_user_info_birthday_shenggeng), birthdayForAge);
        }
        personViewHolder.birthdayView.setText(birthdayForAge);

        String defaultId = AppPrefs.getInstance().getDefaultContactId();
        String currentId = info.getContactId();
        // defaultId is dereferenced here, so it must be non-null; a contact whose id is null is
        // never the default.
        boolean isDefaultUser = defaultId.equals(currentId);
        personViewHolder.checkBox.setChecked(isDefaultUser);
        // Only the default contact's checkbox is clickable; on other rows it only shows the
        // unchecked state.
        personViewHolder.checkBox.setClickable(isDefaultUser);

        personViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (onItemClickListener != null) {
                    // Reports the position captured when this row was bound.
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        personViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(position);
                }
                // Returning true consumes the long press, so it is not also handled as a click.
                return true;
            }
        });

        // 已购买时显示标识
        boolean isPayed = false;
        try {
            // If working out purchases throws, the trace is printed and payView keeps whatever
            // visibility it had before.
            isPayed = new PurchaseStatus(info).hasAnyPurchase();
            if (isPayed) {
                personViewHolder.payView.setVisibility(View.VISIBLE);
            } else {
                personViewHolder.payView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface OnItemClickListener {
        public void OnItemClick(int position);

        public void onItemLongClick(int postion);
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private ImageView sexView;
        private ImageView headerView;
        private ImageView exampleView;
        private ImageView payView;
        private TextView birthdayView;
        private CheckBox checkBox;

        public PersonViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.baZiPersonUpdateUserName);
            sexView = (ImageView) itemView.findViewById(R.id.baZiPersonUpdateUserSex);
            birthdayView = (TextView) itemView.findViewById(R.id.baZiPersonUpdateUserBirthday);
            checkBox = (CheckBox) itemView.findViewById(R.id.baZiPersonUpdateCheckBox);
            headerView = (ImageView) itemView.findViewById(R.id.baZiPersonUpdateHeader);
            exampleView = (ImageView) itemView.findViewById(R.id.baZiPersonUpdateExample);
            payView = (ImageView) itemView.findViewById(R.id.bazi_has_pay_iv);
        }
    }

}
