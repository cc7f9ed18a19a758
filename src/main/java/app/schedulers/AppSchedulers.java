package app.schedulers;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The RxJava 1 schedulers the repositories run their work on. Database and network work both
 * block, so both go to the I/O pool.
 */
public final class AppSchedulers {

  private AppSchedulers() {
  }

  /** For work the caller does not wait on, such as reading many tables at once. */
  public static Scheduler background() {
    return Schedulers.io();
  }

  public static Scheduler io() {
    return Schedulers.io();
  }
}
