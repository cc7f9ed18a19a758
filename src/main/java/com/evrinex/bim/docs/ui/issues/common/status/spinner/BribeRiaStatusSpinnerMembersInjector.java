/*
 * Sets the presenter on a BribeRiaStatusSpinner by writing its package-private field directly,
 * which is why this class shares the spinner's package.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

import injection.InstanceInjector;

import provision.InstanceProvider;

public final class BribeRiaStatusSpinnerMembersInjector implements InstanceInjector<BribeRiaStatusSpinner> {
    private final InstanceProvider<BribeRiaStatusPresenter> presenterProvider;

    public BribeRiaStatusSpinnerMembersInjector(InstanceProvider<BribeRiaStatusPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }


    public static void injectPresenter(BribeRiaStatusSpinner instance,
                                       BribeRiaStatusPresenter presenter) {
        instance.presenter = presenter;
    }
}
