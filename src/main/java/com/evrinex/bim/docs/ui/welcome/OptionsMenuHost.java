package com.evrinex.bim.docs.ui.welcome;

import R.BasePresenter;

import app.assignee.GeoRegionProvider;
import app.state.AppStateManager;

import com.evrinex.bim.docs.data.model.GeoRegion;

import javax.inject.Inject;

/**
 * Presenter of the welcome screen: the sign-in button moves the app to the LOGIN state, and the
 * region-switch text toggles the data region between US and EMEA.
 */
public class OptionsMenuHost extends BasePresenter<WelcomeView> {
    private final AppStateManager navigator;
    private final GeoRegionProvider regionProvider;

    @Inject
    public OptionsMenuHost(AppStateManager navigator, GeoRegionProvider regionProvider) {
        this.navigator = navigator;
        this.regionProvider = regionProvider;
    }

    @Override
    public void attachView(WelcomeView mvpView) {
        super.attachView(mvpView);
        // The current region is shown without animation each time the screen starts.
        getMvpView().showSwitchRegionText(regionProvider.getGeoRegion().getDescriptionResId());
    }

    public void signIn() {
        navigator.setScreenState(AppStateManager.AppScreen.LOGIN);
    }

    /**
     * Toggles between the two regions; the new region is read by the next regional request.
     */
    public void switchRegion() {
        GeoRegion region = GeoRegion.US.equals(regionProvider.getGeoRegion()) ? GeoRegion.EMEA : GeoRegion.US;
        regionProvider.setGeoRegion(region);
        if (isViewAttached()) {
            getMvpView().animateSwitchRegionText(region.getDescriptionResId());
        }
    }
}
