package app.di

import app.state.ClearableStore

// Implementation whose callback does nothing
open class NoOpListener : ClearableStore {
    /**
     * There is nothing to clear; the class is open so subclasses can add behaviour.
     */
    override fun clear() = Unit
}
