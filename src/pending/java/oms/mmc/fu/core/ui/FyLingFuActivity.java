/*
 * Runs the screen where the user obtains and upgrades one kind of ling fu, picked by the
 * "ext_data" and "ext_data_1" extras, through the steps qing, kaiguang and jiachi, plus huafu, a
 * signature, a preview and a wallpaper action. onCreate reads the extras, builds lingFu from
 * FuManager's list and calls setupFuLayout to stack every layer of the LingFuLayout, so fuType and
 * fuSubType must be set before that call. Taps reach onClick, which starts payClick from
 * BasePaymentActivity; onPayResult, onFuListLoaded and the OnLingFuListener callbacks then update
 * selectedFu, lingFu and the pending flags and start the layout's animations. onResume and onPause
 * register and remove the order observer and the FuManager listener as a pair.
 */
package oms.mmc.fu.core.ui;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.fu.core.FuResources;
import oms.mmc.fu.core.R;
import oms.mmc.fu.core.module.bean.LingFu;
import oms.mmc.fu.core.module.bean.UserLabel;
import oms.mmc.fu.core.module.data.FuDataListener;
import oms.mmc.fu.core.module.data.FuManager;
import oms.mmc.fu.core.module.order.PaymentParams;
import oms.mmc.fu.core.ui.creator.DadeFuyunItemsCreator;
import oms.mmc.fu.core.ui.dialog.FuLabelDialog;
import oms.mmc.fu.core.ui.dialog.FuTipDialog;
import oms.mmc.fu.core.ui.shape.FlowShape;
import oms.mmc.fu.core.ui.shape.FlyInShape;
import oms.mmc.fu.core.util.FuCreator;
import oms.mmc.fu.core.util.FuNavigator;
import oms.mmc.fu.core.util.FuPageLauncher;
import oms.mmc.fu.core.util.FuPrefs;
import oms.mmc.fu.core.view.CoverAnimListener;
import oms.mmc.fu.core.view.EditBySpaceLayout;
import oms.mmc.fu.core.view.FiveFuView;
import oms.mmc.fu.core.view.FuView;
import oms.mmc.fu.core.view.JiaChiEndListener;
import oms.mmc.fu.core.view.KaiGuangEndListener;
import oms.mmc.fu.core.view.LingFuAnimations;
import oms.mmc.fu.core.view.LingFuLayout;
import oms.mmc.fu.core.view.NestHorizontalScrollView;
import oms.mmc.fu.core.view.OnLingFuListener;
import oms.mmc.fu.core.view.ShapeEntity;
import oms.mmc.fu.core.view.ShapeFlowView;
import oms.mmc.fu.core.view.UserGuideView;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarConverter;
import oms.mmc.order.OrderContract;
import oms.mmc.util.AppUtils;
import oms.mmc.util.LogUtil;
import oms.mmc.util.ViewUtils;
import oms.mmc.widget.ContentDialog;

/**
 * 灵符操作界面
 */

public class FyLingFuActivity extends BasePaymentActivity implements View.OnClickListener,
        FuDataListener, OnLingFuListener {
    /**
     * Tag for the lifecycle log written in onCreate.
     */
    private static String TAG = "FyLingFuActivity";

    /**
     * Created only by initCommentAnimations, and only when commentView is non-null;
     * updateCommentView attaches enterAnimation to the comment text when it has no animation of
     * its own.
     */
    ScaleAnimation enterAnimation;
    /**
     * Shrinks the comment text from full size to 0.8 around its centre, the reverse of
     * enterAnimation.
     */
    ScaleAnimation exitAnimation;

    /**
     * Read in onCreate from the "ext_data_9" extra, false when the extra is absent.
     */
    private boolean fromWallpaper;

    // 操作引导
    UserGuideView guideView;

    // 灵符组件
    LingFuLayout fuLayout = null;

    // 需要显示的灵符
    LingFu lingFu = null;

    // 选中的灵符
    LingFu selectedFu = null;

    // 选中的灵符索引
    private int selectedIndex = -1;

    // 灵符数据管理
    FuManager paymentManager = null;

    // 灵符的类型
    int fuType = 0;

    /**
     * Read from "ext_data_1". When fuType is 7, subtypes 3, 6 and 7 mark a special fu, subtype 4
     * switches the signature dialog layout, and any subtype of 3 or more hides the comment text.
     */
    int fuSubType = 0;

    // 启动标记
    int launchFlag = 0;

    // 请符成功后，等待数据更新
    private boolean waitingForUpdate = false;

    // 状态图标
    ImageView stateImage = null;

    // 标题
    TextView titleView = null;

    // 评价文本
    TextView commentView = null;

    // 订单数据变化监听
    private ContentObserver observer = null;

    /**
     * Recycled and set to null in onDestroy, so its pixels are freed when the screen goes away.
     */
    Bitmap bitmap = null;

    // 是否有过支付成功
    boolean paid = false;

    // 跳转评价的时间
    private long commentTime = -1;

    // 评价结果对话框
    private Dialog commentDialog = null;

    // 签名对话框
    ContentDialog labelDialog = null;
    // 功效对话框
    private ContentDialog gongXiaoDialog = null;

    // 推荐对话框
    private ContentDialog tuijianDialog = null;

    // 签名提示对话框按钮监听
    DialogInterface.OnClickListener payClickListener = null;

    // 请符标识
    boolean qingFuPending = false;

    // 开光动画状态标识
    boolean kaiGuangPending = false;

    // 化符动画状态
    boolean huaFuPending = false;

    // 盖子打开状态
    boolean coverOn = false;

    // 盖子关闭状态
    boolean coverOff = false;

    /**
     * Builds a two-button alert that shares one listener, so the listener must tell the buttons
     * apart by the "which" argument it receives. In saveLabel the positive slot shows "later" and
     * the negative slot "now".
     */
    final AlertDialog createAlertDialog(int titleResId,
                                        int messageResId, int positiveButtonResId,
                                        int negativeButtonResId,
                                        DialogInterface.OnClickListener onClickListener) {
        return new AlertDialog.Builder(this).setMessage(messageResId)
                .setTitle(titleResId).setNegativeButton(negativeButtonResId,
                        onClickListener).setPositiveButton(positiveButtonResId,
                        onClickListener).create();
    }

    // 干支时间格式化
    String formatLunarTime(Calendar calendar) {
        // Gregorian fields are gathered here for logging; the returned text is built only from the
        // lunar cyclical values below.
        StringBuilder sb = new StringBuilder();
        sb.append("lunar =新");
        sb.append("year:").append(calendar.get(Calendar.YEAR)).append(" ");
        // Calendar.MONTH is zero-based, so 1 is added to show the month people expect.
        sb.append("month:").append(calendar.get(Calendar.MONTH) + 1)
                .append(" ");
        sb.append("day:").append(calendar.get(Calendar.DATE)).append(" ");
        sb.append("hour:").append(calendar.get(Calendar.HOUR_OF_DAY));

        // Converts the date to the lunar calendar and takes its cyclical index for year, month,
        // day and hour; each index is then turned into text by Lunar.getCyclicalString.
        oms.mmc.numerology.Lunar lunar = LunarConverter.toLunar(calendar);

        int year = lunar.getCyclicalYear();
        int month = lunar.getCyclicalMonth();
        int day = lunar.getCyclicalDay();
        int hour = lunar.getCyclicalTime();

        StringBuilder sb2 = new StringBuilder();
        sb2.append("lunar =");
        sb2.append("year:").append(year).append(" ");
        sb2.append("month:").append(month).append(" ");
        sb2.append("day:").append(day).append(" ");
        sb2.append("hour:").append(hour);

        String cy = oms.mmc.numerology.Lunar.getCyclicalString(this, year);
        String cm = oms.mmc.numerology.Lunar.getCyclicalString(this, month);
        String cd = oms.mmc.numerology.Lunar.getCyclicalString(this, day);
        String ch = oms.mmc.numerology.Lunar.getCyclicalString(this, hour);

        // Joins the four cyclical names in year, month, day, hour order, each followed by its
        // localized unit string.
        String result = cy + this.getString(R.string.fy_year) + cm
                + this.getString(R.string.fy_month) + cd
                + this.getString(R.string.fy_day) + ch
                + this.getString(R.string.fy_hour);
        return result;
    }

    // 初始化灵符组件
    void setupFuLayout(ViewGroup target) {
        // A fresh LingFuLayout is made on each call and stored in fuLayout, which the callbacks
        // below all use.
        this.fuLayout = new LingFuLayout(this);

        // Type 7 with subtype 3, 6 or 7 is a special fu: no fly-in view is built for it, and
        // onFlyFinished waits longer when it holds a single fu.
        if (fuType == 7 && (fuSubType == 3 ||fuSubType==6
               || fuSubType == 7)) {
            this.fuLayout.teShuFu = true;
        }

        // The adapter has to be set first because every createXxxView call below goes through
        // layout.adapter.
        this.fuLayout.setAdapter(new LingFuAdapter(this));
        target.addView(this.fuLayout);

        // 逐层构建灵符组件的视图
        LingFuLayout layout = this.fuLayout;
        Context context = layout.getContext();
        // ready is cleared while the layers are built; onClick and onAutoAction ignore taps while
        // it is false.
        layout.ready = false;
        // Children of a FrameLayout are drawn in the order they are added, so this background is
        // the lowest layer and operationView, added last, is on top.
        FrameLayout.LayoutParams backgroundParams = LingFuLayout.createLayoutParams();
        layout.backgroundView = layout.adapter.createBackgroundView();
        backgroundParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layout.addView(layout.backgroundView, backgroundParams);

        layout.boxImage = new ImageView(context);
        layout.boxImage.setImageResource(R.drawable.fy_lingfu_box);
        FrameLayout.LayoutParams boxParams = LingFuLayout.createLayoutParams();
        layout.addView(layout.boxImage, boxParams);

        layout.edgeImage = new ImageView(context);
        layout.edgeImage.setImageResource(R.drawable.fy_lingfu_edge);
        FrameLayout.LayoutParams edgeParams = LingFuLayout.createLayoutParams();
        edgeParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        layout.addView(layout.edgeImage, edgeParams);

        layout.statusView = layout.adapter.createStatusView();
        FrameLayout.LayoutParams statusParams = LingFuLayout.createLayoutParams();
        layout.addView(layout.statusView, statusParams);

        // The horizontal scroll view is inflated from a layout file, and the fu items are later
        // placed in its inner fuContainer, not in the LingFuLayout itself.
        layout.scrollView = (NestHorizontalScrollView) HorizontalScrollView.inflate(context,
                R.layout.fy_layout_fu_container, null);
        layout.fuContainer = (FrameLayout) layout.scrollView.findViewById(R.id.fy_fu_container_ll);
        FrameLayout.LayoutParams scrollParams = LingFuLayout.createLayoutParams();
        scrollParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        scrollParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        layout.addView(layout.scrollView, scrollParams);

        layout.expiredImage = new ImageView(context);
        layout.expiredImage.setImageResource(R.drawable.fy_flxt);
        FrameLayout.LayoutParams expiredParams = LingFuLayout.createLayoutParams();
        // The expired image and its tip text begin hidden and are only shown by later layout code.
        layout.expiredImage.setVisibility(View.INVISIBLE);
        layout.addView(layout.expiredImage, expiredParams);

        layout.expiredTipText = new TextView(context);
        layout.expiredTipText.setTextColor(-2490);
        layout.expiredTipText.setText(R.string.shiXiaoTip);
        FrameLayout.LayoutParams expiredTipParams = LingFuLayout.createLayoutParams();
        layout.expiredTipText.setVisibility(View.INVISIBLE);
        layout.addView(layout.expiredTipText, expiredTipParams);

        layout.lightOpenImage = new ImageView(context);
        layout.lightOpenImage.setImageResource(R.drawable.fy_lingfu_light_open);
        FrameLayout.LayoutParams lightOpenParams = LingFuLayout.createLayoutParams();
        layout.addView(layout.lightOpenImage, lightOpenParams);
        ViewHelper.a(layout.lightOpenImage, 0.0F);

        layout.coverImage = new ImageView(context);
        layout.coverImage.setImageResource(R.drawable.fy_lingfu_cover);
        FrameLayout.LayoutParams coverParams = LingFuLayout.createLayoutParams();
        layout.addView(layout.coverImage, coverParams);

        layout.tipTextView = new TextView(context);
        layout.tipTextView.setTextColor(-75734);
        layout.tipTextView.setTextSize(16.0F);
        FrameLayout.LayoutParams tipParams = LingFuLayout.createLayoutParams();
        layout.tipTextView.setVisibility(View.INVISIBLE);
        layout.addView(layout.tipTextView, tipParams);

        layout.bottomView = layout.adapter.createBottomView();
        FrameLayout.LayoutParams bottomParams = LingFuLayout.createLayoutParams();
        bottomParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layout.addView(layout.bottomView, bottomParams);

        // Each adapter item is created and bound at its own index with mode 0. With no items, one
        // item for index 0 is still added, unbound, so the container always holds at least one
        // child.
        int count = layout.adapter.getCount();
        if (count != 0) {
            for (int i = 0; i < count; i++) {
                FrameLayout.LayoutParams itemParams = LingFuLayout.createLayoutParams();
                View itemView = layout.adapter.createItemView(i);
                layout.fuContainer.addView(itemView, itemParams);
                layout.adapter.bindItemView(i, itemView, layout.statusView, 0, false);
            }
        } else {
            FrameLayout.LayoutParams itemParams = LingFuLayout.createLayoutParams();
            layout.fuContainer.addView(layout.adapter.createItemView(0), itemParams);
        }

        // The mask, spell, light and highlight layers are stacked above the fu items so their
        // effects cover them.
        layout.maskImage = new ImageView(context);
        layout.maskImage.setBackgroundResource(R.color.oms_mmc_black_75_transparent);
        FrameLayout.LayoutParams maskParams = LingFuLayout.createLayoutParams();
        maskParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        maskParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        layout.addView(layout.maskImage, maskParams);
        ViewHelper.a(layout.maskImage, 0.0F);

        layout.spellImage = new ImageView(context);
        layout.spellImage.setBackgroundResource(R.drawable.fy_lingfu_spell_kai);
        FrameLayout.LayoutParams spellParams = LingFuLayout.createLayoutParams();
        layout.addView(layout.spellImage, spellParams);
        ViewHelper.a(layout.spellImage, 0.0F);

        layout.lightImage = new ImageView(context);
        layout.lightImage.setBackgroundResource(R.drawable.fy_lingfu_light);
        FrameLayout.LayoutParams lightParams = LingFuLayout.createLayoutParams();
        layout.addView(layout.lightImage, lightParams);
        ViewHelper.a(layout.lightImage, 0.0F);

        layout.highlightImage = new ImageView(context);
        layout.highlightImage.setBackgroundResource(R.drawable.fy_lingfu_highlight);
        FrameLayout.LayoutParams highlightParams = LingFuLayout.createLayoutParams();
        layout.addView(layout.highlightImage, highlightParams);
        ViewHelper.a(layout.highlightImage, 0.0F);

        layout.flowView = new ShapeFlowView(context);
        FrameLayout.LayoutParams flowParams = LingFuLayout.createLayoutParams();
        flowParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        flowParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        layout.addView(layout.flowView, flowParams);

        // 飞入动画的三种图形，每种从四个方向飞入
        Bitmap flewin1 = layout.decodeBitmap(R.drawable.fy_lingfu_flewin_1);
        Bitmap flewin2 = layout.decodeBitmap(R.drawable.fy_lingfu_flewin_2);
        Bitmap flewin3 = layout.decodeBitmap(R.drawable.fy_lingfu_flewin_3);
        List<ShapeEntity> shapes = new ArrayList<>();
        // Makes 20 rounds of four FlyInShapes, one per direction, cycling the three bitmaps by i %
        // 3: rounds 0,3,…,18 use flewin1 (28 shapes), rounds 1,4,…,19 use flewin2 (28) and rounds
        // 2,5,…,17 use flewin3 (24), 80 shapes in all. Each shape also gets its round number i.
        for (int i = 0; i < 20; i++) {
            switch (i % 3) {
                case 0:
                    shapes.add(new FlyInShape(layout, 0, flewin1, i));
                    shapes.add(new FlyInShape(layout, 1, flewin1, i));
                    shapes.add(new FlyInShape(layout, 2, flewin1, i));
                    shapes.add(new FlyInShape(layout, 3, flewin1, i));
                    break;
                case 1:
                    shapes.add(new FlyInShape(layout, 0, flewin2, i));
                    shapes.add(new FlyInShape(layout, 1, flewin2, i));
                    shapes.add(new FlyInShape(layout, 2, flewin2, i));
                    shapes.add(new FlyInShape(layout, 3, flewin2, i));
                    break;
                case 2:
                    shapes.add(new FlyInShape(layout, 0, flewin3, i));
                    shapes.add(new FlyInShape(layout, 1, flewin3, i));
                    shapes.add(new FlyInShape(layout, 2, flewin3, i));
                    shapes.add(new FlyInShape(layout, 3, flewin3, i));
                    break;
                default:
                    break;
            }
        }
        // The full list goes to flowView at once, which keeps it for the fly-in effect.
        layout.flowView.setShapeEntity(shapes);

        // Special fu get no flyView, so later code must not expect one for them.
        if (!layout.teShuFu) {
            FrameLayout.LayoutParams flyParams = LingFuLayout.createLayoutParams();
            layout.flyView = layout.adapter.createItemView(0);
            layout.addView(layout.flyView, flyParams);
            ViewHelper.a(layout.flyView, 0.0F);
        }

        // The operation layer is added last so its controls sit above every other layer.
        FrameLayout.LayoutParams operationParams = LingFuLayout.createLayoutParams();
        layout.operationView = layout.adapter.createOperationView();
        layout.addView(layout.operationView, operationParams);
        ViewHelper.a(layout.operationView, 0.0F);

        // The activity receives the layout's callbacks, such as onFuSelected, onCoverToggle and
        // onFlyFinished.
        this.fuLayout.setOnLingFuListener(this);
        this.fuLayout.showHints(true, true);
        // LayoutReadyListener is hooked to the global layout pass, which runs once the views have
        // sizes.
        this.fuLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutReadyListener(this));

        // Subtype 3 takes its tip from item 3 of the tai sui description array; subtype 4 takes
        // item 4 plus the extra teShuFuTip text; other subtypes, 6 and 7 included, get no tip text
        // here.
        if (fuType == 7 && fuSubType == 3) {
            this.fuLayout.setTeShuFuTipText(getResources()
                    .getStringArray(R.array.fy_lingfu_taisui_desc_items)[3]);
        } else if (fuType == 7 && fuSubType == 4) {
            String tip = getResources().getStringArray(
                    R.array.fy_lingfu_taisui_desc_items)[4]
                    + getString(R.string.teShuFuTip);
            this.fuLayout.setTeShuFuTipText(tip);
        }
    }

    /**
     * 显示签名请符对话框
     *
     * @param label     签名信息
     * @param operation 为0时填入上次保存的签名
     */
    void showLabelDialog(final UserLabel label, final int operation) {
        // labelDialog is replaced below and saveLabel reads the current one, so any dialog still
        // showing is closed first to avoid two at once.
        if (labelDialog != null && labelDialog.isShowing()) {
            labelDialog.dismiss();
        }

        // The OK listener is given the operation value so the save step knows whether this is the
        // first dialog of a chain.
        labelDialog = new ContentDialog(this, R.style.FyQianMingDialog);
        labelDialog.setButtons(R.string.fy_base_ok, R.string.fy_base_cancel,
                new QianMingOkListener(this, operation));

        // Subtype 4 of type 7 uses the second layout, which holds the jiaren field that saveLabel
        // reads in that case.
        if (fuType == 7 && fuSubType == 4) {
            labelDialog.setContentLayout(R.layout.fy_layout_fu_dialog_qianming2);
        } else {
            labelDialog.setContentLayout(R.layout.fy_layout_fu_dialog_qianming);
        }

        // Not cancelable, so only its buttons can close it.
        labelDialog.setCancelable(false);

        // The label travels with the dialog; saveLabel reads it back from data and writes the
        // entered values into it.
        labelDialog.data = label;

        FrameLayout content = labelDialog.contentView;

        // 只读信息
        TextView labelNameReadonlyView = (TextView) ViewUtils.findView(content,
                R.id.fy_fu_qianming_label_name);
        TextView labelTimeReadonlyView = (TextView) ViewUtils.findView(content,
                R.id.fy_fu_qianming_label_time);
        TextView labelAddrReadonlyView = (TextView) ViewUtils.findView(content,
                R.id.fy_fu_qianming_label_addr);

        // 设置信息
        EditText nameEdit = (EditText) ViewUtils.findView(content,
                R.id.fy_fu_qianming_edit_name);
        TextView timeText = (TextView) ViewUtils.findView(content,
                R.id.fy_fu_qianming_text_time);
        EditText addrEdit = (EditText) ViewUtils.findView(content,
                R.id.fy_fu_qianming_edit_addr);

        // When the label has no labelName, both the read-only name and the name input are hidden.
        if (!TextUtils.isEmpty(label.labelName)) {
            labelNameReadonlyView.setText(label.labelName);
        } else {
            labelNameReadonlyView.setVisibility(View.GONE);
            nameEdit.setVisibility(View.GONE);
        }
        labelTimeReadonlyView.setText(label.labelTime);
        labelAddrReadonlyView.setText(label.labelAddr);

        // Inputs are cleared so a new dialog starts empty unless the cached label fills them
        // below.
        nameEdit.setText("");
        timeText.setText("");
        addrEdit.setText("");

        // 添加缓存数据
        if (operation == 0) {
            String lastSign = FuPrefs.getLastLabel(this);

            if (lastSign != null) {
                // The cached text is comma-separated in the order saveLastLabel receives it: name,
                // year, month (1-based), day, hour, and optionally address.
                String[] items = lastSign.split(",");

                if (items != null) {
                    Calendar calendar = Calendar.getInstance();
                    // The time is restored only when at least five fields exist and the year field
                    // is non-empty; parseInt throws on a non-numeric field.
                    if (items.length >= 2 && items.length >= 5 && !TextUtils.isEmpty(items[1])) {
                        calendar.set(Calendar.YEAR,
                                Integer.parseInt(items[1]));
                        // A stored month of 3 becomes Calendar.MONTH 2, undoing the +1 applied
                        // when it was saved.
                        calendar.set(Calendar.MONTH,
                                Integer.parseInt(items[2]) - 1);
                        calendar.set(Calendar.DATE,
                                Integer.parseInt(items[3]));
                        calendar.set(Calendar.HOUR_OF_DAY,
                                Integer.parseInt(items[4]));

                        timeText.setText(formatLunarTime(calendar));
                        // The Calendar is kept on the view's tag so saveLabel can reread the raw
                        // numbers instead of parsing the lunar text.
                        timeText.setTag(calendar);
                    }

                    // The name is filled even when the time fields are missing; the address only
                    // when a sixth field exists.
                    nameEdit.setText(items[0]);
                    if (items.length > 5) {
                        addrEdit.setText(items[5]);
                    }

                }
            }

        }

        // 时间选择器
        final FuLabelDialog calendarDialog = new FuLabelDialog(this,
                new TimePickListener(this, timeText));

        timeText.setOnClickListener(new TimeFieldClickListener(this, calendarDialog));

        labelDialog.show();
    }

    // 校验并保存签名对话框中填写的内容
    void saveLabel(int operation) {
        // Reads the fields of the current labelDialog, so it must run while that dialog is the one
        // on screen.
        FrameLayout content = labelDialog.contentView;
        EditText nameEdit = (EditText) ViewUtils.findView(content,
                R.id.fy_fu_qianming_edit_name);
        TextView timeText = (TextView) ViewUtils.findView(content,
                R.id.fy_fu_qianming_text_time);
        EditText addrEdit = (EditText) ViewUtils.findView(content,
                R.id.fy_fu_qianming_edit_addr);
        String name = nameEdit.getText().toString();
        String time = timeText.getText().toString();
        String addr = addrEdit.getText().toString();
        UserLabel label = (UserLabel) labelDialog.data;

        // On the first dialog, an empty name for a label that has a labelName opens the later/now
        // alert wired to payClickListener instead of saving.
        if (operation == 0 && TextUtils.isEmpty(name) && !TextUtils.isEmpty(label.labelName)) {
            createAlertDialog(R.string.fy_fu_qianming_tips_1, R.string.fy_fu_qianming_notice_4,
                    R.string.fy_fu_qianming_btn_later, R.string.fy_fu_qianming_btn_now,
                    payClickListener).show();
        } else if (name.length() > 4) {
            Toast.makeText(this, R.string.fy_lingfu_qianming_notice_name, Toast.LENGTH_SHORT).show();
        } else if (addr.length() > 16) {
            Toast.makeText(this, R.string.fy_lingfu_qianming_notice_addr, Toast.LENGTH_SHORT).show();
        } else {
            // For subtype 4 the family names are taken from the EditBySpaceLayout's toString text.
            if (fuType == 7 && fuSubType == 4) {
                label.jiaRen = ((EditBySpaceLayout) ViewUtils.findView(content, R.id.jiaren)).toString();
            }
            // The entered values are written into the UserLabel held by the dialog, so the
            // caller's label object is changed in place.
            label.name = name;
            label.time = time;
            label.addr = addr;

            // Labels form a chain through next: the current input is cached and the dialog for the
            // next label opens with operation 1, until the last label reaches the confirm alert.
            if (label.next != null) {
                // 还有下一个签名，先保存本次填写的内容
                Calendar calendar = (Calendar) timeText.getTag();
                // With no Calendar on the tag, meaning no time was picked or cached, only the name
                // and address are cached and the four time parts are saved empty.
                if (calendar == null) {
                    FuPrefs.saveLastLabel(this, name, "", "", "", "", addr);
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("lunar =新");
                    sb.append("year:").append(calendar.get(Calendar.YEAR)).append(" ");
                    sb.append("month:").append(calendar.get(Calendar.MONTH) + 1).append(" ");
                    sb.append("day:").append(calendar.get(Calendar.DATE)).append(" ");
                    sb.append("hour:").append(calendar.get(Calendar.HOUR_OF_DAY));

                    // Saved in the same order and with the same 1-based month that showLabelDialog
                    // parses back.
                    FuPrefs.saveLastLabel(this, name, "" + calendar.get(Calendar.YEAR),
                            "" + (calendar.get(Calendar.MONTH) + 1), "" + calendar.get(Calendar.DATE),
                            "" + calendar.get(Calendar.HOUR_OF_DAY), addr);
                }
                labelDialog.dismiss();
                showLabelDialog(label.next, 1);
            } else {
                // The last label in the chain needs confirmation; the listener gets everything it
                // needs to finish saving.
                LabelSaveListener listener = new LabelSaveListener(this, operation, timeText, name, addr);
                createAlertDialog(R.string.fy_base_tips, R.string.fy_fu_qianming_notice_3,
                        R.string.fy_base_ok, R.string.fy_base_cancel, listener).show();
            }
        }
    }

    // 灵符预览对话框
    void showFuPreview(int position, LingFu fu, View view, int fiveFuIndex) {
        // A fresh preview dialog is built on every call and is cancelable by back press or an
        // outside touch.
        Dialog dialog = new Dialog(this, R.style.OMSMMCDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.fy_layout_fu_item3, null);
        // A tap anywhere on the content goes to PreviewCloseListener, which holds this dialog.
        contentView.setOnClickListener(new PreviewCloseListener(this, dialog));
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Display display = this.getWindowManager().getDefaultDisplay();
        final WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        // The preview's option button goes to this activity's onClick, whose wallpaper branch
        // reads selectedFu.
        contentView.findViewById(R.id.fy_fu_item_preoption).setOnClickListener(this);
        // The dialog fills the screen less 29dp in each direction.
        params.width = display.getWidth() - AppUtils.dipToPx(this, 29.0F);
        params.height = display.getHeight() - AppUtils.dipToPx(this, 29.0F);
        dialog.getWindow().setAttributes(params);

        // The state shown is read from the adapter's fu at position, while the fu argument only
        // receives the five-fu index.
        LingFu current = ((LingFuAdapter) fuLayout.getAdapter()).getLingFu(position);
        FuView fuView = (FuView) ViewUtils.findView(contentView, R.id.fy_fu_item_fuview);
        ImageView bgImage = (ImageView) ViewUtils.findView(contentView, R.id.fu_bg);
        fuView.setFontSize(2.0F);
        ImageView backLight = (ImageView) ViewUtils.findView(contentView, R.id.fy_fu_item_bcklight);
        ShapeFlowView flowView = (ShapeFlowView) ViewUtils.findView(contentView, R.id.fy_fu_item_flow);

        // Stored on the fu so the wallpaper branch of onClick can save it as "wp_f_index" through
        // selectedFu.
        fu.fiveFuIndex = fiveFuIndex;
        // view must be a FiveFuView; its fuResId image is turned into the fu bitmap shown in the
        // preview.
        fuView.setImageBitmap(FuCreator.toFuBitmap(BitmapFactory.decodeResource(getResources(),
                ((FiveFuView) view).fuResId)));

        // A signature is drawn only when at least one of name, time or address is non-empty;
        // otherwise the label is cleared.
        if (current.userLabel != null) {
            if (TextUtils.isEmpty(current.userLabel.name) && TextUtils.isEmpty(current.userLabel.time)
                    && TextUtils.isEmpty(current.userLabel.addr)) {
                fuView.setUserLabel(null);
            } else {
                fuView.setUserLabel(current.userLabel);
            }
        } else {
            fuView.setUserLabel(null);
        }

        Long now = System.currentTimeMillis();
        Long lastTime = current.lastTime;
        Long firstJiachiTime = current.firstJiachiTime;

        StringBuilder sb = new StringBuilder();
        sb.append("[FyLingFuActivity] 时间过去了")
                .append((now.longValue() - current.lastTime) / 24L / 60L / 60L / 1000L).append("天");
        StringBuilder sb2 = new StringBuilder();
        sb2.append("[FyLingFuActivity] 加持时间剩余")
                .append((current.jiachiNumber * 60 * 60 * 24 * 60 * 1000L - now.longValue()
                        + firstJiachiTime.longValue()) / 24L / 60L / 60L / 1000L).append("天");

        // 时长：60天 5184000000，45天 3888000000，15天 1296000000，365天 31536000000
        if (current.isJiachi()) {
            bgImage.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
            if (now - firstJiachiTime > 5184000000L * current.jiachiNumber && now - lastTime > 5184000000L) {
                ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                // The pulse animator is kept in fuView's tag so later checks reuse the same
                // instance instead of stacking new ones.
                if (animator == null) {
                    animator = ObjectAnimator.ofFloat(fuView, "alpha", new float[]{0.65F, 1.0F, 0.65F})
                            .setDuration(2000L);
                    // Repeat mode 2 is the library's REVERSE and count -1 is INFINITE, so alpha
                    // swings 0.65 to 1 and back every 2 seconds until stopped.
                    animator.setRepeatMode(2);
                    animator.setRepeatCount(-1);
                }
                if (!animator.g()) {
                    animator.a();
                    fuView.setTag(animator);
                }
                fuView.setBackgroundResource(R.drawable.fy_flxt_bg_red);
            } else {
                // Inside the window any pulse is stopped and alpha reset to 1, so a fu that left
                // the expired look does not stay faded.
                ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                if (animator != null) {
                    animator.b();
                    fuView.setAlpha(1.0F);
                }
                bgImage.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
                fuView.setBackgroundResource(0);
            }

            // The back light and flow are hidden after 365 days plus 60 days per jiachi since the
            // last action; with jiachiNumber 1 that is 36720000000 ms, 425 days.
            if (now - lastTime > 31536000000L + current.jiachiNumber * 1000L * 60L * 60L * 24L * 60L
                    && now - lastTime > 31536000000L) {
                backLight.setVisibility(View.INVISIBLE);
                ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                if (animator != null) {
                    animator.b();
                    fuView.setAlpha(1.0F);
                }
                flowView.stop();
                flowView.setVisibility(View.INVISIBLE);
            } else {
                // Otherwise 30 FlowShapes with random values from 0 to 40 are created once and
                // reused, the flow starts, and the back light fades 0 to 1 to 0 over 6 seconds
                // without end, its animator cached in the back light's tag.
                flowView.setVisibility(View.VISIBLE);
                if (!flowView.hasShapeEntity()) {
                    List<ShapeEntity> shapes = new ArrayList<>();
                    for (int i = 0; i < 30; i++) {
                        shapes.add(new FlowShape(Math.random() * 40.0, contentView));
                    }
                    flowView.setShapeEntity(shapes);
                }
                flowView.start(null);
                backLight.setVisibility(View.VISIBLE);
                ObjectAnimator animator = (ObjectAnimator) backLight.getTag();
                if (animator == null) {
                    animator = ObjectAnimator.ofFloat(backLight, "alpha", new float[]{0.0F, 1.0F, 0.0F})
                            .setDuration(6000L);
                    animator.setRepeatMode(2);
                    animator.setRepeatCount(-1);
                    backLight.setTag(animator);
                }
                animator.a();
            }
        } else if (current.isKaiguang()) {
            bgImage.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
            if (now - lastTime > 3888000000L) {
                bgImage.setBackgroundResource(R.drawable.fy_lingfu_default);
                ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                if (animator == null) {
                    animator = ObjectAnimator.ofFloat(fuView, "alpha", new float[]{0.65F, 1.0F, 0.65F})
                            .setDuration(2000L);
                    animator.setRepeatMode(2);
                    animator.setRepeatCount(-1);
                }
                if (!animator.g()) {
                    animator.a();
                    fuView.setTag(animator);
                }
                fuView.setBackgroundResource(R.drawable.fy_flxt_bg_yellow);
            } else {
                bgImage.setBackgroundResource(R.drawable.fy_lingfu_bck_jia);
                fuView.setBackgroundResource(0);
                ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                if (animator != null) {
                    animator.b();
                    fuView.setAlpha(1.0F);
                }
            }

            // The back light stays on while the last action is at most 365 days old.
            if (now - lastTime <= 31536000000L) {
                backLight.setVisibility(View.VISIBLE);
                ObjectAnimator animator = (ObjectAnimator) backLight.getTag();
                if (animator == null) {
                    animator = ObjectAnimator.ofFloat(backLight, "alpha", new float[]{0.0F, 1.0F, 0.0F})
                            .setDuration(6000L);
                    animator.setRepeatMode(2);
                    animator.setRepeatCount(-1);
                    backLight.setTag(animator);
                }
                animator.a();
            } else {
                backLight.setVisibility(View.INVISIBLE);
                ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                if (animator != null) {
                    animator.b();
                    fuView.setAlpha(1.0F);
                }
            }
        } else if (current.isQingfu()) {
            if (now - lastTime > 1296000000L) {
                fuView.setBackgroundResource(R.drawable.fy_flxt_bg_yellow);
                ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                if (animator == null) {
                    animator = ObjectAnimator.ofFloat(fuView, "alpha", new float[]{0.65F, 1.0F, 0.65F})
                            .setDuration(2000L);
                    animator.setRepeatMode(2);
                    animator.setRepeatCount(-1);
                }
                if (!animator.g()) {
                    animator.a();
                    fuView.setTag(animator);
                }
            } else {
                fuView.setBackgroundResource(0);
                ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                if (animator != null) {
                    animator.b();
                    fuView.setAlpha(1.0F);
                }
            }

            // Within 365 days the huafu tip is stopped and huaFuPending cleared, which changes
            // what onFuSelected and onClick do next.
            if (now - lastTime <= 31536000000L) {
                fuLayout.stopHuaFuTip();
                huaFuPending = false;
            } else {
                ObjectAnimator animator = (ObjectAnimator) fuView.getTag();
                if (animator != null) {
                    animator.b();
                    fuView.setAlpha(1.0F);
                }
            }
        }

        dialog.show();
    }

    // 评价文本显示
    private void updateCommentView() {
        // Both preferences are read every time, so changes made elsewhere show on the next
        // refresh.
        boolean isFirstQingFu = FuPrefs.isFirstQingFu(getApplicationContext());
        boolean isShowCommentText = FuPrefs.isShowCommentText(this);

        LogUtil.d("test", "isFirstQingFu:" + isFirstQingFu);
        LogUtil.d("test", "isShowCommentText:" + isShowCommentText);

        if (commentView != null) {
            // No comment prompt is shown for a selected fu that is free or already has any state,
            // or, with no selection, when the current fu is free.
            if (selectedFu != null
                    && (selectedFu.isFree() || selectedFu.isQingfu()
                    || selectedFu.isJiachi() || selectedFu.isKaiguang())) {
                if (commentView.getAnimation() != null) {
                    commentView.getAnimation().cancel();
                }

                commentView.setVisibility(View.GONE);
                commentView.setText("");
            } else if (lingFu != null && lingFu.isFree()) {
                if (commentView.getAnimation() != null) {
                    commentView.getAnimation().cancel();
                }

                commentView.setVisibility(View.GONE);
                commentView.setText("");
            } else {
                String commentText = "";
                boolean visible = false;
                // Otherwise the prompt shows only while both preferences are true, and never for
                // fuType 7 with subtype 3 or higher.
                visible = isFirstQingFu && isShowCommentText;

                if (fuType == 7 && fuSubType >= 3) {
                    visible = false;
                }

                if (visible) {
                    commentText = getString(R.string.fy_fu_qianming_comment_text);
                }

                commentView.setText(commentText);
                commentView.setVisibility(visible ? View.VISIBLE : View.GONE);

                if (visible) {
                    // Relies on initCommentAnimations having created enterAnimation, since the
                    // animation started below comes from the comment view.
                    if (commentView.getAnimation() == null) {
                        commentView.setAnimation(enterAnimation);
                    }

                    commentView.getAnimation().start();
                }

                if (fuLayout != null) {
                    // Hints: the first flag is true once the first qingfu is over; the second is
                    // true with no selection or a selected fu that is neither free nor qingfu.
                    boolean isShowDontShowAgain = (selectedFu == null || (!selectedFu
                            .isFree() && !selectedFu.isQingfu()));
                    fuLayout.showHints(isFirstQingFu ? false : true,
                            isShowDontShowAgain);
                }
            }
        }
    }

    // 显示操作引导
    void showGuide() {
        // The guide highlights stateImage, so that view must exist before this runs.
        guideView = (UserGuideView) findViewById(R.id.guideView);
        guideView.setVisibility(View.VISIBLE);
        guideView.setWeiZhi(0);
        guideView.setTipView(((BitmapDrawable) getResources().getDrawable(R.drawable.fy_yindaotip22))
                .getBitmap());
        guideView.setOnHigeLighClickListener(new GuideHighlightListener(this));
        // GuideHighlightListener and GuideDismissListener receive the activity to react to taps on
        // the highlight and to the guide closing.
        guideView.setOnDismissListener(new GuideDismissListener(this));
        guideView.setHighLightView(stateImage);
    }

    // 保持屏幕常亮
    private void keepScreenOn() {
        // Set when a kaiguang or jiachi animation starts after payment and cleared by
        // allowScreenOff on cancel or failure.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    void showTipDialog() {
        // Full screen width and cannot be dismissed by back press or an outside touch, so only its
        // own controls close it.
        FuTipDialog dialog = new FuTipDialog(this, 3);
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void allowScreenOff() {
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // 更新灵符状态
    private void updateStateImage() {

        // Jiachi and kaiguang share the jia icon and qingfu uses kai; a selected fu with none of
        // these states leaves the image as it was. With no selection the qing icon is set, but
        // visibility is left unchanged.
        if (selectedFu != null) {
            int resId = 0;

            if (selectedFu.isJiachi()) {
                resId = R.drawable.fy_lingfu_jia;
            } else if (selectedFu.isKaiguang()) {
                resId = R.drawable.fy_lingfu_jia;
            } else if (selectedFu.isQingfu()) {
                resId = R.drawable.fy_lingfu_kai;
            }

            if (resId != 0) {
                stateImage.setImageResource(resId);
                stateImage.setVisibility(View.VISIBLE);
            }
        } else {
            stateImage.setImageResource(R.drawable.fy_lingfu_qing);
        }

        // The comment prompt depends on the selection too, so it is refreshed on every state
        // change.
        updateCommentView();
    }

    // 评价文本的缩放动画
    void initCommentAnimations() {
        if (commentView != null) {
            // Grows from 0.8 to full size around the view's centre in 600 ms; its listener reacts
            // when the animation ends.
            enterAnimation = new ScaleAnimation(0.8F, 1.0F, 0.8F, 1.0F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            enterAnimation.setDuration(600L);
            enterAnimation.setAnimationListener(new EnterAnimationListener(this));
            exitAnimation = new ScaleAnimation(1.0F, 0.8F, 1.0F, 0.8F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            exitAnimation.setDuration(600L);
            exitAnimation.setAnimationListener(new ExitAnimationListener(this));
            commentView.setAnimation(enterAnimation);
        }
    }

    // 实现BasePaymentActivity定义的抽象接口
    @Override
    protected final PaymentParams fillPaymentParams(PaymentParams params) {
        LingFu fu = null;

        // 未选择灵符，使用当前的
        if (selectedFu == null) {
            // With nothing selected, the order uses a reset clone of the current fu, which suits a
            // new qing; otherwise the selected fu's clone, carrying its state. lingFu must be
            // non-null here.
            fu = lingFu.clone();
            fu.reset();
        } else {
            fu = selectedFu.clone();
        }

        params.fu = fu;
        return params;
    }

    // 回调接口OnLingFuListener定义

    // 灵符被选择
    @Override
    public final void onFuSelected(int index) {
        // The kaiguang and huafu tips follow their pending flags on every selection change.
        if (kaiGuangPending) {
            fuLayout.startKaiGuangTip();
        } else {
            fuLayout.stopKaiGuangTip();
        }

        if (huaFuPending) {
            fuLayout.startHuaFuTip();
        } else {
            fuLayout.stopHuaFuTip();
        }

        // Index -1 clears the selection and stops both tips. selectedIndex keeps its old value, so
        // the first hint stays on after any earlier selection.
        if (-1 == index) {
            selectedFu = null;
            fuLayout.showHints((-1 != selectedIndex) ? true : false, true);
            fuLayout.stopKaiGuangTip();
            fuLayout.stopHuaFuTip();
        } else {
            // selectedIndex is updated even when the list is null or too short; selectedFu then
            // keeps its previous value.
            selectedIndex = index;
            fuLayout.showHints(false, false);

            if (lingFu.list != null && lingFu.list.size() > selectedIndex) {
                selectedFu = lingFu.list.get(selectedIndex);

                StringBuilder sb = new StringBuilder();
                sb.append("当前灵符信息：").append("请符：").append(selectedFu.isQingfu())
                        .append("\n").append("开光：").append(selectedFu.isKaiguang())
                        .append("\n").append("加持：").append(selectedFu.isJiachi())
                        .append("\n").append("加持次数：").append(selectedFu.jiachiNumber)
                        .append("\n").append("第一次加持时间")
                        .append(selectedFu.firstJiachiTime);

            }
        }

        updateStateImage();
    }

    // 灵符支付成功完成
    @Override
    public final void onPayResult(String resultCode) {
        // paid makes finishWithResult reload data and report ext_flag as true; a reload is asked
        // for on every result code.
        super.onPayResult(resultCode);
        paid = true;
        paymentManager.reloadData();
        // resultCode must be an integer string, since Integer.valueOf throws on anything else, and
        // it selects the PayType branch.
        switch (PaymentParams.PayType.valueOf(Integer
                .valueOf(resultCode).intValue())) {
            case QING:
                // After a qing, the screen waits for the next list load, which onFuListLoaded then
                // handles.
                waitingForUpdate = true;
                break;
            case KAIGUANG: {
                // Kaiguang and jiachi change the selected fu directly, so they need a selection;
                // onClick and onAutoAction only request them when one exists.
                selectedFu.setKaiguang();
                selectedFu.lastTime = System.currentTimeMillis();
                LingFuLayout layout = fuLayout;
                layout.animations.createAnimation(new KaiGuangEndListener(layout), 0).a();
                keepScreenOn();
                break;
            }
            case JIACHI: {
                selectedFu.setJiachi();
                selectedFu.lastTime = System.currentTimeMillis();
                // 每次加持有效60天，有效期内累积加持次数，过期后重新计算
                if (selectedFu.jiachiNumber != 0) {
                    long tmp = System.currentTimeMillis()
                            - selectedFu.firstJiachiTime;
                    // The 1000l literal makes the product long; 60 days in ms is 5184000000, which
                    // would overflow int.
                    long ttmp = selectedFu.jiachiNumber * 1000l * 60 * 60 * 24
                            * 60;
                    if (tmp > ttmp) {
                        selectedFu.firstJiachiTime = System
                                .currentTimeMillis();
                        selectedFu.jiachiNumber = 1;
                    } else {
                        selectedFu.jiachiNumber = selectedFu.jiachiNumber + 1;
                    }
                } else {
                    selectedFu.firstJiachiTime = System.currentTimeMillis();
                    selectedFu.jiachiNumber = selectedFu.jiachiNumber + 1;
                }
                LingFuLayout layout = fuLayout;
                // Type 1 is the jiachi animation, with JiaChiEndListener as its end handler, as
                // type 0 is kaiguang above.
                layout.animations.createAnimation(new JiaChiEndListener(layout), 1).a();
                keepScreenOn();
                break;
            }
            default:
                break;
        }
    }

    // 灵符列表请求完成
    @Override
    public final void onFuListLoaded(List<List<DadeFuyunItemsCreator.LingFuWrapper>> listList) {
        // Only the first load after a qing is handled here; the flag is cleared at once so later
        // loads skip this block.
        if (waitingForUpdate) {
            waitingForUpdate = false;
            // fuType is 1-based while createLingFu takes a 0-based type, hence the -1.
            lingFu = FuCreator
                    .createLingFu(listList, fuType - 1, fuSubType);
            LingFuLayout layout = fuLayout;
            // INIT_HALF layout: the cover is animated from half its height back to 0, then from 0
            // to 95% of its height, each over 1 second; a cover 400px tall gives halfY 200 and
            // downY 380.
            if (layout.status == LingFuLayout.Status.INIT_HALF) {
                // 盖子先落下再移出
                LingFuAnimations animations = layout.animations;
                animations.layout.setTeShuFuTipStatus(false);
                AnimatorSet animatorSet = new AnimatorSet();
                float downY = LingFuLayout.getCoverView(animations.layout).getHeight() * 0.95F;
                float halfY = LingFuLayout.getCoverView(animations.layout).getHeight() * 0.5F;
                animatorSet.b(ObjectAnimator.ofFloat(LingFuLayout.getCoverView(animations.layout),
                                "translationY", new float[]{halfY, 0.0F, 0.0F}).setDuration(1000L),
                        ObjectAnimator.ofFloat(LingFuLayout.getCoverView(animations.layout),
                                "translationY", new float[]{0.0F, downY, downY}).setDuration(1000L));
                animatorSet.a(new CoverAnimListener(animations));
                animatorSet.a();
            } else {
                // 在当前位置插入新请的灵符
                View childAt = layout.fuContainer.getChildAt(layout.getCurrentPostion());
                int childCount = layout.fuContainer.getChildCount();
                layout.getContext();
                FrameLayout.LayoutParams lastParams = layout.getItemLayoutParams(childCount,
                        LingFuLayout.createLayoutParams());
                lastParams.rightMargin = layout.itemMargin;
                childAt.setLayoutParams(lastParams);
                View itemView = layout.adapter.createItemView(layout.getCurrentPostion());
                int currentPostion = layout.getCurrentPostion();
                layout.getContext();
                FrameLayout.LayoutParams itemParams = layout.getItemLayoutParams(currentPostion,
                        LingFuLayout.createLayoutParams());
                layout.fuContainer.addView(itemView, layout.getCurrentPostion(), itemParams);
                // After insertion the items are laid out again, the status views updated, the view
                // scrolled to the new item, and it is bound with mode 1.
                layout.layoutItems();
                layout.updateStatusViews();
                layout.scrollToItem(layout.getCurrentPostion());
                layout.adapter.bindItemView(layout.getCurrentPostion(), layout.getCurrentCentre(),
                        layout.statusView, 1, true);
            }

            StringBuilder sb = new StringBuilder();
            sb.append("当前类型的已请灵符=>>\n").append(lingFu);

        }

        // Separate from waitingForUpdate: a pending qing marks the layout for refresh and rebuilds
        // lingFu from the same list.
        if (qingFuPending) {
            this.fuLayout.needRefresh = true;
            qingFuPending = false;
            lingFu = FuCreator
                    .createLingFu(listList, fuType - 1, fuSubType);
        }
    }

    // 盖子动画状态切换
    @Override
    public final void onCoverToggle(boolean close) {
        StringBuilder sb = new StringBuilder();
        sb.append("盖子动画onCoverOn").append(!close && fuType == 7);

        // The second hint flag is on only while the cover is open.
        fuLayout.showHints(false, close ? false : true);

        // coverOn and coverOff are always set as opposites.
        if (close) {
            coverOn = false;
            coverOff = true;
        } else {
            coverOn = true;
            coverOff = false;
        }

    }

    // 结束动画
    @Override
    public final void onFlyFinished() {

        // The state icon is refreshed first so it is right when FlyFinishRunnable runs.
        updateStateImage();

        // A special fu holding exactly one fu waits 2000 ms before FlyFinishRunnable, everything
        // else 200 ms; lingFu.list must be non-null here.
        if (fuType == 7
                && (fuSubType == 3 ||fuSubType==6
                || fuSubType == 7) && lingFu.list.size() == 1) {
            this.runDelayed(new FlyFinishRunnable(this), 2000);
        } else {
            this.runDelayed(new FlyFinishRunnable(this), 200);
        }

    }

    // 化符结果
    @Override
    public final void onHuafuResult(boolean result) {
        // Success shows a dialog that only its OK button, through HuafuFinishListener, can close;
        // failure shows a short toast.
        if (result) {
            Dialog dialog = new Dialog(this, R.style.OMSMMCDialog);
            dialog.setContentView(R.layout.fy_layout_fu_dialog_huafu_finish);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            Display display = this.getWindowManager().getDefaultDisplay();
            final WindowManager.LayoutParams params = dialog.getWindow()
                    .getAttributes();
            // Same width rule as the other dialogs: screen width less 29dp.
            params.width = display.getWidth() - AppUtils.dipToPx(this, 29.0F);
            dialog.getWindow().setAttributes(params);

            dialog.findViewById(R.id.huafu_ok).setOnClickListener(
                    new HuafuFinishListener(this, dialog));

            dialog.show();
        } else {
            Toast.makeText(this, R.string.failToHuafu, Toast.LENGTH_SHORT)
                    .show();
        }

    }

    /**
     * A cancelled payment refreshes the icon and drops the keep-screen-on flag.
     */
    @Override
    public final void onPaymentCancelled() {
        updateStateImage();
        allowScreenOff();
    }

    /**
     * Handled like a cancel: the icon is refreshed and the screen may turn off again.
     */
    @Override
    public final void onPaymentFailed() {
        updateStateImage();
        allowScreenOff();
    }

    // 自动执行选中灵符的下一步操作
    @Override
    public final void onAutoAction() {
        // Unlike a tap on the status image, an already-jiachi fu goes straight to another jiachi
        // payment here, with no confirm dialog.
        if (fuLayout.ready && selectedFu != null) {

            if (selectedFu.isQingfu() && !selectedFu.isKaiguang()) {
                payClick(PaymentParams.PayType.KAIGUANG);
            } else if (selectedFu.isKaiguang() && !selectedFu.isJiachi()) {
                payClick(PaymentParams.PayType.JIACHI);

            } else if (selectedFu.isJiachi()) {
                payClick(PaymentParams.PayType.JIACHI);
            }
        }
    }

    // 返回
    @Override
    public final void finishWithResult() {
        // After any successful payment the data is reloaded before the screen closes.
        if (paid) {
            paymentManager.reloadData();
        }

        ActivityManager a = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        // When the task's base activity is the main activity, the result code 50 carries ext_flag
        // with paid; otherwise the main screen is started with 1.
        List<ActivityManager.RunningTaskInfo> list = a.getRunningTasks(1);
        if (list != null) {
            String className = list.get(0).baseActivity.getClassName();
            if ("oms.mmc.fu.ui.MainActivity"
                    .equalsIgnoreCase(className)) {
                Intent data = new Intent();
                data.putExtra("ext_flag", paid);
                setResult(50, data);
            } else {
                FuNavigator.startMain(this, 1);
            }
        } else {
            FuNavigator.startMain(this, 1);
        }

        // The activity is finished on every path.
        this.finish();
    }

    // -----------------------------------------------------------

    @Override
    public void onBackPressed() {
        // Back is handed to the layout, which decides what leaving the screen does.
        fuLayout.back();
    }

    // 点击监听

    @Override
    public void onClick(View view) {

        // Each branch acts on the id of the tapped view; the status, huafu and signature branches
        // do nothing until fuLayout.ready.
        if (view.getId() == R.id.fy_fu_operation_item_bottom_status_image) {
            if (!fuLayout.ready) {
                return;
            }

            if (selectedFu != null) {
                // Next step for the selection: a qingfu without kaiguang pays kaiguang, a kaiguang
                // without jiachi pays jiachi.
                if (selectedFu.isQingfu() && !selectedFu.isKaiguang()) {
                    payClick(PaymentParams.PayType.KAIGUANG);
                } else if (selectedFu.isKaiguang() && !selectedFu.isJiachi()) {
                    payClick(PaymentParams.PayType.JIACHI);
                } else if (selectedFu.isJiachi()) {
                    // An already-jiachi fu pays again at once while a kaiguang or huafu tip is
                    // pending; otherwise a confirm dialog asks first.
                    if (kaiGuangPending || huaFuPending) {
                        payClick(PaymentParams.PayType.JIACHI);
                    } else {
                        Dialog dialog = new Dialog(this, R.style.OMSMMCDialog);
                        dialog.setContentView(R.layout.fy_layout_fu_dialog_jiachi);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);

                        Display display = this.getWindowManager()
                                .getDefaultDisplay();
                        final WindowManager.LayoutParams params = dialog
                                .getWindow().getAttributes();
                        params.width = display.getWidth()
                                - AppUtils.dipToPx(this, 29.0F);
                        dialog.getWindow().setAttributes(params);

                        dialog.findViewById(R.id.huafu_yes).setOnClickListener(
                                new JiachiYesListener(this, dialog));

                        dialog.findViewById(R.id.huafu_no).setOnClickListener(
                                new JiachiNoListener(this, dialog));

                        dialog.show();
                    }
                }
            } else {
                // With no selection the tap starts a qing payment.
                payClick(PaymentParams.PayType.QING);
            }
        } else if (view.getId() == R.id.huafu) {
            // 化符
            if (!fuLayout.ready) {
                return;
            }
            if (selectedFu != null) {
                Dialog dialog = new Dialog(this, R.style.OMSMMCDialog);
                // The dialog text depends on huaFuPending; it cannot be dismissed except by its OK
                // and cancel listeners.
                if (huaFuPending) {
                    dialog.setContentView(R.layout.fy_layout_fu_dialog_huafu);
                } else {
                    dialog.setContentView(R.layout.fy_layout_fu_dialog_huafu2);
                }
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                Display display = this.getWindowManager().getDefaultDisplay();
                final WindowManager.LayoutParams params = dialog.getWindow()
                        .getAttributes();
                params.width = display.getWidth() - AppUtils.dipToPx(this, 29.0F);
                dialog.getWindow().setAttributes(params);

                dialog.findViewById(R.id.huafu_ok).setOnClickListener(
                        new HuafuOkListener(this, dialog));

                dialog.findViewById(R.id.huafu_cancle).setOnClickListener(
                        new HuafuCancelListener(this, dialog));

                dialog.show();
            } else {
                // Huafu needs a selected fu; without one a toast asks for a qing first.
                Toast.makeText(this, R.string.xianQingFu, Toast.LENGTH_SHORT)
                        .show();
            }

        } else if (view.getId() == R.id.fy_fu_item_top_image) {
            if (!fuLayout.ready) {
                return;
            }

            // Opens the signature chain for the current fu's label with operation 0, so the cached
            // label prefills it.
            showLabelDialog(lingFu.userLabel, 0);
        } else if (view.getId() == R.id.fy_top_back_image) {
            fuLayout.back();
        } else if (view.getId() == R.id.fy_top_menu_image) {
            // The gongxiao dialog is created once and reused; only its message is reset each time.
            if (gongXiaoDialog == null) {
                gongXiaoDialog = new ContentDialog(this, R.style.FyGongXiaoDialog);
                gongXiaoDialog.setContentLayout(R.layout.fy_layout_fu_dialog_gongxiao);
                gongXiaoDialog.setCanceledOnTouchOutside(true);
            }

            // The fu type is 1-based, so type 1 reads GONG_XIAO_ARRAYS[0], and the fu id indexes
            // the message inside that array.
            int t = lingFu.getType();
            String[] gongXiaoArray = getResources().getStringArray(
                    FuResources.GONG_XIAO_ARRAYS[t - 1]);
            TextView gongXiaoTextView = (TextView) ViewUtils.findView(
                    gongXiaoDialog.contentView, R.id.fy_dialog_gongxiao_message);
            gongXiaoTextView.setText(gongXiaoArray[lingFu.getId()]);

            gongXiaoDialog.show();

        } else if (view.getId() == R.id.fy_dialog_tuijian_cancel) {
            tuijianDialog.dismiss();
        } else if (view.getId() == R.id.fy_dialog_tuijian_link) {
            tuijianDialog.dismiss();
            // The URL comes from the tapped view's tag and opens only when non-empty; the general
            // event is logged either way, plus one extra event when it matches one of the three
            // known links.
            String url = (String) view.getTag();
            if (!TextUtils.isEmpty(url)) {
                WebBrowserActivity.openUrl(this, url);
            }
            FuPageLauncher.onEvent(this, "在线测算", "在线测算");
            if (getString(R.string.fy_tuijian_link_jingpi).equals(url)) {
                FuPageLauncher.onEvent(this, "八字精批",
                        "精品推荐中点击八字精批次数");
            } else if (getString(R.string.fy_tuijian_link_hehun).equals(
                    url)) {
                FuPageLauncher.onEvent(this, "八字合婚", "精品推荐中点击八字合婚次数");
            } else if (getString(R.string.fy_tuijian_link_doushu).equals(
                    url)) {
                FuPageLauncher.onEvent(this, "紫微斗数",
                        "精品推荐中点击紫微斗数次数");
            }

        } else if (view.getId() == R.id.fy_dialog_tuijian_qing1
                || view.getId() == R.id.fy_dialog_tuijian_qing2) {
            tuijianDialog.dismiss();
            if (view.getTag() != null) {
                // The tag holds an Integer code that LingFu splits into type and id for the new
                // ling fu screen.
                int code = (Integer) view.getTag();
                FuNavigator.startLingFu(this, LingFu.getType(code), LingFu
                        .getId(code), 1);
            }
        } else if (view.getId() == R.id.fy_fu_item_preoption) {
            // Needs a selected fu. Its flags, id and five-fu index are committed to the
            // "wp_setting" preferences at once, before the chooser opens.
            int fuFlags = selectedFu.getFlags();
            String pid = selectedFu.getFuId();
            int index = selectedFu.fiveFuIndex;

            getSharedPreferences("wp_setting", MODE_PRIVATE).edit()
                    .putInt("wp_f_flag", fuFlags).putString("wp_f_pid", pid)
                    .putInt("wp_f_index", index).commit();

            Intent setWallpaper = new Intent(Intent.ACTION_SET_WALLPAPER);
            String definedACTION_LIVE_WALLPAPER_CHOOSER = "android.service.wallpaper.LIVE_WALLPAPER_CHOOSER";
            // The action is replaced by the live wallpaper chooser action string, so the chooser
            // is what opens.
            setWallpaper.setAction(definedACTION_LIVE_WALLPAPER_CHOOSER);
            startActivity(setWallpaper);

            Toast.makeText(
                    this,
                    getString(R.string.fy_wallpager_choice,
                            getString(R.string.app_name)), Toast.LENGTH_LONG)
                    .show();
        } else if (view.getId() == R.id.fy_fu_dialog_comment_cancel) {
            // Exceptions from dismiss are swallowed so a dialog whose window is gone cannot crash
            // the tap.
            try {
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
            } catch (Exception e) {

            }
        } else if (view.getId() == R.id.fy_fu_operation_item_bottom_comment_text) {
            // Only while the first qingfu is pending: the time is saved for onResume's 30-second
            // check and the store opens, Google Play for the "gm" channel and the default market
            // otherwise.
            if (FuPrefs.isFirstQingFu(getApplicationContext())) {
                commentTime = System.currentTimeMillis();
                LogUtil.d("test", "goMarketComment");
                if (getString(R.string.fy_version_channel).equals("gm")) {
                    AppUtils.goGooglePlay(this, this.getPackageName());
                } else {
                    AppUtils.goMarket(this);
                }
            }
        }
    }

    // ------------------------------------------------------------
    // 生命周期回调

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "oncreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fy_activity_fu);
        // 灵符数据管理
        paymentManager = FuManager.getInstance((Context) this);
        paymentManager.addListener((FuDataListener) this);
        // 灵符类型
        fuType = getIntent().getIntExtra("ext_data", 1);

        // 子类型
        fuSubType = getIntent().getIntExtra("ext_data_1", 0);


        // Read from "ext_flag", default 0; values of 1, -1 and 10000 are checked below.
        launchFlag = getIntent().getIntExtra("ext_flag", 0);

        fromWallpaper = getIntent().getBooleanExtra("ext_data_9", false);

        // 限免提醒推送打开的统计
        if (getIntent().getIntExtra("ext_data_8", 0) == 1) {
            FuPageLauncher.onEvent(this, "local_push_xianmian", "点击限免提醒打开应用");
        }

        if (getIntent().getIntExtra("ext_data_7", 0) == 1) {
            FuPageLauncher.onOpenFromExtra7(this);
        }

        if(getIntent().getIntExtra("ext_data_6", 0)==1){
            FuPageLauncher.onOpenFromExtra6(this);
        }

        if(getIntent().getIntExtra("ext_data_5",0)==1){
            FuPageLauncher.onOpenFromExtra5(this);
        }

        // 获取请符信息
        int lingFuType = 0;
        // Converts the 1-based type to 0-based, clamping at 0: fuType 3 gives 2, and 0 or less
        // gives 0.
        if (fuType > 0) {
            lingFuType = fuType - 1;
        }

        lingFu = FuCreator.createLingFu(paymentManager.getLingFuList(), lingFuType, fuSubType);

        StringBuilder sb = new StringBuilder();
        sb.append("lingfu= ").append(lingFu).append("lingfu size: ")
                .append(lingFu.list.size()).append(", lingfus=>>\n")
                .append(lingFu.list);

        FrameLayout operationPanel = (FrameLayout) ViewUtils.findView(this, R.id.fy_fu_operation);

        // Must run after fuType and fuSubType are read, since setupFuLayout uses both.
        setupFuLayout(operationPanel);

        // titleView has to be set by this point, as the name is written into it directly.
        titleView.setText(lingFu.fuName);
        // A free fu that is already qingfu gets launchFlag 1 unless the flag was -1.
        if (launchFlag != -1 && lingFu.isFree() && lingFu.isQingfu()) {
            launchFlag = 1;
        }

        // payClickListener serves the later/now alert in saveLabel; the observer is only
        // registered in onResume.
        payClickListener = new PayClickListener(this);
        observer = new LingFuObserver(this, new Handler());
        // 初始化第一次评价文本
        updateCommentView();
        // Launch flag 10000 starts DelayedStartRunnable after 1300 ms, and only when the fu list
        // holds at most one fu.
        if (10000 == launchFlag) {
            if (lingFu == null || lingFu.list == null
                    || lingFu.list.size() <= 1) {
                fuLayout.postDelayed(new DelayedStartRunnable(this), 1300);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The bitmap is recycled before super.onDestroy and the field nulled so it cannot be used
        // again.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Removing the observer and the data listener stops callbacks while paused; onResume adds
        // both back.
        getContentResolver().unregisterContentObserver(observer);
        paymentManager.removeListener(this);
        fuLayout.flowView.animator.b();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Registered with notifyForDescendants true, so changes anywhere under the order URI reach
        // the observer.
        getContentResolver().registerContentObserver(OrderContract.CONTENT_URI, true,
                observer);
        paymentManager.addListener((FuDataListener) this);
        super.onResume();

        // After a store visit, 30 seconds or more away counts as a comment: 45 seconds shows the
        // success layout and clears first qingfu, while 10 seconds shows the fail layout.
        if (FuPrefs.isFirstQingFu(this.getApplicationContext())) {
            if (commentTime > 0) {
                // 离开应用超过30秒视为已评价
                boolean result = (System.currentTimeMillis() - commentTime) >= (30 * 1000) ? true
                        : false;

                if (result) {
                    FuPrefs.setFirstQingFu(this.getApplicationContext(), false);
                }

                // Reset so the result dialog appears only once per store visit.
                commentTime = -1;

                // Any old result dialog is closed before being replaced, and a dismiss error is
                // ignored.
                if (commentDialog != null && commentDialog.isShowing()) {
                    try {
                        commentDialog.dismiss();
                    } catch (Exception e) {
                    }
                }

                commentDialog = new Dialog(this, R.style.OMSMMCDialog);
                commentDialog
                        .setContentView(result ? R.layout.fy_layout_fu_dialog_comment_success
                                : R.layout.fy_layout_fu_dialog_comment_fail);
                commentDialog.setCancelable(false);
                commentDialog.setCanceledOnTouchOutside(false);

                Display display = this.getWindowManager()
                        .getDefaultDisplay();
                final WindowManager.LayoutParams params = commentDialog
                        .getWindow().getAttributes();
                params.width = display.getWidth() - AppUtils.dipToPx(this, 29.0F);
                commentDialog.getWindow().setAttributes(params);

                // The cancel button is handled in onClick, which closes commentDialog.
                commentDialog.findViewById(R.id.fy_fu_dialog_comment_cancel)
                        .setOnClickListener(this);

                // 关闭提示
                commentDialog.setOnDismissListener(new CommentDismissListener(this, result));

                // show is wrapped so a failure to show the dialog cannot crash onResume.
                try {
                    commentDialog.show();
                } catch (Exception e) {

                }
            }
        }
    }


}
