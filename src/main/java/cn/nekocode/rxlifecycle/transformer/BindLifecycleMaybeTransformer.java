/*
 * Makes a Maybe complete empty, with no success value, when a chosen lifecycle value reaches a
 * shared BehaviorProcessor first. skipWhile holds values back until the first match, and
 * Maybe.takeUntil reacts to that first emission. Because the processor replays its latest value,
 * an earlier match ends the Maybe at subscription.
 */
package cn.nekocode.rxlifecycle.transformer;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;

/**
 * Maybe绑定生命周期transformer
 */
@SuppressWarnings("unused")
public class BindLifecycleMaybeTransformer<T> implements MaybeTransformer<T, T> {
    //消费生命周期事件的Behavior对象
    private final BehaviorProcessor<Integer> lifecycleBehavior;
    //要绑定的生命周期事件类型
    private int event = -1;

    private BindLifecycleMaybeTransformer() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    public BindLifecycleMaybeTransformer(BehaviorProcessor<Integer> lifecycleBehavior, int event) {
        this.lifecycleBehavior = lifecycleBehavior;
        this.event = event;
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream.takeUntil(
                lifecycleBehavior.skipWhile(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer integer) throws Exception {
                        // -1 means no specific event, so 7, 8 or 9 stop the skipping; otherwise
                        // only the exact event does.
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
