/*
 * Satisfies ClearableStore with a clear() that does nothing, for subclasses to override.
 */
package app.discard

import app.state.ClearableStore

open class NoOpSyncListener : ClearableStore {
    override fun clear() {
        // no-op
    }
}
