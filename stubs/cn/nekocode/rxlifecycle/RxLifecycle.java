// Stand-in for nekocode RxLifecycle (com.github.nekocode:rxlifecycle, not served): binds a stream
// to a lifecycle so that it is disposed when the lifecycle reaches an event.
package cn.nekocode.rxlifecycle;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import cn.nekocode.rxlifecycle.transformer.BindLifecycleObservableTransformer;

import io.reactivex.processors.BehaviorProcessor;

public class RxLifecycle {

    private final BehaviorProcessor<Integer> behavior;

    private RxLifecycle(BehaviorProcessor<Integer> behavior) {
        this.behavior = behavior;
    }

    public static RxLifecycle bind(LifecyclePublisher publisher) {
        return new RxLifecycle(publisher.getBehavior());
    }

    /**
     * Follows the activity's AndroidX lifecycle (the activity must be a LifecycleOwner).
     */
    public static RxLifecycle bind(Activity activity) {
        LifecyclePublisher publisher = new LifecyclePublisher();
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_CREATE) {
                    publisher.onCreate();
                } else if (event == Lifecycle.Event.ON_START) {
                    publisher.onStart();
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    publisher.onResume();
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    publisher.onPause();
                } else if (event == Lifecycle.Event.ON_STOP) {
                    publisher.onStop();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    publisher.onDestroy();
                }
            });
        }
        return bind(publisher);
    }

    /**
     * Completes the observable when the lifecycle reaches the event (a LifecyclePublisher constant).
     */
    public <T> BindLifecycleObservableTransformer<T> disposeObservableWhen(int event) {
        return new BindLifecycleObservableTransformer<>(behavior, event);
    }
}
