/*
 * Controls which parts of the wealth analysis are locked. It decides from the example-user flag
 * and the purchase status, toggles the view's lock, pay and share elements, and swaps the order of
 * two child layouts. payForOption registers this presenter as the pay listener, so a successful
 * payment comes back through onPaySuccess into refreshCaiYunState. The counter texts are read from
 * the model on an IO thread and set on the main thread. The activity, context and baZiManager
 * fields are inherited from ScrollTipHelper.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.caiyunfenxi.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.fragment2.ScrollTipHelper;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.caiyunfenxi.model.CaiYunModel;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.caiyunfenxi.model.ICaiYunModel;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.caiyunfenxi.view.ICaiYunView;
import oms.mmc.app.eightcharacters.f.PurchaseStatus;
import oms.mmc.app.eightcharacters.tools.RelationChecker;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.versionhelper.VersionPayListener;

public class CaiYunPresenter extends ScrollTipHelper implements VersionPayListener {

    private ICaiYunView view;
    private ICaiYunModel model;
    /**
     * Last value passed to reorderChildViews. With 0 or 1 the moved child sits at position 1, with
     * 2 at position 0; it starts at 0.
     */
    private int layoutIndex = 0;

    public CaiYunPresenter(Activity context, ICaiYunView view) {
        super(context);
        this.view = view;
        model = new CaiYunModel(context);
    }

    /**
     * Hides both lock views and the pay button, leaving all content open.
     */
    private void showBottomLock() {
        view.showBottomLockView(false);
        view.showTopLockView(false);
        view.showBottomPayButton(false);
    }

    /**
     * Only the bottom lock view stays visible.
     */
    private void showTopLock() {
        view.showTopLockView(false);
        view.showBottomLockView(true);
        view.showBottomPayButton(false);
    }

    /**
     * Only the top lock view stays visible.
     */
    private void showNoLockViews() {
        view.showTopLockView(true);
        view.showBottomLockView(false);
        view.showBottomPayButton(false);
    }

    // 根据解锁状态调整上下两个子视图的顺序
    private void reorderChildViews(int i) {
        LinearLayout thisView = view.getThisView();
        // Takes the child placed by the previous call. For example, with layoutIndex 0 and i = 2,
        // child 1 is removed and re-added at 0, so two children swap; when i matches the current
        // position the child returns to where it was.
        View view = thisView.getChildAt(layoutIndex == 0 || layoutIndex == 1 ? 1 : 0);
        thisView.removeView(view);

        // For any other i the removed child is not added back, yet layoutIndex is still updated.
        if (i == 1 || i == 0) {
            thisView.addView(view, 1);
        } else if (i == 2) {
            thisView.addView(view, 0);
        }

        layoutIndex = i;
    }

    /**
     * Does not call reorderChildViews, so the child order stays as the last refresh left it.
     */
    private void showAllLocks() {
        view.showBottomLockView(true);
        view.showTopLockView(true);
        view.showBottomPayButton(true);
        view.showShareButton(false);
    }

    public void refreshCaiYunState() {
        // Example users see everything unlocked without sharing, and purchase status is not
        // consulted.
        if (UserTools.isExample(context)) {
            showBottomLock();
            view.showShareButton(false);
            reorderChildViews(0);
            return;
        }

        PurchaseStatus params = activity.getPurchaseStatus();
        // Checked in this order, so owning both parts wins over owning the first; only the second
        // part gives layout 2, and owning none locks everything.
        if (params.hasGroupZeroBothPurchased()) {
            showBottomLock();
            view.showShareButton(true);
            reorderChildViews(0);
        } else {
            if (params.hasGroupZeroFirst()) {
                showTopLock();
                view.showShareButton(false);
                reorderChildViews(1);
            } else {
                if (params.hasGroupZeroSecond()) {
                    showNoLockViews();
                    view.showShareButton(false);
                    reorderChildViews(2);
                } else {
                    showAllLocks();
                }
            }
        }
    }

    public void payForOption(int i) {
        RelationChecker.getResourceString(R.string.bazi_person_analyze_caiyun_fufei_title);
        ContactWrapper wrapper = activity.getCurrentContact();
        // The pay helper is fetched once on first use and reused on later calls.
        if (baZiManager == null) {
            baZiManager = activity.getPayHelper();
        }

        // The listener is set before unlocking so that success refreshes the lock state; only i
        // values 0, 1 and 2 start a purchase.
        baZiManager.setVersionPayListener(this);
        if (i == 0) {
            baZiManager.unlockWealthYuce(wrapper);
        } else if (i == 1) {
            RelationChecker.getResourceString(R.string.bazi_person_analyze_caiyun_fufei_title1);
            baZiManager.unlockWealthLicai(wrapper);
        } else if (i == 2) {
            RelationChecker.getResourceString(R.string.bazi_person_analyze_caiyun_fufei_yijian);
            baZiManager.unlockWealthAnalysis(wrapper);
        }
    }

    public void loadBottomSubmitCount() {
        // The preference read runs on Schedulers.io() and the result reaches the view on the
        // Android main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> stringObservableEmitter) {
                stringObservableEmitter.onNext(model.loadBottomSubmitNumber());
                stringObservableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                view.setBottomSubmitText(s);
            }
        });
    }

    public void loadTrendChart(View v) {
        // The view supplies the chart widget found from v, and the model configures and starts
        // drawing it.
        model.loadCaiYunQuShi(view.getSimpleAnimView(v));
    }

    public void loadTopSubmitCount() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> stringObservableEmitter) {
                stringObservableEmitter.onNext(model.loadTopSubmitNumber());
                stringObservableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                view.setTopSubmitText(s);
            }
        });
    }

    @Override
    public void onPaySuccess(String productId) {
        refreshCaiYunState();
    }

    @Override
    public void onPayCancel() {
    }

    @Override
    public void onPayFailture() {
    }
}
