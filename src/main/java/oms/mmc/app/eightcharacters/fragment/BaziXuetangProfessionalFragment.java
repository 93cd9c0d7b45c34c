/*
 * Loads a list of study articles from a remote JSON endpoint and opens the tapped article in an
 * in-app browser. getFragmentView hides the list and shows a progress bar, then loadUrl posts the
 * request. Its callback turns the outcome into a message for mHandler: what 1 carries the response
 * text and what 0 signals failure. The handler parses the text with getBaziXuetangs, swaps the
 * progress bar for the list, and installs the adapter and click listener. onDestroy drops any
 * queued messages.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.talvavan.lib.base.web.NameWebBrowserActivity;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.adapter.BaziXuetangAdapter;
import oms.mmc.app.eightcharacters.entity.BaziXuetang;
import oms.mmc.app.fragment.BaseMMCFragment;
import oms.mmc.util.L;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * fragment：专业学堂资询类别
 **/
public class BaziXuetangProfessionalFragment extends BaseMMCFragment {

    private View mRootView;
    private ListView mZixunListView;
    private ProgressBar mProgressBar;
    private BaziXuetangAdapter mBaziXuetangAdapter;
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the fragment. Messages posted from the network callback are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // The reply can arrive after the fragment has left its activity. With no activity
                // there is no context for the toast, so the message is dropped.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), R.string.oms_mmc_network_error, Toast.LENGTH_LONG).show();
            } else if (msg.what == 1) {

                if (getActivity() == null) {
                    return;
                }
                mZixunListView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                String strJsonPageData = msg.obj.toString();
                // A malformed body yields an empty or partial list rather than an exception, so
                // the list is still shown.
                final List<BaziXuetang> baziBooks = getBaziXuetangs(strJsonPageData);
                L.i("info", "baziXuetangs=" + baziBooks);

                mBaziXuetangAdapter = new BaziXuetangAdapter(getActivity(), baziBooks);
                mZixunListView.setAdapter(mBaziXuetangAdapter);
                mZixunListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        BaziXuetang xuetang = (BaziXuetang) parent.getItemAtPosition(position);
                        String link = xuetang.getLink().contains("http:") ? xuetang.getLink().replace("http:", "https:") : xuetang.getLink();
                        NameWebBrowserActivity.start(getActivity(), link, xuetang.getName());
                    }
                });
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestTopView(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.eightcharacters_bazi_xuetang_professional_fragment_layout, null);

        initViews();
        initDatas();
        return mRootView;
    }

    private void initViews() {
        mZixunListView = (ListView) mRootView.findViewById(R.id.zixun_listView_bazi_xuetang_professional);
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.zixun_progressBar_bazi_xuetang_professional);
    }

    private void initDatas() {
        mZixunListView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);

        loadUrl();
    }

    /**
     * 获取资讯的链接
     */
    private void loadUrl() {
        String url  = "https://wap.example/wallpaper/admin_zx/wallpaper/newwap/data.php?softid=getarticle_ml&channel=lingjimiaosuan";
        PostRequest request = MMCHttp.post(url)
                .cacheMode(CacheMode.NO_CACHE);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String strResponseData = response.body();
                // A null body is treated like a failed request and leads to the network error
                // toast.
                if (strResponseData != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.obj = strResponseData;
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } else {
                    L.e("info", "网络链接异常");
                    mHandler.sendEmptyMessage(0);
                }

            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                // Cached responses take the same path as fresh ones.
                onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mHandler.sendEmptyMessage(0);
            }
        });

    }

    /**
     * 返回获取BaziXuetang数据
     */
    private List<BaziXuetang> getBaziXuetangs(String strJson) {
        List<BaziXuetang> baziBooks = new ArrayList<>();
        try {
            // The body must be a top-level JSON array of objects that each have id, title and url.
            // A missing key or a wrong shape throws and ends the loop, keeping the items already
            // added.
            JSONArray dataArray = new JSONArray(strJson);
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObj = dataArray.getJSONObject(i);
                int id = dataObj.getInt("id");
                String name = dataObj.getString("title");
                String link = dataObj.getString("url");

                BaziXuetang baziBook = new BaziXuetang();
                // An id of 0 is not copied, so such entries keep whatever default id the entity
                // holds.
                if (id != 0)
                    baziBook.setId(id);
                baziBook.setName(name);
                baziBook.setLink(link);
                // Every server item gets type 1, unlike the resource-based items in the normal
                // list, which never set a type.
                baziBook.setType(1);
                baziBooks.add(baziBook);
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.e(e.getMessage());
        }
        return baziBooks;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes replies that are already queued. Replies posted later still reach handleMessage,
        // where the getActivity checks stop them once the fragment is detached.
        mHandler.removeMessages(0);
        mHandler.removeMessages(1);
    }
}
