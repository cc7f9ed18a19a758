/*
 * Screen listing the properties of one model part, grouped by category. onCreateView injects the
 * presenter, binds the views, titles the toolbar and wires a ModelPartsPropertiesListAdapter into
 * the recycler view. Only then does it attach the presenter, which calls back through
 * showPartProperties, showEmptyState or showMessage. onDestroyView detaches the presenter.
 */
package com.evrinex.bim.docs.ui.modelbrowser.properties;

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

import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim360.docs.R;

import java.util.List;

import javax.inject.Inject;

import errors.ErrorInfo;
import com.evrinex.bim.docs.data.model.viewer.properties.ModelPartCategory;
import utils.MessageUtils;
import v5.ViewUtils2;
public class ModelPartPropertiesFragment extends BaseFragment implements ModelPartPropertiesView {

    @Inject
    ModelPartPropertiesPresenter presenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_state_view)
    View mEmptyStateMessage;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private ModelPartsPropertiesListAdapter adapter;

    @Override
    public void showEmptyState() {
        // Swaps the list for the empty-state view.
        ViewUtils2.hide(mRecyclerView);
        ViewUtils2.show(mEmptyStateMessage);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void showPartProperties(String partName, final List<ModelPartCategory> categories) {
        // Requires onCreateView to have run, since the adapter is created there. The adapter
        // rebuilds all rows from the name and categories.
        adapter.setPartProperties(partName, categories);
    }

    @Override
    public void showMessage(@Nullable ErrorInfo errorInfo) {
        MessageUtils.showErrorMessage(getContext(), errorInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivityComponent().inject(this);
        View view = inflater.inflate(R.layout.model_part_properties_fragment, container, false);
        ButterKnife.bind(this, view);

        mToolbar.setTitle(R.string.properties);

        setupToolbar();

        // The presenter is passed as the adapter's PropertyListener, so long clicks on property
        // rows reach it.
        final ModelPartsPropertiesListAdapter adapter = new ModelPartsPropertiesListAdapter(presenter);

        this.adapter = adapter;

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The presenter is attached after the adapter exists, so an immediate showPartProperties
        // call has an adapter to fill.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
