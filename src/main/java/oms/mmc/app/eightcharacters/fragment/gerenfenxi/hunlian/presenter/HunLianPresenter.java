/*
 * Decides which of the four marriage-and-love sections are unlocked and lays them out, unlocked
 * sections first. loadContent chooses one of three modes: example profile, every section bought,
 * or per-section status from the activity's PurchaseStatus. requestPay registers this presenter as
 * the pay listener before it starts a purchase, so onPaySuccess can redraw with the same helpers.
 * The load*Text methods move model strings to the view through RxJava, and the view gets them on
 * the main thread.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.hunlian.presenter;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.fragment2.ScrollTipHelper;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.hunlianjianyi.model.HunLianModelImpl;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.hunlianjianyi.model.IHunLianModel;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.hunlianjianyi.view.IHunLianView;
import oms.mmc.app.eightcharacters.manager.BaziPayHelper;
import oms.mmc.app.eightcharacters.f.PurchaseStatus;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.versionhelper.VersionPayListener;

public class HunLianPresenter extends ScrollTipHelper implements VersionPayListener {

    private IHunLianView hunLianView;
    private IHunLianModel model;

    public HunLianPresenter(Activity activity, IHunLianView hunLianView) {
        super(activity);
        this.hunLianView = hunLianView;
        model = new HunLianModelImpl(activity);
    }

    /**
     * 加载这个模块的内容
     */
    public void loadContent() {
        boolean check;
        // The example profile gets every section, with the share button hidden because the data is
        // sample data.
        if (UserTools.isExample(context)) {
            // 展示模拟数据
            check = true;
        } else {
            PurchaseStatus status = activity.getPurchaseStatus();
            if (status.hasGroupOneAllPurchased()) {
                // 全部已解锁，展示全部内容
                check = false;
            } else {
                // 按各项的解锁情况展示
                applyAnalysisResult(status);
                // The early return skips showAllContent; applyAnalysisResult has already set every
                // section and button.
                return;
            }
        }
        showAllContent(check);
    }

    /**
     * 购买对应的内容
     * @param pos 选项
     */
    public void requestPay(int pos){
        String key = context.getString(R.string.bazi_person_analyze_hunlian_fenxi_qinggan);
        ContactWrapper wrapper = activity.getCurrentContact();
        // The pay helper is fetched lazily from the activity. The listener is set on every call,
        // before the unlock starts, so the result callbacks reach this presenter.
        if(baZiManager == null){
            baZiManager = activity.getPayHelper();
        }
        baZiManager.setVersionPayListener(this);
        // Positions 0 to 3 unlock single sections. Any other value, 4 or negative, falls to the
        // else branch and unlocks the whole bundle through unlockLoveAnalysis.
        if(pos == 0){
            baZiManager.unlockEmotionAnalysis(wrapper);
        }else if(pos == 1){
            key = context.getString(R.string.bazi_person_analyze_hunlian_fenxi_ganqingdep);
            baZiManager.unlockEmotionDevelopment(wrapper);
        }else if(pos == 2){
            key = context.getString(R.string.bazi_person_analyze_hunlian_fenxi_lianai);
            baZiManager.unlockMarriageOpportunity(wrapper);
        }else if(pos == 3){
            key = context.getString(R.string.bazi_person_analyze_hunlian_fenxi_hunyin);
            baZiManager.unlockLoveTimeline(wrapper);
        }else{
            key = context.getString(R.string.bazi_person_analyze_hunlian_fenxi_yijian);
            baZiManager.unlockLoveAnalysis(wrapper);
        }
    }


    /**
     * 显示所有的内容数据
     * @param isSimu 是否是模拟数据
     */
    private void showAllContent(boolean isSimu){
        hunLianView.showQingGanFenXiContent(true);
        hunLianView.showGanQingFaZhanContent(true);
        hunLianView.showLianAiShiJiContent(true);
        hunLianView.showHunYinShiJiContent(true);
        // With everything open, the one-click bundle button is hidden. Sharing is allowed only for
        // real, non-sample data.
        hunLianView.showYiJianPayButton(false);
        hunLianView.showShareButton(!isSimu);
    }

    /**
     * 应用分析结果，展示数据
     */
    private void applyAnalysisResult(PurchaseStatus status) {
        // Shown first and hidden again below when at least one section is unlocked, so the bundle
        // button stays only when nothing is bought.
        hunLianView.showYiJianPayButton(true);

        // Indexes 0 to 3 match the four sections in the same order used by addVisibleViews and the
        // show*Content calls.
        boolean[] visibleTabRes = new boolean[]{
                status.hasGroupOneFirst(),
                status.hasGroupOneSecond(),
                status.hasGroupOneThird(),
                status.hasGroupOneFourth()
        };

        hunLianView.showQingGanFenXiContent(visibleTabRes[0]);
        hunLianView.showGanQingFaZhanContent(visibleTabRes[1]);
        hunLianView.showLianAiShiJiContent(visibleTabRes[2]);
        hunLianView.showHunYinShiJiContent(visibleTabRes[3]);

        addVisibleViews(visibleTabRes);

        // Sharing needs all four sections. For example, [true,false,false,false] hides the share
        // button, and since one tab is unlocked the bundle button is hidden too.
        hunLianView.showShareButton(visibleTabRes[0] &&
                visibleTabRes[1] &&
                visibleTabRes[2] &&
                visibleTabRes[3]);

        int visibleTabs = 0;
        for (int i = 0; i < visibleTabRes.length; i++) {
            boolean visibleTab = visibleTabRes[i];
            if (visibleTab) {
                visibleTabs++;
            }
        }
        if (visibleTabs > 0) {
            hunLianView.showYiJianPayButton(false);
        }
    }

    /**
     * 按顺序添加，已解锁的在前，加锁的在后
     */
    private void addVisibleViews(boolean[] visibleTabRes) {
        LinearLayout layout = hunLianView.getContentView();
        // Clearing first keeps each section view from being added twice. Android's addView throws
        // when a child already has a parent.
        layout.removeAllViews();
        // 解锁的
        for (int i = 0; i < visibleTabRes.length; i++) {
            if (visibleTabRes[i]) {
                View view;
                if (i == 0) {
                    view = hunLianView.getQingGanFenXiView();
                } else if (i == 1) {
                    view = hunLianView.getGanQingFaZhanView();
                } else if (i == 2) {
                    view = hunLianView.getLianAiShiJiView();
                } else {
                    // Any index past 2 maps to the HunYinShiJi view; the array always has exactly
                    // four entries.
                    view = hunLianView.getHunYinShiJiView();
                }
                layout.addView(view);
            }
        }
        // 加锁的
        for (int i = 0; i < visibleTabRes.length; i++) {
            if (!visibleTabRes[i]) {
                View view;
                if (i == 0) {
                    view = hunLianView.getQingGanFenXiView();
                } else if (i == 1) {
                    view = hunLianView.getGanQingFaZhanView();
                } else if (i == 2) {
                    view = hunLianView.getLianAiShiJiView();
                } else {
                    view = hunLianView.getHunYinShiJiView();
                }
                layout.addView(view);
            }
        }
    }

    @Override
    public void onPaySuccess(String serviceCode) {
        // Code [1][0] is the bundle. Codes [1][1] to [1][4] map to sections 0 to 3, and the
        // matching section is forced visible after the status redraw.
        if (serviceCode.equals(BaziPayHelper.serviceCodes[1][0])) {
            // 加载所有的内容
            showAllContent(false);
        } else {
            // Status is read again from the activity, so the layout order and buttons match the
            // latest purchases before the single section is shown.
            PurchaseStatus status = activity.getPurchaseStatus();
            // 更新
            applyAnalysisResult(status);
            // 加载某个内容
            if (serviceCode.equals(BaziPayHelper.serviceCodes[1][1])) {
                hunLianView.showQingGanFenXiContent(true);
            } else if (serviceCode.equals(BaziPayHelper.serviceCodes[1][2])) {
                hunLianView.showGanQingFaZhanContent(true);
            } else if (serviceCode.equals(BaziPayHelper.serviceCodes[1][3])) {
                hunLianView.showLianAiShiJiContent(true);
            } else if (serviceCode.equals(BaziPayHelper.serviceCodes[1][4])) {
                hunLianView.showHunYinShiJiContent(true);
            }
        }
    }

    /**
     * A failed payment changes nothing on screen.
     */
    @Override
    public void onPayFailture() {

    }

    /**
     * A cancelled payment also leaves the current layout as it is.
     */
    @Override
    public void onPayCancel() {

    }

    public void loadFirstSubmitText() {
        // Observable.just gets a value computed before the chain is built, so the preference read
        // runs on the calling thread. subscribeOn only moves the emission, and observeOn delivers
        // to the view on the main thread.
        Observable.just(model.loadFirstSubmitText())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hunLianView.setHunLianFirstSubmitText(s);
                    }
                });
    }

    public void loadFourthSubmitText() {
        Observable.just(model.loadFourthSubmitText())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hunLianView.setHunLianFourthSubmitText(s);
                    }
                });
    }

    public void loadHunYinTipContent() {
        // Same pattern, but with a SpannableString, so the underline, color and click spans built
        // by the model reach the view.
        Observable.just(model.loadHunYinTipContent())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SpannableString>() {
                    @Override
                    public void accept(SpannableString s) throws Exception {
                        hunLianView.setHunYinTipContent(s);
                    }
                });
    }

    public void loadSecondSubmitText() {
        Observable.just(model.loadSecondSubmitText())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hunLianView.setHunLianSecondSubmitText(s);
                    }
                });
    }

    public void loadThirdSubmitText() {
        Observable.just(model.loadThirdSubmitText())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hunLianView.setHunLianThirdSubmitText(s);
                    }
                });
    }
}
