/*
 * Runs the checklist details screen. It shows a toolbar, two tabs in a ViewPager and a child
 * container for pickers and attachment screens, and it carries out the ChecklistDetailsView calls
 * made by the injected presenter. The presenter is attached at the end of onCreateView, once the
 * binding exists, and detached in onDestroyView before the binding is cleared. The title editor
 * lives in a child DialogFragment found by tag, and that dialog is rewired after recreation. Back
 * presses go first to the child in fragmentContainer and then to the presenter.
 */
package app.checklist.presenter;

import app.state.ModeCache;

import app.ui.binding.TabsPagerBinding;

import R.BackPressHandler;
import R.BaseHostFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import logging.AppLogger;
import app.util.AppUtils2;
import app.util.Dialogs;

import app.res.BoolResources;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.ids.MenuIds;
import app.res.ResourceIds;
import app.res.StringIds;

import assignee2.AssigneeListFragmentFactory;
import assignee2.AssigneePickerFragment;

import app.ui.picker.PickerFragment;

import app.dialog.ConfirmDialogFragment;

import app.checklist.files.ChecklistAttachmentsFragment;
import app.checklist.ChecklistAddAttachmentsFragment;
import app.checklist.nav.ChecklistNavTarget;
import app.markup.ui.MarkupFragment;
import app.ui.edit.PresenterFragment;
import app.lbs.browse.LbsBrowseFragment;
import errors.ErrorInfo;
import tracing.TraceSection;

public class ChecklistDetailsFragment extends BaseHostFragment implements BackPressHandler, ChecklistDetailsView {

	/**
	 * Tag for the title-edit DialogFragment in the child fragment manager; showEditTitleDialog,
	 * dismissTitleDialog, getTitleDialog and onCreateView all find the dialog by this tag.
	 */
	private static final String EDIT_CHECKLIST_TITLE_TAG = "EDIT_CHECKLIST_TITLE_TAG";

	/**
	 * Argument key for the boolean that newInstanceWithBack stores and isDisplayHomeAsUpEnabled
	 * reads, defaulting to false.
	 */
	private static final String isActionButtonShowBack = "isActionButtonShowBack";

	/**
	 * Argument key for a simple class name; only the simple name of ChecklistAttachmentsFragment
	 * has an effect, checked in onResume.
	 */
	private static final String EXTRA_SWITCH_TO_ITEM_TAB = "EXTRA_SWITCH_TO_ITEM_TAB";

	/**
	 * ChecklistDetailsFragmentInjector assigns this field directly, so it cannot be private; it is
	 * filled in onCreateView before attachView.
	 */
	@Inject
	ChecklistDetailPresenter presenter;

	/**
	 * Holds the discard dialog that showDiscardDialog builds on first use and reuses; the title
	 * editor is kept in a tagged child DialogFragment instead.
	 */
	private Dialog titleDialog;
	/**
	 * Set in onCreateView and set to null in onDestroyView, so any method using it must run only
	 * while the view exists.
	 */
	private TabsPagerBinding binding;
	/**
	 * Kept on the fragment, not the view, so a recreated view reuses the same adapter and the tab
	 * fragments it already built.
	 */
	private TabPagerAdapter pagerAdapter;

	/**
	 * The flag only sets the app bar's activated state in isDisplayHomeAsUpEnabled; it does not
	 * change that method's return value.
	 */
	public static ChecklistDetailsFragment newInstanceWithBack(boolean isBack) {
		Bundle bundle = new Bundle();
		bundle.putBoolean(isActionButtonShowBack, isBack);

		ChecklistDetailsFragment checklistDetailsFragment = new ChecklistDetailsFragment();
		checklistDetailsFragment.setArguments(bundle);
		return checklistDetailsFragment;
	}

	public static ChecklistDetailsFragment newInstanceSwitchTab(String className) {
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_SWITCH_TO_ITEM_TAB, className);

		ChecklistDetailsFragment checklistDetailsFragment = new ChecklistDetailsFragment();
		checklistDetailsFragment.setArguments(bundle);
		return checklistDetailsFragment;
	}

	/**
	 * Called on every onResume, so for as long as the argument stays set, each resume asks the
	 * presenter to refresh checklist items; it does not move the pager itself. Missing arguments,
	 * a null name or any other name do nothing.
	 */
	private void switchToItemsIfRequested() {
		Bundle args = getArguments();
		if (args != null) {
			String classNameToGo = args.getString(EXTRA_SWITCH_TO_ITEM_TAB);
			if (classNameToGo != null && classNameToGo.equals(ChecklistAttachmentsFragment.class.getSimpleName())) {
				presenter.refreshChecklistItems();
			}
		}
	}

	/**
	 * Shared by both branches of showStatus: the status bar is made visible and the coordinator is
	 * hidden with INVISIBLE, so it keeps its layout space.
	 */
	private void resetLayout() {
		AppUtils2.setVisibleOrGone(true, binding.includedBar.getRoot());
		AppUtils2.setVisibleOrInvisible(false, binding.coordinator);
	}

	@Override
	public void setMenuItemVisible(boolean visible) {
		// The toolbar menu may not be inflated yet and the item may be absent, so both are
		// null-checked and the call is otherwise a no-op.
		if (getToolbarMenu() != null) {
			MenuItem item = getToolbarMenu().findItem(ResourceIds.action_create_issue);
			if (item != null) {
				item.setVisible(visible);
			}
		}
	}

	@Override
	public void openScheduledDatePicker() {
		// Like most openers here, a child of the same class is looked up first and a new one is
		// shown only when none exists, so repeated presenter calls do not stack duplicates in
		// fragmentContainer.
		if (getChildFragment(PickerFragment.class) == null) {
			PickerFragment pickerFragment = PickerFragment.newInstance(PickerFragment.PickerMode.SCHEDULED_DATE,
																	   false);
			showFragment(ResourceIds.fragmentContainer, pickerFragment);
		}
	}

	@Override
	public void openAssignToPicker(final String issueId, final String title) {
		if (getChildFragment(AssigneeListFragmentFactory.class) == null) {
			AssigneeListFragmentFactory factory =
					AssigneeListFragmentFactory.newInstance(AssigneePickerFragment.PickerTitle.ASSIGN_TO,
															issueId,
															title);
			showFragment(ResourceIds.fragmentContainer, factory);
		}
	}

	@Override
	public void openChecklistEntity(ChecklistEntity checklistEntity) {
		// Uses the same class check as openSectionDetails, so while either attachments screen is
		// open, a call to the other is ignored.
		if (getChildFragment(ChecklistAddAttachmentsFragment.class) == null) {
			addFragment(ResourceIds.fragmentContainer,
						ChecklistAddAttachmentsFragment.newInstance(checklistEntity.id(),
																	ChecklistNavTarget.ADD_ATTACHMENTS));
		}
	}

	@Override
	public void openSectionDetails(ChecklistSectionItemEntity entity) {
		if (getChildFragment(ChecklistAddAttachmentsFragment.class) == null) {
			addFragment(ResourceIds.fragmentContainer,
						ChecklistAddAttachmentsFragment.newInstance(entity.id(),
																	ChecklistNavTarget.ADD_ITEM_ATTACHMENTS));
		}
	}

	@Override
	public void openNewDialog() {
		// Unlike the other openers there is no existing-child check, so each call shows a new
		// MarkupFragment as the full-screen root.
		showFullScreenRootFragment(new MarkupFragment());
	}

	@Override
	public void openUserPicker() {
		if (getChildFragment(AssigneePickerFragment.class) == null) {
			AssigneePickerFragment assigneePickerFragment =
					AssigneePickerFragment.newInstance(AssigneePickerFragment.PickerTitle.ASSIGN_TO);
			showFragment(ResourceIds.fragmentContainer, assigneePickerFragment);
		}
	}

	@Override
	public void openCreateItemDialog() {
		if (getChildFragment(PresenterFragment.class) == null) {
			PresenterFragment presenterFragment = new PresenterFragment();
			showFragment(ResourceIds.fragmentContainer, presenterFragment);
		}
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void openCreateChecklist() {
		if (getChildFragment(LbsBrowseFragment.class) == null) {
			LbsBrowseFragment lbsBrowseFragment = new LbsBrowseFragment();
			showFragment(ResourceIds.fragmentContainer, lbsBrowseFragment);
		}
	}

	@Override
	public boolean handleBackPress(boolean ignoredIsInOverlay) {
		AppLogger.info("onBackPressed: ChecklistDetailsFragment");
		return AppUtils2.notifyChildFragmentById(this, ResourceIds.fragmentContainer, ignoredIsInOverlay) ||
			   presenter.consumeBackAction();
	}

	@Override
	public void onRefresh() {
		// Removes whatever full-screen root is showing, such as the fragments opened by
		// openNewDialog or openAttachments.
		removeFullScreenRootFragment();
	}

	@Override
	public void setProgressVisible(boolean error) {
		AppUtils2.setVisibleOrGone(error, binding.contentLayout);
	}

	@Override
	public void setTitle(final String title) {
		binding.toolbar.setTitle(title);
	}

	@Override
	public void selectTab(final ChecklistTab checklistTab) {
		// The tab's position is the pager index, matching the keys TabPagerAdapter uses.
		binding.viewPager.setCurrentItem(checklistTab.getPosition());
	}

	@Override
	public int getCurrentTab() {
		return binding.viewPager.getCurrentItem();
	}

	/**
	 * Cancelable false stops back presses and outside touches from closing the dialog. The static
	 * click helpers receive this fragment explicitly, and dialog is the instance saveTitle reads
	 * the text from.
	 */
	private void configureTitleDialog(final ConfirmDialogFragment titleDialogFragment, final Dialog dialog) {
		// Keep the dialog open on button clicks; it is closed through onTitleDialogDismissed()
		titleDialogFragment.setDismissOnClick(false);
		titleDialogFragment.setCancelable(false);
		titleDialogFragment.setListeners(v -> onTitleDialogPositive(ChecklistDetailsFragment.this, dialog, v),
										 v -> onTitleDialogNegative(ChecklistDetailsFragment.this, v));
	}

	/**
	 * Both the first show and the restore path in onCreateView build the dialog here, so it always
	 * has the same layout and the view ids that saveTitle and the error methods look up.
	 */
	private AlertDialog createTitleDialog(final String title) {
		return Dialogs.createEditDialogWithResTitle(getActivity(),
													StringIds.edit_title_dialog_title,
													title,
													LayoutIds.edit_title_dialog,
													ResourceIds.textLayout,
													ResourceIds.titleEditText,
													true,
													100);
	}

	@Override
	@SuppressWarnings("ConstantConditions")
	public void refreshContent() {
		// Removes any child screen in fragmentContainer and then rebuilds the toolbar.
		removeFragmentById(ResourceIds.fragmentContainer);
		setupToolbar();
	}

	@Override
	public void showEditTitleDialog(final String title) {
		// The tag lookup makes a second call a no-op while the dialog fragment already exists.
		if (getChildFragmentByTag(EDIT_CHECKLIST_TITLE_TAG) == null) {
			final AlertDialog dialog = createTitleDialog(title);
			final ConfirmDialogFragment titleDialogFragment =
					ConfirmDialogFragment.newInstance(dialog);
			configureTitleDialog(titleDialogFragment, dialog);
			titleDialogFragment.show(getChildFragmentManager(), EDIT_CHECKLIST_TITLE_TAG);
		}
	}

	private void dismissTitleDialog() {
		final DialogFragment dialogFragment =
				(DialogFragment) getChildFragmentByTag(ChecklistDetailsFragment.EDIT_CHECKLIST_TITLE_TAG);
		// dismissAllowingStateLoss lets the dialog close even after the fragment's state has been
		// saved.
		if (dialogFragment != null && dialogFragment.getDialog().isShowing()) {
			dialogFragment.dismissAllowingStateLoss();
		}
	}

	@Override
	public boolean isDisplayHomeAsUpEnabled() {
		Bundle args = getArguments();
		boolean shouldSHowBack = args != null && args.getBoolean(isActionButtonShowBack, false);
		binding.appBar.setActivated(shouldSHowBack);
		return !getResources().getBoolean(BoolResources.large_layout);
	}

	/**
	 * Returns null when no title dialog fragment is present, which makes both error methods
	 * no-ops.
	 */
	private Dialog getTitleDialog() {
		final DialogFragment dialogFragment =
				(DialogFragment) getChildFragmentByTag(ChecklistDetailsFragment.EDIT_CHECKLIST_TITLE_TAG);
		return dialogFragment != null ? dialogFragment.getDialog() : null;
	}

	@Override
	public void showEmptyTitleError() {
		final Dialog dialog = getTitleDialog();
		if (dialog != null) {
			final TextInputLayout titleLayout = (TextInputLayout) dialog.findViewById(ResourceIds.textLayout);
			if (titleLayout != null) {
				titleLayout.setError(getString(StringIds.title_empty_error));
			}
		}
	}

	@Override
	public void showTitleTooLong() {
		final Dialog dialog = getTitleDialog();
		if (dialog != null) {
			final TextInputLayout titleLayout = (TextInputLayout) dialog.findViewById(ResourceIds.textLayout);
			if (titleLayout != null) {
				titleLayout.setError(getString(StringIds.title_too_long_error));
			}
		}
	}

	/**
	 * Static helpers that take the fragment as a parameter; the finally block closes the trace
	 * section even when the save or cancel call throws.
	 */
	private static void onTitleDialogPositive(final ChecklistDetailsFragment checklistDetailsFragment,
											  final Dialog dialog,
											  View view) {
		TraceSection.onClickEnter(view);
		try {
			checklistDetailsFragment.saveTitle(dialog, view);
		} finally {
			TraceSection.onClickExit();
		}
	}

	private static void onTitleDialogNegative(final ChecklistDetailsFragment checklistDetailsFragment,
											  View view) {
		TraceSection.onClickEnter(view);
		try {
			checklistDetailsFragment.cancelTitleEdit(view);
		} finally {
			TraceSection.onClickExit();
		}
	}

	/**
	 * The dialog stays open after this, because dismissOnClick is false; it closes only through
	 * onTitleDialogDismissed.
	 */
	private void saveTitle(final Dialog dialog, View view) {
		final EditText titleEditText = (EditText) dialog.findViewById(ResourceIds.titleEditText);
		presenter.updateTitle(titleEditText.getText()
											   .toString());
	}

	private void cancelTitleEdit(View view) {
		// The negative button does not close the dialog either; the presenter decides what happens
		// next.
		presenter.onCloseClicked();
	}

	@Override
	public void showStatus(final boolean error, final boolean show, final boolean bim) {

		if (error) {
			if (getResources().getBoolean(BoolResources.large_layout)) {
				resetLayout();
				binding.includedBar.titleView.setText(getResources().getString(StringIds.status_error));
				binding.includedBar.subtitleView.setText(getResources().getString(StringIds.status_error));
			}

		} else {
			resetLayout();
			binding.includedBar.iconView.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableResources.status_icon));
			if (show) {
				if (!bim) {
					binding.includedBar.titleView.setText(getResources().getString(StringIds.status_title));
				} else {
					binding.includedBar.titleView.setText(getResources().getString(StringIds.status_title_alternate));
				}
			} else {
				binding.includedBar.titleView.setText(getResources().getString(StringIds.status_title_default));
			}
			// getActivity() is dereferenced, so this branch needs the fragment attached. The
			// typeface is loaded from assets on every call.
			Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ArtifaktElementBold.ttf");
			binding.includedBar.titleView.setTypeface(face);
			// The float overload of setTextSize uses sp units.
			binding.includedBar.titleView.setTextSize(16f);
			Spanned info;
			// The subtitle string is parsed as HTML in legacy mode, so markup inside the resource
			// is shown styled.
			info = Html.fromHtml(getResources().getString(StringIds.status_message), Html.FROM_HTML_MODE_LEGACY);
			binding.includedBar.subtitleView.setText(info);
		}
	}

	@Override
	public ModeCache.ViewMode getMode() {
		return ModeCache.ViewMode.REGULAR;
	}

	@Override
	public void showError(final ErrorInfo errorInfo) {
		// View errors are only logged; nothing is shown to the user.
		AppLogger.d("View error: %s", errorInfo.getMessage());
	}

	@Override
	protected int getMenuResId() {
		return MenuIds.checklist_details;
	}

	/**
	 * Click handlers for showRemoveDialog (onDeleteCancel and onDeleteConfirm) and
	 * showDeleteConfirmation (onDeleteItemCancel). Each only forwards to its presenter call.
	 */
	private void onDeleteConfirm(final DialogInterface dialog, int which) {
		presenter.openChecklistDetails();
	}

	private void onDeleteCancel(final DialogInterface dialog, int which) {
		presenter.finishChecklist();
	}

	private void onDeleteItemCancel(final DialogInterface dialog, int which) {
		presenter.startChecklist();
	}

	@Override
	public void confirmDeleteDialog() {
		Dialogs.createYesNoDialog(getActivity(),
								  StringIds.confirm_delete_title,
								  StringIds.confirm_delete_message,
								  StringIds.confirm_delete_action,
								  StringIds.cancel,
								  this::onDiscardCancel,
								  this::onDiscardConfirm)
			   .show();
	}

	private void onDiscardCancel(final DialogInterface dialog, int which) {
		presenter.requestStartAndCheck();
	}

	private void onDiscardConfirm(DialogInterface dialog, int which) {
		dialog.dismiss();
		presenter.hideCompletionPrompt();
	}

	/**
	 * The order is: dismiss, then trigger the activity's back press if attached, then save.
	 * saveChanges runs even when the fragment is detached.
	 */
	private void onUnsavedExit(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (getActivity() != null) {
			getActivity().onBackPressed();
		}
		presenter.saveChanges();
	}

	@Override
	public void showDiscardDialog() {
		// The dialog is created once per fragment instance and shown again on later calls; the
		// isShowing check keeps a call while it is open from showing it twice.
		if (titleDialog == null) {
			titleDialog = Dialogs.createDialog(getContext(),
											   StringIds.discard_dialog_title,
											   StringIds.discard_dialog_message,
											   StringIds.discard_dialog_action,
											   this::onUnsavedExit,
											   false);
		}
		if (!titleDialog.isShowing()) {
			titleDialog.show();
		}
	}

	@Override
	public void showDeleteConfirmation() {
		// Only one button is wired to the presenter; the other handler is passed as null.
		Dialogs.createYesNoDialog(getContext(),
								  StringIds.delete_confirmation_title,
								  StringIds.delete_confirmation_message,
								  StringIds.delete_confirmation_action,
								  StringIds.cancel,
								  this::onDeleteItemCancel,
								  null)
			   .show();
	}

	@Override
	public void showRemoveDialog() {
		Dialogs.createYesNoDialog(getContext(),
								  StringIds.remove_dialog_title,
								  StringIds.remove_dialog_message,
								  StringIds.remove_dialog_action,
								  StringIds.cancel,
								  this::onDeleteCancel,
								  this::onDeleteConfirm)
			   .show();
	}

	@Override
	public void openAttachments(Map<String, Boolean> attachmentIds,
								Attachment.Source source,
								String issueId,
								List<ChecklistItemAttachmentEntity> sectionItemAttachments) {
		// The map, source, id and attachment list are passed unchanged to the new fragment; if an
		// attachments fragment already exists, the call is ignored.
		Fragment attachmentsFragment = getChildFragment(ChecklistAttachmentsFragment.class);

		if (attachmentsFragment == null) {
			attachmentsFragment =
					ChecklistAttachmentsFragment.newInstance(attachmentIds, source, issueId, sectionItemAttachments);

			showFullScreenRootFragment(attachmentsFragment);
		}
	}

	@Override
	public void onTitleDialogDismissed() {
		dismissTitleDialog();
	}

	@Override
	protected Toolbar getToolbar() {
		return binding.toolbar;
	}

	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater,
							 @Nullable final ViewGroup container,
							 @Nullable final Bundle savedInstanceState) {
		// The order matters: bind, inject, link tabs, toolbar, adapter, page listener, restore the
		// title dialog, then attach the presenter last, so its first view calls find the binding
		// ready.
		binding = TabsPagerBinding.inflate(inflater, container, false);
		getActivityComponent().inject(this);

		binding.tabLayout.setupWithViewPager(binding.viewPager);

		setupToolbar();

		// The adapter's constructor builds the tab fragments, so reusing it avoids creating them
		// again when the view is recreated.
		if (pagerAdapter == null) {
			pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
		}
		setHasOptionsMenu(true);
		binding.viewPager.setAdapter(pagerAdapter);
		// Only page selection matters: each selected tab makes the presenter recompute
		// editability.
		binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				TraceSection.onPageSelectedEnter(position);
				try {
					presenter.refreshEditability();
				} finally {
					TraceSection.onPageSelectedExit();
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});

		final ConfirmDialogFragment titleDialogFragment =
				(ConfirmDialogFragment) getChildFragmentByTag(EDIT_CHECKLIST_TITLE_TAG);

		// After recreation, a title dialog fragment found under the tag gets a new AlertDialog
		// built with empty text and fresh listeners. The earlier lambdas captured the previous
		// fragment instance, and the rewiring points them at this one.
		if (savedInstanceState != null && titleDialogFragment != null) {
			final AlertDialog dialog = createTitleDialog("");
			titleDialogFragment.setDialog(dialog);
			configureTitleDialog(titleDialogFragment, dialog);
		}

		presenter.attachView(this);

		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		// The presenter is detached before the binding is cleared, so no view call can reach a
		// null binding. The loading flag is then reset to true.
		presenter.detachView();
		presenter.setLoadingVisible(Boolean.TRUE);
		binding = null;
		super.onDestroyView();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The create-issue item notifies the presenter, and the default handling still runs for
		// every item.
		if (item.getItemId() == ResourceIds.action_create_issue) {
			presenter.onDismissed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Editability is refreshed once the menu exists, so setMenuItemVisible can find the
		// create-issue item.
		super.onCreateOptionsMenu(menu, inflater);
		presenter.refreshEditability();
	}

	/**
	 * Creates both tab fragments up front in its constructor, keyed by ChecklistTab position, and
	 * always returns those same instances. It is built inside onCreateView, where getContext() is
	 * available.
	 */
	private class TabPagerAdapter extends FragmentStatePagerAdapter {
		private final SparseArray<Fragment> tabFragments = new SparseArray<>();

		TabPagerAdapter(final FragmentManager fm) {
			super(fm);

			final Context context = getContext();

			ChecklistTab checklistTab = ChecklistTab.OVERVIEW;
			tabFragments.put(checklistTab.getPosition(), checklistTab.createFragment(context));

			checklistTab = ChecklistTab.ITEMS;
			tabFragments.put(checklistTab.getPosition(), checklistTab.createFragment(context));
		}

		@Override
		public int getCount() {
			return tabFragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			// With keys 0 and 1, size 2 covers both positions; this depends on tab positions
			// running contiguously from 0.
			return position < tabFragments.size() ? tabFragments.get(position) : null;
		}

		@Override
		public CharSequence getPageTitle(final int position) {
			// Unknown positions fall back to the OVERVIEW title through fromPosition.
			return getString(ChecklistTab.fromPosition(position)
										 .getTitleRes());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Called on every resume, after super, so the presenter is already attached from
		// onCreateView.
		switchToItemsIfRequested();
	}
}
