/*
 * Lists bundled book titles from a string-array resource and opens ZixunActicity for the one
 * tapped. getFragmentView inflates the layout, finds the ListView and builds one BaziXuetang per
 * title, with the array index as its id. The click handler passes that id to the next screen as
 * "key_book_position".
 */
package oms.mmc.app.eightcharacters.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import app.lifecycle.tracker.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.ZixunActicity;
import oms.mmc.app.eightcharacters.adapter.XuetangAdapter;
import oms.mmc.app.eightcharacters.entity.BaziXuetang;
import oms.mmc.app.fragment.BaseMMCFragment;

public class XuetangNormalFragment extends BaseMMCFragment {
    private View view;

    private ListView listView;
    private XuetangAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the request is recorded before the base class's
        // creation logic runs.
        this.requestTopView(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not resolved
        // against a container.
        view = inflater.inflate(R.layout.eightcharacters_bazi_xuetang_normal_fragment_layout, null);
        // findViews must come first, because loadBooks uses listView.
        findViews();
        loadBooks();
        return view;
    }

    /**
     * 加载八字普通原著
     */
    private void loadBooks() {
        String[] names = getResources().getStringArray(R.array.eightcharacter_bazi_xuetang_books);
        List<BaziXuetang> list = new ArrayList<BaziXuetang>();
        for (int i = 0; i < names.length; i++) {
            BaziXuetang xuetang = new BaziXuetang();
            xuetang.setName(names[i]);
            // The id equals the title's array index; for example, the third title gets id 2, and
            // ZixunActicity receives 2 as key_book_position.
            xuetang.setId(i);
            list.add(xuetang);
        }
        adapter = new XuetangAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click is recorded before navigation starts.
                ClickTracker.trackClick(view);
                BaziXuetang xuetang = (BaziXuetang) parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(), ZixunActicity.class);
                // The id is read from the item, not from position, so it stays the array index
                // whatever order the adapter shows.
                intent.putExtra("key_book_position", xuetang.getId());
                startActivity(intent);
            }
        });
    }

    private void findViews() {
        listView = (ListView) view.findViewById(R.id.zixun_listView_bazi_xuetang_normal);
    }

}
