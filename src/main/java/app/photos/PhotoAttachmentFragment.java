/*
 * Shows a swipeable pager of photo attachments and passes user actions to a presenter chosen by
 * the attachment's type. newInstance stores the attachment in the arguments. onCreate injects
 * dependencies, reads the attachment back, picks the presenter through the selector and hands it
 * the attachment. onCreateView inflates the binding, wires the pager and then attaches itself as
 * the view, so the presenter can call back with photos, toasts, menu and app bar updates.
 * onDestroyView detaches it and releases the binding and dialog.
 */
package app.photos;

import app.ui.binding.CoordinatorAppBarBinding;

import R.BackPressHandler;
import R.BaseHostFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util.Dialogs;
import app.util.ErrorHandler;

import errors.ErrorInfo;

import com.dynatrace.android.callback.Callback;

import app.res.ColorIds;
import app.res.DrawableResources;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.StringIds;

public class PhotoAttachmentFragment extends BaseHostFragment implements PhotoAttachmentView, BackPressHandler {

    /**
     * Filled by PhotoAttachmentFragmentMembersInjector and used only in onCreate to pick the
     * presenter.
     */
    PhotoPresenterSelector presenterSelector;
    /**
     * Set in onCreate from the attachment's type and used by every later callback; the selector
     * returns null for an unknown type.
     */
    PhotoPickerPresenter presenter;

    /**
     * Created again in each onCreateView on the child fragment manager, so page fragments stay
     * scoped to this fragment.
     */
    private PhotoAttachmentFragment.PhotoPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private AppBarLayout appBar;
    /**
     * Cached delete confirmation, built on the first showDeleteConfirm and reused after that;
     * onDestroyView dismisses it and clears it so no dialog outlives the view.
     */
    private Dialog errorDialog;
    private CoordinatorAppBarBinding binding;
    private Toolbar toolbar;

    /**
     * Must run after the binding is inflated and before setupToolbar, which reaches the toolbar
     * through getToolbar.
     */
    private void bindViews() {
        viewPager = binding.pager;
        appBar = binding.appBar;
        toolbar = binding.toolbar;
    }

    /**
     * Positive-button handler of the delete confirmation; it asks the presenter to load instead of
     * deleting anything here.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        presenter.onLoad();
    }

    /**
     * The attachment travels in the arguments under the key "photo", so it is restored when the
     * fragment is re-created; onCreate reads it with the same key.
     */
    public static PhotoAttachmentFragment newInstance(PhotoAttachment photo) {
        Bundle args = new Bundle();
        args.putParcelable("photo", photo);

        PhotoAttachmentFragment fragment = new PhotoAttachmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void updateAppBar() {
        // The app bar is visible while the presenter's toggle is on and is removed from the layout
        // otherwise.
        AppUtils.setVisibleOrGone(presenter.isToggled(), appBar);
    }

    @Override
    public void refreshMenu() {
        Activity activity = getActivity();
        // The activity is null while the fragment is detached, and the menu rebuild is skipped
        // then.
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * This does nothing before the menu is inflated or when the delete item is absent. The item is
     * shown only when the presenter supports reorder, and its icon follows supportsDelete: with
     * reorder true and delete false, for example, it shows defaultIcon.
     */
    public void updateDeleteMenuItem() {
        Menu menu = getToolbarMenu();
        if (menu != null) {
            MenuItem item = menu.findItem(ResourceIds.bt_delete);
            if (item != null) {
                boolean supportsReorder = presenter.supportsReorder();
                item.setVisible(supportsReorder);

                if (supportsReorder) {
                    int itemIcon;
                    if (presenter.supportsDelete()) {
                        itemIcon = DrawableResources.selectedIcon;
                    } else {
                        itemIcon = DrawableResources.defaultIcon;
                    }
                    item.setIcon(itemIcon);
                }
            }
        }
    }

    @Override
    public void showInfoToast() {
        Toast.makeText(getContext(), ResourceIds2.photoInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeleteStateChanged() {
        updateDeleteMenuItem();
    }

    @Override
    public void showPluralToast() {
        // Quantity 1 selects the singular form and also fills the format argument with 1.
        String text = getResources().getQuantityString(ColorIds.photoToast, 1, 1);
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getMenuResId() {
        return StringIds.photoAttachmentMenu;
    }

    @Override
    public boolean handleBackPress(boolean userHandled) {
        // The back press is always consumed, clearing the selection instead of leaving the screen,
        // whatever userHandled says.
        presenter.clearSelection();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because presenterSelector is null until then.
        getActivityComponent().inject(this);

        Bundle args = getArguments();
        // Relies on arguments set by newInstance; a fragment created any other way has no
        // arguments here.
        PhotoAttachment photoAttachment = args.getParcelable("photo");

        presenter = presenterSelector.presenterFor(photoAttachment.type());
        presenter.setSelectedAttachment(photoAttachment);
        setTitleEnabled(false);
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void showPhotos(List<PhotoAttachment> photos, int select) {
        // The adapter keeps the given list reference. notifyDataSetChanged combined with
        // POSITION_NONE rebuilds every page. Jumping to select without animation can then report
        // that page back through onPageSelected.
        pagerAdapter.setPhotos(photos);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(select, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Runs each time the menu is rebuilt, including after refreshMenu invalidates it, so the
        // delete item's state is applied again.
        updateDeleteMenuItem();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CoordinatorAppBarBinding.inflate(inflater, container, false);
        bindViews();
        setupToolbar();

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);

        pagerAdapter = new PhotoAttachmentFragment.PhotoPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Enter and exit hooks surround the presenter call; the finally block reports the
                // exit even if selectPhoto throws.
                Callback.onPageSelected_ENTER(position);
                try {
                    presenter.selectPhoto(position);
                } finally {
                    Callback.onPageSelected_EXIT();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Attaching after the adapter is set lets the presenter call showPhotos right away.
        presenter.attachView(this);

        updateAppBar();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops presenter callbacks from reaching views that are about to be
        // released.
        presenter.detachView();
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
        binding = null;
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete toolbar button resets the presenter; a confirmation dialog appears only if
        // the presenter calls showDeleteConfirm.
        if (item.getItemId() == ResourceIds.bt_delete) {
            presenter.onReset();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showError(ErrorInfo error) {
        ErrorHandler.showErrorToast(getContext(), error);
    }

    @Override
    public void showDeleteConfirm() {
        if (errorDialog == null) {
            // Quantity 1 selects the singular title and message.
            String titleText = getResources().getQuantityString(ColorIds.deletePhotoTitle, 1);
            String messageText = getResources().getQuantityString(ColorIds.deletePhotoMessage, 1);

            int cancel = ResourceIds2.btnNo;
            int ok = ResourceIds2.btnOk;

            errorDialog = Dialogs.createConfirmDialogWithText(
                    getContext(),
                    titleText,
                    messageText,
                    cancel,
                    ok,
                    this::onDeleteConfirmed,
                    null);
        }
        // Keeps a repeated request from showing the same dialog again while it is already on
        // screen.
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }

    /**
     * FragmentStatePagerAdapter saves and destroys off-screen pages and creates a
     * PhotoDetailFragment for each position on demand.
     */
    private class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Starts empty, so getCount is 0 until showPhotos supplies a list.
         */
        List<PhotoAttachment> photos = new ArrayList<>();

        public PhotoPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void setPhotos(List<PhotoAttachment> photos) {
            this.photos = photos;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Fragment getItem(int position) {
            return PhotoDetailFragment.newInstance(photos.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // cause refresh of all photos instead when they're changes positions in the viewpager
            return POSITION_NONE;
        }
    }
}
