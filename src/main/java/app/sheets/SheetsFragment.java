/*
 * Hosts the sheet list screen: it inflates a layout with a toolbar and a recycler, wires a
 * SheetListAdapter, and attaches itself to an injected SheetsPresenter as its SheetsView. The
 * presenter pushes the sheet list and the selected guid back through showSheets and
 * setSelectedGuid. Adapter taps come back here as onSheetClick and go on to presenter.openSheet.
 * Detaching in onDestroyView ends that loop before the binding is dropped.
 */
package app.sheets;

import R.BaseHostFragment;
import errors.ErrorInfo;
import errors.ErrorCode;
import app.res.ResourceIds2;
import app.ui.binding.RecyclerAppBarLayoutBinding;
import app.util.ErrorHandler;
import app.util.ViewHelpers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

import java.util.List;

public class SheetsFragment extends BaseHostFragment
        implements SheetsView, SheetListAdapter.SheetClickListener {

    SheetsPresenter presenter;

    private Toolbar toolbar;
    private RecyclerAppBarLayoutBinding binding;
    private RecyclerView recyclerView;
    private SheetListAdapter adapter;

    private void bindViews() {
        toolbar = binding.toolbar;
        recyclerView = binding.recyclerView;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void handleResult(ErrorCode result) {
        ErrorHandler.showErrorSnackbar(getView(), result);
    }

    @Override
    public void onSheetClick(SheetEntity item) {
        presenter.openSheet(item);
    }

    @Override
    public void showSheets(List<SheetEntity> sheets) {
        // The title is formatted with the sheet count; for example, a list of 5 sheets passes 5 to
        // the sheets_title_count string.
        toolbar.setTitle(getString(ResourceIds2.sheets_title_count, sheets.size()));
        adapter.setSheets(sheets);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // Injection must come first, because it sets presenter, which attachView uses below.
        getActivityComponent().inject(this);
        binding = RecyclerAppBarLayoutBinding.inflate(inflater, container, false);
        // Reads toolbar and recyclerView from the binding, so it has to follow inflate and come
        // before every use of those fields.
        bindViews();
        ViewHelpers.clearToolbarTitle(toolbar);
        adapter = new SheetListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setupToolbar();
        presenter.attachView(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void showError(ErrorInfo error) {
        ErrorHandler.showErrorToast(getContext(), error);
    }

    @Override
    public void setSelectedGuid(String selectedGuid) {
        adapter.setSelectedGuid(selectedGuid);
    }
}
