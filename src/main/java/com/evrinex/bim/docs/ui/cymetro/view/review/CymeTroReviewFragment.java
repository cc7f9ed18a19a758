/*
 * Shows a marked-up image for review with a toolbar, a send button and an add-markup menu item,
 * and can host a CymeTroFragment as a child for editing. A presenter, attached in onCreateView and
 * detached in onDestroyView, drives the screen through the view methods: bitmap, markup mode,
 * progress, send visibility and the add-markup flag. User actions flow back to it as send,
 * addMarkup and back-press calls.
 */
package com.evrinex.bim.docs.ui.cymetro.view.review;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.cymetro.view.markup.CymeTroFragment;
import com.evrinex.bim360.docs.R;

import errors.ErrorInfo;
import logging.Logger;
import v5.ViewUtils2;

/**
 * Class responsible for creating fragment screen to review markup.
 **/

public class CymeTroReviewFragment extends BaseFragment implements AssigneeListFragment, BaseView {

    @BindView(R.id.image_view)
    ImageView mImageView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.button_send)
    View mSendButton;
    @BindView(R.id.progress_bar)
    View mProgressBar;

    /**
     * The flag is stored so that the add item can still be set correctly when the options menu is
     * created after the presenter has reported it.
     */
    private boolean canAddMarkup;

    CymeTroReviewPresenter presenter;

    private void onSendClick(View v) {
        presenter.send();
    }

    /**
     * When no menu is available the call simply returns, and onCreateOptionsMenu reapplies the
     * stored flag once the menu exists.
     */
    private void updateMenuItems() {
        Menu menu = getOptionsMenu();
        if (menu == null) {
            return;
        }

        MenuItem addItem = menu.findItem(R.id.menu_add_markup);
        if (addItem != null) {
            addItem.setVisible(canAddMarkup);
        }
    }

    @Override
    public void showMarkupMode(boolean show) {
        // Removal is skipped unless the fragment is resumed, so hiding markup mode while paused
        // leaves the child in place.
        if (show) {
            showChildFragment(R.id.image_markup_container, new CymeTroFragment());
        } else if (isResumed()) {
            removeChildFragment(R.id.image_markup_container);
        }
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public boolean handleBackPressed(boolean isSwipe) {
        // The markup child gets the back press first; the presenter is asked only when the child
        // does not handle it.
        return ViewUtils2.handleChildBackPressed(this, R.id.image_markup_container, isSwipe) || presenter.handleBackPressed(isSwipe);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        Logger.error(errorInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_markup_review_fragment, container, false);
        // Binding comes first because the later steps use the bound views, such as mSendButton.
        ButterKnife.bind(this, v);

        getComponent().inject(this);
        initToolbar();
        // This makes the framework call onCreateOptionsMenu, which is where the add item's
        // visibility is applied.
        setHasOptionsMenu(true);
        setNavigationVisible(false);

        mSendButton.setOnClickListener(this::onSendClick);

        presenter.attachView(this);

        return v;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        updateMenuItems();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add_markup) {
            presenter.addMarkup();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setCanAddMarkup(boolean canEdit) {
        canAddMarkup = canEdit;
        updateMenuItems();
    }

    @Override
    public void setSendEnabled(boolean value) {
        // Shows or hides the send button rather than changing its enabled state.
        ViewUtils2.setVisible(value, mSendButton);
    }

    @Override
    public void setProgressVisible(boolean value) {
        ViewUtils2.setVisible(value, mProgressBar);
    }

    @Override
    protected int getMenuResId() {
        return R.menu.image_markup_review_menu;
    }
}
