/*
 * Immutable AutoValue record of what one issue activity changed, with one raw property per tracked
 * field, filled from a database cursor row, the generated Gson adapter, the builder or the
 * positional create method. Scalar fields are expected to hold a two-element list, the two
 * list-valued fields hold two whole lists, and custom attributes hold JSON text for a two-element
 * array. Each from/to accessor hands its raw property to IssueChangesUtil.from or
 * IssueChangesUtil.to, and most change checks share one private size-and-null test. Added and
 * removed list items come from the same helper called with the from and to lists in opposite
 * orders, and custom attributes are parsed again from JSON on every call.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;

import androidx.annotation.Nullable;

import app.sync.CustomAttributeJson;
import app.issue.model.RfiChangeFlags;
import com.gabrielittner.auto.value.cursor.ColumnName;
import app.util.AppUtils;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.IssueChangesUtil;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class IssueChanges implements RfiChangeFlags {

    // declaration order defines the parameter order of the generated constructor used by create(...)
    @Nullable
    @ColumnName("answer")
    public abstract List<String> answerRaw();

    @Nullable
    @ColumnName("assigned_to")
    public abstract List<String> assignedToRaw();

    @Nullable
    @ColumnName("assigned_to_type")
    public abstract List<String> assignedToTypeRaw();

    @Nullable
    @ColumnName("custom_identifier")
    public abstract List<String> customIdentifierRaw();

    @Nullable
    @ColumnName("description")
    public abstract List<String> descriptionRaw();

    @Nullable
    @ColumnName("due_date")
    public abstract List<String> dueDateRaw();

    @Nullable
    @ColumnName("ng_issue_type_id")
    public abstract List<String> issueNGTypeIdRaw();

    @Nullable
    @ColumnName("ng_issue_subtype_id")
    public abstract List<String> issueSubTypeIdRaw();

    @Nullable
    @ColumnName("issue_type_id")
    public abstract List<String> issueTypeIdRaw();

    @Nullable
    @ColumnName("lbs_location")
    public abstract List<String> lbsLocationIdRaw();

    @Nullable
    @ColumnName("location_description")
    public abstract List<String> locationDescriptionRaw();

    @Nullable
    @ColumnName("official_response")
    public abstract List<String> officialResponseRaw();

    @Nullable
    @ColumnName("owner")
    public abstract List<String> ownerRaw();

    @Nullable
    @ColumnName("root_cause_id")
    public abstract List<String> rootCauseIdRaw();

    @Nullable
    @ColumnName("status")
    public abstract List<String> statusRaw();

    /**
     * Holds a pair of whole lists rather than a pair of strings, so each side is a complete
     * co-reviewer list that coReviewersFrom and coReviewersTo return as a List<String>.
     */
    @Nullable
    @ColumnName("co_reviewers")
    public abstract List<List<String>> coReviewersRaw();

    /**
     * Same shape as coReviewersRaw: each side is a whole list, and added and removed entries are
     * computed by comparing the two sides.
     */
    @Nullable
    @ColumnName("distribution_list")
    public abstract List<List<String>> distributionListRaw();

    /**
     * JSON text rather than a list. customAttributesList expects it to parse as a two-element
     * array, and a non-null wrapper on its own makes isCustomAttributeChanged return true.
     */
    @Nullable
    @ColumnName("custom_attributes")
    public abstract JsonElementStringWrapper customAttributesRaw();

    @Nullable
    @ColumnName("suggested_answer")
    public abstract List<String> suggestedAnswerRaw();

    @Nullable
    @ColumnName("title")
    public abstract List<String> titleRaw();

    public static Builder builder() {
        return new AutoValue_IssueChanges.Builder();
    }

    /**
     * The generated adapter asks the given Gson for adapters of the nested property types, such as
     * the string lists and JsonElementStringWrapper, so that Gson must be able to handle them.
     */
    public static TypeAdapter<IssueChanges> typeAdapter(Gson gson) {
        return new AutoValue_IssueChanges.GsonTypeAdapter(gson);
    }

    /**
     * Arguments are passed on by position only. Because most of them are List<String>, swapping
     * two compiles without error yet stores values under the wrong field, so keep this parameter
     * list in the same order as the accessors.
     */
    public static IssueChanges create(List<String> answerRaw, List<String> assignedToRaw, List<String> assignedToTypeRaw,
                                      List<String> customIdentifierRaw, List<String> descriptionRaw,
                                      List<String> dueDateRaw, List<String> issueNGTypeIdRaw,
                                      List<String> issueSubTypeIdRaw, List<String> issueTypeIdRaw,
                                      List<String> lbsLocationIdRaw, List<String> locationDescriptionRaw,
                                      List<String> officialResponseRaw, List<String> ownerRaw,
                                      List<String> rootCauseIdRaw, List<String> statusRaw,
                                      List<List<String>> coReviewersRaw, List<List<String>> distributionListRaw,
                                      JsonElementStringWrapper customAttributesRaw, List<String> suggestedAnswerRaw,
                                      List<String> titleRaw) {

        return new AutoValue_IssueChanges(answerRaw, assignedToRaw, assignedToTypeRaw,
                customIdentifierRaw, descriptionRaw, dueDateRaw, issueNGTypeIdRaw, issueSubTypeIdRaw,
                issueTypeIdRaw, lbsLocationIdRaw, locationDescriptionRaw, officialResponseRaw, ownerRaw,
                rootCauseIdRaw, statusRaw, coReviewersRaw, distributionListRaw, customAttributesRaw,
                suggestedAnswerRaw, titleRaw);
    }

    /**
     * Reads every property from the cursor's current row, so the cursor must already be positioned
     * on a row before this is called.
     */
    public static IssueChanges create(Cursor cursor) {
        return AutoValue_IssueChanges.createFromCursor(cursor);
    }

    /**
     * Old side of the title pair. titleTo and isTitleChanged read the same raw list, and each
     * scalar field below repeats this from, to and changed pattern over its own raw property.
     */
    @Nullable
    public String titleFrom() {
        return IssueChangesUtil.from(this.titleRaw());
    }

    @Override
    @Nullable
    public String titleTo() {
        return IssueChangesUtil.to(this.titleRaw());
    }

    @Override
    public boolean isTitleChanged() {
        // Delegates to isChanged, so a missing pair, a pair of the wrong size, or a pair whose two
        // sides are both null reports no change.
        return isChanged(this.titleRaw());
    }

    @Nullable
    public String descriptionFrom() {
        return IssueChangesUtil.from(this.descriptionRaw());
    }

    @Override
    @Nullable
    public String descriptionTo() {
        return IssueChangesUtil.to(this.descriptionRaw());
    }

    @Override
    public boolean isDescriptionChanged() {
        return isChanged(this.descriptionRaw());
    }

    @Nullable
    public String ownerFrom() {
        return IssueChangesUtil.from(this.ownerRaw());
    }

    @Override
    @Nullable
    public String ownerTo() {
        return IssueChangesUtil.to(this.ownerRaw());
    }

    @Override
    public boolean isOwnerChanged() {
        return isChanged(this.ownerRaw());
    }

    @Nullable
    public String dueDateFrom() {
        return IssueChangesUtil.from(this.dueDateRaw());
    }

    @Override
    @Nullable
    public String dueDateTo() {
        return IssueChangesUtil.to(this.dueDateRaw());
    }

    @Override
    public boolean isDueDateChanged() {
        return isChanged(this.dueDateRaw());
    }

    @Nullable
    public String customIdentifierFrom() {
        return IssueChangesUtil.from(this.customIdentifierRaw());
    }

    @Override
    @Nullable
    public String customIdentifierTo() {
        return IssueChangesUtil.to(this.customIdentifierRaw());
    }

    @Override
    public boolean isCustomIdentifierChanged() {
        return isChanged(this.customIdentifierRaw());
    }

    @Nullable
    public String statusFromRaw() {
        return IssueChangesUtil.from(this.statusRaw());
    }

    @Nullable
    public String statusToRaw() {
        return IssueChangesUtil.to(this.statusRaw());
    }

    @Override
    public boolean isStatusChanged() {
        return isChanged(this.statusRaw());
    }

    @Nullable
    public String assignedToFrom() {
        return IssueChangesUtil.from(this.assignedToRaw());
    }

    @Override
    @Nullable
    public String assignedToTo() {
        return IssueChangesUtil.to(this.assignedToRaw());
    }

    @Override
    public boolean isAssignedToChanged() {
        return isChanged(this.assignedToRaw());
    }

    public boolean isAssignedToTypeChanged() {
        return isChanged(this.assignedToTypeRaw());
    }

    @Nullable
    public String assignedToTypeFrom() {
        return IssueChangesUtil.from(this.assignedToTypeRaw());
    }

    @Nullable
    public String assignedToTypeTo() {
        return IssueChangesUtil.to(this.assignedToTypeRaw());
    }

    @Nullable
    public String lbsLocationIdFrom() {
        return IssueChangesUtil.from(this.lbsLocationIdRaw());
    }

    @Override
    @Nullable
    public String lbsLocationIdTo() {
        return IssueChangesUtil.to(this.lbsLocationIdRaw());
    }

    @Override
    public boolean isLbsLocationChanged() {
        return isChanged(this.lbsLocationIdRaw());
    }

    @Nullable
    public String locationDescriptionFrom() {
        return IssueChangesUtil.from(this.locationDescriptionRaw());
    }

    @Override
    @Nullable
    public String locationDescriptionTo() {
        return IssueChangesUtil.to(this.locationDescriptionRaw());
    }

    @Override
    public boolean isLocationDescriptionChanged() {
        return isChanged(this.locationDescriptionRaw());
    }

    @Nullable
    public String rootCauseIdFrom() {
        return IssueChangesUtil.from(this.rootCauseIdRaw());
    }

    @Override
    @Nullable
    public String rootCauseIdTo() {
        return IssueChangesUtil.to(this.rootCauseIdRaw());
    }

    @Override
    public boolean isRootCauseChanged() {
        return isChanged(this.rootCauseIdRaw());
    }

    @Nullable
    public String issueSubTypeIdFrom() {
        return IssueChangesUtil.from(this.issueSubTypeIdRaw());
    }

    @Override
    @Nullable
    public String issueSubTypeIdTo() {
        return IssueChangesUtil.to(this.issueSubTypeIdRaw());
    }

    @Override
    public boolean isIssueSubTypeChanged() {
        return isChanged(this.issueSubTypeIdRaw());
    }

    @Nullable
    public String issueTypeIdFrom() {
        return IssueChangesUtil.from(this.issueTypeIdRaw());
    }

    @Override
    @Nullable
    public String issueTypeIdTo() {
        return IssueChangesUtil.to(this.issueTypeIdRaw());
    }

    @Override
    public boolean isIssueTypeChanged() {
        return isChanged(this.issueTypeIdRaw());
    }

    /**
     * Selects the old-side inner list from the pair of lists, so the result is a whole list, not a
     * single value.
     */
    @Nullable
    public List<String> coReviewersFrom() {
        return IssueChangesUtil.from(this.coReviewersRaw());
    }

    @Nullable
    public List<String> coReviewersTo() {
        return IssueChangesUtil.to(this.coReviewersRaw());
    }

    @Override
    @Nullable
    public List<String> getCoReviewersAddedItems() {
        // The new-side list is the first argument and the old-side list the second.
        // getCoReviewersRemovedItems swaps them, so the two methods mirror each other. Both from
        // and to accessors are @Nullable, so the helper may receive null for either argument.
        return IssueChangesUtil.getItemsInFirstListThatDontAppearOnSecondList(coReviewersTo(), coReviewersFrom());
    }

    @Override
    @Nullable
    public List<String> getCoReviewersRemovedItems() {
        return IssueChangesUtil.getItemsInFirstListThatDontAppearOnSecondList(coReviewersFrom(), coReviewersTo());
    }

    @Nullable
    public List<String> distributionListFrom() {
        return IssueChangesUtil.from(this.distributionListRaw());
    }

    @Nullable
    public List<String> distributionListTo() {
        return IssueChangesUtil.to(this.distributionListRaw());
    }

    @Override
    @Nullable
    public List<String> getDistributionListAddedItems() {
        // Same argument order as the co-reviewer version: the new list goes first for added items,
        // and the old list goes first for removed items.
        return IssueChangesUtil.getItemsInFirstListThatDontAppearOnSecondList(distributionListTo(), distributionListFrom());
    }

    @Override
    @Nullable
    public List<String> getDistributionListRemovedItems() {
        return IssueChangesUtil.getItemsInFirstListThatDontAppearOnSecondList(distributionListFrom(), distributionListTo());
    }

    @Nullable
    public String suggestedAnswerFrom() {
        return IssueChangesUtil.from(this.suggestedAnswerRaw());
    }

    @Override
    @Nullable
    public String suggestedAnswerTo() {
        return IssueChangesUtil.to(this.suggestedAnswerRaw());
    }

    @Override
    public boolean isSuggestedAnswerChanged() {
        return isChanged(this.suggestedAnswerRaw());
    }

    @Nullable
    public String answerFrom() {
        return IssueChangesUtil.from(this.answerRaw());
    }

    @Nullable
    public String answerTo() {
        return IssueChangesUtil.to(this.answerRaw());
    }

    @Override
    public boolean isAnswerChanged() {
        return isChanged(this.answerRaw());
    }

    public boolean isOfficialResponseChanged() {
        return isChanged(this.officialResponseRaw());
    }

    @Nullable
    public String officialResponseFrom() {
        return IssueChangesUtil.from(this.officialResponseRaw());
    }

    @Nullable
    public String officialResponseTo() {
        return IssueChangesUtil.to(this.officialResponseRaw());
    }

    @Nullable
    public String issueNGTypeIdFrom() {
        return IssueChangesUtil.from(this.issueNGTypeIdRaw());
    }

    @Nullable
    @Override
    public String issueNGTypeIdTo() {
        return IssueChangesUtil.to(this.issueNGTypeIdRaw());
    }

    @Override
    public boolean isIssueNGTypeChanged() {
        return isChanged(this.issueNGTypeIdRaw());
    }

    @Nullable
    public List<CustomAttributeDescription> customAttributesListFrom() {
        // Index 0 selects the old side of the parsed JSON pair. Each call parses the stored text
        // again, so keep the result instead of calling repeatedly in a loop.
        return customAttributesList(0);
    }

    @Override
    @Nullable
    public List<CustomAttributeDescription> customAttributesListTo() {
        return customAttributesList(1);
    }

    /**
     *   index 0 -> customAttributesListFrom()
     *   index 1 -> customAttributesListTo()
     *
     * @param index position of the wanted value in the raw [from, to] pair
     * @return the custom attributes descriptions list of the change
     */
    private List<CustomAttributeDescription> customAttributesList(int index) {
        String formatted;
        // A missing wrapper returns null before any parsing. A null or empty string inside the
        // wrapper is caught by the next check.
        if (customAttributesRaw() != null) {
            formatted = customAttributesRaw().value();
        } else {
            return null;
        }

        // validating it's not null
        // we are expecting here a [from, to] pair, therefore also validation for the size
        if (!AppUtils.isNullOrEmpty(formatted)) {
            // Gson throws JsonSyntaxException for malformed text and IllegalStateException when
            // the top-level value is not an array, so bad stored JSON surfaces as an exception,
            // not as null.
            JsonArray me = new JsonParser().parse(formatted).getAsJsonArray();
            // Only an array of exactly two elements is used. For example, a one- or three-element
            // array falls through to the null return.
            if (me != null && me.size() == 2) {
                // toString() turns the chosen element back into JSON text because
                // parseDescriptions takes a wrapped string. For stored text [A, B] with index 1,
                // it receives the text of B.
                JsonElementStringWrapper wrapper = JsonElementStringWrapper.create(me.get(index).toString());
                return CustomAttributeJson.parseDescriptions(wrapper);
            }
        }

        // Reached when the wrapped text is null or empty, or when the array does not have exactly
        // two elements.
        return null;
    }

    @Override
    public boolean isCustomAttributeChanged() {
        // Presence alone counts here. Unlike isChanged, this checks neither size nor null sides,
        // so a wrapper whose JSON yields no usable pair still reports a change.
        return customAttributesRaw() != null;
    }

    /**
     * True only for a list of exactly two entries where at least one is non-null; the two values
     * are never compared. Examples: null gives false, [null, null] gives false, ["a"] gives false,
     * ["a", null] gives true, and ["a", "a"] gives true.
     */
    private boolean isChanged(List<String> raw) {
        return raw != null && raw.size() == 2 && !(raw.get(0) == null && raw.get(1) == null);
    }

    /**
     * There is one setter per property, in a different order from the accessors. That order is
     * harmless because AutoValue matches setters to properties by name, so only create(...)
     * depends on position.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setTitleRaw(List<String> value);

        public abstract Builder setDescriptionRaw(List<String> value);

        public abstract Builder setOwnerRaw(List<String> value);

        public abstract Builder setDueDateRaw(List<String> value);

        public abstract Builder setCustomIdentifierRaw(List<String> value);

        public abstract Builder setStatusRaw(List<String> value);

        public abstract Builder setAssignedToRaw(List<String> value);

        public abstract Builder setAssignedToTypeRaw(List<String> value);

        public abstract Builder setLocationDescriptionRaw(List<String> value);

        public abstract Builder setRootCauseIdRaw(List<String> value);

        public abstract Builder setLbsLocationIdRaw(List<String> value);

        public abstract Builder setIssueSubTypeIdRaw(List<String> value);

        public abstract Builder setIssueTypeIdRaw(List<String> value);

        public abstract Builder setCoReviewersRaw(List<List<String>> value);

        public abstract Builder setDistributionListRaw(List<List<String>> value);

        public abstract Builder setCustomAttributesRaw(JsonElementStringWrapper value);

        public abstract Builder setSuggestedAnswerRaw(List<String> value);

        public abstract Builder setAnswerRaw(List<String> value);

        public abstract Builder setIssueNGTypeIdRaw(List<String> value);

        public abstract Builder setOfficialResponseRaw(List<String> value);

        public abstract IssueChanges build();
    }
}
