package cn.daltefen.paper.lib.mediapicker.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Runs an action on the main thread after a delay; disposing the result cancels it.
 */
public final class TimerUtils {

    private TimerUtils() {
    }

    public static Disposable delay(long delayMillis, Runnable action) {
        return Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> action.run());
    }
}
