/*
 * Lists the app's screens, each tied at construction to one string resource id that getTitleRes
 * returns unchanged.
 */
package app.di7;

import androidx.annotation.StringRes;

import app.res.ResourceIds2;

public enum Screen {
   Welcome(ResourceIds2.screen_welcome),
   Login(ResourceIds2.screen_login),
   Storage(ResourceIds2.screen_storage),
   Settings(ResourceIds2.screen_settings),
   SettingsWhatsNew(ResourceIds2.screen_settings_whats_new),
   SettingsAbout(ResourceIds2.screen_settings_about),
   Viewer(ResourceIds2.screen_viewer),
   IssueList(ResourceIds2.screen_issue_list),
   RfiList(ResourceIds2.screen_rfi_list),
   MarkupList(ResourceIds2.screen_markup_list),
   SheetList(ResourceIds2.screen_sheet_list),
   ModelBrowser(ResourceIds2.screen_model_browser),
   IssueDetails(ResourceIds2.screen_issue_details),
   RfiDetails(ResourceIds2.screen_rfi_details),
   CreateMarkup(ResourceIds2.screen_create_markup);

   /**
    * The annotation lets lint check that only string resource ids are stored here and passed in;
    * the value is an id to resolve through resources, not the title text.
    */
   @StringRes
   private final int titleRes;

   private Screen(@StringRes int titleRes) {
      this.titleRes = titleRes;
   }

   @StringRes
   public int getTitleRes() {
      return this.titleRes;
   }
}
