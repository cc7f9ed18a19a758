/*
 * Formats issue and RFI data for display: status colours and labels, dates through the injected
 * DateUtils, titles, assignee text and mention markup in comments. It also builds selectable,
 * sorted category sections for issue templates and issue types, and holds small checks on lists,
 * sync status and editability. Most helpers are static. The constructor sets the instance's date
 * formatter but stores the string provider in a static field, which buildTemplateSections reads,
 * so an instance must be constructed before that static method runs.
 */
package app.issues.format;

import app.sync.BaseIssuePresenter;
import app.sync.IssueEditState;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateCategoryEntity;
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateEntity;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.rfi.model.RfiV2Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.CircularRevealHelper;
import app.util.DateUtils;
import app.util.NaturalOrderKey;
import app.util.UserDisplay;

import app.injection.fields.Category;
import app.list.ListItem;
import logging.Logger;
import app.res.ResourceIds2;

import app.issue.action.IssueAction;
import app.issue.model.AssigneeInfo;
import app.issue.model.RfiDisplayHelper;
import app.issue.model.RfiEntity;
import app.assignee.AppContextProvider;
import app.data.repository.MainPageItemsProvider;
import app.prefs.SettingsRepository;
import app.presenters.FieldIssuesPresenter;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class IssueDisplayHelper implements RfiDisplayHelper {

    private DateUtils dateFormatter;
    /**
     * Static yet assigned by the constructor, so each new instance replaces it for every caller,
     * and it stays null until the first instance exists.
     */
    private static AppContextProvider stringProvider;

    public IssueDisplayHelper(final DateUtils dateFormatter, final AppContextProvider stringProvider) {
        this.dateFormatter = dateFormatter;
        IssueDisplayHelper.stringProvider = stringProvider;
    }

    /**
     * With no previous status the colour is set at once. Otherwise a reveal animation runs only
     * when the status changed, so an equal status leaves the background as it is.
     */
    public void setStatusBackground(@NonNull final BaseIssueStatus status,
                                    @Nullable final BaseIssueStatus previousStatus,
                                    @NonNull final View revealLayout,
                                    @NonNull final View container) {
        Context context = revealLayout.getContext();
        if (previousStatus == null) {
            revealLayout.setBackgroundColor(ContextCompat.getColor(context, status.getColor()));
        } else {
            if (!status.equals(previousStatus)) {
                CircularRevealHelper.animateColorReveal(revealLayout, container, previousStatus.getColor(), status.getColor());
            }
        }
    }


    public void setStatusView(@NonNull TextView statusTextView, @NonNull BaseIssueStatus status) {
        statusTextView.setText(status.getTitleResId());
        statusTextView.setBackgroundResource(status.getLabelDrawableResId());
    }

    /**
     * @param  date date to format
     * @return date formatted by EMD date format
     */
    public String formatEmdDate(Date date) {
        return dateFormatter.formatWithPattern(DateUtils.DatePattern.EMD, date);
    }

    public String formatYearDate(Date date) {
        return dateFormatter.formatWithPattern(DateUtils.DatePattern.Y, date);
    }

    /**
     * Parses the entity's due date as a date-only value, then formats it with the given pattern.
     */
    public String formatDueDate(@NonNull BaseIssueEntity entity, DateUtils.DatePattern pattern) {
        return formatDate(dateFormatter.parseDateOnly(entity.attrs().dueDate(), true), pattern);
    }

    public String formatDate(Date date, DateUtils.DatePattern pattern){
        return dateFormatter.formatWithPattern(pattern, date);
    }

    /**
     * Two null lists count as equal, and exactly one null list as unequal. Otherwise the sizes
     * must match and each pair at the same position must compare as 0 under the viewer issue
     * comparator, so order matters: [A, B] against [B, A] returns false unless A and B compare
     * equal.
     */
    public static boolean areIssueListsEqual(@Nullable List<BaseIssueEntity> issuesServer, @Nullable List<BaseIssueEntity> issuesLocal) {
        if (issuesServer == null && issuesLocal == null) {
            return true;
        }
        if ((issuesServer == null) || (issuesLocal == null)) {
            return false;
        }
        if (issuesServer.size() != issuesLocal.size()) {
            return false;
        }

        ListIterator<BaseIssueEntity> it1 = issuesServer.listIterator();
        ListIterator<BaseIssueEntity> it2 = issuesLocal.listIterator();

        BaseIssueEntity issueEntity1;
        BaseIssueEntity issueEntity2;
        while (it1.hasNext() && it2.hasNext()) {
            issueEntity1 = it1.next();
            issueEntity2 = it2.next();
            // A null server entry paired with a non-null local one fails here. Objects.compare
            // returns 0 for the same reference, so two nulls pass, and a non-null entry paired
            // with null is left to the comparator.
            if (issueEntity1 == null && issueEntity2 != null) {
                return false;
            }

            //Checking if each issue in list is same
            if (Objects.compare(issueEntity1, issueEntity2, BaseIssueEntity.getViewerIssueComparator()) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * With no assignee, the name is the no-assignee string only when addDateToMessage is true, and
     * empty otherwise. The date is converted to MDY in either case and passed as the second format
     * argument, so the flag changes only the name part.
     */
    public void setAssigneeText(final Context context, final AssigneeEntity assignee, final String createdAt, final TextView textView, final boolean addDateToMessage) {
        String name = assignee != null ? UserDisplay.getNameWithCompany(context.getResources(), assignee) :
                (addDateToMessage ? context.getString(ResourceIds2.noAssignee) : "");

        String formattedAt = dateFormatter.convertServerToPattern(DateUtils.DatePattern.MDY, createdAt);
        Object[] params = {name, formattedAt};
        textView.setText(context.getString(ResourceIds2.assigneeFormat, params));
    }

    /**
     * Falls back to the no-identifier string when the issue has no identifier.
     */
    public static String getIssueTitle(BaseIssueEntity issue, @NonNull Resources resources) {
        return issue.attrs().identifier() != null
                ? resources.getString(ResourceIds2.identifierFormat, issue.attrs().identifier())
                : resources.getString(ResourceIds2.noIdentifier);
    }

    /**
     * Outside the drawer only a null identifier gets the fallback, so an empty identifier is still
     * formatted. In the drawer, a null or an empty identifier both give the empty-RFI string.
     */
    public static String getRfiTitle(final RfiEntity rfiEntity, @NonNull Resources resources, boolean isDrawerTitle) {
        if (!isDrawerTitle) {
            return rfiEntity.rfiCustomIdentifier() != null
                    ? resources.getString(ResourceIds2.identifierFormat, rfiEntity.rfiCustomIdentifier())
                    : resources.getString(ResourceIds2.noIdentifier);
        } else {
            String identifier = rfiEntity.rfiCustomIdentifier();
            if (AppUtils2.isNullOrEmpty(identifier)) {
                return resources.getString(ResourceIds2.emptyRfiIdentifier);
            } else {
                return resources.getString(ResourceIds2.identifierFormat, identifier);
            }
        }
    }

    /**
     * Builds new lists in which each item is copied with its selected flag set only when its id
     * equals selectedItemId. Item ids must be non-null, and several items are marked if ids
     * repeat.
     */
    public static List<Category> markSelected(List<Category> categories, String selectedItemId) {
        List<Category> result = new ArrayList<>();
        for (Category cat : categories) {
            List<ListItem> newItems = new ArrayList<>();
            for (ListItem item : cat.getItems()) {
                newItems.add(item.copy(
                        item.getTitle(),
                        item.getId(),
                        item.getType(),
                        item.getId().equals(selectedItemId))
                );
            }
            result.add(cat.copy(cat.getLabel(), newItems));
        }
        return result;
    }

    /**
     * Groups templates by category id and emits one section per category that has templates, with
     * items sorted by title. Templates whose category id matches no category are dropped, and
     * categories with no templates give no section. Predefined templates, if there are any, come
     * first in an Other section in their input order. Example: predefined [P], plus C1 with two
     * templates and C2 with none, yields two sections: Other holding P, then C1.
     */
    public static List<Category> buildTemplateSections(List<IssueTemplateCategoryEntity> categories,
                                                        List<IssueTemplateEntity> templates,
                                                        List<IssueTemplateEntity> predefined,
                                                        String selectedId) {

        // Sorts the caller's category list in place, and that order decides the order of the
        // sections.
        Collections.sort(categories, (o1, o2) -> IssueDisplayHelper.compareCategories(o1, o2));

        Map<String, List<ListItem>> templateToCategoryMap = new HashMap<>(categories.size());
        for (IssueTemplateEntity template : templates) {
            ListItem item = new ListItem(
                    template.getIssueAttributes().getTitle(),
                    template.getId(),
                    0,
                    template.getId().equals(selectedId));
            String categoryId = template.getIssueTemplateCategoryId();
            List<ListItem> cat = templateToCategoryMap.get(categoryId);
            if (cat == null) {
                cat = new ArrayList<>();
                templateToCategoryMap.put(categoryId, cat);
            }
            cat.add(item);
        }
        List<Category> result = new ArrayList<>();

        for (IssueTemplateCategoryEntity category : categories) {
            List<ListItem> categorizedItems = templateToCategoryMap.get(category.getId());
            if (!AppUtils2.isEmptyCollection(categorizedItems)) {
                Collections.sort(categorizedItems, (o1, o2) -> IssueDisplayHelper.compareTemplates(o1, o2));
                result.add(new Category(category.getTitle(), categorizedItems));
            }
        }
        if (!predefined.isEmpty()) {
            List<ListItem> others = new ArrayList<>();
            for (IssueTemplateEntity template : predefined) {
                ListItem item = new ListItem(
                    template.getIssueAttributes().getTitle(),
                    template.getId(),
                    0,
                    template.getId().equals(selectedId));
                others.add(item);
            }
            // Inserted at index 0 after the loop, so this section comes before every category
            // section. It needs stringProvider to have been set by a constructor call.
            result.add(0, new Category(stringProvider.getString(ResourceIds2.otherTemplates), others));
        }

        return result;
    }

    /**
     * Uses the same grouping as buildTemplateSections for issue types and their sub types, with no
     * extra section. Sub types with no matching type are dropped, and the caller's type list is
     * sorted in place.
     */
    public static List<Category> buildIssueTypeSections(List<IssueTypeEntity> categories,
                                                         List<IssueSubTypeEntity> subTypes,
                                                         String selectedId) {
        Collections.sort(categories, (o1, o2) -> IssueDisplayHelper.compareIssueTypes(o1, o2));

        Map<String, List<ListItem>> typeToCategoryMap = new HashMap<>(categories.size());
        for(IssueSubTypeEntity subType : subTypes) {
            ListItem item = new ListItem(
                    subType.title(),
                    subType.id(),
                    0,
                    subType.id().equals(selectedId));
            String categoryId = subType.issueTypeId();
            List<ListItem> cat = typeToCategoryMap.get(categoryId);
            if (cat == null) {
                cat = new ArrayList<>();
                typeToCategoryMap.put(categoryId, cat);
            }
            cat.add(item);
        }
        List<Category> result = new ArrayList<>();
        for (IssueTypeEntity category : categories) {
            List<ListItem> categorizedItems = typeToCategoryMap.get(category.id());
            if (!AppUtils2.isEmptyCollection(categorizedItems)) {
                Collections.sort(categorizedItems, (o1, o2) -> IssueDisplayHelper.compareSubTypes(o1, o2));
                result.add(new Category(category.title(), categorizedItems));
            }
        }

        return result;
    }

    /**
     * Returns true at the first entry whose status is the given one by ==, and false for an empty
     * list.
     */
    public static boolean hasSyncStatus(List<BribeRiaEntity> list, SyncStatus syncStatus)
    {
        for(BribeRiaEntity s : list)
        {
            if(s.getSyncStatus() == syncStatus)
                return true;
        }
        return false;
    }

    /**
     * When the project management entitlement is off, every item is editable. Only when it is on
     * does the item's own flag decide.
     */
    public static boolean isEditable(MainPageItemsProvider item, SettingsRepository preferenceHelper)
    {
        if(!preferenceHelper.isProjectManagementEntitlementEnabled())
        {
            return true;
        }

        return item.isProjectManagementEnabled();
    }

        /**
         * True while the edit state is in progress, or whenever the presenter's current content is
         * anything other than IssueAction.NONE.
         */
        public static Boolean shouldShowAction(final IssueEditState state, final FieldIssuesPresenter presenter)
        {
            return BaseIssuePresenter.EditState.isInProgress(state.getState()) || (presenter.currentContent() != IssueAction.NONE);
        }

        /**
         * Categories, templates and issue types are ordered by AppUtils.compareNatural on their
         * titles, while sub types are ordered by comparing NaturalOrderKey instances built from
         * their titles.
         */
        private static int compareCategories(IssueTemplateCategoryEntity c1, IssueTemplateCategoryEntity c2) {
            return AppUtils.compareNatural(c1.getTitle(), c2.getTitle());
        }

        private static int compareTemplates(ListItem t1, ListItem t2) {
            return AppUtils.compareNatural(t1.getTitle(), t2.getTitle());
        }

        private static int compareIssueTypes(IssueTypeEntity c1, IssueTypeEntity c2) {
            return AppUtils.compareNatural(c1.title(), c2.title());
        }

        private static int compareSubTypes(ListItem t1, ListItem t2) {
            return new NaturalOrderKey(t1.getTitle()).compareTo(new NaturalOrderKey(t2.getTitle()));
        }

    @Override
    public void renderStatus(@NotNull final TextView textView, @NotNull final RfiV2Status status) {
        textView.setText(status.getTitleResId());
        textView.setBackgroundResource(status.getLabelDrawableResId());
    }

    @Override
    public String formatComment(final String comment, @NonNull final List<int[]> linkedBolds) {
        Pattern pattern = Pattern.compile("@(\\{[^\\}]*\\})");
        Matcher matcher = pattern.matcher(comment);
        StringBuilder sb = new StringBuilder();
        int lastPosition = 0;

        while (matcher.find()) {
            String mentionJson = matcher.group(1);
            int bracketStart = matcher.start();
            int bracketEnd = matcher.end();

            String name = null;
            try {
                JSONObject json = new JSONObject(mentionJson);
                // Invalid JSON or a missing name key is logged together with the whole comment and
                // leaves name null.
                name = json.getString("name");
            }
            catch (JSONException ex) {
                Logger.log(ex, "No name key in mention json comment %s", comment);
            }

            // Copies the plain text between the end of the previous match and the start of this
            // mention.
            sb.append(comment.substring(lastPosition, bracketStart));
            if (!AppUtils2.isNullOrEmpty(name)) {
                String boldName = String.format("@%s", name);
                sb.append(boldName);
                // Offsets are taken after appending, so they index the output builder rather than
                // the input comment.
                linkedBolds.add(new int[] {sb.length() - boldName.length(), sb.length()});
            } else {
                // if no name was found, keep the original mention text
                sb.append(matcher.group());
            }
            lastPosition = bracketEnd;
        }

        // Appends the text after the last mention, so a comment with no mentions is copied whole.
        sb.append(comment.substring(lastPosition, comment.length()));

        return sb.toString();
    }

    @Override
    public void renderCreatedBy(@NotNull final Context context, @Nullable final AssigneeInfo assignee, @Nullable final String createdAt, @NotNull final TextView textView, final boolean addDate) {
        // The cast requires assignee to be an AssigneeEntity or null. Any other AssigneeInfo type
        // throws ClassCastException, and null reaches the no-assignee branch.
        setAssigneeText(context, (AssigneeEntity) assignee, createdAt, textView, addDate);
    }
}
