/*
 * Screen for the labor widget. It lists entries through LaborWidgetAdapter, shows totals for
 * companies, workers and hours, and passes row edits and deletes to the injected presenter. The
 * presenter drives it through the LaborWidgetView methods, including adding and removing a company
 * picker in its own container. A back press while the picker is shown goes to cancelLoading;
 * otherwise the presenter decides.
 */
package app.dailylog2;

import com.evrinex.bim360.docs.R;
import app.ui.binding.FabListBinding;
import app.util.AppUtils;

import R.BackPressHandler;

import dailylog.ui.BaseMvpFragment;
import dailylog.ui.BaseWidgetPresenter;

import tracing.TraceSection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemData;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Collections;

public class LaborWidgetFragment extends BaseMvpFragment<FabListBinding>
    implements LaborWidgetView, LaborWidgetAdapter.LaborWidgetListener, BackPressHandler {

  /**
   * Set by the members injector during onCreate; package-private so that injector can assign it.
   */
  LaborWidgetPresenter presenter;
  private LaborWidgetAdapter adapter;

  public static LaborWidgetFragment newInstance(boolean actionButtonVisible) {
    LaborWidgetFragment fragment = new LaborWidgetFragment();
    return BaseMvpFragment.withActionButtonShowBack(fragment, actionButtonVisible);
  }

  @Override @NonNull
  protected AppBarLayout getAppBar() {
    return binding.appBar;
  }

  @Override @NonNull
  protected TextView getProjectNameView() {
    return binding.emptyTextView;
  }

  @Override @NonNull
  protected View getSyncStatusIcon() {
    return binding.getRoot().findViewById(R.id.syncStatusIcon);
  }

  @NonNull @Override public BaseWidgetPresenter getPresenter() {
    return presenter;
  }

  @NonNull @Override protected View getRetryButton() {
    return binding.getRoot().findViewById(R.id.retryButton);
  }

  @NonNull @Override protected View getDiscardButton() {
    return binding.getRoot().findViewById(R.id.discardButton);
  }

  @Override
  @NonNull
  protected Toolbar getToolbarView() {
    return binding.toolbar;
  }

  @Override @NonNull protected FabListBinding createBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container) {
    return FabListBinding.inflate(inflater, container, false);
  }

  /**
   * While a picker child exists, back cancels the presenter's loading and is consumed; the picker
   * itself is not removed here.
   */
  @Override public boolean handleBackPress(boolean handled) {
    if (getChildFragment(AssigneeCompanyFragment.class) != null) {
      presenter.cancelLoading();
      return true;
    }
    return presenter.handleBackPress();
  }

  /**
   * The text is passed on unparsed; returning true consumes the hours editor action in the
   * adapter.
   */
  @Override public boolean onHoursChanged(LaborWidgetItemEntity entity, String text) {
    presenter.updateHours(entity, text);
    return true;
  }

  @Override public boolean onWorkersChanged(LaborWidgetItemEntity entity, String text) {
    presenter.updateQuantity(entity, text);
    return true;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injected before onCreateView, so presenter is set when the view is built.
    getActivityComponent().inject(this);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // binding is used only after this call, so the base class must have created it through
    // createBinding.
    View view = super.onCreateView(inflater, container, savedInstanceState);

    // A new adapter is made for each view, and its edits call back into this fragment.
    adapter = new LaborWidgetAdapter(this);
    binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.list.setAdapter(adapter);

    // The button runs handleSubmitClick, which reloads the items through the presenter.
    binding.fab.setOnClickListener(v -> handleSubmitClick(this, v));
    return view;
  }

  @Override
  public void showCompanyPicker() {
    // Adds at most one picker.
    if (getChildFragment(AssigneeCompanyFragment.class) == null) {
      showFragment(R.id.company_picker_container, new AssigneeCompanyFragment());
    }
  }

  @Override
  public void onDeleteClicked(LaborWidgetItemEntity entity) {
    presenter.deleteItem(entity);
  }

  @Override
  public void hideCompanyPicker() {
    removeFragmentById(R.id.company_picker_container);
  }

  @Override
  public void showItems(LaborWidgetItemData data, boolean editable, boolean showCompanyName) {
    // Header: title is the plural form for the company count (1 gives the singular), subtitle the
    // count, value the workers total and caption the hours total.
    int companiesCount = data.getCompaniesCount();
    binding.externalNumberViewEmptyRowThreeRowFour.title.setText(
        getResources().getQuantityText(R.plurals.companies, companiesCount));
    binding.externalNumberViewEmptyRowThreeRowFour.subtitle.setText(String.valueOf(companiesCount));
    binding.externalNumberViewEmptyRowThreeRowFour.value.setText(String.valueOf(data.getWorkersCount()));
    binding.externalNumberViewEmptyRowThreeRowFour.caption.setText(String.valueOf(data.getHoursCount()));
    // Sorts the data's own list in place by natural order, so both the adapter and the data object
    // keep that order.
    Collections.sort(data.getItems());
    adapter.setItems(data.getItems(), editable, showCompanyName);
    // The button shows only when editable, and the empty panel only when there are no items.
    AppUtils.setVisibleOrGone(editable, binding.fab);
    AppUtils.setVisibleOrGone(data.getItems().isEmpty(), binding.externalNumberViewEmptyPanel.getRoot());
  }

  @Override
  public void requestFocusAndKeyboard() {
    adapter.showKeyboard(getActivity());
  }

  private static void handleSubmitClick(LaborWidgetFragment fragment, View v) {
    // The trace section closes in finally even if the reload throws.
    TraceSection.enter(v);
    try {
      fragment.onDiscardClicked(v);
    }finally {TraceSection.exit();}
  }

  private void onDiscardClicked(View v) {
    presenter.loadItems();
  }
}
