/*
 * Cuts off a Single when a chosen lifecycle value reaches a shared BehaviorProcessor before the
 * success value does. skipWhile finds the first match, and Single.takeUntil turns it into an
 * onError carrying a CancellationException rather than a completion, so subscribers need an error
 * handler for it. An earlier match, replayed by the processor, fails the Single at subscription.
 */
package cn.nekocode.rxlifecycle.transformer;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;

/**
 * Single绑定生命周期transformer
 */

@SuppressWarnings("unused")
public class BindLifecycleSingleTransformer<T> implements SingleTransformer<T, T> {
    //消费生命周期事件的Behavior对象
    private final BehaviorProcessor<Integer> lifecycleBehavior;
    //要绑定的生命周期事件类型
    private int event = -1;

    private BindLifecycleSingleTransformer() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    public BindLifecycleSingleTransformer(BehaviorProcessor<Integer> lifecycleBehavior, int event) {
        this.lifecycleBehavior = lifecycleBehavior;
        this.event = event;
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.takeUntil(
                lifecycleBehavior.skipWhile(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer integer) throws Exception {
                        // -1 selects the default stop set of 7, 8 and 9.
                        if (event == -1) {
                            // 未指定事件时，遇到事件7、8、9即结束
                            return !(integer == 7
                                    || integer == 8
                                    || integer == 9);
                        }
                        return integer != event;
                    }
                })
        );

    }
}
