/*
 * Shows the properties of a selected model part in a list under a toolbar, switching between the
 * list and an empty banner as the presenter calls back. onCreateView injects the presenter,
 * inflates the binding and builds the adapter with the presenter as copy listener. Only after that
 * does it attach the view, because attaching starts loading and the results go to the adapter.
 * onDestroyView detaches the presenter before releasing the binding.
 */
package app.modelproperties;

import R.BaseHostFragment;

import app.ui.binding.RecyclerToolbarLayoutBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.viewer.properties.ModelPartCategory;

import java.util.List;

import app.res.ResourceIds2;

import app.util.AppUtils2;
import app.util.ErrorHandler;

import errors.ErrorInfo;
public class PropertiesFragment extends BaseHostFragment implements PropertiesView {

    /**
     * Package-visible so that PropertiesFragmentInjector can assign it; the inject call in
     * onCreateView fills it before any use.
     */
    PropertiesPresenter presenter;

    private RecyclerToolbarLayoutBinding binding;

    private Toolbar toolbar;
    private RecyclerView recycler;
    private View emptyView;
    private PartsAdapter adapter;

    private void bindViews() {
        toolbar = binding.toolbar;
        recycler = binding.recyclerView;

        emptyView = binding.banner;
    }

    @Override
    public void showEmptyState() {
        // Hides the list and shows the banner; showCategories does the reverse.
        AppUtils2.setGone(recycler);
        AppUtils2.setVisible(emptyView);
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void showCategories(String title, List<ModelPartCategory> categories) {
        AppUtils2.setGone(emptyView);
        AppUtils2.setVisible(recycler);
        adapter.setCategories(title, categories);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection comes first because the presenter is needed below, both for the adapter and
        // for attachView.
        getActivityComponent().inject(this);

        binding = RecyclerToolbarLayoutBinding.inflate(inflater, container, false);
        bindViews();

        toolbar.setTitle(ResourceIds2.properties_title);
        setupToolbar();

        adapter = new PartsAdapter(presenter);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));


        // Attach comes last because attaching subscribes to loading, and its results call
        // showCategories, which needs the adapter already set.
        presenter.attachView(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops the presenter from calling this view once its views are being torn
        // down.
        presenter.detachView();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }
}
