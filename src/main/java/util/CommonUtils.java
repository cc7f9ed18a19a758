package util;

import android.view.View;

import androidx.annotation.Nullable;

import app.util.AppUtils2;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Static helpers shared by the issue screens: RxJava 1 schedulers and subscriptions, empty and
 * number checks, and view visibility.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * For streams that start from a screen's result (subscribed where the result is given): only
     * delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applyResultSchedulers() {
        return observable -> observable.observeOn(AndroidSchedulers.mainThread());
    }

    public static Scheduler getMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Unsubscribes, when there is a subscription still running.
     */
    public static void unsubscribe(@Nullable Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static boolean isEmpty(@Nullable String value) {
        return AppUtils2.isNullOrEmpty(value);
    }

    public static boolean isNullOrEmpty(@Nullable String value) {
        return AppUtils2.isNullOrEmpty(value);
    }

    /**
     * Whether the text is a whole number (an optional sign and digits).
     */
    public static boolean isInteger(@Nullable String value) {
        return value != null && value.trim().matches("[-+]?\\d+");
    }

    /**
     * Whether the text is a decimal number (an optional sign, digits and one decimal point).
     */
    public static boolean isDecimal(@Nullable String value) {
        return value != null && value.trim().matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)");
    }

    /**
     * Shows the views when visible is true, else takes them out of the layout (GONE).
     */
    public static void setVisible(boolean visible, @Nullable View... views) {
        AppUtils2.setVisibleOrGone(visible, views);
    }

    public static void show(@Nullable View... views) {
        AppUtils2.setVisible(views);
    }

    public static void hide(@Nullable View... views) {
        AppUtils2.setGone(views);
    }

    public static void hideView(@Nullable View... views) {
        AppUtils2.setGone(views);
    }

    public static void setGone(@Nullable View... views) {
        AppUtils2.setGone(views);
    }
}
