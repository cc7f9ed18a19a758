/*
 * Lists the callbacks MainPagePresenter uses to drive the main page: drawer state and menu
 * contents, user header, content screens, photo gallery, dialogs, file opening and settings.
 * MainNavigationFragment implements every method, mostly by swapping child fragments or starting
 * activities.
 */
package app.ui.navigation;

import R.MvpView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.mainpage.MainPageItem;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.Map;

/**
 * Main menu view
 */
public interface MainNavigationView extends MvpView {

  void updateUserHeader(UserEntity user);

  void setDrawerLocked(boolean locked);

  void showLogoutDialog();

  /**
   * In the fragment, closeDrawerAnimated and openDrawerAnimated below move only the indicator
   * icon, posted to the UI thread; the drawer itself is not moved.
   */
  void closeDrawerAnimated(boolean animated);

  void showRfisScreen();

  void openDrawerAnimated(boolean animated);

  void showFieldReportsScreen();

  void dismissPhotoGallery();

  void showPhotosScreen();

  void setCheckedMenuItem(MainPageItem mainPageItem);

  void showDownloadsScreen();

  void openFileExternally(@NonNull FileEntity oldFile, int oldVersionRequestCode);

  void showPhotoGallery(PhotoAttachment oldId);

  void showChecklistsScreen();

  /**
   * Map keys without a matching menu item are ignored, and items not in the map keep their
   * visibility.
   */
  void updateMenuVisibility(Map<MainPageItem, Boolean> showMenuItems);

  void openAttachmentFile(@NonNull String id,
      @NonNull String name);

  void showDailyLogsScreen();

  void setProjectFieldIssuesTitle(@StringRes int mainMenuTitle);

  void setProjectFieldIssuesIcon(@DrawableRes int mainMenuIcon);

  void openSettings();

  void hideKeyboard();

  void showIssuesScreen();

  void showAnalyticsDialog();

  void showFormsScreen();

  void openNavigationDrawer();

  void showDebugScreen();
}
