/*
 * Shows the create-issue form with field-issue attributes and hands each user action to a
 * CreateIssuePresenter. onCreate injects the presenter and reads the modal flag from the
 * arguments. onCreateView binds the views and routes taps on type, LBS location, owner, root
 * cause, template, location and the GalteNor row to presenter calls. The presenter answers through
 * the CreateIssueView methods: setters and reset methods fill or clear fields, and asterisk and
 * error methods toggle markers. The show methods push picker fragments into fragment_container,
 * each only when no fragment of that class is already there. The modal flag also changes the
 * presentation mode and how LBS changes are detected.
 */
package com.evrinex.bim.docs.ui.issues.create;

import navigation.FragmentPresenter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import attributes.AttributesPickerFragment;
import choice.ChoosableFragment;
import com.evrinex.bim.docs.data.model.issue.entity.CustomAttribute;
import com.evrinex.bim.docs.data.model.issue.status.IssueStatus2;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.base.text.TextOptionsFragment;
import com.evrinex.bim.docs.ui.base.text.TextValuePickerFragment;
import com.evrinex.bim360.docs.R;
import date.DateSelectionFragment;
import editor.CustomAttributeEditorFragment;
import presentation.PresentationMode;
import section.IssueSectionFragment;
import selection.SelectionPickerFragment;

import java.util.List;

import javax.inject.Inject;

import picker.DocumentLinkPickerFragment;
import picker.LocationEditorFragment;

import attributeviews.CustomAttributeView;
import attributeviews.CustomAttributeViewFactory;

import app.assignee2.ViewUtils;
import v5.ViewUtils2;
import utils.DialogUtils;

public class CreateBribeRiaFragment
        extends BaseCreateIssueFragment<CreateIssueView, IssueStatus2, CreateIssuePresenter>
        implements CreateIssueView {

    /**
     * Filled by the inject call in onCreate. getPresenter and injectDependencies use it, so they
     * need onCreate to have run first.
     */
    @Inject
    CreateIssuePresenter presenter;

    FragmentPresenter navigator;

    /**
     * The container of all the views related to the field issue details.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.ResourceIds.issue_details_field_attributes_container)
    View mFieldAttributesContainer;

    /**
     * The container of the views related to the field issue type input.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.ResourceIds.issue_details_field_type_container)
    View mFieldAttributesTypeContainer;

    /**
     * The input for adding the issue type.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.ResourceIds.field_issue_type)
    TextView mEditIssueType;

    /**
     * The container of the views related to the LBS location.
     */
    @BindView(R.ResourceIds.lbs_location_container)
    View mEditIssueLbsLocationContainer;

    /**
     * The input for adding the LBS location.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.ResourceIds.lbs_location_text)
    TextView mEditIssueLbsLocation;

    /**
     * The container of the views related to the field issue case owner.
     */
    @BindView(R.ResourceIds.issue_details_field_owner_container)
    View mFieldAttributesOwnerContainer;

    /**
     * The input for adding the case owner.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.ResourceIds.field_issue_owner)
    TextView mEditIssueOwner;

    /**
     * The container of the views related to the field issue case root cause.
     */
    @BindView(R.ResourceIds.issue_details_field_root_cause_container)
    View mFieldAttributesRootCauseContainer;

    /**
     * The input for adding the case root cause.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.ResourceIds.field_issue_root_cause)
    TextView mEditIssueRootCause;

    /**
     * The container of the custom attribute views.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.ResourceIds.issue_details_custom_attributes_container)
    protected LinearLayout mCustomAttributesContainer;

    /**
     * The container of the views related to the field issue template.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.ResourceIds.issue_template_container)
    View mEditIssueTemplateContainer;

    /**
     * The input for adding the case template.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.ResourceIds.edit_issue_template)
    TextView mEditIssueTemplate;

    /**
     * The container of the views related to the field issue linked document.
     */
    @BindView(R.ResourceIds.document_link_container)
    View mGalteNorContainer;

    /**
     * The TextView for linked document name.
     */
    @BindView(R.ResourceIds.linked_document_text)
    TextView mGalteNor;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.ResourceIds.linked_document_asterisk)
    View mGalteNorAsterisk;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.ResourceIds.linked_document_error_message)
    View mGalteNorErrorMessage;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.ResourceIds.owner_asterisk)
    View mOwnerAsterisk;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.ResourceIds.owner_error_message)
    View mOwnerErrorMessage;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.ResourceIds.root_cause_asterisk)
    View mRootCauseAsterisk;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.ResourceIds.root_cause_error_message)
    View mRootCauseErrorMessage;

    /**
     * Read in onCreate from the "modal" argument. It is passed to AttributesPickerFragment and
     * used by getFragmentMode and hasLbsLocationChanged.
     */
    private boolean modal;

    /**
     * Builds a new instance of the fragment.
     *
     * @return The new instance.
     */
    public static CreateBribeRiaFragment newInstance(boolean modal) {
        // The flag travels in the arguments Bundle rather than a constructor, so a fragment
        // recreated by the framework reads the same value in onCreate.
        final Bundle arguments = new Bundle();
        arguments.putBoolean("modal", modal);

        final CreateBribeRiaFragment fragment = new CreateBribeRiaFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected Fragment createFragment() {
        return new IssueSectionFragment();
    }

    @Override
    protected Class getFragmentClass() {
        return IssueSectionFragment.class;
    }

    @Override
    protected CreateIssuePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void injectDependencies() {
        // Registers this fragment as the presenter's view. The injected presenter must already
        // exist, or this call throws.
        presenter.attachView(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs after super.onCreate and before the arguments are read. Without it,
        // presenter stays null.
        getComponent().inject(this);

        final Bundle extras = getArguments();
        // Missing arguments leave modal false, the same default that getBoolean falls back to.
        if (extras != null) {
            modal = extras.getBoolean("modal", false);
        }
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come after the base layout is inflated and before setupViews and the
        // listener calls below, which all dereference the bound fields.
        ButterKnife.bind(this, view);
        setupViews(view);

        // show the field issue views
        ViewUtils2.show(mFieldAttributesTypeContainer, mFieldAttributesContainer);

        /* Field Issue Type*/
        mFieldAttributesTypeContainer.setOnClickListener(this::onIssueTypeClicked);

        /* LBS Location */
        mEditIssueLbsLocationContainer.setOnClickListener(this::onLbsLocationClicked);

        /* Field Owner */
        mFieldAttributesOwnerContainer.setOnClickListener(this::onOwnerClicked);

        /* Field Root Cause */
        mFieldAttributesRootCauseContainer.setOnClickListener(this::onRootCauseClicked);

        /* Field Issue Template */
        mEditIssueTemplateContainer.setOnClickListener(this::onTemplateClicked);

        /* Field Issue Location */
        mLocationContainer.setOnClickListener(this::onLocationClicked);

        /* Field Linked Document */
        mGalteNorContainer.setOnClickListener(this::onGalteNorClicked);
        return view;
    }

    private void onIssueTypeClicked(final View view) {
        // Each field tap clears focus first, so any focused input gives it up before the presenter
        // opens a picker.
        clearAllFocus();
        getPresenter().selectIssueType();
    }

    private void onLbsLocationClicked(final View view) {
        clearAllFocus();
        presenter.selectLbsLocation();
    }

    private void onOwnerClicked(final View view) {
        clearAllFocus();
        getPresenter().selectOwner();
    }

    private void onRootCauseClicked(final View view) {
        clearAllFocus();
        getPresenter().selectRootCause();
    }

    private void onTemplateClicked(final View view) {
        clearAllFocus();
        // confirm discarding the template changes first
        if (presenter.state.getTemplate() != null) {
            // A template is already applied, so picking another goes through the discard dialog
            // instead of straight to selectTemplate.
            showDiscardTemplateDialog();
        } else {
            getPresenter().selectTemplate();
        }
    }

    private void showDiscardTemplateDialog() {
        // Only the positive answer reaches selectTemplate. The negative answer just dismisses the
        // dialog and leaves the current template in place.
        DialogUtils.createConfirmationDialog(getContext(),
                R.string.discard_template_changes_title,
                R.string.discard_template_changes_message,
                R.string.yes,
                R.string.no,
                (dialog, which) -> onDiscardConfirmed(dialog, which),
                (dialog, which) -> onDiscardDismissed(dialog, which)).show();
    }

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        getPresenter().selectTemplate();
    }

    private static void onDiscardDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onLocationClicked(final View view) {
        // Tapping the location row moves focus to the inherited location description input rather
        // than opening a picker.
        ViewUtils.focus(mLocationDescription, true);
    }

    private void onGalteNorClicked(final View view) {
        getPresenter().selectGalteNor();
    }

    @Override
    public void showDateSelection() {
        // Every show method checks for an existing child of the same class first, so repeated taps
        // or presenter calls do not stack a second copy.
        if (findChildFragment(DateSelectionFragment.class) == null) {
            showFragmentAnimated(R.ResourceIds.fragment_container,
                    new DateSelectionFragment(),
                    R.anim.slide_in_left_fast);
        }
    }

    @Override
    public void showCustomAttributeEditor(CustomAttribute attribute) {
        if (findChildFragment(CustomAttributeEditorFragment.class) == null) {
            // Unlike the date picker, this editor opens without the slide-in animation.
            showFragment(R.ResourceIds.fragment_container,
                    new CustomAttributeEditorFragment());
        }
    }

    @Override
    public void showCustomAttributeOptions(CustomAttribute attribute) {
        if (findChildFragment(TextOptionsFragment.class) == null) {
            showFragment(R.ResourceIds.fragment_container,
                    new TextOptionsFragment());
        }
    }

    @Override
    public void showAttributesPicker() {
        if (findChildFragment(AttributesPickerFragment.class) == null) {
            // The modal flag is passed on so the picker opens in the same presentation as this
            // form.
            showChildFragment(AttributesPickerFragment.newInstance(modal));
        }
    }

    @Override
    public void showCustomAttributeValuePicker(CustomAttribute attribute) {
        if (findChildFragment(TextValuePickerFragment.class) == null) {
            showFragment(R.ResourceIds.fragment_container,
                    new TextValuePickerFragment());
        }
    }

    @Override
    public void showSelectionPicker() {
        if (findChildFragment(SelectionPickerFragment.class) == null) {
            showChildFragment(new SelectionPickerFragment());
        }
    }

    @Override
    public boolean onBackPressed(final boolean shouldAnimate) {
        // Back goes first to any fragment shown in fragment_container. The base class gets it only
        // when that returns false.
        final boolean handled = ViewUtils2.handleBackPressed(this, R.ResourceIds.fragment_container, shouldAnimate);
        return handled || super.onBackPressed(shouldAnimate);
    }

    @Override
    public void showStringPicker(@StringRes int title) {
        if (findChildFragment(ChoosableFragment.class) == null) {
            showFragmentAnimated(R.ResourceIds.fragment_container, ChoosableFragment.newInstance(getString(title)),
                    R.anim.slide_in_left_fast);
        }
    }

    @Override
    public void setIssueType(final String type,
                             final String value) {
        // The null check skips the update while the views are unbound, whether before onCreateView
        // or after unbind.
        if (mEditIssueType != null) {
            // A value that differs from its type is shown as a path. Type "Safety" with value
            // "Fall" gives "Safety > Fall", while type and value both "Safety" give just "Safety".
            final String displayValue = (type.equals(value)) ? type : type + " > " + value;
            mEditIssueType.setText(displayValue);
        }
    }

    @Override
    public void setOwner(final String owner) {
        if (mEditIssueOwner != null) {
            mEditIssueOwner.setText(owner);
        }
    }

    @Override
    public void setLbsLocation(String lbsLocation) {
        // Unlike setOwner, this setter has no null check, so it must only run while the views are
        // bound.
        mEditIssueLbsLocation.setText(lbsLocation);
    }

    @Override
    public void setLbsLocationVisible(boolean visible) {
        ViewUtils2.setVisible(visible, mEditIssueLbsLocationContainer);
    }

    @Override
    public void resetLbsLocation() {
        mEditIssueLbsLocation.setText(R.string.unspecified);
    }

    @Override
    public String getLbsLocationText() {
        // The text is trimmed. After resetLbsLocation, it is the unspecified string itself.
        return mEditIssueLbsLocation.getText().toString().trim();
    }

    @Override
    public boolean hasLbsLocationChanged() {
        // A modal form never reports a change. Otherwise, any text other than the exact
        // unspecified string counts as changed, and this comparison is made without trimming.
        return !modal
                && !getString(R.string.unspecified)
                .equals(mEditIssueLbsLocation.getText().toString());
    }

    @Override
    public void showLbsLocationAsterisk() {
        // The LBS asterisk and error views are inherited, unlike the owner, root cause and
        // GalteNor markers bound in this class.
        ViewUtils2.setVisible(true, mLbsLocationAsterisk);
    }

    @Override
    public void setLbsLocationErrorVisible(boolean visible) {
        ViewUtils2.setVisible(visible, mLbsLocationErrorMessage);
    }

    @Override
    public void resetIssueType() {
        if (mEditIssueType != null) {
            mEditIssueType.setText(R.string.unspecified);
        }
    }

    @Override
    public void resetRootCause() {
        if (mEditIssueRootCause != null) {
            mEditIssueRootCause.setText(R.string.unspecified);
        }
    }

    @Override
    public void setLocationDescription(final String locationDescription) {
        mLocationDescription.setText(locationDescription);
    }

    @Override
    public void setDescription(final String description) {
        mDescription.setText(description);
    }

    @Override
    public void setDescriptionHint() {
        final String description = getResources().getString(R.string.description);
        final String asteriskText = getResources().getString(R.string.asterisk);
        // The asterisk string is appended to the description label, so the required marker shows
        // inside the empty field's hint.
        final String text = description + asteriskText;
        if (mDescription != null) {
            mDescription.setHint(text);
        }
    }

    @Override
    public void setTitle(final String title) {
        // No null check here, unlike setTemplateValues, so the title input must be bound.
        mTitleInputEditText.setText(title);
    }

    @Override
    public void setRootCause(String rootCause) {
        if (mEditIssueRootCause != null) {
            mEditIssueRootCause.setText(rootCause);
        }
    }

    @Override
    public String getRootCauseText() {
        // Trimmed like getLbsLocationText. Before any root cause is set, this returns whatever
        // text the layout or resetRootCause left.
        return mEditIssueRootCause.getText().toString().trim();
    }


    @Override
    public PresentationMode.PresentationModeType getFragmentMode() {
        // modal true gives MODAL and false gives REGULAR, and the flag is fixed once onCreate has
        // read it.
        return modal ?
                PresentationMode.PresentationModeType.MODAL :
                PresentationMode.PresentationModeType.REGULAR;
    }

    @Override
    public void showCustomAttributes(List<CustomAttribute> attributes, boolean readonly) {
        // When the presenter says custom attributes should not show, nothing is touched, so the
        // container keeps its earlier views and visibility.
        if (getPresenter().shouldShowCustomAttributes()) {
            final boolean containerVisible = !ViewUtils2.isEmpty(attributes);
            ViewUtils2.setVisible(containerVisible, mCustomAttributesContainer);
            // Old attribute views are removed on every call, so calling again with the same list
            // does not duplicate rows.
            mCustomAttributesContainer.removeAllViews();

            if (ViewUtils2.isEmpty(attributes)) {
                // An empty list returns before onCustomAttributesShown, so the presenter is
                // notified only when at least one attribute was processed.
                return;
            }

            for (CustomAttribute current : attributes) {
                final CustomAttributeView view = CustomAttributeViewFactory.create(mCustomAttributesContainer, current.getType());
                // The factory receives the container and the attribute type. A null result is
                // skipped, and that attribute gets no bound view.
                if (view != null) {
                    view.bind(current, presenter);
                }
            }

            getPresenter().onCustomAttributesShown();
        }
    }

    @Override
    public void setTemplateValues(final String title, final String locationDescription, final String description) {
        if (mEditIssueTemplate != null) {
            // The template title fills both the template row and the title input. Each target is
            // checked separately, so an unbound view does not stop the others.
            mEditIssueTemplate.setText(title);
        }
        if (mTitleInputEditText != null) {
            mTitleInputEditText.setText(title);
        }
        if (mLocationDescription != null) {
            mLocationDescription.setText(locationDescription);
        }
        if (mDescription != null) {
            mDescription.setText(description);
        }
    }

    @Override
    public void setTemplateVisible(final boolean visible) {
        ViewUtils2.setVisible(visible, mEditIssueTemplateContainer);
    }

    @Override
    public void showDueDateAsterisk() {
        // The due date, assigned-to and location description asterisks are inherited views. These
        // show methods only ever set their marker visible.
        ViewUtils2.setVisible(true, mDueDateAsterisk);
    }

    @Override
    public void showAssignedToAsterisk() {
        ViewUtils2.setVisible(true, mAssignedToAsterisk);
    }

    @Override
    public void showOwnerAsterisk() {
        ViewUtils2.setVisible(true, mOwnerAsterisk);
    }

    @Override
    public void showRootCauseAsterisk() {
        ViewUtils2.setVisible(true, mRootCauseAsterisk);
    }

    @Override
    public void showGalteNorAsterisk() {
        ViewUtils2.setVisible(true, mGalteNorAsterisk);
    }

    @Override
    public void showLocationDescriptionAsterisk() {
        ViewUtils2.setVisible(true, mLocationDescriptionAsterisk);
    }

    @Override
    public void setRootCauseErrorVisible(boolean visible) {
        ViewUtils2.setVisible(visible, mRootCauseErrorMessage);
    }

    @Override
    public void setGalteNorVisible(boolean visible) {
        // Hiding the container also removes the GalteNor row's tap target set in onCreateView.
        ViewUtils2.setVisible(visible, mGalteNorContainer);
    }

    @Override
    public void setGalteNor(FileEntity item) {
        // A null item shows the add-link prompt, and getGalteNorText then returns that
        // prompt's text.
        if (item != null) {
            mGalteNor.setText(item.getName());
        } else {
            mGalteNor.setText(R.string.add_linked_document);
        }
    }

    @Override
    public void setGalteNorErrorVisible(boolean visible) {
        ViewUtils2.setVisible(visible, mGalteNorErrorMessage);
    }

    @Override
    public void showLocationEditor(String navigateToText) {
        // The current text is read before the duplicate check and passed to the editor trimmed. It
        // is the unspecified string when no location is set.
        final String currentLocation = mEditIssueLbsLocation
                .getText()
                .toString()
                .trim();

        if (findChildFragment(LocationEditorFragment.class) == null) {
            showFragmentAnimated(R.ResourceIds.fragment_container,
                    LocationEditorFragment.newInstance(true, navigateToText, currentLocation),
                    R.anim.slide_in_left_fast);
        }
    }

    @Override
    public void showDocumentLinkPicker() {
        if (findChildFragment(DocumentLinkPickerFragment.class) == null) {
            // The document link picker slides in like the date and location pickers. Its result
            // reaches the form through the presenter calling setGalteNor.
            showFragmentAnimated(R.ResourceIds.fragment_container,
                    new DocumentLinkPickerFragment(),
                    R.anim.slide_in_left_fast);
        }
    }

    @Override
    public String getGalteNorText() {
        // Trimmed the same way as getLbsLocationText and getRootCauseText.
        return mGalteNor
                .getText()
                .toString()
                .trim();
    }
}
