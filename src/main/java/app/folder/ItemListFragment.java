/*
 * Lists the items of the downloads root, or of one folder passed in through the arguments.
 * onCreateView builds the base view, injects ItemListPresenter, moves the list down by the header
 * height, shows the title view, and then attaches the presenter, which loads and displays the
 * items. Pull-to-refresh gets no listener, because createRefreshListener returns null.
 */
package app.folder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;

import app.res.DimenResources;
import app.storage.ui.StorageListFragment;
import app.storage.ui.StorageView;

public class ItemListFragment extends StorageListFragment implements StorageView {

    ItemListPresenter presenter;


    /**
     * Set list padding
     */
    private void applyListPadding()
    {
        // The header height is added to the list's existing top padding, e.g. 8 px plus a 56 px
        // header gives 64 px; the int cast drops any fraction.
        float dynamicTopPadding = getResources().getDimension(DimenResources.list_header_height);
        int top = (int) (recyclerView.getPaddingTop() + dynamicTopPadding);
        int bottom = recyclerView.getPaddingBottom();
        // setPadding takes left, top, right and bottom, so start and end here are the physical
        // left and right paddings, not layout-direction ones.
        int start = recyclerView.getPaddingLeft();
        int end = recyclerView.getPaddingRight();
        recyclerView.setPadding(start, top, end, bottom);
        titleView.setVisibility(View.VISIBLE);

    }

    /**
     * Creates a new instance of {@code ItemListFragment} with a {@link FolderEntity}
     * set as an argument.
     *
     * @param folderEntity the folder entity the fragment will display items from
     * @return {@code ItemListFragment}
     */
    public static ItemListFragment newInstance(final FolderEntity folderEntity) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("FOLDER_ENTITY", folderEntity);
        ItemListFragment fragment = new ItemListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        // Returning null leaves the swipe-to-refresh gesture without a listener on this list.
        return null;
    }

    @Override
    protected ItemListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // applyListPadding uses recyclerView and titleView, so it runs after super.onCreateView;
        // injection comes before getPresenter(), which returns the injected field.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getActivityComponent().inject(this);
        applyListPadding();
        getPresenter().attachView(this);
        return view;

    }
}
