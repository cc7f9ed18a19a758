/*
 * Boots the application process: onCreate installs tracing, font injection and an Rx error
 * handler, then uses the lazily built Dagger component to prepare settings, reset a daily-log
 * filter and start crash reporting, and finally starts analytics and the Koin container. The
 * Dagger component and Koin run side by side; other code reaches the Dagger graph through
 * from(context) and getAppComponent.
 */
package com.evrinex.bim.docs;

import app.analytics.Analytics;

import analyticsconfig.AnalyticsConfigBuilder;
import analyticsconfig.AnalyticsOptions;
import analyticsconfig.DynatraceConfigBuilder;
import analyticsconfig.EventCategory;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import app.di.modules.AppModule;

import app.di2.AppComponent;
import component.DaggerAppComponent;

import io.github.inflationx.viewpump.ViewPump;

import di.AppModulesKt;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.logger.Level;

import app.prefs.SettingsRepository;

import tracing.TraceSection;

import app.util.AppUtils;

public class BimDocsApplication extends MultiDexApplication
{
    /**
     * Dagger graph shared by the whole app; it stays null until getAppComponent first runs.
     */
    public AppComponent appComponent;

    /**
     * Casts the application context, so it works from any Context of this process; an application
     * of another class fails the cast.
     */
    public static BimDocsApplication from(final Context context)
    {
        return (BimDocsApplication)context.getApplicationContext();
    }

    /**
     * Builds the component on the first call, with an AppModule bound to this application, and
     * returns the same instance afterwards, so the repeated calls in onCreate share one graph.
     */
    public AppComponent getAppComponent()
    {
        if (this.appComponent == null)
        {
            this.appComponent = DaggerAppComponent.builder().module(new AppModule(this)).build();
        }
        return this.appComponent;
    }

    @Override
    public void onCreate()
    {
        // Runs before super.onCreate, so it is in place before any other startup work.
        TraceSection.install(this);
        super.onCreate();
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/ArtifaktElementBook.ttf")
                .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                .build())).build());
        AppUtils.installRxErrorHandler();

        final SettingsRepository settingsRepository = getAppComponent().getSettingsRepository();
        settingsRepository.ensureAppInstallUniqueId();
        // Clears the daily-log calendar filter on each launch, so each process starts without one.
        getAppComponent().getDailyLogSettings().setDailyLogCalendarFilterValue(null);
        getAppComponent().getCrashReporter().startCrashReporting(this);

        // The analytics application id and beacon URL come from the settings repository read
        // above.
        final AnalyticsConfigBuilder analyticsConfiguration = new DynatraceConfigBuilder(settingsRepository
                .getDynatraceApplicationId(), settingsRepository.getDynatraceBeaconUrl());

        Analytics.applyOptions(AnalyticsOptions.builder()
                .category(EventCategory.USER_BEHAVIOR)
                .enabled(true)
                .build());
        Analytics.start(this, analyticsConfiguration.withLogging(true).build());
        // Koin starts last, with INFO logging and the app module list.
        DefaultContextExtKt.startKoin(KoinApplication.Companion.init()
                .printLogger(Level.INFO)
                .modules(AppModulesKt.getAppModule()));
    }
}
