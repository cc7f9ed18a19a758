/*
 * Base fragment for an entity screen. It inflates entity_fragment, binds the toolbar views, sets
 * up the toolbar with the subclass title and hands itself to the ItemListPresenter, which can call
 * ensureFragmentAdded to place the subclass's content fragment. onDestroyView detaches the
 * presenter and releases the bindings.
 */
package com.evrinex.bim.docs.ui.base.itemlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim360.docs.R;
import utils.MessageUtils;
import errors.ErrorInfo;

/**
 * Base fragment containing item list view
 */
public abstract class BaseItemListFragment
    extends BaseFragment
    implements ItemListView {

  @BindView(R.id.toolbar) Toolbar mToolBar;
  @BindView(R.id.appbar) protected ViewGroup mAppBar;

  private Unbinder mUnbinder;

  protected abstract String getTitle();

  protected abstract ItemListPresenter getItemListPresenter();

  protected abstract Fragment getContentFragment();

  protected abstract Class getEntityClass();

  @Override
  protected String getToolbarTitle() {
    return getTitle();
  }

  @Override
  protected Toolbar getToolbar() {
    return mToolBar;
  }

  @Override public void ensureFragmentAdded() {
    // The content fragment is added only when no fragment of getEntityClass() is found, so a
    // repeated call adds nothing while one exists.
    if (findFragmentByClass(getEntityClass()) == null) {
      addFragment(R.id.fragment_container, getContentFragment());
    }
  }

  @Override
  public void showError(ErrorInfo errorInfo) {
    MessageUtils.showErrorMessage(getContext(), errorInfo);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.entity_fragment, container, false);

    // Binding must come first, because getToolbar returns mToolBar, which is null until bind runs.
    // The presenter receives the view only after the toolbar is set up.
    mUnbinder = ButterKnife.bind(this, rootView);

    setupToolbar();

    getItemListPresenter().bindView(this);

    return rootView;
  }

  @Override public void onDestroyView() {
    getItemListPresenter().detachView();
    if (mUnbinder != null) {
      mUnbinder.unbind();
      // Cleared so a second onDestroyView skips unbind, which would otherwise throw because the
      // bindings are already cleared.
      mUnbinder = null;
    }
    super.onDestroyView();
  }
}
