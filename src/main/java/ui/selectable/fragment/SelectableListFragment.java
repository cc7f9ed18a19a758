/*
 * Bottom-sheet base for selectable lists that ties a presenter to the fragment's view, attaching
 * it once the view exists and detaching it before the view is destroyed. Item clicks are forwarded
 * to the presenter, which answers through showSortedItems and showError, and subclasses supply the
 * presenter and the adapter.
 */
package ui.selectable.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import app.res.AnimResources;
import app.util.ErrorHandler;
import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.ui.base.listbottomlist.ListBottomSheet;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListPresenter;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListView;

import java.util.List;

import errors.ErrorInfo;

public abstract class SelectableListFragment<S extends Selectable, V extends SelectableListView<S>>
        extends ListBottomSheet
        implements SelectableListView<S>, SelectableListAdapter.OnItemClickListener<S> {

    public abstract SelectableListPresenter<S, V> getPresenter();

    public abstract SelectableListAdapter<S> getAdapter();

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Inside a parent fragment, the fixed nested animation is used for every transition, and
        // transit, enter and nextAnim are ignored.
        if (getParentFragment() != null) {
            return AnimationUtils.loadAnimation(getContext(), AnimResources.nestedFragment);
        }

        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base view is created first so that the presenter, once attached, calls back into a
        // view that exists. The unchecked cast holds only if the subclass implements V.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        //noinspection unchecked
        getPresenter().attachView((V) this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching before the base teardown stops presenter callbacks before the views go away.
        getPresenter().detachView();
        super.onDestroyView();
    }

    // ----------
    // view implementations
    // ----------

    @Override
    public void onItemClicked(S item, Boolean isChecked) {
        getPresenter().onItemClicked(item, isChecked);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void showSortedItems(List<S> items) {
        // getAdapter is called twice here, so it must return the same instance each time; the
        // items are set first, and then the adapter is attached to the list.
        getAdapter().setItems(getContext().getResources(), items);
        setAdapter(getAdapter());
    }
}
