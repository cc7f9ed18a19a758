/*
 * Welcome screen that forwards sign-in and region-switch taps to an injected presenter, which in
 * turn sets or animates the region text and reports errors. The views are inflated and bound in
 * onCreateView, and the presenter is injected in onViewCreated. The view is attached to the
 * presenter in onStart and detached in onStop, so the presenter is tied to this screen only while
 * it is started.
 */
package com.evrinex.bim.docs.ui.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim360.docs.R;
import utils.MessageUtils;
import app.util.ViewHelpers;
import errors.ErrorInfo;

public class WelcomeFragment extends BaseFragment implements WelcomeView {
    @BindView(R.id.btn_signin)
    View mSignInButton;

    @BindView(R.id.text_line_switch_data_center)
    TextView mSwitchRegionText;

    @Inject
    OptionsMenuHost presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        final View v = inflater.inflate(R.layout.welcome_fragment, container, false);
        ButterKnife.bind(this, v);
        // The listeners call the presenter, which is still null until onViewCreated injects it.
        // Taps on these views arrive after that point.
        mSignInButton.setOnClickListener(this::onSignInClick);
        mSwitchRegionText.setOnClickListener(this::onSwitchRegionClick);

        // getDimension returns pixels, so the text's touch area grows by this margin, making the
        // small line easier to tap.
        final float margin = getResources().getDimension(R.dimen.extended_click_area_size_16);
        ViewHelpers.expandTouchArea(mSwitchRegionText, margin);
        return v;
    }

    private void onSignInClick(View view) {
        presenter.signIn();
    }

    private void onSwitchRegionClick(View view) {
        presenter.switchRegion();
    }

    @Override
    public void showSwitchRegionText(@StringRes int resId) {
        mSwitchRegionText.setText(resId);
    }

    @Override
    public void animateSwitchRegionText(@StringRes int resId) {
        // The text slides out, the new resId is set when that animation ends, and then the text
        // slides back in. This way the change happens while the text is out of sight.
        final Animation outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_datacenter_out_to_bottom);
        final Animation inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_datacenter_in_from_bottom);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSwitchRegionText.setText(resId);
                mSwitchRegionText.startAnimation(inAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mSwitchRegionText.startAnimation(outAnimation);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        MessageUtils.showError(getContext(), errorInfo);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // attachView and detachView are paired with onStart and onStop, so a restarted fragment
        // reattaches.
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        // The presenter is detached before super.onStop, so it stops calling into the view before
        // the fragment finishes stopping.
        presenter.detachView();
        super.onStop();
    }
}
