/*
 * Binds the create screen's main container into its base fragment and clears it on unbind. The
 * lookup runs in the constructor and fails if the container id is absent. unbind nulls the field
 * and the target, so a second call throws IllegalStateException.
 */
package com.evrinex.bim.docs.ui.viewer.create.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class BaseCreateFragment$$ViewBinder<T extends BaseCreateFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ContainerUnbinder<>(target, finder, source);
    }

    public static class ContainerUnbinder<T extends BaseCreateFragment> implements Unbinder {

        protected T target;

        protected ContainerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mContainer = finder.findRequiredView(source, R.id.create_item_main_container, "field 'mContainer'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mContainer = null;

            this.target = null;
        }
    }
}
