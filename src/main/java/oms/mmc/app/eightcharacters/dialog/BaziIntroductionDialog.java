/*
 * Shows one entry from a string array of introductions, with a close button and a More button that
 * opens BaziXuetangActivity. Views are looked up in onCreate, so showIntroduction needs the dialog
 * to have been created first; before that, contentText is still null.
 */
package oms.mmc.app.eightcharacters.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaziXuetangActivity;

public class BaziIntroductionDialog extends Dialog {

    public BaziIntroductionDialog(Context context) {
        super(context, R.style.Eightcharacters_Bazi_Dialog);
        this.context = context;
    }

    //包含内容的文本区域
    private TextView contentText;
    //关闭按钮
    private Button closeButton;
    //更多按钮
    private Button moreButton;

    /**
     * Kept so the dialog can load resources and start the activity from the More button.
     */
    private Context context;

    /**
     * 通过dialog中的details下标设置内容到文本区域
     *
     * @param detailsIndex 内容对应的在array文件中的下标
     */
    public void showIntroduction(int detailsIndex) {
        // detailsIndex must lie within the array's length; otherwise the array access throws.
        final String[] details = this.context.getResources().getStringArray(R.array.eightcharacters_bazi_introductions);
        contentText.setText(details[detailsIndex]);
    }

    /**
     * dialog的onCreate方法
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eightcharacters_bazi_introduction_dialog_layout);
        //设置之外即关闭窗口
        setCanceledOnTouchOutside(true);
        findViews();
        bindListeners();
    }

    private void findViews() {
        contentText = (TextView) findViewById(R.id.content_textView_bazi_introduction);
        closeButton = (Button) findViewById(R.id.close_button_bazi_introduction);
        moreButton = (Button) findViewById(R.id.more_button_bazi_introduction);
    }

    /**
     * 为点击事件绑定监听
     */
    private void bindListeners() {
        //关闭按钮
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Uses cancel rather than dismiss, so a cancel listener set by a caller also
                // fires.
                BaziIntroductionDialog.this.cancel();
            }
        });
        //更多按钮点击
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Cancels before starting the activity, so the dialog does not stay on top of the
                // new screen.
                BaziIntroductionDialog.this.cancel();
                Intent intent = new Intent(context, BaziXuetangActivity.class);
                context.startActivity(intent);
            }
        });
    }

    public interface OnBaziClickListener {
        public void onBaziClick();
    }
}
