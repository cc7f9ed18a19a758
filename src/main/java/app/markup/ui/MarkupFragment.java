/*
 * Hosts the photo review screen: it shows a bitmap, a send button, a progress view and a toolbar
 * item for adding markup. Every click and back press goes to the injected MarkupPresenter, which
 * drives the screen back through the MarkupView methods. The presenter is attached at the end of
 * onCreateView and detached in onDestroyView, so its calls only reach live views. When markup mode
 * starts, a drawing fragment is placed in fragmentContent over the review.
 */
package app.markup.ui;

import R.BackPressHandler;
import R.BaseHostFragment;
import errors.ErrorInfo;
import logging.AppLogger;
import com.evrinex.bim360.docs.R;
import tracing.TraceSection;
import app.ui.binding.ToolbarFabBinding;
import app.util.AppUtils2;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

public class MarkupFragment extends BaseHostFragment implements MarkupView, BackPressHandler {

    @Inject
    MarkupPresenter presenter;

    private View fab;
    private Toolbar toolbar;
    private ImageView imageView;
    private View loadingView;
    /**
     * Remembers the last requested visibility of the add-markup item, because the presenter may
     * ask for it before the toolbar menu exists.
     */
    private boolean isMarkupMenuVisible;

    private ToolbarFabBinding binding;

    @Override
    protected int getMenuResId() {
        return R.menu.is_review_image;
    }

    @Override
    public boolean handleBackPress(boolean animate) {
        // A child fragment in fragmentContent gets the back press first; the presenter is asked
        // only when the child does not consume it, and it then marks the review canceled.
        return AppUtils2.notifyChildFragmentById(this, R.id.fragmentContent, animate)
                || presenter.handleBackPress(animate);
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Applies the stored visibility now that the menu has been created.
        updateMarkupMenuItem();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        binding = ToolbarFabBinding.inflate(inflater, container, false);
        // Views must be bound before the toolbar and FAB are set up below, and injection must come
        // before attachView, which needs the presenter.
        bindViews();

        getActivityComponent().inject(this);
        setupToolbar();
        setHasOptionsMenu(true);
        setTitleEnabled(false);
        fab.setOnClickListener(v -> {
            TraceSection.begin(v);
            try {
                onSendClicked(v);
            } finally {
                TraceSection.end();
            }
        });
        // Attaching last lets the presenter's first callbacks find every view already bound.
        presenter.attachView(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaches first, so no presenter callback runs against a cleared binding.
        presenter.detachView();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.is_review_photo_add_markup) {
            presenter.onAddMarkupClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setMarkupMode(final boolean adding) {
        // The send button belongs to the review: it is hidden while the drawing screen lies over it.
        AppUtils2.setVisibleOrGone(!adding, binding.container);
        if (adding) {
            showFragment(R.id.fragmentContent, new app.markup.MarkupFragment());
        } else {
            // When the fragment is not resumed, the drawing fragment is left in place rather than
            // removed.
            if (isResumed()) {
                removeFragmentById(R.id.fragmentContent);
            }
        }
    }

    @Override
    public void setSendEnabled(final boolean enabled) {
            AppUtils2.setVisibleOrGone(enabled, fab);
    }

    @Override
    public void showBitmap(final Bitmap bmp) {
        imageView.setImageBitmap(bmp);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Errors are only logged; nothing is shown to the user.
        AppLogger.error(errorInfo.getCause());
    }

    @Override
    public void setProgressVisible(final boolean visible) {
        AppUtils2.setVisibleOrGone(visible, loadingView);
    }

    @Override
    public void setMarkupMenuVisible(final boolean visible) {
        isMarkupMenuVisible = visible;
        updateMarkupMenuItem();
    }
    /////////////////////////////////////// private members

    private void bindViews() {
        imageView = binding.headerIcon;
        toolbar = binding.toolbar;
        fab = binding.addButton;
        loadingView = binding.progressBar;
    }

    private void onSendClicked(@SuppressWarnings("unused") final View v) {
        presenter.onSendPhotoClicked();
    }

    private void updateMarkupMenuItem() {
        final Menu menu = getToolbarMenu();
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.is_review_photo_add_markup);
            if (item != null) {
                item.setVisible(isMarkupMenuVisible);
            }
        }
    }
}
