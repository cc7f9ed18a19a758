/*
 * Shows the sheets of a viewable in a list under a toolbar, and relays selection between that list
 * and a presenter. onCreateView injects dependencies, binds the views and wires a SheetListAdapter
 * with this fragment as its click listener. Only after that does it attach to the presenter, which
 * fills and highlights the list through showSheets and showSelectedSheet. Row clicks go back to
 * the presenter through onSheetClicked, and onDestroyView detaches the presenter before the view
 * is torn down.
 */
package com.evrinex.bim.docs.ui.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.viewer.ViewerDocument;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim360.docs.R;

import errors.ErrorCode;
import errors.ErrorInfo;
import java.util.List;

import utils.MessageUtils;
import app.assignee2.ViewUtils;

/**
 * A {@link BaseFragment} for managing the list of sheets available for a given viewable.
 */
public class SheetListFragment extends BaseFragment implements SheetView,
    SheetListAdapter.SheetClickListener {

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  SheetPresenter presenter;

  private SheetListAdapter sheetAdapter;

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // Injection has to come first so that presenter is set before attachView is called below.
    getActivityComponent().inject(this);
    View view = inflater.inflate(R.layout.sheet_list_fragment, container, false);
    ButterKnife.bind(this, view);
    ViewUtils.prepareToolbar(mToolbar);
    sheetAdapter = new SheetListAdapter(this);
    mRecyclerView.setAdapter(sheetAdapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    setupToolbar();
    // Attached only once the adapter exists, because showSheets and showSelectedSheet both
    // dereference sheetAdapter.
    presenter.attachView(this);
    return view;
  }

  @Override
  protected Toolbar getToolbar() {
    return mToolbar;
  }

  @Override
  public void onDestroyView() {
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  public void onSheetClicked(ViewerDocument sheet) {
    presenter.onSheetSelected(sheet);
  }

  @Override
  public void showSheets(List<ViewerDocument> sheets) {
    // The title includes the count, so a list of five sheets formats the string with 5.
    mToolbar.setTitle(getString(R.string.sheets_list_title, sheets.size()));
    sheetAdapter.setSheets(sheets);
  }

  @Override
  public void showErrorCode(ErrorCode errorCode) {
    MessageUtils.showErrorOnView(getView(), errorCode);
  }

  @Override
  public void showError(ErrorInfo error) {
    MessageUtils.showErrorDialog(getContext(), error);
  }

  @Override
  public void showSelectedSheet(String sheetId) {
    sheetAdapter.setSelectedSheetId(sheetId);
  }
}
