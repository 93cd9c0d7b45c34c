/*
 * Ends an Observable when a chosen lifecycle value reaches a shared BehaviorProcessor. The
 * processor is a Flowable, so the skipWhile result goes through toObservable to fit
 * Observable.takeUntil. On the first match, takeUntil completes downstream and disposes upstream.
 * The processor replays its latest value, so an earlier match ends the stream at subscription.
 */
package cn.nekocode.rxlifecycle.transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;

/**
 * Observable绑定生命周期transformer
 */
@SuppressWarnings("unused")
public class BindLifecycleObservableTransformer<T> implements ObservableTransformer<T, T> {
    //消费生命周期事件的Behavior对象
    private final BehaviorProcessor<Integer> lifecycleBehavior;
    //要绑定的生命周期事件类型
    private int event = -1;

    private BindLifecycleObservableTransformer() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    public BindLifecycleObservableTransformer(BehaviorProcessor<Integer> lifecycleBehavior, int event) {
        this.lifecycleBehavior = lifecycleBehavior;
        this.event = event;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(
                lifecycleBehavior.skipWhile(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer integer) throws Exception {
                            if (event == -1) {
                            // 未指定事件时，遇到事件7、8、9即结束
                            return !(integer == 7
                                    || integer == 8
                                    || integer == 9);
                            }
                        // For a specific event, skipping stops only at that exact value, so with
                        // event 4 a 7 is skipped like any other value.
                        return integer != event;
                    }
                })
                        .toObservable()
        );

    }

}
