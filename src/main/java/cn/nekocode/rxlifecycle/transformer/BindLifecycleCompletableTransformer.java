/*
 * Lets a Completable finish early when a chosen lifecycle value reaches a shared
 * BehaviorProcessor. apply uses ambWith to race upstream against a Completable that completes on
 * the first matching value. Downstream sees a plain onComplete whichever side signals first, and
 * the losing side is disposed. A BehaviorProcessor replays its latest value, so an earlier match
 * ends the chain as soon as it is subscribed.
 */
package cn.nekocode.rxlifecycle.transformer;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;

/**
 * Completable绑定生命周期transformer
 */
@SuppressWarnings("unused")
public class BindLifecycleCompletableTransformer<T> implements CompletableTransformer {
    //消费生命周期事件的Behavior对象
    private final BehaviorProcessor<Integer> lifecycleBehavior;
    //要绑定的生命周期事件类型
    private int event = -1;

    private BindLifecycleCompletableTransformer() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    public BindLifecycleCompletableTransformer(BehaviorProcessor<Integer> lifecycleBehavior, int event) {
        this.lifecycleBehavior = lifecycleBehavior;
        this.event = event;
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream.ambWith(
                lifecycleBehavior.filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer integer) throws Exception {
                        // An event of -1 picks the default set: values 7, 8 and 9 pass and 3 does
                        // not. Any other event lets only its exact value through.
                        if (event == -1) {
                            // 未指定事件时，遇到事件7、8、9即结束
                            return integer == 7
                                    || integer == 8
                                    || integer == 9;
                        }
                        return integer == event;
                    }
                })
                        .take(1)
                        .flatMapCompletable(new Function<Integer, Completable>() {
                            @Override
                            public Completable apply(Integer integer) throws Exception {
                                // The matched value is dropped because only the completion
                                // matters, and take(1) has already limited the processor
                                // subscription to one value.
                                return Completable.complete();
                            }
                        })
        );

    }
}
