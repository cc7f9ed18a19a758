package app.time

import java.util.concurrent.TimeUnit

// Treats the receiver as a millisecond timestamp and derives a matching nano time from the current clocks.
fun Long.toTime(): Time {
    val now = Time()
    // A receiver 1500 ms in the past yields a nanoTime 1,500,000,000 below the current reading.
    val diffInMillis = this - now.timestamp
    val diffInNanos = TimeUnit.MILLISECONDS.toNanos(diffInMillis)
    return Time(this, now.nanoTime + diffInNanos)
}
