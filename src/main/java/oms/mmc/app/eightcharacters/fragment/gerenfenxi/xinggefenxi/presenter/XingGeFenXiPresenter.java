/*
 * Sits between the personality-analysis view and XingGeModel: each load method fetches one section
 * from the model, wraps it in an RxJava Observable and hands it to the matching IXingGeView setter
 * on the Android main thread. It also tracks a rate-us round trip. goMarket opens the app market
 * and records a time and a flag, and dealWithFromMarket, called afterwards, consumes that flag
 * once to decide whether to toast success, persist it and hide the rating prompt. updateUser reads
 * the persisted result to decide whether the prompt shows for the current user.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.xinggefenxi.presenter;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.fragment.base.BasePresenter;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.xinggefenxi.View.IXingGeView;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.xinggefenxi.model.IXingGeModel;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.xinggefenxi.model.XingGeModel;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.util.MMCUtil;

public class XingGeFenXiPresenter extends BasePresenter {

    private IXingGeView iXingGeView;
    private IXingGeModel xingGeModel;
    /**
     * 点击好评按钮的开始时间
     */
    private long haoPingStartTime;
    /**
     * 是否从应用商店返回
     * true：已跳转到应用商店
     * false:未跳转
     */
    private boolean isBackFromMarket;

    public XingGeFenXiPresenter(Activity activity, IXingGeView iXingGeView) {
        super(activity);
        this.iXingGeView = iXingGeView;
        // The model is built once per presenter, but it re-reads the birthday on each load, so
        // user changes are still picked up.
        xingGeModel = new XingGeModel(activity);
    }

    public void loadXingGeFenXi() {
        // Observable.just holds the string the model has already returned, and the consumer passes
        // it to the view on the main thread.
        Observable.just(xingGeModel.loadXingGe())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                        iXingGeView.setXingGeTeZheng(s);
                    }
                });
    }

    /**
     * 真实的你
     */
    public void loadRealYou() {
        Observable.just(xingGeModel.loadRealYou())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String[] s) throws Exception {
                        iXingGeView.setRealYou(s);
                    }
                });

    }

    /**
     * 别人印象中
     */
    public void loadYinXiang() {
        Observable.just(xingGeModel.loadYinXiang())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String[] s) throws Exception {
                        iXingGeView.setYinXiang(s);
                    }
                });
    }

    /**
     * 我的优势
     */
    public void loadYouShi() {
        Observable.just(xingGeModel.loadYouShi())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String[] s) throws Exception {
                        iXingGeView.setYouShi(s);
                    }
                });
    }

    /**
     * 点击性格分析中的好评按钮跳转到应用商店
     */
    public void goMarket() {
        MMCUtil.goMark(mContext);
        // The timestamp and flag are recorded after launching the market, so dealWithFromMarket
        // can measure the time away and know that a trip happened.
        haoPingStartTime = System.currentTimeMillis();
        isBackFromMarket = true;
        MobclickAgent.onEvent(mContext, "grrentab_xgfxwxhpdj");
    }

    public void dealWithFromMarket() {
        if (isBackFromMarket) {
            // The flag is cleared first so a single market trip is handled only once, however
            // often this method runs afterwards.
            isBackFromMarket = false;
            long haoPingEndTime = System.currentTimeMillis();
            long diff = haoPingEndTime - haoPingStartTime;
            // Any positive elapsed time counts as success; equal timestamps fall to the failure
            // toast.
            if (diff > 0) { //好评成功
                Toast.makeText(mContext, R.string.bazi_perosn_analyze_xinggefenxi_haoping_success, Toast.LENGTH_SHORT).show();
                // Persisted under the same key updateUser reads, so the prompt stays hidden for
                // later users too.
                sp.edit().putBoolean("is_haoping_success", true).apply();
                iXingGeView.showHaoPingView(false);
            } else {
                Toast.makeText(mContext, R.string.bazi_perosn_analyze_xinggefenxi_haoping_fail, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 当切换用户的时候，判断一下用户好评是否成功，如果未好评成功，展示好评view
     */
    public void updateUser() {
        if (sp == null) {
            // sp comes from BasePresenter and is filled with the default shared preferences if it
            // is not yet set.
            sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
        boolean isHaoPingSuccess = sp.getBoolean("is_haoping_success", false);
        // The prompt shows only when no success is stored and UserTools.isExample is false.
        iXingGeView.showHaoPingView(!isHaoPingSuccess&&!UserTools.isExample(mContext));
    }
}
