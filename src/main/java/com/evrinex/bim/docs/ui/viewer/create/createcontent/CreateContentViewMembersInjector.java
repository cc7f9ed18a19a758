/*
 * A Dagger members injector that fills CreateContentView's presenter field. injectMembers takes a
 * value from the provider and hands it to the static injectPresenter, which assigns the
 * package-private field directly.
 */
package com.evrinex.bim.docs.ui.viewer.create.createcontent;

import app.velvirio.SheetNavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A MembersInjector implementation for CreateContentView.
 */
public final class CreateContentViewMembersInjector implements MembersInjector<CreateContentView> {

    private final Provider<SheetNavigationPresenter> presenterProvider;

    public CreateContentViewMembersInjector(Provider<SheetNavigationPresenter> provider) {
        presenterProvider = provider;
    }

    @Override
    public void injectMembers(CreateContentView instance) {
        // The provider is queried on each call; its binding scope decides whether the same
        // presenter is reused.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CreateContentView instance,
                                       SheetNavigationPresenter presenter) {
        instance.presenter = presenter;
    }
}
