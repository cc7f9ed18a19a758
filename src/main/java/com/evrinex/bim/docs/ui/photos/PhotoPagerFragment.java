/*
 * Shows an issue's photos full screen, one per page, with a delete action for the current photo.
 * onCreate injects a presenter factory, builds presenter2 for the photo's issue and gives it the
 * starting photo. onCreateView binds the views, installs the pager adapter and page listener, and
 * then attaches to presenter2. After that, presenter2 pushes the photo list, app bar and menu
 * state through the PhotoPagerView methods, while page changes, menu taps and up navigation go to
 * it. One confirmation dialog is built lazily, reused, and dropped with the view.
 */
package com.evrinex.bim.docs.ui.photos;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim360.docs.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import utils.DialogUtils;
import app.util.ErrorHandler;
import v5.ViewUtils2;
import errors.ErrorInfo;

public class PhotoPagerFragment extends BaseFragment implements PhotoPagerView, BaseView {

  PhotoPagerPresenter presenter2;
  @BindView(R.id.viewpager) ViewPager mViewPager;
  @BindView(R.id.appbar) AppBarLayout mAppBar;
  @BindView(R.id.toolbar) Toolbar mToolBar;

  PhotoPagerPresenterFactory presenter;
  private PhotoPagerAdapter pagerAdapter;
  private Dialog dialog;
  private Unbinder unbinder;

  private class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty, so getCount is 0 before the first setPhotos. setPhotos replaces this reference
     * without copying the list.
     */
    List<PhotoAttachment> photos = new ArrayList<>();

    public PhotoPagerAdapter(FragmentManager fm) {
      super(fm);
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
      return PhotoFragment.newInstance(photos.get(position));
    }

    /**
     * Returning POSITION_NONE for every page makes ViewPager rebuild all pages on
     * notifyDataSetChanged, so a changed list never keeps stale pages.
     */
    @Override public int getItemPosition(Object object) {
      return POSITION_NONE;
    }
  }

  @Override
  public boolean onUpNavigation(boolean fromToolBar) {
    presenter2.onNavigateUp();
    // Always reports up navigation as handled, leaving presenter2 to act on it.
    return true;
  }

  @Override
  protected Toolbar getToolbar() {
    return mToolBar;
  }

  @Override
  protected int getMenuResId() {
    return R.menu.photo_fullscreen_menu;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getComponent().inject(this);
    // The "photo" argument is required: without it, photo is null and getIssueId throws.
    PhotoAttachment photo = (PhotoAttachment) getArguments().getParcelable("photo");
    // presenter is only a factory; every later call goes to presenter2.
    presenter2 = presenter.create(photo.getIssueId());
    presenter2.setInitialPhoto(photo);
    setParentToolbarVisible(false);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Runs after super so the delete item reflects presenter2 each time the menu is built.
    updateDeleteMenuItem();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.photos_view_pager_fragment, container, false);

    unbinder = ButterKnife.bind(this, view);
    setupToolbar();
    setHasOptionsMenu(true);

    pagerAdapter = new PhotoPagerAdapter(getChildFragmentManager());
    mViewPager.setAdapter(pagerAdapter);
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Unused, just here to satisfy the interface
      }

      @Override
      public void onPageSelected(int position) {
        presenter2.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        // Unused, just here to satisfy the interface
      }
    });
    // Attaching after the adapter and listener exist means setPhotos calls from presenter2 have an
    // adapter to fill.
    presenter2.attachView(this);
    updateAppBarVisibility();
    return view;
  }

  @Override
  public void onDestroyView() {
    presenter2.detachView();
    // Nulled so the next showDeleteConfirmation builds a fresh dialog. The null checks let this
    // method run again without unbinding twice.
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
    super.onDestroyView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() != R.id.menu_item_delete_photo) {
      return super.onOptionsItemSelected(item);
    }
    presenter2.onDeleteClicked();
    return true;
  }

  @Override
  public void showDeleteConfirmation() {
    // Built once and reused, with no cancel callback. The isShowing check stops repeated taps from
    // showing it again while it is open.
    if (dialog == null) {
      dialog = DialogUtils.createConfirmationDialog(getContext(),
          getResources().getQuantityString(R.plurals.delete_photo_confirmation_dialog_title, 1),
          getResources().getQuantityString(R.plurals.delete_photo_confirmation_dialog_message, 1),
          R.string.delete,
          R.string.cancel,
          PhotoPagerFragment.this::onDeleteConfirmed,
          null);
    }

    if (!dialog.isShowing()) {
      dialog.show();
    }
  }

  private void onDeleteConfirmed(DialogInterface dialogInterface, int which) {
    presenter2.deletePhoto();
  }

  @Override
  public void showPhotosDeleted() {
    // Quantity 1 selects the singular form; no format argument is passed.
    String message = getResources().getQuantityString(R.plurals.issue_photos_deleted, 1);

    Toast.makeText(
        getContext(),
        message,
        Toast.LENGTH_SHORT)
        .show();
  }

  @Override
  public void showMessage(ErrorInfo error) {
    ErrorHandler.showErrorToast(getContext(), error);
  }

  public void updateDeleteMenuItem() {
    // The menu may not exist yet and the item may be absent; either case leaves things unchanged.
    Menu menu = getMenu();
    if (menu != null) {
      MenuItem deleteItem = menu.findItem(R.id.menu_item_delete_photo);
      if (deleteItem != null) {
        boolean isDeletionAllowed = presenter2.canDelete();
        deleteItem.setVisible(isDeletionAllowed);
        if (isDeletionAllowed) {
          // The icon is chosen only when the item is shown: white if deletion is enabled, darker
          // gray if not.
          deleteItem.setIcon(presenter2.isDeleteEnabled() ? R.drawable.ic_delete_white : R.drawable.ic_delete_gray_darker);
        }
      }
    }
  }

  @Override
  public void updateAppBarVisibility() {
    ViewUtils2.setVisible(presenter2.isAppBarVisible(), mAppBar);
  }

  @Override
  public void refreshMenu() {
    // Updates the existing item in place, whereas invalidateOptionsMenu has the activity rebuild
    // the menu.
    updateDeleteMenuItem();
  }

  @Override
  public void setPhotos(List<PhotoAttachment> photos, int position) {
    pagerAdapter.setPhotos(photos);
    // The new count must be known before setCurrentItem, because ViewPager limits the index to the
    // page count. For example, with five photos, position 3 jumps to the fourth page without
    // animation.
    pagerAdapter.notifyDataSetChanged();
    mViewPager.setCurrentItem(position, false);
  }

  @Override
  public void invalidateOptionsMenu() {
    Activity activity = getActivity();
    if (activity != null) {
      activity.invalidateOptionsMenu();
    }
  }

  @Override
  public void showDeleteNotAllowed() {
    Toast.makeText(getContext(), R.string.issue_photo_deletion_not_allowed, Toast.LENGTH_SHORT).show();
  }

  public static PhotoPagerFragment newInstance(PhotoAttachment photo) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("photo", photo);
    PhotoPagerFragment fragment = new PhotoPagerFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
}
