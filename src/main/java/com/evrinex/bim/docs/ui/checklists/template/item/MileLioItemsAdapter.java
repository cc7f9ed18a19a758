/*
 * Feeds a RecyclerView with a read-only preview of a checklist template: a header (title,
 * assignee, due date, location, counts, description, type), then sections, section assignees,
 * signatures and items of each answer kind. getItemViewType returns each item's type id,
 * onCreateViewHolder maps that id back to a layout and holder, and onBindViewHolder casts both to
 * the matching pair and fills it, mostly with disabled or hidden controls. Header values and
 * clicks go through the presenter, which calls back through onDataChanged, refreshHeader and
 * onError. presenter and features are injected only on attach, so setItems and holder creation
 * depend on that.
 */
package com.evrinex.bim.docs.ui.checklists.template.item;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAnswerOption;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAnswerOptions;
import com.evrinex.bim.docs.data.model.checklist.ChecklistResponse;
import com.evrinex.bim.docs.data.model.checklist.Assignee;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.SignatureTemplate;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.SignatureSectionTemplate;
import com.evrinex.bim.docs.data.model.milelio.MileLioSectionItemEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLio;
import com.evrinex.bim.docs.data.model.milelio.MileLioHeaderItem;
import com.evrinex.bim.docs.data.model.milelio.MileLioSection;
import com.evrinex.bim.docs.data.model.milelio.MileLioAssigneeItem;
import com.evrinex.bim.docs.data.model.milelio.MileLioSignatureItem;
import com.evrinex.bim.docs.data.model.milelio.MileLioItem;
import com.evrinex.bim.docs.data.model.milelio.MileLioItemType;
import com.evrinex.bim.docs.data.model.milelio.MileLioType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.CurrentUser;
import com.evrinex.bim.docs.data.model.user.User;
import com.evrinex.bim.docs.ui.base.ComponentProvider;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.BaseChecklistItemsAdapter;
import com.evrinex.bim360.docs.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import logging.Logger;

import app.assignee2.ViewUtils;
import utils.ViewUtils2;
import utils.ListUpdater;
import utils.UserNameFormatter;

import errors.ErrorInfo;

import features.AdapterHelper;

public class MileLioItemsAdapter extends
		BaseChecklistItemsAdapter<MileLioItem> implements MileLioView {

	/**
	 * A single watcher instance serves every header bind; bindTemplateHeader moves it onto
	 * whichever header holder was bound most recently.
	 */
	private TitleTextWatcher titleWatcher = new TitleTextWatcher();

	/**
	 * Injected in onAttachedToRecyclerView and null until then, so every method that uses it
	 * relies on the adapter already being attached.
	 */
	MileLioPresenter presenter;

	/**
	 * Also injected on attach. The header holder's constructor reads it for the location-based
	 * row, and bindCustomHeader reads it for the template assignee.
	 */
	AdapterHelper features;

	/**
	 * Holds the header holder that was bound last, so refreshHeader can rewrite the
	 * presenter-driven header values in place; it is null until the first header bind.
	 */
	private TemplateHeaderViewHolder headerHolder;

	public MileLioItemsAdapter(Context context) {
	}

	@Override
	public void onDataChanged() {
		notifyDataSetChanged();
	}

	/**
	 * Needs the adapter to be attached already, because the file entities are handed to the
	 * injected presenter before ListUpdater reconciles this.items with the new list.
	 */
	public void setItems(@NonNull List<MileLioItem> items,
			          @NonNull Map<String, FileEntity> fileEntities) {
		presenter.setFileEntities(fileEntities);
		ListUpdater.update(this.items, items, this);
	}

	@Override
	public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		((ComponentProvider) recyclerView.getContext()).getComponent().inject(this);
		presenter.attachView(this);
	}

	@Override
	public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
		// Detaching the presenter before calling super stops it from calling back into this
		// adapter once it has left the RecyclerView.
		presenter.detachView();
		super.onDetachedFromRecyclerView(recyclerView);
	}

	@Override
	public void onBindViewHolder(BaseItemViewHolder holder, int pos) {
		MileLioItem item = items.get(pos);
		Logger.d("onBindViewHolder: %s", item);
		// Each case casts both holder and item to the pair that onCreateViewHolder built for the
		// same type id. Single and multiple lists share one binder, and numeric and textual items
		// share another. An unhandled type is only logged, so its holder keeps whatever it showed
		// before.
		switch (item.type()) {
			case CUSTOM_HEADER:
				bindCustomHeader((TemplateHeaderViewHolder) holder, (MileLioHeaderItem) item);
				break;
			case SECTION:
				bindSection((SectionViewHolder) holder, (MileLioSection) item);
				break;
			case SECTION_ASSIGNEE:
				bindSectionAssignee((SectionAssigneeViewHolder) holder, (MileLioAssigneeItem) item);
				break;
			case SECTION_ITEM_LEVEL_SIGNATURE:
				bindSectionItemLevelSignature((SectionItemLevelSignatureViewHolder) holder, (MileLioSignatureItem) item);
				break;
			case SECTION_SIGNATURE:
				bindSectionSignature((SectionBareViewHolder)holder, (SignatureSectionTemplate)item);
				break;
			case SECTION_ITEM_SIGNATURE:
				bindSectionItemSignature((SectionItemSignatureViewHolder)holder, (SignatureTemplate)item);
				break;
			case SECTION_ITEM_POSITIVE_NEGATIVE:
				bindSectionItemPositiveNegative((SectionItemPositiveNegativeViewHolder) holder, (MileLioSectionItemEntity)item);
				break;
			case SECTION_ITEM_SINGLE_LIST:
			case SECTION_ITEM_MULTIPLE_LIST:
				bindSectionItemAnswerList((SectionItemAnswerListViewHolder) holder, (MileLioSectionItemEntity)item);
				break;
			case SECTION_ITEM_NUMERIC:
			case SECTION_ITEM_TEXTUAL:
				bindSectionItemText((SectionItemTextViewHolder) holder, (MileLioSectionItemEntity)item);
				break;
			case SECTION_ITEM_DATE:
				bindSectionItemDate((SectionItemDateViewHolder) holder, (MileLioSectionItemEntity)item);
				break;
			default:
				Logger.e("Missing implementation for checklist template item of type %s",
						item.type());
		}
	}

	@Override
	public BaseItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

		// The id comes from getItemViewType, so it round-trips through MileLioItemType.getId and
		// fromId; an id with no matching enum value gives null here.
		MileLioItemType itemType = MileLioItemType.fromId(type);

		if (itemType == null) {
			Logger.e("Couldn't find checklist template item type with id %s, missing implementation, " +
							"returning null view holder", type);
			return null;
		}

		switch (itemType) {
			case CUSTOM_HEADER:
				return new TemplateHeaderViewHolder(
						inflater.inflate(R.layout.checklist_template_header, viewGroup, false));
			case SECTION:
				return new SectionViewHolder(
						inflater.inflate(R.layout.checklist_items_section, viewGroup, false));
			case SECTION_ASSIGNEE:
				return new SectionAssigneeViewHolder(
						inflater.inflate(R.layout.checklist_items_section_assignee, viewGroup, false));
			case SECTION_ITEM_LEVEL_SIGNATURE:
				return new SectionItemLevelSignatureViewHolder(
						inflater.inflate(R.layout.checklist_template_section_item_signature, viewGroup, false));
			case SECTION_SIGNATURE:
				// Signature sections reuse the plain section layout, held by a
				// SectionBareViewHolder.
				return new SectionBareViewHolder(
						inflater.inflate(R.layout.checklist_items_section, viewGroup, false));
			case SECTION_ITEM_SIGNATURE:
				return new SectionItemSignatureViewHolder(
						inflater.inflate(R.layout.checklist_items_signature_section_item, viewGroup, false));
			case SECTION_ITEM_POSITIVE_NEGATIVE:
				return new SectionItemPositiveNegativeViewHolder(
						inflater.inflate(R.layout.checklist_items_section_item_positive_negative, viewGroup, false));
			case SECTION_ITEM_SINGLE_LIST:
			case SECTION_ITEM_MULTIPLE_LIST:
				return new SectionItemAnswerListViewHolder(
						inflater.inflate(R.layout.checklist_items_section_item_list_view, viewGroup, false));
			case SECTION_ITEM_NUMERIC:
			case SECTION_ITEM_TEXTUAL:
				return new SectionItemTextViewHolder(
						inflater.inflate(R.layout.checklist_items_section_item_text_view, viewGroup, false));
			case SECTION_ITEM_DATE:
				return new SectionItemDateViewHolder(
						inflater.inflate(R.layout.checklist_items_section_item_date_view, viewGroup, false));
			default:
				Logger.e("Missing implementation for checklist template item of type %s", itemType);
		}
		return null;
	}

	@Override
	public int getItemViewType(int position) {
		// The enum's numeric id serves as the RecyclerView view type, and onCreateViewHolder
		// decodes it with fromId.
		return items.get(position).type().getId();
	}

	@Override
	public void onError(ErrorInfo error) {
		Logger.log(error);
	}

	@Override
	public void refreshHeader() {
		if (headerHolder != null) {
			bindTemplateHeader(headerHolder);
		}
	}

	private void bindCustomHeader(TemplateHeaderViewHolder holder, MileLioHeaderItem item) {
		// Keeping this holder lets refreshHeader rebind it later without going through
		// onBindViewHolder.
		headerHolder = holder;
		MileLio mileLio = item.getTemplate();
		String description = mileLio.getDetails().getDescription();

		// Counts appear only when both are present. For example, a section count of 3 and an item
		// count of 12 fill both strings; if either count is null, the whole container is hidden.
		if (mileLio.getStats().getItemCount() != null && mileLio.getStats().getSectionCount() != null) {
			holder.mSectionAndItemCountContainer.setVisibility(View.VISIBLE);
			holder.mSectionsCount.setText(holder.itemView.getContext().getString(R.string.checklist_sections_count, String.valueOf(mileLio.getStats().getSectionCount())));
			holder.mItemsCount.setText(holder.itemView.getContext().getString(R.string.checklist_items_count, String.valueOf(mileLio.getStats().getItemCount())));
		} else {
			holder.mSectionAndItemCountContainer.setVisibility(View.GONE);
		}

		// A blank description hides both its title and its text; the text is still set, so the row
		// stays in step if it is shown again.
		ViewUtils2.setVisible(!ViewUtils2.isBlank(description), holder.mDescriptionTitle, holder.mDescription);
		holder.mDescription.setText(description);

		MileLioType templateType = mileLio.getDetails().getTemplateType();
		// A null template type hides both type rows and only logs, leaving mType untouched.
		boolean validTemplateType = templateType != null;
		ViewUtils2.setVisible(validTemplateType, holder.mTypeTitle, holder.mType);
		if (validTemplateType) {
			holder.mType.setText(templateType.getName());
		} else {
			Logger.e("Reached unreachable code, binding unsupported template type, missing " +
					"handling, item shouldn't even be queried from the DB");
		}

		// bind header
		bindTemplateHeader(headerHolder);
		if (features.isTemplateAssigneeEnabled()) {
			bindAssignedTo(headerHolder, item);
		}
	}

	private void bindTemplateHeader(TemplateHeaderViewHolder holder) {
		Resources res = holder.itemView.getResources();

		String title = presenter.getTitle(holder);
		// Skipping setText when the text already matches keeps the watcher, possibly still
		// attached from an earlier bind, from firing onTitleChanged for a title that has not
		// changed.
		if (!Objects.equals(title, holder.mTitle.getText().toString())) {
			holder.mTitle.setText(title);
		}

		// Removing the watcher before adding it keeps the shared watcher attached at most once to
		// this view, however often the header is rebound; setHolder then sends its error callbacks
		// to this holder.
		holder.mTitle.removeTextChangedListener(titleWatcher);
		holder.mTitle.addTextChangedListener(titleWatcher);
		titleWatcher.setHolder(holder);

		String date = presenter.getDueDate();
		// A blank or null due date from the presenter shows the "unspecified" string instead.
		if (!ViewUtils2.isBlank(date)) {
			holder.mScheduleDateText.setText(date);
		} else {
			holder.mScheduleDateText.setText(R.string.unspecified);
		}

		User user = presenter.getAssignee();
		// With no assignee the string stays null, so the check below falls through to
		// "unassigned".
		String assignedToString = user != null ? user.getDisplayName(res) : null;
		if (!ViewUtils2.isBlank(assignedToString)) {
			holder.mAssignedToText.setText(assignedToString);
		} else {
			holder.mAssignedToText.setText(R.string.unassigned);
		}
		String lbsLocation = presenter.getLbsLocation();
		if (!ViewUtils2.isBlank(lbsLocation)) {
			holder.mLbsLocationText.setText(lbsLocation);
		} else {
			holder.mLbsLocationText.setText(R.string.unspecified);
		}

		// The listeners are set again on every bind, and each one only forwards the click to the
		// presenter.
		holder.mAssignedToContainer.setOnClickListener(this::onAssignedToClicked);
		holder.mScheduleDateContainer.setOnClickListener(this::onDueDateClicked);
		holder.mLbsLocationContainer.setOnClickListener(this::onLbsLocationClicked);
	}

	private void bindAssignedTo(TemplateHeaderViewHolder holder,
			MileLioHeaderItem item) {
		List<Assignee> assignees = item.getTemplate().getDetails().getAssignees();
		User user = presenter.getAssignee();

		// Worked case: the presenter has no user and the template lists assignees [A, B], so A's
		// name is shown. An empty or null list shows "unassigned". A presenter user always wins
		// over the list.
		if (user == null) {
			if (!ViewUtils2.isEmptyList(assignees)) {
				holder.mAssignedToText.setText(item.getTemplate().getDetails().getAssignees().get(0).getName());
			} else {
				holder.mAssignedToText.setText(R.string.unassigned);
			}
		} else {
			holder.mAssignedToText.setText(user.getDisplayName(holder.itemView.getResources()));
		}
	}

	private void bindSection(@NonNull SectionViewHolder holder,
			@NonNull MileLioSection item) {
		// Sections here are static headings, so progress, the done button and the completion mark
		// are hidden and the row is disabled.
		ViewUtils2.hide(holder.sectionProgress, holder.doneButton, holder.sectionProgress, holder.completedIndicator);

		holder.itemView.setEnabled(false);

		// For example, number 2 with title "Safety" gives "2. Safety".
		String title = String.format("%s. %s", String.valueOf(item.getNumber()), item.getTitle());
		holder.title.setText(title);

		// An empty or null description hides both the separator and the description group.
		ViewUtils2.setVisible(!TextUtils.isEmpty(item.getDescription()), holder.lineSeparator, holder.gpCheckSectionDescription);
		holder.sectionDescriptionSubTitle.setText(item.getDescription());
	}

	private void bindSectionAssignee(@NonNull SectionAssigneeViewHolder holder,
			@NonNull MileLioAssigneeItem item) {
		Context context = holder.itemView.getContext();

		MileLioSection section = item.getSection();
		User user = presenter.getAssignee();

		List<Assignee> assignees = section.getAssignees();
		// A section counts as assigned if it lists its own assignees, or if the presenter has a
		// template-level assignee that can be inherited.
		boolean hasAssigned = !ViewUtils2.isEmptyList(assignees) || (user != null);
		ViewUtils2.setVisible(hasAssigned, holder.profileImageContainer, holder.assigneeName,
				holder.assigneeSubtitle);
		ViewUtils2.setVisible(!hasAssigned, holder.assigneeUnassignedOrRemoved);
		ViewUtils2.setVisible(false, holder.editAssigneeIndicator);

		int placeholderResId = 0;
		String title;

		int assigneeInherited = R.string.section_assignee_inherited;
		int assigneeSection = R.string.section_assignee;

		if (hasAssigned) {
			// the section's own assignee is used unless the template assignee is inherited
			boolean inherited =
					ViewUtils2.isEmptyList(assignees) || ViewUtils2.isTrue(assignees.get(0).getInherited());
			// assignees.get(0) is reached only with a non-empty list. An empty list makes
			// inherited true, and in that case hasAssigned guarantees user is non-null, so the
			// resolve branch is skipped.
			if (!inherited || user == null) {
				user = AssigneeResolver.resolve(assignees.get(0).getId());
			}

			title = null;

			if (user != null) {
				String userName = user.getName();
				// The subtitle and avatar placeholder depend on the assignee kind; any other kind
				// leaves the title null and the placeholder at 0.
				switch (user.getType()) {
					case ROLE:
						title = context.getString(R.string.role);
						placeholderResId = R.drawable.ic_role_placeholder;
						break;
					case COMPANY:
						title = context.getString(R.string.company);
						placeholderResId = R.drawable.ic_company_placeholder;
						break;
					case USER:
						// USER-type assignees are cast to CurrentUser, and their status enum name
						// is used as the subtitle.
						title = ((CurrentUser) user).getStatus().name();
						placeholderResId = R.drawable.ic_avatar_small;
						break;
				}
				userName = ViewUtils.formatAssigneeName(context.getResources(), user, true,
						R.string.unassigned, userName);
				holder.assigneeName.setText(userName);
				holder.assigneeSubtitle.setText(title);
				UserNameFormatter.loadAvatar(context, user.getAvatarUrl(), holder.profileImage,
						holder.profileImageDefault, placeholderResId, R.color.gray_light);
				// The heading reads "section assignee" for the section's own assignee and
				// "inherited" when it comes from the template.
				holder.title.setText(!inherited ? assigneeSection : assigneeInherited);
			} else {
				// No user could be resolved, so the avatar rows give way to text: the first
				// assignee's stored name if it has one, otherwise "assignee removed".
				ViewUtils2.hide(holder.profileImageContainer, holder.assigneeName, holder.assigneeSubtitle);
				ViewUtils2.show(holder.assigneeUnassignedOrRemoved);
				holder.title.setText(assigneeSection);

				if (!ViewUtils2.isEmptyList(assignees) && assignees.get(0).getName() != null) {
					holder.assigneeUnassignedOrRemoved.setText(assignees.get(0).getName());
				} else {
					holder.assigneeUnassignedOrRemoved.setText(R.string.assignee_removed);
				}
			}
		} else {
			// Neither the section nor the template has an assignee.
			holder.title.setText(R.string.section_assignee_inherited);
			holder.assigneeUnassignedOrRemoved.setText(R.string.unassigned);
		}
	}

	private void bindSectionItemPositiveNegative(@NonNull SectionItemPositiveNegativeViewHolder holder,
			@NonNull MileLioSectionItemEntity item) {
		bindSectionItemCommon(holder, item);
		// All three options take their labels from the item's response type, one label per answer
		// state.
		ChecklistResponse.ChecklistResponseType answerType = item.getResponse().getResponseType();
		bindPositiveNegativeOption(item, holder.positive, ChecklistResponse.ChecklistAnswerState.POSITIVE,
				answerType);
		bindPositiveNegativeOption(item, holder.negative, ChecklistResponse.ChecklistAnswerState.NEGATIVE,
				answerType);
		bindPositiveNegativeOption(item, holder.na, ChecklistResponse.ChecklistAnswerState.NOT_APPLICABLE,
				answerType);
	}

	private void bindPositiveNegativeOption(@NonNull MileLioSectionItemEntity item,
			@NonNull TextView optionView,
			@NonNull ChecklistResponse.ChecklistAnswerState answerState,
			@NonNull ChecklistResponse.ChecklistResponseType answerType) {
		optionView.setText(answerType.getLabel(answerState));
		// Every option is disabled, so the buttons show the answer choices without accepting a
		// tap.
		optionView.setEnabled(false);
		applyPositiveNegativeStyle(item.getResponse().getResponseType(), optionView, answerState);
	}

	private void bindSectionItemAnswerList(SectionItemAnswerListViewHolder holder, @NonNull MileLioSectionItemEntity item) {
		bindSectionItemCommon(holder, item);

		// Holders are recycled, so option rows left from a previously bound item must be cleared
		// before new ones are added.
		holder.answerListContainer.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());

		ChecklistAnswerOptions answerOptions = item.getResponse().getAnswerOptions();
		// When there are no options the method returns here, before answerListMoreContainer is
		// hidden, and the cleared container stays empty.
		if (answerOptions == null) {
			return;
		}

		List<ChecklistAnswerOption> answerList = answerOptions.getOptions();
		// Options are sorted with the base adapter's titleComparator before inflating, so the
		// on-screen order follows that comparator, not the input order.
		Collections.sort(answerList, titleComparator);

		ChecklistResponse.ChecklistResponseType type = item.getResponse().getResponseType();
		int layoutId = 0;
		View itemView = null;
		for (int i = 0; i < answerList.size(); i++) {
			ChecklistAnswerOption answerOption = answerList.get(i);

			// The row layout depends only on the response type, so every option gets the same
			// layout: LIST_MULTIPLE and LIST_SINGLE each pick their own row, and any other type is
			// logged.
			switch (type) {
				case LIST_MULTIPLE:
					layoutId = R.layout.checklist_items_section_item_multiple_list_item_view;
					break;
				case LIST_SINGLE:
					layoutId = R.layout.checklist_items_section_item_single_list_item_view;
					break;
				default:
					Logger.e("Can't find layout for unknown response type %s", type);
					break;
			}

			itemView = inflater.inflate(layoutId, holder.answerListContainer, false);
			SectionItemAnswerListViewItemHolder answerHolder = new
					SectionItemAnswerListViewItemHolder(itemView);
			bindAnswerOption(answerHolder, answerOption);
			holder.answerListContainer.addView(answerHolder.itemView);
		}

		// Every option is inflated inline, so the "more" container is never needed here.
		ViewUtils2.hide(holder.answerListMoreContainer);
	}

	private void bindAnswerOption(SectionItemAnswerListViewItemHolder holder, @NonNull ChecklistAnswerOption option) {
		holder.selectedAnswerButton.setText(option.getText());
		holder.selectedAnswerButton.setEnabled(false);
	}

	private void bindSectionItemText(SectionItemTextViewHolder holder, @NonNull MileLioSectionItemEntity item) {
		bindSectionItemCommon(holder, item);
		// The answer editor is hidden and the container is marked selected and activated; only the
		// hint shows what kind of response is expected.
		ViewUtils2.hide(holder.contentEdit);

		holder.contentContainer.setSelected(true);
		holder.contentContainer.setActivated(true);

		// NUMERIC gets the numeric hint; every other type routed here (textual) gets the generic
		// one.
		int hintResId = item.getResponse().getResponseType().equals(ChecklistResponse.ChecklistResponseType.NUMERIC) ? R.string.add_a_numeric_response : R.string.add_a_response;
		holder.content.setHint(hintResId);
	}

	private void bindSectionItemDate(SectionItemDateViewHolder holder, @NonNull MileLioSectionItemEntity item) {
		bindSectionItemCommon(holder, item);
		ViewUtils2.hide(holder.contentDate);

		holder.dateContainer.setSelected(true);
		holder.dateContainer.setActivated(true);
		holder.itemDate.setHint(R.string.choose_date);
	}

	private void bindSectionItemCommon(
			SectionItemViewHolder holder, @NonNull MileLioSectionItemEntity item) {

		// Builds HTML with a bold label and then the item text. For example, a required item gives
		// an empty middle part, so the bold run is the section/item label followed by a space; an
		// optional item appends the "optional" marker inside the bold run.
		String title = String.format("<b>%s %s</b> %s",
				holder.itemView.getResources().getString(R.string.checklist_section_item_title,
						String.valueOf(item.getSectionNumber()), String.valueOf(item.getItemNumber())),
				item.isRequired() ? "" : holder.itemView.getContext().getString(R.string.optional_parentheses),
				item.getText());
		holder.title.setText(Html.fromHtml(title));

		// The description is sanitized first, and the view is hidden when nothing remains.
		String description = ViewUtils2.sanitize(item.getDescription());
		holder.description.setText(description);
		ViewUtils2.setVisible(!TextUtils.isEmpty(description), holder.description);

		// Issues, the bottom bar and the attachment container are hidden before the template
		// attachments are bound.
		ViewUtils2.hide(holder.issuesContainer, holder.bottomBar, holder.attachmentsContainer);

		List<String> attachmentIds = item.getAttachmentIds();
		// Every attachment id maps to false. For example, ids ["a", "b"] give {a=false, b=false},
		// and null ids give an empty map; this map goes to the base adapter's
		// bindTemplateAttachments together with an empty list.
		Map<String, Boolean> inlineAttachments = new HashMap<>();
		if (attachmentIds != null) {
			for (String id : attachmentIds) {
				inlineAttachments.put(id, false);
			}
		}

		bindTemplateAttachments(holder, inlineAttachments, presenter, item.getAttachments(), new ArrayList<>());
	}

	private void bindSectionSignature(SectionBareViewHolder holder, SignatureSectionTemplate item) {
		Resources res = holder.itemView.getResources();

		ViewUtils2.show(holder.sectionProgress);
		// The progress is always 0 signed out of the template's signature count, for example 0 and
		// 3, followed by the word for signatures.
		String progress = res.getString(R.string.checklist_section_progress,
				0, item.getSignatureCount());
		holder.sectionProgress.setText(String.format("%s %s", progress, res.getString(R.string.signatures)));

		holder.title.setText(R.string.required_signatures);
		ViewUtils2.hide(holder.doneButton, holder.completedIndicator);
	}

	private void bindSectionItemSignature(SectionItemSignatureViewHolder holder, SignatureTemplate item) {
		Resources res = holder.itemView.getResources();

		// The heading is numbered from the signature's index, and the name and company default to
		// "unspecified".
		holder.title.setText(res.getString(R.string.signature_counter, item.getIndex()));
		holder.requiredBy.setText(item.getRequiredBy());

		holder.requiredName.setText(R.string.unspecified);
		holder.requiredCompany.setText(R.string.unspecified);

		// Only the empty signature placeholder stays visible, and every container and overlay is
		// disabled, so nothing in the slot can be signed or edited.
		ViewUtils2.hide(holder.signatureContainer, holder.signedDetails, holder.deleteBtn, holder.tapToSign);
		ViewUtils2.show(holder.signatureEmptyContainer);

		holder.requiredByContainer.setEnabled(false);
		holder.requiredNameContainer.setEnabled(false);
		holder.requiredCompanyContainer.setEnabled(false);
		holder.signatureEmptyContainer.setEnabled(false);

		ViewUtils2.setInvisible(holder.requiredNameEditArrow, holder.requiredCompanyEditArrow);
		holder.signatureOverlay.setEnabled(false);
		holder.signatureOverlayPencil.setEnabled(false);
	}

	private void bindSectionItemLevelSignature(SectionItemLevelSignatureViewHolder holder, MileLioSignatureItem item) {
		Resources res = holder.itemView.getResources();

		// The title uses the same format as other section items, but the fixed signature title
		// takes the place of item text. Unlike bindSectionItemCommon, the description here is
		// shown without sanitizing.
		String title = String.format("<b>%s %s</b> %s",
				res.getString(R.string.checklist_section_item_title,
						String.valueOf(item.getSectionNumber()), String.valueOf(item.getItemNumber())),
				item.isRequired() ? "" : holder.itemView.getContext().getString(R.string.optional_parentheses),
				res.getString(R.string.checklist_section_item_signature_title));
		holder.title.setText(Html.fromHtml(title));

		String description = item.getDescription();
		holder.description.setText(description);
		ViewUtils2.setVisible(!TextUtils.isEmpty(description), holder.description);
	}

	/**
	 * The three click handlers only forward to the presenter and ignore the clicked view.
	 */
	private void onDueDateClicked(View view) {
		presenter.onDueDateClicked();
	}

	private void onLbsLocationClicked(View view) {
		presenter.onLbsLocationClicked();
	}

	private void onAssignedToClicked(View view) {
		presenter.onAssignedToClicked();
	}

	/**
	 * Only afterTextChanged acts: it passes the full new title and the current holder, so the
	 * presenter can report errors through setTitleError.
	 */
	private class TitleTextWatcher implements TextWatcher {
		/**
		 * Set by bindTemplateHeader on each header bind and null before the first one.
		 */
		private TitleErrorListener holder;

		void setHolder(TitleErrorListener holder) {
			this.holder = holder;
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			presenter.onTitleChanged(s.toString(), holder);
		}
	}

	/**
	 * As a non-static inner class it can read the adapter's features field in its constructor,
	 * which requires the adapter to be injected before any header is created.
	 */
	public class TemplateHeaderViewHolder extends BaseItemViewHolder implements
			TitleErrorListener {
		@BindView(R.id.title_wrapper)
		TextInputLayout mTitleWrapper;
		@BindView(androidx.media.R.id.title)
		TextView mTitle;
		@BindView(R.id.assigned_to_container)
		View mAssignedToContainer;
		@BindView(R.id.assigned_to_text)
		TextView mAssignedToText;
		@BindView(R.id.location_container)
		View mLocationContainer;
		@BindView(R.id.lbs_location_container)
		View mLbsLocationContainer;
		@BindView(R.id.lbs_location_text)
		TextView mLbsLocationText;
		@BindView(R.id.due_date_container)
		View mScheduleDateContainer;
		@BindView(R.id.due_date_text)
		TextView mScheduleDateText;
		@BindView(R.id.sections_count_text)
		TextView mSectionsCount;
		@BindView(R.id.items_count_text)
		TextView mItemsCount;
		@BindView(R.id.sections_items_count_layout)
		View mSectionAndItemCountContainer;
		@BindView(R.id.checklist_details_overview_description_title)
		View mDescriptionTitle;
		@BindView(R.id.checklist_details_overview_description)
		TextView mDescription;
		@BindView(R.id.checklist_details_overview_type_title)
		TextView mTypeTitle;
		@BindView(R.id.checklist_details_overview_type)
		TextView mType;

		public TemplateHeaderViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The plain location row is always hidden, and the location-based row follows the
			// feature flag.
			ViewUtils2.hide(mLocationContainer);
			ViewUtils2.setVisible(features.isLbsLocationEnabled(), mLbsLocationContainer);
			// Turning hint animation off while a single space is set lets the floating label start
			// in its raised position without animating; animation is then turned back on for user
			// edits.
			mTitleWrapper.setHintAnimationEnabled(false);
			mTitle.setText(" ");
			mTitleWrapper.setHintAnimationEnabled(true);
		}

		@Override
		public void setTitleError(boolean hasError) {
			// true shows the title error message, and false clears it by passing null.
			mTitleWrapper.setError(hasError ? itemView.getContext().getString(R.string.edit_issue_title_error_message) : null);
		}
	}
}
