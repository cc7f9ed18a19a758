/*
 * A list fragment that shows the location tree from LbsPresenter and lets the user select or
 * expand entries. The newInstance flags choose the view mode. The presenter is injected in
 * onCreate, attached when the view is created and detached when it is destroyed. LbsTreeAdapter
 * reports row actions here, and each one is forwarded to the presenter.
 */
package app.lbs.picker;

import app.state.LbsSelectionHolderFactory;
import app.state.ModeCache;

import list.BaseAdapter;
import list.BaseListFragment;
import list.BaseListPresenter;
import list.ListHost;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.lbs.LbsEntity;

import errors.ErrorInfo;

import app.res.LayoutIds;

import app.util.ErrorHandler;

public class LbsPickerFragment
        extends BaseListFragment<LbsEntity, Object, LbsSelectionHolderFactory>
        implements ListHost, LbsTreeAdapter.LbsItemListener {

    LbsPresenter presenter;

    /**
     * Null until onCreateView builds it, so getAdapter returns null before then.
     */
    @Nullable
    private LbsTreeAdapter adapter;

    /**
     * flag indicating if the hosting fragment is in modal mode
     */
    private boolean modal = false;

    /**
     * Set from the arguments in onCreate and left false when they are absent.
     */
    private boolean document = false;

    /**
     * Return a newly instantiated LbsPickerFragment
     *
     * @param modal    flag if the fragment is launched in modal mode
     * @param document flag indicating if is document mode
     */
    public static LbsPickerFragment newInstance(boolean modal, boolean document) {
        Bundle args = new Bundle();
        args.putBoolean("modal", modal);
        args.putBoolean("document", document);
        LbsPickerFragment fragment = new LbsPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseAdapter<LbsEntity, ?, ?> getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.fragment_lbs_picker;
    }

    @Override
    public BaseListPresenter<LbsEntity, Object, LbsSelectionHolderFactory> getPresenter() {
        return presenter;
    }

    @Override
    public void onSelectClicked(LbsEntity lbs) {
        presenter.select(lbs);
    }

    @Override
    public void onExpandClicked(LbsEntity lbs) {
        presenter.expand(lbs);
    }

    @Override
    public void onRowClicked(LbsEntity entity) {
        presenter.rowClick(entity);
    }

    @Override
    public ModeCache.ViewMode getViewMode() {
        // Document takes precedence: modal true with document true still gives DOCUMENT, and both
        // false gives REGULAR.
        return document ? ModeCache.ViewMode.DOCUMENT : (modal ? ModeCache.ViewMode.MODAL : ModeCache.ViewMode.REGULAR);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView uses the presenter.
        getComponent().inject(this);

        Bundle args = getArguments();
        if (args != null) {
            modal = args.getBoolean("modal", false);
            document = args.getBoolean("document", false);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Attached here and detached in onDestroyView, so every recreated view gets its own attach
        // and detach.
        presenter.attachView(this);

        adapter = new LbsTreeAdapter(this);
        // setupList runs only after the new adapter is on the list.
        recyclerView.setAdapter(adapter);

        setupList();

        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }
}
