package com.evrinex.bim.docs.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty
import kotlin.properties.ReadOnlyProperty

/**
 * Extension function to a [View]. Shows the view, or sets it to "gone" otherwise.
 *
 * @param condition [Boolean] condition for displaying/hiding over a certain view.
 */
fun View.setVisible(condition: Boolean) {
  this.visibility = if (condition) View.VISIBLE else View.GONE
}

/**
 * Hides the view but keeps its space in the layout.
 */
fun View.setInvisible() {
  this.visibility = View.INVISIBLE
}

/**
 * Property delegate that creates the Fragment binding on first access
 * and releases it when the view lifecycle is destroyed.
 *
 * @param factory ViewBinding factory function
 * @param onDestroyBinding Function to be called when the view is destroyed
 *
 * @return expected ViewBinding for the View
 */
fun <T : ViewBinding> Fragment.viewBinding(
  factory: (View) -> T,
  onDestroyBinding: (T.() -> Unit)? = null,
): ReadOnlyProperty<Fragment, T> =
  object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
      if (binding != null) {
        return binding!!
      }

      // requireView() and viewLifecycleOwner both throw if this is read before the Fragment's view
      // is created or after it is destroyed.
      val viewBinding = factory(requireView())

      // Only cache the binding while a view lifecycle is available
      if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
        // The observer lets onDestroy drop the cached binding. Once the view lifecycle is
        // DESTROYED (below INITIALIZED), each read builds a fresh binding that is never cached.
        viewLifecycleOwner.lifecycle.addObserver(this)
        binding = viewBinding
      }
      return viewBinding
    }

    override fun onDestroy(owner: LifecycleOwner) {
      // The callback runs before the reference is cleared, and only if a binding was cached.
      binding?.let { onDestroyBinding?.invoke(it) }
      binding = null
    }
  }
