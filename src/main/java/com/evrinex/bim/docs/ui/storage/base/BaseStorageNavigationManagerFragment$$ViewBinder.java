/*
 * Binds the navigation manager fragment's container view by resource id and clears it on unbind.
 * bind hands the work to the unbinder, whose constructor does the lookup, so the field stays bound
 * only while that unbinder holds the target.
 */
package com.evrinex.bim.docs.ui.storage.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class BaseStorageNavigationManagerFragment$$ViewBinder<T extends BaseStorageNavigationManagerFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new NavigationViewUnbinder<>(target, finder, source);
    }

    protected static class NavigationViewUnbinder<T extends BaseStorageNavigationManagerFragment> implements Unbinder {
        protected T target;

        protected NavigationViewUnbinder(T target, Finder finder, Object source) {
          this.target = target;

          // The lookup is required, so a layout without this id fails at bind time and does not
          // leave the field null.
          target.mStorageNavigationContainer = finder.findRequiredView(source, R.id.storage_navigation_container, "field 'mStorageNavigationContainer'");
        }

        @Override public void unbind() {
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          target.mStorageNavigationContainer = null;
          target = null;
        }
      }
    }
