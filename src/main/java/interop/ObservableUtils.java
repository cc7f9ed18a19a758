package interop;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.ObservableSource;

import rx.Emitter;
import rx.Observable;

/**
 * Bridges between the RxJava 1 streams of the older repositories and the RxJava 2 streams of the
 * database and the newer code. A v2 Observable has no backpressure, so turning it into a v1
 * Observable takes a mode; without one, items are buffered.
 */
public final class ObservableUtils {

  private ObservableUtils() {
  }

  public static <T> Observable<T> toV1Observable(ObservableSource<T> source) {
    return toV1Observable(source, Emitter.BackpressureMode.BUFFER);
  }

  public static <T> Observable<T> toV1Observable(ObservableSource<T> source,
      Emitter.BackpressureMode mode) {
    return RxJavaInterop.toV1Observable(source, toStrategy(mode));
  }

  public static <T> Observable<T> toObservable(Flowable<T> source) {
    return RxJavaInterop.toV1Observable(source);
  }

  public static <T> Observable<T> toObservable(ObservableSource<T> source,
      Emitter.BackpressureMode mode) {
    return toV1Observable(source, mode);
  }

  /** A Room query stream as a v1 Observable; it emits again whenever its tables change. */
  public static <T> Observable<T> toResult(Flowable<T> source) {
    return RxJavaInterop.toV1Observable(source);
  }

  public static <T> io.reactivex.Observable<T> toV2Observable(Observable<T> source) {
    return RxJavaInterop.toV2Observable(source);
  }

  public static <T> ObservableSource<T> toObservableSource(Observable<T> source) {
    return RxJavaInterop.toV2Observable(source);
  }

  private static BackpressureStrategy toStrategy(Emitter.BackpressureMode mode) {
    switch (mode) {
      case NONE:
        return BackpressureStrategy.MISSING;
      case ERROR:
        return BackpressureStrategy.ERROR;
      case DROP:
        return BackpressureStrategy.DROP;
      case LATEST:
        return BackpressureStrategy.LATEST;
      case BUFFER:
      default:
        return BackpressureStrategy.BUFFER;
    }
  }
}
