/*
 * Wraps BroadcastReceiver registration so that unregistering reaches the platform at most once per
 * registration, guarded by an atomic flag.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Abstract [BroadcastReceiver] for easy (un)registration.
 * Ensures receiver is not unregistered multiple times.
 */
abstract class ScopedReceiver : BroadcastReceiver() {

    private val registered = AtomicBoolean(false)

    fun register(context: Context, filter: IntentFilter): Intent? {
        val intent = context.registerReceiver(this, filter)
        registered.set(true)
        return intent
    }

    fun unregister(context: Context) {
        // The atomic flip means repeated or concurrent calls unregister only once per
        // registration.
        if (registered.compareAndSet(true, false)) {
            context.unregisterReceiver(this)
        }
    }
}
