/*
 * Cuts a Flowable short when a chosen lifecycle value reaches a shared BehaviorProcessor.
 * skipWhile drops processor values until the first match. takeUntil then completes downstream and
 * cancels upstream as soon as that match arrives. Because the processor replays its latest value,
 * an earlier match ends the stream at subscription.
 */
package cn.nekocode.rxlifecycle.transformer;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;

import org.reactivestreams.Publisher;

/**
 * Flowable绑定生命周期transformer
 */
@SuppressWarnings("unused")
public class BindLifecycleFlowableTransformer<T> implements FlowableTransformer<T, T> {
    //消费生命周期事件的Behavior对象
    private final BehaviorProcessor<Integer> lifecycleBehavior;
    //要绑定的生命周期事件类型
    private int event = -1;

    private BindLifecycleFlowableTransformer() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    public BindLifecycleFlowableTransformer(BehaviorProcessor<Integer> lifecycleBehavior, int event) {
        this.lifecycleBehavior = lifecycleBehavior;
        this.event = event;
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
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
                        // With event 5, values 3 and 4 are skipped and 5 ends the stream. After
                        // the first match skipWhile passes everything, but takeUntil needs only
                        // that one value.
                        return integer != event;
                    }
                })
        );

    }

}
