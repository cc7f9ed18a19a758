/*
 * Builds and inspects lists of FilterDataEntity records, where each record pairs a FilterType and
 * a FilterListType with a string value. The lookup methods scan a list and turn matching values
 * into statuses, priorities, date ranges, sub-types, signature statuses or templates, using the
 * status enums or the injected repositories. The join methods take those results and produce ",
 * "-separated display titles. countActiveFilters uses both kinds to compare a list's filters with
 * the defaults of its list type and count how many differ. Every method is static and keeps no
 * state between calls.
 */
package app.sync;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.repository.MileLioRepository;
import app.data.repository.IssueSubTypeRepository;
import app.issue.model.FilterStatus;
import app.prefs.SettingsRepository;
import app.rfi.IssueStatusItem;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureStatus;
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioTypeEnum;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.filter.FilterCreatedDateType;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterDueDateType;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.filter.SelectableIssueSubType;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.evrinex.bim.docs.data.model.issue.status.IssueStatus;
import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;
import com.evrinex.bim.docs.data.model.selranex.SelranexPriority;
import com.evrinex.bim.docs.data.model.selranex.SelranexStatus;
import com.evrinex.rfi.model.RfiV2Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import logging.AppLogger;

/**
 * Helper methods for working with lists of {@link FilterDataEntity}.
 */
public class FilterHelper {

    /**
     * Json-like representation of {@param selecatbleItems} in the form of "title1, title2, title3, ..." .
     * Items are sorted before concatenating their titles.
     */
    public static String joinItemTitles(Resources resources, List<IssueStatusItem<FilterStatus>> selecatbleItems) {
        // Collections.sort works in place, so the caller's list comes back reordered by
        // IssueStatusItem's natural order. Because the order is fixed, two lists holding the same
        // statuses always give the same string, and countActiveFilters relies on that when it
        // compares strings.
        List<String> result = new ArrayList<>();
        Collections.sort(selecatbleItems);
        for (IssueStatusItem<FilterStatus> siStatusItem : selecatbleItems) {
            result.add(siStatusItem.getDisplayTitle(resources));
        }
        return TextUtils.join(", ", result);
    }

    /**
     * Json-like representation of {@param selecatbleItems} in the form of "title1, title2, title3, ..." .
     * Items are sorted before concatenating their titles.
     */
    public static String joinSubTypeTitles(@NonNull Resources resources,
                                           @NonNull List<SelectableIssueSubType> selecatbleItems) {

        // The caller's list is sorted in place, as in joinItemTitles.
        Collections.sort(selecatbleItems);

        List<String> result = new ArrayList<>();
        for (SelectableIssueSubType subTypeItem : selecatbleItems) {
            result.add(subTypeItem.getDisplayTitle(resources));
        }
        return TextUtils.join(", ", result);
    }

    /**
     * Only SUB_TYPE entries are used. Each value is taken as a sub-type id and looked up in the
     * repository, and an id the repository does not know is logged and skipped. The result keeps
     * the order of the input and is not sorted.
     */
    public static List<SelectableIssueSubType> toSelectableSubTypes(@NonNull Resources resources,
                                                                    @NonNull IssueSubTypeRepository repository,
                                                                    @NonNull List<FilterDataEntity> subTypeFilters) {
        final List<SelectableIssueSubType> selectableSubTypes = new ArrayList<>();
        for (FilterDataEntity filterDataEntity : subTypeFilters) {
            if (filterDataEntity.getFilterType() == FilterType.SUB_TYPE) {
                // The display title is read once here and stored in the SelectableIssueSubType
                // along with the entity.
                IssueSubTypeEntity issueSubType = repository.findById(filterDataEntity.value());
                if (issueSubType == null) {
                    AppLogger.Logger.e("Issue Provider returned null");
                } else {
                    selectableSubTypes.add(new SelectableIssueSubType(issueSubType,
                            issueSubType.getDisplayTitle(resources)));
                }
            }
        }
        return selectableSubTypes;
    }

    /**
     * Wraps every status in the input, with no filtering, and keeps the input order. The caller
     * chooses S, and the cast is not checked.
     */
    public static <S extends FilterStatus> List<IssueStatusItem<S>> toSelectableStatuses(Resources resources,
                                                                                         List<FilterStatus> statusList) {
        List<IssueStatusItem<S>> result = new ArrayList<>();
        for (FilterStatus status : statusList) {
            // The raw IssueStatusItem constructor is used here, so the compiler cannot check that
            // each status really is an S.
            IssueStatusItem<S> item = new IssueStatusItem(status, resources.getString(status.getTitleResId()));
            result.add(item);
        }
        return result;
    }

    /**
     * Returns null when the value does not match any status of listType. findStatusByValue gives
     * null for list types it does not handle, and for values with no matching constant.
     */
    private static <S extends FilterStatus> IssueStatusItem<S> createStatusItem(
            @NonNull Resources resources,
            FilterListType listType,
            String value) {
        // The cast only narrows the static type. If the status is not really an S, the error shows
        // up later, where the item is read as an S.
        @SuppressWarnings("unchecked")
        S status = (S)findStatusByValue(listType, value);
        if (status == null) {
            AppLogger.Logger.e("Got null status for %s", value);
            return null;
        } else {
            return new IssueStatusItem<>(status, resources.getString(status.getTitleResId()));
        }
    }

    /**
     * Only STATUS entries are resolved, and each one against its own FilterListType. A list that
     * mixes list types can therefore return items from different status enums. Unknown values are
     * left out, so the result may be shorter than the number of STATUS entries.
     */
    public static <S extends FilterStatus> List<IssueStatusItem<S>> findStatusItems(
            @NonNull Resources resources,
            @NonNull List<FilterDataEntity> all) {
        List<IssueStatusItem<S>> result = new ArrayList<>();
        for (FilterDataEntity entity : all) {
            if (entity.getFilterType() != FilterType.STATUS) {
                continue;
            }
            FilterListType from = entity.getFilterListType();
            String value = entity.value();
            IssueStatusItem<S> item = FilterHelper.createStatusItem(resources, from, value);
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Like findStatusItems, but without titles, and the set removes duplicate statuses. A STATUS
     * value that does not resolve is not skipped, so findStatusByValue's null is added and the set
     * can contain null.
     */
    public static <S extends FilterStatus> Set<S> findStatuses(@NonNull List<FilterDataEntity> all) {
        final Set<S> result = new HashSet<>();
        for (FilterDataEntity entity : all) {
            if (entity.getFilterType() != FilterType.STATUS) {
                continue;
            }
            FilterListType from = entity.getFilterListType();
            @SuppressWarnings("unchecked")
            S s = (S) findStatusByValue(from, entity.value());
            result.add(s);
        }
        return result;
    }

    /**
     * Json-like representation of selected statuses {@param status} in the form of "title1, title2, title3, ..." .
     * Items are sorted before concatenating their titles.
     */
    public static String joinStatusItemTitles(@NonNull Resources resources, List<FilterDataEntity> statuses) {
        // Turns the STATUS entries into items and then into a sorted title string, or "" when none
        // resolve.
        List<IssueStatusItem<FilterStatus>> filterRfiStatuses = findStatusItems(resources, statuses);
        return joinItemTitles(resources, filterRfiStatuses);
    }

    /**
     * Json-like representation of selected statuses {@param status} in the form of "title1, title2, title3, ..." .
     * Items are sorted before concatenating their titles.
     */
    public static String joinStatusTitles(@NonNull Resources resources, List<FilterStatus> statuses) {
        // Used for default status lists. Going through the same joinItemTitles sort lets the
        // result be compared directly with joinStatusItemTitles output.
        List<IssueStatusItem<FilterStatus>> filterRfiStatuses = FilterHelper.toSelectableStatuses(resources, statuses);
        return joinItemTitles(resources, filterRfiStatuses);
    }

    /**
     * Maps a stored status string to the status enum of the given list type. Both a value with no
     * match and a list type without a case give null.
     */
    @Nullable
    private static FilterStatus findStatusByValue(FilterListType filterListType, String value) {
        FilterStatus result = null;
        switch (filterListType) {
            case RFIV2:
                result = RfiV2Status.findByValue(value);
                break;
            case ISSUE:
                result = IssueStatus.findByValue(value);
                break;
            case FIELD_ISSUE:
                result = BribeRiaStatus.findByValue(value);
                break;
            case CHECKLIST:
            case AVAILABLE_CHECKLIST:
            case DOWNLOADED_CHECKLIST:
                // The three checklist list types share one enum, and their values are matched by
                // label rather than by value.
                result = ChecklistStatus.findByLabel(value);
                break;
            case MARKUP:
                result = MarkupStatus.findByValue(value);
                break;
            case SELRANEX:
                result = SelranexStatus.findByValue(value);
                break;
            case DAILY_LOGS:
                result = DailyLogStatus.findByValue(value);
                break;
            // Any list type without a case, for example CHECKLIST_TEMPLATES, returns null.
            default:
                break;
        }
        return result;
    }

    /**
     * DUE_DATE and SCHEDULE_DATE are treated as the same setting.
     */
    @NonNull
    public static FilterDueDateType findDueDateType(@NonNull List<FilterDataEntity> filters) {
        for (FilterDataEntity attribute : filters) {
            if (attribute.getFilterType() != FilterType.DUE_DATE
                    && attribute.getFilterType() != FilterType.SCHEDULE_DATE) {
                continue;
            }
            // The first matching entry wins, and any later due or schedule entries are ignored.
            return FilterDueDateType.findByString(attribute.value());
        }
        // When no such entry exists, ALL_TIME is returned and an error is logged, so the result is
        // never null.
        final FilterDueDateType defValue = FilterDueDateType.ALL_TIME;
        AppLogger.Logger.e("Can't find due date filter value, default value is: %s", defValue.name());
        return defValue;
    }

    /**
     * The first CREATED_ON_DATE or CREATED_ON_DATE_WITH_CALENDAR entry decides the result. With
     * none, ALL_TIME is returned and nothing is logged.
     */
    public static FilterCreatedDateType findCreatedDateType(@NonNull List<FilterDataEntity> filters) {
        for (FilterDataEntity attribute : filters) {
            if (attribute.getFilterType() == FilterType.CREATED_ON_DATE
                    || attribute.getFilterType() == FilterType.CREATED_ON_DATE_WITH_CALENDAR) {
                return FilterCreatedDateType.findByString(attribute.value());
            }
        }
        return FilterCreatedDateType.ALL_TIME;
    }

    /**
     * Update dates use the same FilterCreatedDateType values as created dates, read from the first
     * UPDATED_ON_DATE entry, and fall back to ALL_TIME.
     */
    public static FilterCreatedDateType findUpdatedDateType(@NonNull List<FilterDataEntity> filters) {
        for (FilterDataEntity attribute : filters) {
            if (attribute.getFilterType() == FilterType.UPDATED_ON_DATE) {
                return FilterCreatedDateType.findByString(attribute.value());
            }
        }
        return FilterCreatedDateType.ALL_TIME;
    }

    /**
     * True only when a single entry matches both the filter type and the list type. An entry with
     * the right type but another list type does not count.
     */
    public static boolean hasFilter(
            @NonNull List<FilterDataEntity> filters,
            @NonNull FilterListType listType,
            @NonNull FilterType filterType) {
        for (FilterDataEntity attribute : filters) {
            if (attribute.getFilterType() == filterType && attribute.getFilterListType() == listType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Find attribute by its {@link FilterType}.
     *
     * @param all        list to search in
     * @param filterType attribute to find.
     *
     * @return value of the attribute, or null, if attribute wasn't found.
     */
    @Nullable
    public static String findFilterValue(@NonNull List<FilterDataEntity> all, @NonNull FilterType filterType) {
        for (FilterDataEntity attribute : all) {
            if (attribute.getFilterType() == filterType) {
                // Returns the first match. Since an entry's value can itself be null, a null
                // result does not prove the type is missing; containsFilterType answers that
                // question.
                return attribute.value();
            }
        }
        AppLogger.Logger.e("Can't find %s return null", filterType.getValue());
        return null;
    }

    /**
     * Values of all attributes of the given {@link FilterType}.
     */
    public static List<String> findFilterValues(@NonNull List<FilterDataEntity> all, @NonNull FilterType filterType) {
        // Keeps the input order and any duplicates, and adds null values as they are.
        final List<String> values = new ArrayList<>();
        for (FilterDataEntity attribute : all) {
            if (attribute.getFilterType() == filterType) {
                values.add(attribute.value());
            }
        }
        return values;
    }

    /**
     * Unlike hasFilter, the list type of each entry is ignored here.
     */
    public static boolean containsFilterType(@NonNull List<FilterDataEntity> all, @NonNull FilterType filterType) {
        for (FilterDataEntity attribute : all) {
            if (attribute.getFilterType() == filterType) {
                return true;
            }
        }
        return false;

    }

    /**
     * Comma-separated titles of {@code priorities}.
     *
     * @return the titles, or null if none or all priorities are given.
     */
    @Nullable
    public static String joinPriorityTitles(Resources resources, List<? extends SelranexPriority> priorities) {
        // Selecting every priority is treated like selecting none, so both return null. Only the
        // sizes are compared, so the list is taken as all whenever its length equals the number of
        // SelranexPriority constants, whatever its entries.
        if (!AppUtils2.isEmptyCollection(priorities) && SelranexPriority.values().length != priorities.size()) {
            StringBuilder result = new StringBuilder();
            for (SelranexPriority st : priorities) {
                // The separator is written before every title except the first, so there is no
                // trailing ", ".
                if (result.length() > 0) {
                    result.append(", ");
                }
                result.append(resources.getString(st.getDisplayString()));
            }
            return result.toString();
        } else {
            return null;
        }
    }

    /**
     * Keeps the order and duplicates of the SELRANEX_PRIORITY entries and skips entries whose
     * value is null. The result of findByValue is added unchecked.
     */
    public static List<SelranexPriority> findSelranexPriorities(List<FilterDataEntity> all) {
        final List<SelranexPriority> result = new ArrayList<>();
        for (FilterDataEntity entity : all) {
            if (entity.getFilterType() == FilterType.SELRANEX_PRIORITY) {
                String priority = entity.value();
                if (priority != null) {
                    result.add(SelranexPriority.findByValue(priority));
                }
            }
        }
        return result;
    }

    /**
     * Like toSelectableSubTypes without titles: SUB_TYPE ids the repository cannot find are
     * dropped silently.
     */
    public static List<IssueSubTypeEntity> findSubTypeEntities(@NonNull IssueSubTypeRepository repository,
                                                               @NonNull List<FilterDataEntity> all) {
        final List<IssueSubTypeEntity> subTypeEntities = new ArrayList<>();
        for (FilterDataEntity entity : all) {
            if (entity.getFilterType() == FilterType.SUB_TYPE) {
                IssueSubTypeEntity subTypeEntity = repository.findById(entity.value());
                if (subTypeEntity != null) {
                    subTypeEntities.add(subTypeEntity);
                }
            }
        }
        return subTypeEntities;
    }

    /**
     * Every entry is parsed, whatever its filter type, so callers pass only the signature entries.
     * A value that is not an integer is logged, and a null id is handed to from; entries for which
     * from returns null are left out.
     */
    public static List<ChecklistSignatureStatus> parseSignatureStatuses(List<FilterDataEntity> all) {
        final List<ChecklistSignatureStatus> result = new ArrayList<>();

        for (FilterDataEntity entity : all) {
            Integer id = null;
            try {
                id = Integer.parseInt(entity.value());
            } catch (NumberFormatException ex) {
                AppLogger.Logger.log("Can't parse checklist signature id %s", ex.getMessage());
            }
            ChecklistSignatureStatus status = ChecklistSignatureStatus.from(id);
            if (status != null) {
                result.add(status);
            }
        }

        return result;
    }

    /**
     * Comma-separated names of the selected {@param signatures}.
     *
     * @return representation of the signatures, NULL if the list is null or empty.
     */
    @Nullable
    public static String joinSignatureTitles(@Nullable List<FilterDataEntity> signatures,
                                             @NonNull Resources resources) {
        if (AppUtils2.isEmptyCollection(signatures)) {
            return null;
        }

        StringBuilder result = new StringBuilder();
        for (FilterDataEntity st : signatures) {
            if (result.length() > 0) {
                result.append(", ");
            }
            // Each entry is checked against every ChecklistSignatureStatus id, and the name of
            // each match is appended. An entry with a null value adds no name.
            for (ChecklistSignatureStatus status : ChecklistSignatureStatus.values()) {
                if (st.value() != null
                        && status.getId() == Integer.parseInt(st.value())) {
                    result.append(resources.getString(status.getNameResId()));
                }
            }
        }
        return result.toString();
    }

    /**
     * Comma-separated titles of the selected checklist templates.
     *
     * @return representation of the checklist templates, NULL if the list is null or empty.
     */
    @Nullable
    public static String joinTemplateTitles(@NonNull List<FilterDataEntity> templates,
                                            MileLioRepository templateRepository) {
        if (AppUtils2.isEmptyCollection(templates)) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        for (FilterDataEntity st : templates) {
            if (result.length() > 0) {
                result.append(", ");
            }
            // Each value is taken as a template id. For an id the repository cannot find, no title
            // is appended.
            MileLioEntity entity = templateRepository.findById(st.value());
            if (entity != null) {
                result.append(entity.attrs().title());
            }
        }
        return result.toString();
    }

    /**
     * Json-like representation of selected sub types {@param subTypeFilters} in the form of "title1, title2,
     * title3, ..." .
     * Items are sorted before concatenating their titles.
     */
    public static String joinSelectedSubTypes(@NonNull Resources resources,
                                              @NonNull IssueSubTypeRepository issueSubTypeRepository,
                                              @NonNull List<FilterDataEntity> subTypeFilters) {
        // Example: if the SUB_TYPE entries hold ids for sub-types titled "B" and "A",
        // toSelectableSubTypes resolves them in input order, and joinSubTypeTitles then sorts them
        // by their natural order and joins the titles with ", ".
        return joinSubTypeTitles(resources, toSelectableSubTypes(resources, issueSubTypeRepository,
                subTypeFilters));
    }

    /**
     * Only TEMPLATE_NAME entries are used, and ids the repository cannot find are skipped.
     */
    public static List<MileLioEntity> findTemplateEntities(@NonNull MileLioRepository repository,
                                                                     @NonNull List<FilterDataEntity> all) {
        final List<MileLioEntity> templateEntities = new ArrayList<>();
        for (FilterDataEntity entity : all) {
            if (entity.getFilterType() == FilterType.TEMPLATE_NAME) {
                MileLioEntity templateEntity = repository.findById(entity.value());
                if (templateEntity != null) {
                    templateEntities.add(templateEntity);
                }
            }
        }
        return templateEntities;
    }

    /**
     * Like parseSignatureStatuses, this ignores the filter type and converts every entry's value,
     * dropping any value that from does not recognise. The capacity is set to the input size,
     * which is the most entries the result can hold.
     */
    public static List<MileLioTypeEnum> parseTemplateTypes(List<FilterDataEntity> all) {
        final List<MileLioTypeEnum> result = new ArrayList<>(all.size());

        for (FilterDataEntity entity : all) {
            MileLioTypeEnum type = MileLioTypeEnum.from(entity.value());
            if (type != null) {
                result.add(type);
            }
        }

        return result;
    }

    /**
     * Counts the filters in {@param filters} that differ from the defaults of {@param listType}.
     */
    public static int countActiveFilters(@NonNull Resources resources,
                                         @NonNull FilterListType listType,
                                         @NonNull List<FilterDataEntity> filters,
                                         @NonNull SettingsRepository settingsRepository,
                                         @Nullable IssueSubTypeRepository issueSubTypeRepository) {
        // Both sides are built by joinItemTitles, so they are sorted the same way and the string
        // comparison below does not depend on the order of the entries.
        String statuses = joinStatusItemTitles(resources, filters);
        String defaultStatuses = FilterHelper.joinStatusTitles(resources, listType.getDefaultStatuses());

        int counter = 0;

        // This is false only when the list type's defaults cover every possible status and no
        // status is selected. An empty selection then means "all", the same as the default, and is
        // not counted.
        boolean statusNotEmpty = !(listType.isDefaultValuesAllPossible() && AppUtils2.isNullOrEmpty(statuses));

        // if statuses didn't change from default ones then count not changed
        if (!Objects.equals(statuses, defaultStatuses) && statusNotEmpty) {
            // Example: with defaults Open and Closed and only Open selected, "Open" differs from
            // the joined defaults, so one is added.
            counter++;
        }

        //if priority filter not changed then count not changed
        String priorities = joinPriorityTitles(resources, FilterHelper.findSelranexPriorities(filters));
        // joinPriorityTitles returns null both when nothing is selected and when the list's size
        // equals the number of priorities, so only a partial selection adds one.
        if (priorities != null) {
            counter++;
        }

        // if subType filter not changed then count not changed
        if (listType == FilterListType.FIELD_ISSUE && issueSubTypeRepository != null && !AppUtils2.isNullOrEmpty(
                joinSelectedSubTypes(resources, issueSubTypeRepository, filters))) {
            // Adds at most one, however many sub-types are selected. This happens only for
            // FIELD_ISSUE with a repository present, and only when at least one selected sub-type
            // resolves to a non-empty title string.
            counter++;
        }

        // if checklist type filter contains all values then don't count it
        if (listType == FilterListType.CHECKLIST) {
            // Only the TYPE entries that belong to this same list type are gathered. This block
            // and the three like it below each run for just one list type, so at most one of them
            // affects the count.
            List<FilterDataEntity> checklistTypes = new ArrayList<>();
            for (FilterDataEntity entity : filters) {
                if (entity.getFilterListType() == FilterListType.CHECKLIST
                        && entity.getFilterType() == FilterType.TYPE) {
                    checklistTypes.add(entity);
                }
            }

            // Selecting every type counts as no filter. Otherwise each selected type adds one.
            // Example with three MileLioTypeEnum constants: 2 selected adds 2, 3 selected adds 0,
            // and 0 selected adds 0.
            counter = checklistTypes.size() == MileLioTypeEnum.values().length
                    ? counter : counter + checklistTypes.size();
        }

        if (listType == FilterListType.AVAILABLE_CHECKLIST) {
            List<FilterDataEntity> checklistTypes = new ArrayList<>();
            for (FilterDataEntity entity : filters) {
                if (entity.getFilterListType() == FilterListType.AVAILABLE_CHECKLIST
                        && entity.getFilterType() == FilterType.TYPE) {
                    checklistTypes.add(entity);
                }
            }

            counter = checklistTypes.size() == MileLioTypeEnum.values().length
                    ? counter : counter + checklistTypes.size();
        }

        if (listType == FilterListType.DOWNLOADED_CHECKLIST) {
            List<FilterDataEntity> checklistTypes = new ArrayList<>();
            for (FilterDataEntity entity : filters) {
                if (entity.getFilterListType() == FilterListType.DOWNLOADED_CHECKLIST
                        && entity.getFilterType() == FilterType.TYPE) {
                    checklistTypes.add(entity);
                }
            }

            counter = checklistTypes.size() == MileLioTypeEnum.values().length
                    ? counter : counter + checklistTypes.size();
        }

        if (listType == FilterListType.CHECKLIST_TEMPLATES) {
            List<FilterDataEntity> checklistTypes = new ArrayList<>();
            for (FilterDataEntity entity : filters) {
                if (entity.getFilterListType() == FilterListType.CHECKLIST_TEMPLATES
                        && entity.getFilterType() == FilterType.TYPE) {
                    checklistTypes.add(entity);
                }
            }

            counter = checklistTypes.size() == MileLioTypeEnum.values().length
                    ? counter : counter + checklistTypes.size();
        }

        // The remaining filters are counted one entry at a time, so two entries of a counted type
        // can add two.
        for (FilterDataEntity attribute : filters) {
            // The flag is reset for each entry. Despite its name, it also marks the non-date types
            // listed in the switch, and any type not listed keeps false.
            boolean isNotDefaultDate = false;
            FilterType filterType = attribute.getFilterType();
            switch (attribute.getFilterType()) {
                case DUE_DATE:
                case SCHEDULE_DATE:
                    // A due or schedule date counts only when its range differs from the default
                    // due-date range of this list type.
                    isNotDefaultDate = !listType.getDefaultFilterDueDateType()
                            .equals(FilterDueDateType.findByString(attribute.value()));
                    break;
                case CREATED_ON_DATE:
                case CREATED_ON_DATE_WITH_CALENDAR:
                case UPDATED_ON_DATE:
                    // Created and updated dates have ALL_TIME as their fixed default, whatever the
                    // list type.
                    isNotDefaultDate = !FilterCreatedDateType.ALL_TIME
                            .equals(FilterCreatedDateType.findByString(attribute.value()));
                    break;
                case ROOT_CAUSE:
                case LOCATION:
                case SUB_LOCATION:
                case ASSIGNEE:
                case USER_ASSIGNEE:
                case CREATED_BY:
                case OWNER:
                case SELRANEX_SPEC_SECTION:
                case TEMPLATE_NAME:
                case SIGNATURES:
                    // These types count whenever they have a value. LOCATION and SUB_LOCATION are
                    // set here too, but they are counted by the location check below, which does
                    // not read the flag.
                    isNotDefaultDate = true;
                    break;
            }
            // count only filters that have a value
            if (!AppUtils2.isNullOrEmpty(attribute.value())) {

                // The setting is read again for every entry that has a value.
                boolean shouldFilterBySubLocation = settingsRepository.isFilterBySubLocationEnabled();
                // count only relevant location field, either location or sub-location depending on the settings
                if ((shouldFilterBySubLocation && filterType.equals(FilterType.SUB_LOCATION))
                        || (!shouldFilterBySubLocation && filterType.equals(FilterType.LOCATION))) {
                    // Only one of LOCATION and SUB_LOCATION can count, depending on the setting.
                    // For example, with sub-location filtering on, a LOCATION entry adds nothing.
                    counter++;
                }
                // count these filter types only when they are not at their default
                if (filterType.equals(FilterType.ASSIGNEE)
                        || filterType.equals(FilterType.USER_ASSIGNEE)
                        || filterType.equals(FilterType.SELRANEX_SPEC_SECTION)
                        || filterType.equals(FilterType.OWNER)
                        || filterType.equals(FilterType.DUE_DATE)
                        || filterType.equals(FilterType.CREATED_BY)
                        || filterType.equals(FilterType.SCHEDULE_DATE)
                        || filterType.equals(FilterType.ROOT_CAUSE)
                        || filterType.equals(FilterType.TEMPLATE_NAME)
                        || filterType.equals(FilterType.SIGNATURES)
                        || filterType.equals(FilterType.CREATED_ON_DATE)
                        || filterType.equals(FilterType.UPDATED_ON_DATE)
                        || filterType.equals(FilterType.CREATED_ON_DATE_WITH_CALENDAR)) {
                    // Example: a DUE_DATE entry whose value maps to the list's default range
                    // leaves the flag false and adds 0, while an ASSIGNEE entry with any non-empty
                    // value adds 1.
                    counter += isNotDefaultDate ? 1 : 0;
                }
            }
        }
        // The total is the status, priority, sub-type and checklist-type contributions plus one
        // for each counted entry in the loop above.
        return counter;
    }
}
