/*
 * Base fragment for a list of selectable items backed by a RecyclerView, where subclasses supply
 * the layout, presenter and adapter. onCreateView binds the views and attaches the presenter. Item
 * clicks flow from the adapter through onItemSelected to the presenter, which pushes data back via
 * setItems, and onDestroyView detaches the presenter before unbinding.
 */
package com.evrinex.bim.docs.ui.base.selectablelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrinex.bim.docs.data.model.ListableItem;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim360.docs.R;
import java.util.List;

import utils.MessageUtils;
import errors.ErrorInfo;

/**
 * Base fragment showing a list of selectable items.
 */
public abstract class AbsBaseSelectableListFragment<S extends ListableItem, V extends SelectableListView<S>>
    extends BaseFragment
    implements SelectableListView<S>, BaseSelectableListAdapter.ItemClickListener<S> {

  @BindView(R.id.recycler_view) protected RecyclerView mRecyclerView;

  private Unbinder mUnbinder;

  public abstract int getLayoutId();

  public abstract SelectableListPresenter<S, V> getSelectableListPresenter();

  public abstract BaseSelectableListAdapter<S> getAdapter();

  @Override
  public void onItemSelected(S item, Boolean unselectOthers) {
    // Forwards the click unchanged, leaving all selection state to the presenter.
    getSelectableListPresenter().selectItem(item, unselectOthers);
  }

  @Override public void showError(ErrorInfo errorInfo) {
    MessageUtils.showErrorMessage(getContext(), errorInfo);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    // When the fragment is nested inside a parent fragment, the none_long animation replaces the
    // transition the framework would otherwise choose; top-level instances keep the default.
    if (getParentFragment() != null) {
      return AnimationUtils.loadAnimation(getContext(), R.anim.none_long);
    }
    return super.onCreateAnimation(transit, enter, nextAnim);
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(getLayoutId(), container, false);
    mUnbinder = ButterKnife.bind(this, rootView);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    // The layout manager is set before the presenter attaches. The raw cast that follows lets
    // attachView take this, which is typed as SelectableListView<S> rather than the presenter's V.
    mRecyclerView.setLayoutManager(layoutManager);
    ((SelectableListPresenter) getSelectableListPresenter()).attachView(this);

    return rootView;
  }

  @Override public void onDestroyView() {
    getSelectableListPresenter().detachView();
    if (mUnbinder != null) {
      mUnbinder.unbind();
      mUnbinder = null;
    }
    super.onDestroyView();
  }

  @Override public void setItems(List<S> items) {
    // The adapter is reattached on every call, then filterAndSetItems applies the items with the
    // current resources before notifyDataSetChanged redraws. This needs a bound view, since
    // mRecyclerView is null after onDestroyView.
    mRecyclerView.setAdapter(getAdapter());
    getAdapter().filterAndSetItems(getContext().getResources(), items);
    getAdapter().notifyDataSetChanged();
  }
}
