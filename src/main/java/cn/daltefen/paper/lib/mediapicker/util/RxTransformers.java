package cn.daltefen.paper.lib.mediapicker.util;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Transformers shared by the ad requests.
 */
public final class RxTransformers {

    private RxTransformers() {
    }

    /** Work on the io scheduler, results on the main thread. */
    public static <T> ObservableTransformer<T, T> defaultTransformer() {
        return SchedulerUtils.applySchedulers();
    }

    /** A failed request ends its stream with the results it already gave, so the others still arrive. */
    public static <T> ObservableTransformer<T, T> resultTransformer() {
        return upstream -> upstream.onErrorResumeNext(Observable.<T>empty());
    }
}
