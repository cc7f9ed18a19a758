package app.di2;

import app.di.modules.ActivityModule;

/**
 * The config-persistent component: kept across configuration changes by BaseActivity and
 * BaseHostFragment, it builds a new {@link ViewInjector} for each new activity instance, so
 * objects scoped to it survive recreation while the activity itself is always the current one.
 */
public interface ViewInjectorFactory {

    ViewInjector create(ActivityModule activityModule);
}
