/*
 * RecyclerView that builds its own vertical list and CalraVioAdapter when it is constructed, using
 * the click handler from the CalraVioManager singleton.
 */
package calravio.talvavan.com.lib.weight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calravio.talvavan.com.lib.CalraVioManager;
import calravio.talvavan.com.lib.adapter.CalraVioAdapter;
import calravio.talvavan.com.lib.model.CalraVioEntity;

import java.util.ArrayList;
import java.util.List;

public class CalraVioView extends RecyclerView {

    private List<CalraVioEntity> items = new ArrayList<>();
    private CalraVioAdapter adapter;

    public CalraVioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAdapter(context);
    }

    private void initAdapter(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        // The cast requires the view to be created with an Activity context; any other Context
        // throws ClassCastException here.
        adapter = new CalraVioAdapter((Activity) context, items, CalraVioManager.getInstance().getClickItem());
        // Enables BaseQuickAdapter's item load animation before the adapter is attached.
        adapter.openLoadAnimation();
        setAdapter(adapter);
    }
}
