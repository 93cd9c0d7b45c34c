/*
 * Shows one of thirteen bundled books, chosen by an intent position. The title and an optional
 * introduction come from string arrays, and the body text is loaded off the main thread. The first
 * time a language is used, BooksLoadTask copies every book for it from assets into private storage
 * and records success in the default shared preferences. It then reads the selected book from that
 * copy. The right button of the top bar shares the title and up to fifty characters of the loaded
 * text, and initViews must run before initBook, which starts the task.
 */
package oms.mmc.app.eightcharacters.activity;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import oms.mmc.app.BaseMMCActivity;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.tools.StringUtils;
import oms.mmc.util.LogUtil;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.StreamUtils;

public class ZixunActicity extends BaseMMCActivity {
    /**
     * Indexed by bookPosition, so it needs one entry per book (thirteen, the same count the copy
     * loop uses) and must stay in the same order as the title and introduction arrays.
     */
    public static final int bookIcons[] = {R.drawable.eightcharacters_xiantian_mingpan, R.drawable.eightcharacters_xiantian_mingpan,
            R.drawable.eightcharacters_xiantian_mingpan, R.drawable.eightcharacters_xiantian_mingpan, R.drawable.eightcharacters_shishenjieshuo,
            R.drawable.eightcharacters_xiantian_mingpan, R.drawable.eightcharacters_xiantian_mingpan, R.drawable.eightcharacters_dayun_liunian,
            R.drawable.eightcharacters_xiantian_mingpan, R.drawable.eightcharacters_xiantian_mingpan, R.drawable.eightcharacters_baziminggong,
            R.drawable.eightcharacters_xiantian_mingpan, R.drawable.eightcharacters_xiantian_mingpan};

    /**
     * 书的本名
     */
    private TextView titleView;
    private TextView contentView;
    private ProgressBar progressBar;
    private LinearLayout bookLayout;
    /**
     * 书的简介布局
     */
    private LinearLayout introductionLayout;
    /**
     * 简介的内容
     */
    private TextView introductionText;
    /**
     * 简介的标识
     */
    private ImageView introductionIcon;

    /**
     * 点击的书项
     */
    private int bookPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eightcharacters_zixun_activity_layout);
        initViews();
        initBook();
    }

    /**
     * 初始化view
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_textView_zixun);
        contentView = (TextView) findViewById(R.id.content_textView_zixun);
        progressBar = (ProgressBar) findViewById(R.id.book_progress_bar_zixun);
        bookLayout = (LinearLayout) findViewById(R.id.zixun_layout_zixun);
        introductionLayout = (LinearLayout) findViewById(R.id.introduction_layout_zixun);
        introductionIcon = (ImageView) findViewById(R.id.icon_introduction_imageView_zixun);
        introductionText = (TextView) findViewById(R.id.content_introduction_textView_zixun);
    }

    /**
     * 初始化书
     */
    private void initBook() {
        // Defaults to 0 when the extra is absent; an index past the end of the arrays throws when
        // they are read below.
        bookPosition = getIntent().getIntExtra("key_book_position", 0);
        // Kept hidden until the load task finishes, so only the progress bar shows while the text
        // loads.
        bookLayout.setVisibility(View.GONE);
        String titles[] = getResources().getStringArray(R.array.eightcharacter_bazi_xuetang_books);
        String title = titles[bookPosition];
        titleView.setText(title);
        String introductions[] = getResources().getStringArray(R.array.eightcharacter_bazi_xuetang_book_introductions);
        String introduction = introductions[bookPosition];
        // An empty introduction string hides the whole introduction block, icon included.
        if (introduction.equals("")) {
            introductionLayout.setVisibility(View.GONE);
        } else {
            introductionText.setText(introduction);
            introductionIcon.setBackgroundResource(bookIcons[bookPosition]);
            introductionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                }
            });
        }
        new BooksLoadTask().execute();
    }


    @Override
    protected void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        // Sizes the share button as a 20dp square with a 15px right margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MMCUtil.dpToPx(this, 20.0F), MMCUtil.dpToPx(this, 20.0F));
        layoutParams.setMargins(0, 0, 15, 0);
        rightButton.setBackgroundResource(R.drawable.bazi_jieyi_share_icon);
        rightButton.setLayoutParams(layoutParams);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                String appname = getActivity().getString(R.string.eightcharacters_app_name);
                String title = getActivity().getString(R.string.eightcharacters_bazi_xuetang);
                String content = contentView.getText().toString();
                // Trims the shared text to at most 50 characters; Math.min keeps substring in
                // range for shorter text, so a 30-character book shares all 30.
                String msg = String.format(getActivity().getString(R.string.eightcharacters_share_message_1), titleView.getText().toString(), content.substring(0, Math.min(50, content.length())));
                MMCUtil.share(getActivity(), appname, title, msg);
            }
        });
    }

    /**
     * Close errors are logged rather than thrown, so cleanup in a finally block cannot replace the
     * outcome of the copy.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null)
            return;
        try {
            c.close();
        } catch (IOException e) {
            LogUtil.error(e.getMessage(), e);
        }
    }

    /**
     * 用于读取书的内容
     */
    private class BooksLoadTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
            int language = getResources().getInteger(R.integer.oms_mmc_push_language);
            // 是否需要将Asset下文件copy到私有文件目录
            String flag = "init_books" + language;
            if (!sp.getBoolean(flag, false)) {
                File rootFile = getActivity().getFileStreamPath("books");
                File file = new File(rootFile, String.valueOf(language));
                if (!file.exists())
                    file.mkdirs();
                AssetManager mAssetMgr = getActivity().getAssets();
                boolean allCopied = true;
                // Copies a fixed thirteen files, numbered 1 to 13.
                for (int i = 0; i < 13; i++) {
                    int page = i + 1;
                    // Names are zero-padded to two digits: page 7 becomes "07.txt" and page 13
                    // becomes "13.txt".
                    String assetName = String.format("%1$s.txt", page < 10 ? "0" + page : String.valueOf(page));
                    InputStream is = null;
                    FileOutputStream fos = null;
                    try {
                        is = mAssetMgr.open("books/" + language + "/" + assetName);
                        // 私有文件
                        File tmpFile = new File(file, assetName);
                        fos = new FileOutputStream(tmpFile);
                        // 将Asset里的书copy到私有文件目录
                        StreamUtils.copy(is, fos);
                        // Closed here on success; the closeQuietly calls in finally cover the
                        // paths where the open or the copy threw.
                        fos.close();
                        is.close();
                    } catch (IOException e) {
                        LogUtil.error(e.getMessage(), e);
                        // Any failed file leaves the flag unset, so the whole copy runs again the
                        // next time a book is opened.
                        allCopied = false;
                    } finally {
                        closeQuietly(fos);
                        closeQuietly(is);
                    }
                }
                // commit writes synchronously, which runs on this background thread rather than
                // the UI thread.
                if (allCopied)
                    sp.edit().putBoolean(flag, true).commit();
            }
            int page = bookPosition + 1;//图书的页码
            int readLanguage = getResources().getInteger(R.integer.oms_mmc_push_language);
            //获得页码,确定页码为2个字符
            String pageStr = page < 10 ? "0" + page : String.valueOf(page);
            FileInputStream in = null;
            try {
                String fileName = String.format("%1$s.txt", pageStr);
                String readingFileMessage = "要阅读的文件名:" + fileName;
                File rootFile = getFileStreamPath("books");
                // Reads the private copy, not the asset. If that file is missing, the
                // FileNotFoundException is caught as an IOException and null is returned.
                File file = new File(rootFile, readLanguage + "/" + fileName);
                in = new FileInputStream(file);
                return StringUtils.getStringByInputStream(in);
            } catch (IOException e) {
                LogUtil.error(e.getMessage(), e);
            }
            // A null result reaches onPostExecute, which sets it on the content view and so shows
            // no text.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Skips touching the views once the activity is finishing.
            if (isFinishing())
                return;

            bookLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // The share button appears only after the load, so there is content to share.
            getTopBarView().getRightButton().setVisibility(View.VISIBLE);
            contentView.setText(result);
        }
    }
}
