/*
 * Shows twelve cells, one for each double hour of today. Each cell is labelled with a heavenly
 * stem, an earthly branch and a 凶 or 吉 mark taken from the almanac. The constructor finds the
 * current double-hour index, loads today's almanac and works out the stem and branch indexes of
 * the day's first double hour. Binding offsets those indexes by the cell position, colours the
 * current cell red and reports that cell's stem and branch to the ChangeShiChengListen.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarConverter;

import java.util.Calendar;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.listener.ChangeShiChengListen;
import oms.mmc.plug.widget.data.AlmanacData;
import oms.mmc.plug.widget.data.AlmanacDataSource;
import oms.mmc.plug.widget.data.LunarNames;

public class ShiChengAdapter extends RecyclerView.Adapter<ShiChengAdapter.ShiChengViewHolder> {

    private LunarNames dataProvider;
    /**
     * This callback is invoked without a null check whenever the current cell is bound, so it must
     * not be null.
     */
    private ChangeShiChengListen callback;
    private String xiongText = "凶";
    private String jiText = "吉";
    private AlmanacData almanac;
    private int tianGanIndex;
    private int diZhiIndex;
    private int currentIndex;


    public ShiChengAdapter(Context context, ChangeShiChengListen listen) {
        callback = listen;
        Calendar cal = Calendar.getInstance();
        // The clock hour is mapped to a double-hour index. A result of 12 is folded back to 0 so
        // that it falls within the 0 to 11 positions of the twelve cells.
        currentIndex = Lunar.getLunarTime(cal.get(Calendar.HOUR_OF_DAY));
        if (12 == currentIndex) {
            currentIndex = 0;
        }
        almanac = AlmanacDataSource.getAlmanacData(context, Calendar.getInstance());

        // The hour is forced to 0 so that the cyclical time describes the day's first double hour,
        // and each cell position counts forward from it.
        cal.clear();
        cal.setTimeInMillis(almanac.solar.getTimeInMillis());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        Lunar lunar = LunarConverter.solarToLunar(cal);
        dataProvider = new LunarNames(context);
        int ct = lunar.getCyclicalTime();
        tianGanIndex = Lunar.getTianGanIndex(ct);
        // Both indexes are derived from the same cyclical time, so the stem and the branch stay
        // paired as the position is added to each.
        diZhiIndex = Lunar.getDiZhiIndex(ct);

    }

    @Override
    public void onBindViewHolder(@NonNull ShiChengViewHolder holder, int position) {

        // Cell n adds n to both base indexes. For example, a base stem index of 4 at position 3
        // asks Lunar for the stem at index 7.
        String tiangan = Lunar.getTianGanString(tianGanIndex + position, dataProvider);
        String dizhi = Lunar.getDiZhiString(diZhiIndex + position, dataProvider);
        // A value of -1 in shichenxiongji shows xiongText, and any other value shows jiText. The
        // array must hold at least twelve entries.
        boolean isXiong = -1 == almanac.shichenxiongji[position] ? true : false;
        String xiong_ji = isXiong ? xiongText : jiText;
        holder.shichenView.setText(tiangan + "\n" + dizhi + "\n" + xiong_ji);

        // The callback fires every time the current cell is bound, so scrolling it back into view
        // reports it again.
        if(position == currentIndex){
            holder.shichenView.setTextColor(Color.RED);
            callback.setShiCheng("当前："+tiangan+"  "+dizhi);
        }

    }

    @NonNull
    @Override
    public ShiChengViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShiChengViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shicheng, parent, false));
    }

    @Override
    public int getItemCount() {

        // The count is fixed at twelve to match the double hours and the twelve almanac entries
        // read in onBindViewHolder.
        return 12;
    }

    public class ShiChengViewHolder extends RecyclerView.ViewHolder {
        private TextView shichenView;

        public ShiChengViewHolder(@NonNull View itemView) {
            super(itemView);
            shichenView = itemView.findViewById(R.id.bazi_shicheng);
        }

    }
}
