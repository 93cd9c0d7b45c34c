/*
 * Downloads article titles and links from a fixed URL on a background thread, shows them in a
 * ListView, and opens a tapped link in NameWebBrowserActivity. loadData hides the list, shows the
 * progress bar and starts FetchThread. The thread sends message 0 on failure, or message 1 with
 * the response text, to handler. The handler parses the JSON into BaziXuetang items and swaps the
 * progress bar for the list. onDestroy clears any queued messages of either kind.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.annotation.SuppressLint;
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

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.lib.base.web.NameWebBrowserActivity;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.adapter.XuetangAdapter;
import oms.mmc.app.eightcharacters.entity.BaziXuetang;
import oms.mmc.app.eightcharacters.tools.ChartCheckTools;
import oms.mmc.app.fragment.BaseMMCFragment;
import oms.mmc.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class XuetangProfessionalFragment extends BaseMMCFragment {
    private View view;

    private ListView listView;
    private XuetangAdapter adapter;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.requestTopView(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater,
                                    ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.eightcharacters_bazi_xuetang_professional_fragment_layout, null);
        findViews();
        // Must follow findViews, because loadData changes the visibility of listView and
        // progressBar.
        loadData();
        return view;
    }

    /**
     * As a non-static inner class, the thread reaches the fragment's handler field directly.
     */
    class FetchThread extends Thread {

        @Override
        public void run() {
            String path = "https://articles.example/wallpaper/admin_zx/wallpaper/newwap/data.php?softid=getarticle_ml&channel=demo";
            // Fetched off the UI thread; a null result counts as a network failure.
            String value = ChartCheckTools.getUrlContent(path, null, "utf-8");
            if (value == null) {
                LogUtil.log("info", "网络链接异常");
                // Message 0 signals failure and carries no data.
                handler.sendEmptyMessage(0);
                return;
            }
            Message msg = handler.obtainMessage();
            msg.obj = value;
            // Message 1 signals success, and obj holds the raw response body.
            msg.what = 1;
            handler.sendMessage(msg);
        }

    }

    /**
     * 加载八字精选专业
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A null activity means the fragment is detached, so no toast is shown. On
                    // failure the progress bar stays visible and the list stays hidden.
                    if (getActivity() == null)
                        return;
                    Toast.makeText(getActivity(), R.string.oms_mmc_network_error, Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    if (getActivity() == null)
                        return;
                    listView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    String xueTangValue = msg.obj.toString();
                    // Malformed JSON yields a partial or empty list, and that list is shown as-is.
                    List<BaziXuetang> baziXuetangs = parseList(xueTangValue);
                    String logText = "baziXuetangs=" + baziXuetangs;
                    adapter = new XuetangAdapter(getActivity(), baziXuetangs);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            ClickTracker.trackClick(view);
                            BaziXuetang xuetang = (BaziXuetang) parent.getItemAtPosition(position);
                            // Opens the item's link in the in-app browser, titled with the item's
                            // name.
                            NameWebBrowserActivity.start(getActivity(), xuetang.getLink(), xuetang.getName());
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any queued result messages, so none is handled after the fragment is destroyed.
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    /**
     * Each element needs "id", "title" and "url"; a missing key or a bad value throws, the catch
     * stops the loop, and the items already added are kept. For example, if the third element
     * lacks "url", the result holds the first two items.
     */
    private List<BaziXuetang> parseList(String value) {
        List<BaziXuetang> list = new ArrayList<BaziXuetang>();
        try {
            JSONArray array = new JSONArray(value);
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject object = array.getJSONObject(i);
                int id = object.getInt("id");
                String title = object.getString("title");
                String url = object.getString("url");
                BaziXuetang item = new BaziXuetang();
                // An id of 0 is not copied, so the item keeps BaziXuetang's default id.
                if (id != 0) {
                    item.setId(id);
                }
                item.setName(title);
                item.setLink(url);
                // Every fetched item is marked type 1.
                item.setType(1);
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(e.getMessage());
        }
        return list;
    }

    private void loadData() {
        // The list stays hidden until the handler receives a success message.
        listView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        FetchThread thread = new FetchThread();
        thread.start();
    }

    private void findViews() {
        listView = (ListView) view.findViewById(R.id.zixun_listView_bazi_xuetang_professional);
        progressBar = (ProgressBar) view.findViewById(R.id.zixun_progressBar_bazi_xuetang_professional);
    }
}
