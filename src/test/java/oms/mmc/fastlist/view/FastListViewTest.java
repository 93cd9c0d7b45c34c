/*
 * Drives a FastListView through its paging cycle under Robolectric, with the test acting as the
 * data source. Each test calls refreshData, loadMore or reload, answers with onDataLoaded or
 * onDataError, and then checks three things: which pages the load listener asked for, which rows
 * the view holds, and what the status view shows. setUp binds a config whose load listener records
 * each requested page into requestedPages, which every test reads. The same config registers a
 * String binder, so the rows built by rows() can be shown.
 */
package oms.mmc.fastlist.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.fastlist.R;
import oms.mmc.fastlist.config.FastListConfig;

/**
 * Paging, empty and error states of the list that the list screens are built on.
 */
@RunWith(RobolectricTestRunner.class)
public class FastListViewTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own freshly bound view and
     * an empty page list.
     */
    private FastListView listView;
    /**
     * Page numbers the view passed to the load listener, in call order; paging behaviour is read
     * off this list.
     */
    private final List<Integer> requestedPages = new ArrayList<>();

    /**
     * Gives the adapter a delegate for String items, showing each row as a plain TextView.
     */
    private static class TextBinder extends ItemViewDelegate<String, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(new TextView(context)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, String item) {
            ((TextView) holder.itemView).setText(item);
        }
    }

    @Before
    public void setUp() {
        // A fully set-up activity supplies the context, and setContentView attaches the list to
        // its window.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        listView = new FastListView(activity, null);
        activity.setContentView(listView);
        FastListConfig config = new FastListConfig(activity);
        config.setHeaderEnabled(true);
        config.setItemRegisterListener(adapter -> adapter.register(String.class, new TextBinder()));
        // The listener only records the page and loads nothing; each test supplies the result
        // itself through onDataLoaded or onDataError.
        config.setLoadDataListener((layout, page) -> requestedPages.add(page));
        // Bound last, once both listeners are in the config.
        listView.bind(config);
    }

    /**
     * Builds count strings starting at from; for example, rows(10, 3) gives "row 10", "row 11" and
     * "row 12".
     */
    private static List<Object> rows(int from, int count) {
        List<Object> rows = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            rows.add("row " + i);
        }
        return rows;
    }

    /**
     * Reads the message of whichever state the status view currently shows, failing with "no
     * status shown" if the content view is absent.
     */
    private String statusText() {
        TextView content = listView.getVStatusView().findViewById(R.id.vStatusViewContent);
        assertNotNull("no status shown", content);
        return content.getText().toString();
    }

    /**
     * A first page of 10 rows with a page size of 10 lets loadMore ask for page 2. The second page
     * has only 3 rows, fewer than 10, so the last loadMore requests nothing and the pages stay [1,
     * 2]. The rows accumulate to 10 + 3 = 13, and index 12 holds "row 12".
     */
    @Test
    public void pagesAreRequestedInTurnUntilAShortPageEndsThem() {
        listView.refreshData();
        listView.onDataLoaded(rows(0, 10), 10);
        // A non-empty first page hides the status view.
        assertEquals(View.GONE, listView.getVStatusView().getVisibility());
        listView.loadMore();
        listView.onDataLoaded(rows(10, 3), 10);
        listView.loadMore();

        assertEquals(List.of(1, 2), requestedPages);
        assertEquals(13, listView.getItems().size());
        assertEquals("row 12", listView.getAdapter().getItems().get(12));
    }

    /**
     * An empty first page shows the status view with the empty-state message.
     */
    @Test
    public void anEmptyFirstPageShowsTheEmptyState() {
        listView.refreshData();
        listView.onDataLoaded(Collections.emptyList(), 10);

        assertEquals(View.VISIBLE, listView.getVStatusView().getVisibility());
        assertEquals("暂无数据", statusText());
    }

    /**
     * A failed first page shows the error message. Its button asks for page 1 again and switches
     * the status to the loading message.
     */
    @Test
    public void aFailedFirstPageShowsTheErrorStateWhoseButtonRetries() {
        listView.refreshData();
        listView.onDataError();
        assertEquals("网络异常，请检查网络后重试", statusText());

        listView.getVStatusView().findViewById(R.id.vStatusViewBtn).performClick();
        // The retry is handled through the main looper, so the looper is drained before the pages
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, 1), requestedPages);
        assertEquals("加载中…", statusText());
    }

    /**
     * reload right after page 1 loads starts over at page 1 rather than moving on to page 2.
     */
    @Test
    public void reloadRightAfterALoadedFirstPageRequestsItAgain() {
        listView.refreshData();
        listView.onDataLoaded(rows(0, 10), 10);
        listView.reload();

        assertEquals(List.of(1, 1), requestedPages);
    }

    /**
     * A failed page 2 keeps the ten rows of page 1 and shows no status view. The next loadMore
     * asks for page 2 again, giving [1, 2, 2].
     */
    @Test
    public void aFailedLaterPageIsRequestedAgainAndKeepsTheRows() {
        listView.refreshData();
        listView.onDataLoaded(rows(0, 10), 10);
        listView.loadMore();
        listView.onDataError();
        listView.loadMore();

        assertEquals(List.of(1, 2, 2), requestedPages);
        assertEquals(10, listView.getItems().size());
        assertEquals(View.GONE, listView.getVStatusView().getVisibility());
    }
}
