package app.util

import rx.subjects.PublishSubject
import rx.Observable
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/**
 * An element buffer that drains periodically, one element per tick.
 *
 * @param interval   the length of the window specified in # of [timeUnit]s
 * @param timeUnit   the unit of measurement for [interval]
 * @param <E>        the element type being buffered/drained
 */
class IntervalDrainBuffer<E> constructor(interval: Long, timeUnit: TimeUnit) {

  /**
   * A set, so adding an element that is already queued does not queue it again; ticks drain
   * elements in the order they were first added.
   */
  private val elements = LinkedHashSet<E>() // preserves insertion order
  private val subject = PublishSubject.create<E>()
  private val subscription = Observable.interval(interval, timeUnit)
      .filter(this::hasElements)
      .map(this::drainOne)
      .compose(AppUtils2.getIoTransformer())
      .subscribe()

  @Synchronized
  private fun hasElements(x: Long): Boolean = elements.isNotEmpty()

  /**
   * Dispatch a single element each time this is called.
   *
   * @param t the tick value
   * @return the tick value
   */
  private fun drainOne(t: Long): Long {
    // Takes only the first element in insertion order, under the lock that add holds (io threads
    // add while the ticks drain); it is sent on once the lock is let go.
    val first = synchronized(this) { elements.firstOrNull()?.also { elements.remove(it) } }
    first?.let { subject.onNext(it) }
    return t
  }

  /**
   * Update the Set of values buffered for dispatch.
   *
   * @param element the element to drain upstream
   */
  @Synchronized
  fun add(element: E) {
    elements.add(element)
  }

  /**
   * @return an observable stream of buffered values
   */
  fun asObservable(): Observable<E> {
    return subject.onBackpressureBuffer()
  }
}
