/*
 * A Dagger members injector that fills CalibrationContentView's presenter field. injectMembers
 * takes a value from the provider and passes it to the static injectPresenter, which writes the
 * package-private field directly.
 */
package com.evrinex.bim.docs.ui.viewer.calibration.content;

import app.viewer.calibration.CalibrationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A MembersInjector implementation for CalibrationContentView.
 */
public final class CalibrationContentViewMembersInjector implements MembersInjector<CalibrationContentView> {
    private final Provider<CalibrationPresenter> presenterProvider;

    public CalibrationContentViewMembersInjector(Provider<CalibrationPresenter> provider) {
        presenterProvider = provider;
    }

    @Override
    public void injectMembers(CalibrationContentView instance) {
        // Whether each call yields a new presenter depends on how the provider's binding is
        // scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CalibrationContentView instance,
                                       CalibrationPresenter presenter) {
        instance.presenter = presenter;
    }
}
