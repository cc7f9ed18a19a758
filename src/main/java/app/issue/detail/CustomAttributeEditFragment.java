/*
 * Issue detail screen for BribeRia issues. It plugs the injected BribeRiaPresenter, a layout, a
 * title and three child fragments into BaseIssueDetailFragment. Text and numeric attributes are
 * edited in a dialog: on save, the trimmed input is copied into a new attribute and handed to the
 * presenter, which may call back with showTitleError. Paragraph and list attributes open a child
 * editor fragment once; those editors exchange results with the presenter through its request
 * streams.
 */
package app.issue.detail;

import issue.attachments.BribeRiaAttachmentsFragment;

import app.mvp2.PresenterFragment;
import app.ui.edit.PresenterHostFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.google.android.material.textfield.TextInputLayout;

import app.issues.field.BribeRiaDetailFragment;

import app.issue.comments.BribeRiaCommentsFragment;

import app.di6.ListAttributeFragment;

import res.ResId;
import res.ResInteger;
import res.ResLayout;
import res.ResString;

import tracing.TraceSection;

import app.util.Dialogs;

/**
 * Receives its presenter from CustomAttributeEditFragmentInjector through the package-private
 * field.
 */
public class CustomAttributeEditFragment
        extends BaseIssueDetailFragment<BribeRiaEntity, BribeRiaStatus> {

    // region Injects

    BribeRiaPresenter presenter;

    // endregion

    // region Creational methods

    public static CustomAttributeEditFragment newInstance(boolean openAdding,
                                                          boolean modal) {
        CustomAttributeEditFragment detailFragment = new CustomAttributeEditFragment();
        // The base factory stores the two flags and returns the same fragment instance.
        return BaseIssueDetailFragment.newInstance(openAdding, modal, detailFragment);
    }

    // endregion

    // region Abstract implementation

    @Override
    protected int getLayoutResId2() {
        return ResLayout.fragmentBribeRiaDetail;
    }

    @Override
    protected BaseIssuePresenter<BribeRiaEntity, BribeRiaStatus> getPresenter() {
        // Null until onCreate has run injection.
        return presenter;
    }

    @Override
    protected int getTitleResId() {
        return ResString.bribeRiaTitle;
    }

    /**
     * Three child fragment factories, for comments, details and attachments respectively.
     */
    @Override
    protected Fragment createDetailsFragment() {
        return new BribeRiaCommentsFragment();
    }

    @Override
    protected Fragment createInfoFragment() {
        return new BribeRiaDetailFragment();
    }

    @Override
    protected Fragment createHistoryFragment() {
        return new BribeRiaAttachmentsFragment();
    }


    // endregion

    // region Lifecycle

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection follows super.onCreate, so the presenter is only available after this point.
        super.onCreate(savedInstanceState);
        //inject component
        getActivityComponent().inject(this);
    }

    // endregion

    // region Dialogs

    /**
     * Shows the dialog for editing the attribute.
     * @param customAttribute the current value of the attribute
     * @param onlyIntegers if only integer values should be allowed
     */
    private void showAttributeDialog(final CustomAttributeDefinitionAndMapping customAttribute,
                                     boolean onlyIntegers) {
        // The dialog starts from the attribute's actual value and is capped by the
        // attributeMaxLength integer resource. Numeric attributes open with onlyIntegers true.
        showDialog(customAttribute.getTitle(),
                customAttribute.getActualValue(),
                v -> onSaveClicked(this, customAttribute, v),
                getContext().getResources().getInteger(ResInteger.attributeMaxLength),
                onlyIntegers);
    }

    /** Details dialog Save Button Click Handler. */
    private static void onSaveClicked(CustomAttributeEditFragment owner,
                                      CustomAttributeDefinitionAndMapping customAttribute,
                                      View view) {
        // end() sits in finally, so the trace section closes even if saving throws.
        TraceSection.begin(view);
        try {
            owner.saveAttribute(customAttribute, view);
        } finally {
            TraceSection.end();
        }
    }

    private void saveAttribute(CustomAttributeDefinitionAndMapping attribute, View view) {
        EditText editText = (EditText) dialog.findViewById(ResId.attributeValueInput);
        // Every field is copied unchanged except the value, which becomes the trimmed dialog text;
        // the presenter validates and saves this copy.
        CustomAttributeDefinitionAndMapping newAttribute = attribute
                .copy(attribute.getId(),
                        attribute.getContainerId(),
                        attribute.getTitle(),
                        attribute.getDescription(),
                        attribute.getDataType(),
                        attribute.getDefaultValue(),
                        attribute.isRequiredDefault(),
                        attribute.getMetadata(),
                        attribute.getMappedItemType(),
                        attribute.getMappedItemId(),
                        attribute.getOrder(),
                        attribute.isRequired(),
                        editText.getText().toString().trim());
        presenter.saveCustomAttribute(newAttribute);
    }

    /** Error dialog dismiss click handler. */
    private static void onDismissClicked(DialogInterface d, int n) {
        d.dismiss();
    }


    // endregion

    // region View Implementation

    @Override
    public void showTextEditor(CustomAttributeDefinitionAndMapping customAttribute) {
        showAttributeDialog(customAttribute, false);
    }

    @Override
    public void showNumericEditor(CustomAttributeDefinitionAndMapping customAttribute) {
        showAttributeDialog(customAttribute, true);
    }

    @Override
    public void showTitleError(String title) {
        // Marks the input layout with an error naming the attribute; with no dialog open, nothing
        // is shown.
        if (dialog != null) {
            TextInputLayout layout = (TextInputLayout) dialog.findViewById(ResId.attributeValueInputLayout);
            layout.setError(getString(ResString.attributeInvalidValueError, title));
        }
    }

    @Override
    public void showErrorDialog(String message) {
        // The error dialog appears only when no attribute dialog is open; otherwise the alert is
        // not shown.
        if (dialog == null) {
            Dialogs.createMessageDialog(getContext(),
                    message,
                    getString(ResString.errorDialogTitle),
                    CustomAttributeEditFragment::onDismissClicked,
                    true).show();
        }
    }

    @Override
    public void showParagraphEditor(CustomAttributeDefinitionAndMapping customAttribute) {
        // The host fragment is added only when no PresenterFragment child exists, so binding again
        // does not stack editors.
        if (getChildFragment(PresenterFragment.class) == null) {
            showFragmentWithDefaultAnimation(ResId.attributeEditorContainer, new PresenterHostFragment());
        }
    }

    @Override
    public void showListEditor(CustomAttributeDefinitionAndMapping customAttribute) {
        // Likewise, only one ListAttributeFragment is ever added to the editor container.
        if (getChildFragment(ListAttributeFragment.class) == null) {
            showFragmentWithDefaultAnimation(ResId.attributeEditorContainer, new ListAttributeFragment());
        }
    }


    // endregion
}
