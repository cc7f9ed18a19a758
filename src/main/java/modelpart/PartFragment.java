/*
 * Fragment that lists model parts with selection, built on BaseSelectionFragment. It supplies the
 * layout, the PartAdapter and the injected PartPresenter, and it serves as the adapter's listener,
 * forwarding properties, expand, select and deselect clicks to the presenter. The presenter is
 * injected in onCreate, attached to the view in onCreateView and detached in onDestroyView.
 */
package modelpart;

import selection.BaseSelectionFragment;
import selection.Injectable;
import selection.ItemListAdapter;
import selection.SelectionPresenter;

import errors.ErrorInfo;
import com.evrinex.bim360.docs.R;
import app.state.ModeCache;
import app.state.ModelPartSelectionFactory;
import app.util.ErrorHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;

public class PartFragment
    extends BaseSelectionFragment<ModelPartEntity, Object, ModelPartSelectionFactory>
    implements PartPropertiesListener, Injectable {
  /**
   * Assigned by the members injector, so it is null until onCreate runs; it is package-private so
   * the injector can set it.
   */
  PartPresenter presenter;
  /**
   * Created anew in each onCreateView and null before the first one.
   */
  private PartAdapter adapter;

  @Override
  public ItemListAdapter<ModelPartEntity, ?, ?> getAdapter() {
    return adapter;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.part_fragment;
  }

  @Override
  public SelectionPresenter<ModelPartEntity, Object, ModelPartSelectionFactory> getPresenter() {
    return presenter;
  }

  @Override
  public void onPropertiesClick(ModelPartEntity part) {
    timber.log.Timber.d("Part properties clicked: %s", part);
    presenter.openPartProperties(part);
  }

  @Override
  public void onPartExpandClick(ModelPartEntity item) {
    presenter.expandPart(item);
  }

  @Override
  public void onPartDeselectClick(ModelPartEntity part) {
    timber.log.Timber.d("Part deselect clicked: %s", part);
    presenter.deselect(part);
  }

  @Override
  public void onPartSelectClick(ModelPartEntity part) {
    timber.log.Timber.d("Part select clicked: %s", part);
    presenter.select(part);
  }

  @Override
  public ModeCache.ViewMode getDisplayMode() {
    return ModeCache.ViewMode.REGULAR;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must happen before onCreateView, which calls presenter.attachView.
    getComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle bundle) {
    View v = super.onCreateView(inflater, container, bundle);
    // Paired with detachView in onDestroyView.
    presenter.attachView(this);

    // The fragment itself is the adapter's listener, so row clicks come back to the callbacks
    // above.
    adapter = new PartAdapter(this);
    recyclerView.setAdapter(adapter);
    setupViews();
    return v;
  }

  @Override
  public void onDestroyView() {
    // Detached before the superclass tears down the view.
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  public void  showError(ErrorInfo err) {
    ErrorHandler.showErrorToast(getContext(), err);
  }
}
