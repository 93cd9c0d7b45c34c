/*
 * Shows a fixed list of study titles read from a string-array resource and opens ZixunActicity for
 * the tapped one. getFragmentView inflates the layout, finds the ListView, then fills it, so
 * initViews must run before initDatas. Each title's id is its index in the resource array, and
 * that index is what the next screen receives.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.ZixunActicity;
import oms.mmc.app.eightcharacters.adapter.BaziXuetangAdapter;
import oms.mmc.app.eightcharacters.entity.BaziXuetang;
import oms.mmc.app.fragment.BaseMMCFragment;

/**
 * fragment：普通学堂资询类别
 **/
public class BaziXuetangNormalFragment extends BaseMMCFragment {

    private View mRootView;
    private ListView mZixunListView;
    private BaziXuetangAdapter mBaziXuetangAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestTopView(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means layout parameters set on the layout's root element
        // are not applied.
        mRootView = inflater.inflate(R.layout.eightcharacters_bazi_xuetang_normal_fragment_layout, null);
        initViews();
        initDatas();
        return mRootView;
    }

    private void initViews() {
        mZixunListView = (ListView) mRootView.findViewById(R.id.zixun_listView_bazi_xuetang_normal);
    }

    private void initDatas() {
        //获得books显示在listView中
        String[] books = getResources().getStringArray(R.array.eightcharacter_bazi_xuetang_books);
        List<BaziXuetang> baziBooks = new ArrayList<>();
        for (int i = 0; i < books.length; i++) {
            BaziXuetang baziBook = new BaziXuetang();
            baziBook.setName(books[i]);
            // The id is the array index: for example, the third string gets id 2. Reordering the
            // resource array changes which title each id stands for.
            baziBook.setId(i);
            baziBooks.add(baziBook);
        }

        mBaziXuetangAdapter = new BaziXuetangAdapter(getActivity(), baziBooks);
        mZixunListView.setAdapter(mBaziXuetangAdapter);
        mZixunListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaziXuetang baziBook = (BaziXuetang) parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(), ZixunActicity.class);
                // The index-based id travels under the key key_book_position, so the sender and
                // the receiving activity must use the same key string.
                intent.putExtra("key_book_position", baziBook.getId());
                startActivity(intent);
            }
        });
    }
}
