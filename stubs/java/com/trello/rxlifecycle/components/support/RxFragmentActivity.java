// Stand-in for rxlifecycle-components 0.6.1 (com.trello:rxlifecycle-components), which is built on the
// unserved support library: an androidx Activity that emits its lifecycle events and binds streams to them.
// The transformers are built here with takeUntil, not by com.trello.rxlifecycle.RxLifecycle: the served
// rxlifecycle 0.6.1 classes refer to rx.Completable.CompletableTransformer, which RxJava 1.3.8 no longer has,
// so they fail to load on the JVM (NoClassDefFoundError).
package com.trello.rxlifecycle.components.support;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.OutsideLifecycleException;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * Has no lifecycle() method, unlike the library's RxFragmentActivity, which gives out the event
 * stream.
 */
public class RxFragmentActivity extends FragmentActivity {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /** Completes the stream when the activity reaches the given event. */
    public <T> Observable.Transformer<T, T> bindUntilEvent(final ActivityEvent event) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(lifecycleSubject.filter(new Func1<ActivityEvent, Boolean>() {
                    @Override
                    public Boolean call(ActivityEvent current) {
                        return current == event;
                    }
                }));
            }
        };
    }

    /** Completes the stream at the event matching the one current at subscription (e.g. RESUME until PAUSE). */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(lifecycleSubject.first().flatMap(new Func1<ActivityEvent, Observable<ActivityEvent>>() {
                    @Override
                    public Observable<ActivityEvent> call(ActivityEvent current) {
                        final ActivityEvent end = endOf(current);
                        if (end == null) {
                            return Observable.error(new OutsideLifecycleException("Cannot bind to Activity lifecycle when outside of it."));
                        }
                        return lifecycleSubject.filter(new Func1<ActivityEvent, Boolean>() {
                            @Override
                            public Boolean call(ActivityEvent event) {
                                return event == end;
                            }
                        });
                    }
                }));
            }
        };
    }

    private static ActivityEvent endOf(ActivityEvent event) {
        switch (event) {
            case CREATE:
                return ActivityEvent.DESTROY;
            case START:
                return ActivityEvent.STOP;
            case RESUME:
                return ActivityEvent.PAUSE;
            case PAUSE:
                return ActivityEvent.STOP;
            case STOP:
                return ActivityEvent.DESTROY;
            default:
                return null;
        }
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
