/*
 * Keeps an in-memory, name-sorted directory of the users, roles and companies of the selected
 * project and answers lookups against it. The constructor starts a subscription that runs again
 * whenever the selected project id changes, and each run combines three database streams.
 * onAssigneesLoaded turns each combined result into a map by id and a map of lists by type, and
 * these replace the current maps whole. A BehaviorSubject carries the loaded state: it is reset to
 * false on every project switch and set true once the lists are built. The two search methods do
 * not use the maps; they query the database directly for the selected project.
 */
package app.assignee;

import android.content.res.Resources;

import app.util.AppUtils;
import app.util.Triple;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.user.Assignee;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.CompanyEntity;
import com.evrinex.bim.docs.data.model.user.RoleEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.prefs.SettingsRepository;

import app.issue.model.AssigneeInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.provider.AssigneeProvider;

import rx.Observable;

public class AssigneeListManager implements AssigneeProvider {

    private final Resources resources;

    private final DatabaseHelper database;

    private final SettingsRepository settings;

    /**
     * Per-type lists handed to callers. The map always holds a list for every UserType, because
     * both the constructor and onAssigneesLoaded build it from createEmptyMap.
     */
    private Map<Assignee.UserType, List<AssigneeEntity>> assigneesByType;

    /**
     * Starts as false; getLoadedValue and isLoaded read its current value, and the observe methods
     * stream it with repeats removed.
     */
    private final rx.subjects.BehaviorSubject<Boolean> loadedSubject;

    /**
     * Holds every loaded entity with a non-empty id, including roles and companies that are
     * filtered out of assigneesByType. It starts empty, so findById returns null before the first
     * load. Users are put first, then roles, then companies, so on a shared id the company
     * replaces the role and the role replaces the user.
     */
    private Map<String, AssigneeEntity> assigneesById = new HashMap<>();

    public AssigneeListManager(AppContextProvider contextProvider,
                               DatabaseHelper database,
                               SettingsRepository settings) {
        this.resources = contextProvider.getResources();
        // Assigned before observeAssignees starts the subscription, so any load can already sort
        // with it.
        this.sortComparator = (o1, o2) -> compareByName(o1, o2);
        this.database = database;
        this.settings = settings;
        this.loadedSubject = rx.subjects.BehaviorSubject.create(Boolean.FALSE);

        // An empty list is installed for each type first, so getAssigneesOfType returns empty
        // lists rather than null until a load finishes.
        setAssigneesByType(createEmptyMap());
        observeAssignees();
    }

    /**
     * Passes the ids and project to database.getUserOxygenIdsByCompany; searchUsers builds on
     * this.
     */
    private Observable<List<String>> queryUsers(List<String> ids, String projectId) {
        return database.getUserOxygenIdsByCompany(ids, projectId);
    }

    private static Observable<AssigneeQueryData> wrapUsers(List<String> users) {
        return Observable.just(new AssigneeQueryData(users));
    }

    /**
     * Passes the ids and project to database.getUserOxygenIdsByRole; searchCompanies builds on
     * this.
     */
    private Observable<List<String>> queryCompanies(List<String> ids, String projectId) {
        return database.getUserOxygenIdsByRole(ids, projectId);
    }

    private static Observable<AssigneeQueryData> wrapCompanies(List<String> companies) {
        return Observable.just(new AssigneeQueryData(companies));
    }

    /**
     * Marks USER as loaded and returns the list unchanged. The role and company variants below do
     * the same for their own types, so loadedUserTypes records which of the three streams has
     * emitted.
     */
    private static List<UserEntity> addUserType(Set<Assignee.UserType> loadedUserTypes, List<UserEntity> users) {
        loadedUserTypes.add(Assignee.UserType.USER);
        return users;
    }

    private static List<RoleEntity> addRoleType(Set<Assignee.UserType> loadedUserTypes,
                                              List<RoleEntity> roles) {
        loadedUserTypes.add(Assignee.UserType.ROLE);
        return roles;
    }

    private static List<CompanyEntity> addCompanyType(Set<Assignee.UserType> types, List<CompanyEntity> companies) {
        types.add(Assignee.UserType.COMPANY);
        return companies;
    }

    /**
     * Resets the loaded flag and the set of loaded types, then combines the three project streams.
     * combineLatest emits only after each stream has emitted once. After that it emits whenever
     * any stream delivers a list that differs from its previous one, pairing it with the latest
     * lists of the other two.
     */
    private Observable<Triple<List<UserEntity>, List<RoleEntity>, List<CompanyEntity>>> loadAssignees(Set<Assignee.UserType> loadedUserTypes, String projectId) {
        loadedSubject.onNext(false);

        loadedUserTypes.clear();

        return Observable.combineLatest(
                database.getActiveUsers(projectId).distinctUntilChanged().map(s -> addUserType(loadedUserTypes, s)),
                database.getRolesForProject(projectId).distinctUntilChanged().map(s -> addRoleType(loadedUserTypes, s)),
                database.getCompaniesByProject(projectId).distinctUntilChanged().map(s -> addCompanyType(loadedUserTypes, s)),
                Triple::new);
    }

    /**
     * Rebuilds both maps from one combined result. Users are listed as they are, roles only when
     * active and held by some user, and companies only when their nameRaw() equals a company
     * name() taken from a user. For example, if the users hold only r1 and both r1 and r2 are
     * active, only r1 is listed, though both go into the id map.
     */
    private void onAssigneesLoaded(Set<Assignee.UserType> loadedUserTypes, Triple<List<UserEntity>, List<RoleEntity>, List<CompanyEntity>> triple) {
        final List<UserEntity> users = triple.first;
        final List<CompanyEntity> companies = triple.third;
        final List<RoleEntity> roles = triple.second;

        final Map<String, AssigneeEntity> newAssignees = new HashMap<>();
        final Map<Assignee.UserType, List<AssigneeEntity>> newAssigneeList = createEmptyMap();

        // Set when any of the three lists is non-empty; if all three are empty, the loaded flag
        // stays false for this result.
        boolean shouldBeReady = false;

        Set<String> orgs = new HashSet<>();
        Set<String> roleIds = new HashSet<>();

        if (!AppUtils.isEmptyCollection(users)) {
            shouldBeReady = true;
            // Copies the user list, so sorting it does not reorder the list that came from the
            // database.
            final List<AssigneeEntity> assigneesOfType = new ArrayList<>(users);
            newAssigneeList.put(Assignee.UserType.USER, assigneesOfType);
        }

        for (UserEntity user : users) {
            final String assigneeId = user.oxygenId();

            if (!AppUtils.isNullOrEmpty(assigneeId)) {
                newAssignees.put(assigneeId, user);
            }

            final String orgId = user.company().name();
            if (orgId != null) {
                orgs.add(orgId);
            }

            List<String> roleIdList = user.roleIds();
            if (roleIdList != null) {
                roleIds.addAll(roleIdList);
            }
        }

        if (!AppUtils.isEmptyCollection(roles)) {
            shouldBeReady = true;
            final List<AssigneeEntity> assigneesOfType = new ArrayList<>();

            for (RoleEntity role : roles) {
                final String assigneeId = role.oxygenId();

                if (!AppUtils.isNullOrEmpty(assigneeId)) {
                    newAssignees.put(assigneeId, role);
                }
                // keep only active roles that at least one user holds
                if (RoleEntity.Status.ACTIVE.value().equals(role.status()) &&
                    roleIds.contains(role.id())) {
                    assigneesOfType.add(role);
                }
            }
            // Put only when roles is non-empty; otherwise the empty list from createEmptyMap stays
            // in place.
            newAssigneeList.put(Assignee.UserType.ROLE, assigneesOfType);
        }

        if (!AppUtils.isEmptyCollection(companies)) {
            shouldBeReady = true;
            final List<AssigneeEntity> assigneesOfType = new ArrayList<>();

            for (CompanyEntity company : companies) {
                final String assigneeId = company.oxygenId();

                if (!AppUtils.isNullOrEmpty(assigneeId)) {
                    newAssignees.put(assigneeId, company);
                }
                // keep only companies that at least one user belongs to
                if (orgs.contains(company.nameRaw())) {
                    assigneesOfType.add(company);
                }

            }
            newAssigneeList.put(Assignee.UserType.COMPANY, assigneesOfType);
        }

        // Lists are sorted before they are published. Both maps are fresh objects, so callers that
        // kept a list from getAssigneesOfType go on seeing the old one.
        sortAllLists(newAssigneeList);

        setAssigneesById(newAssignees);
        setAssigneesByType(newAssigneeList);

        // ready once every user type has been loaded and at least one list has entries
        if (loadedUserTypes.size() == Assignee.UserType.values().length && shouldBeReady) {
            loadedSubject.onNext(true);
        }
    }

    /**
     * Package-visible and assigned in the constructor; sortByName uses it for every list.
     */
    Comparator<AssigneeEntity> sortComparator;

    /**
     * Compares the resource-resolved names in lower case. For example, "Beta" and "alpha" lower to
     * "beta" and "alpha", so alpha sorts first. Names that differ only in case compare equal and
     * keep their order, because Collections.sort is stable.
     */
    private int compareByName(AssigneeEntity o1, AssigneeEntity o2) {
        return o1.name(resources)
                .toLowerCase()
                .compareTo(o2.name(resources).toLowerCase());
    }

    /**
     * The set is created once and shared by every load. switchMap drops the previous project's
     * streams when a new id arrives, and loadAssignees clears the set for the new project.
     */
    private void observeAssignees() {
        final Set<Assignee.UserType> loadedUserTypes = new HashSet<>();

        settings
                .observeSelectedProjectId()
                .switchMap(projectId -> loadAssignees(loadedUserTypes, projectId))
                .compose(AppUtils.getIoTransformer())
                .subscribe(result -> {
                    onAssigneesLoaded(loadedUserTypes, result);
                });
    }

    private void setAssigneesById(Map<String, AssigneeEntity> assigneesById) {
        this.assigneesById = assigneesById;
    }

    private void setAssigneesByType(Map<Assignee.UserType, List<AssigneeEntity>> assigneesByType) {
        this.assigneesByType = assigneesByType;
    }

    /**
     * Relies on every type having a list, which createEmptyMap guarantees for the map built in
     * onAssigneesLoaded.
     */
    private void sortAllLists(Map<Assignee.UserType, List<AssigneeEntity>> assigneesByType) {
        for (Assignee.UserType type : Assignee.UserType.values()) {
            final List<AssigneeEntity> assigneesOfType = assigneesByType.get(type);

            sortByName(assigneesOfType);
        }
    }

    private Map<Assignee.UserType, List<AssigneeEntity>> createEmptyMap() {
        final Map<Assignee.UserType, List<AssigneeEntity>> assigneeMap = new HashMap<>();

        for (Assignee.UserType type : Assignee.UserType.values()) {
            assigneeMap.put(type, new ArrayList<>());
        }

        return assigneeMap;
    }

    /**
     * Builds the list from the id map rather than from assigneesByType. It therefore returns, as a
     * new sorted list, every loaded entity of that type that has an id, including inactive roles
     * and companies that no user belongs to.
     */
    private List<AssigneeEntity> filterByType(Assignee.UserType type) {
        final Collection<AssigneeEntity> values = assigneesById.values();

        List<AssigneeEntity> entitiesOfType = new ArrayList<>();

        for (AssigneeEntity userEntity : values) {
            if (userEntity.getUserType() == type) {
                entitiesOfType.add(userEntity);
            }
        }

        sortByName(entitiesOfType);

        return entitiesOfType;
    }

    /**
     * Sorts in place, and lists returned by getAssigneesOfType are the stored ones.
     */
    public void sortByName(final List<AssigneeEntity> list) {
        Collections.sort(list, sortComparator);
    }

    @Override
    public boolean isLoaded() {
        return getLoadedValue();
    }

    @Override
    @NotNull
    public Observable<AssigneeQueryData> searchUsers(@NotNull final List<String> queryIds) {
        // For a non-empty list, runs the query again whenever the selected project changes and
        // drops the previous project's query. An empty list yields a single null item.
        if (!queryIds.isEmpty()) {

            return settings.observeSelectedProjectId()
                    .switchMap(projectId -> queryUsers(queryIds, projectId))
                    .switchMap(AssigneeListManager::wrapUsers);

        } else {
            return Observable.just(null);
        }
    }

    @Nullable
    @Override
    public AssigneeInfo getAssignee(String oxygen) {
        // Null when the id is unknown or nothing has been loaded yet.
        return this.findById(oxygen);
    }

    @NotNull
    @Override
    public Observable<Boolean> loadedState() {
        return observeLoadedState();
    }

    @NotNull
    @Override
    public io.reactivex.Observable<Boolean> observeLoaded() {
        // Bridges the RxJava 1 subject to an RxJava 2 stream with repeated values removed.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(loadedSubject.distinctUntilChanged());
    }

    @NotNull
    @Override
    public Observable<AssigneeQueryData> searchCompanies(@NotNull final List<String> queryIds) {
        if (!queryIds.isEmpty()) {

            return settings.observeSelectedProjectId()
                    .switchMap(projectId -> queryCompanies(queryIds, projectId))
                    .switchMap(AssigneeListManager::wrapCompanies);

        } else {
            return Observable.just(null);
        }
    }

    @androidx.annotation.Nullable
    @Override
    public List<AssigneeEntity> getUsers() {
        return getAssigneesOfType(Assignee.UserType.USER);
    }

    @androidx.annotation.Nullable
    @Override
    public List<AssigneeEntity> getAll() {
        // Companies come first, then roles, then users, each block sorted on its own. The result
        // is a new list, but its elements are the stored entities.
        final List<AssigneeEntity> list = new ArrayList<>();

        list.addAll(getAssigneesOfType(Assignee.UserType.COMPANY));
        list.addAll(getAssigneesOfType(Assignee.UserType.ROLE));
        list.addAll(getAssigneesOfType(Assignee.UserType.USER));

        return list;
    }

    @androidx.annotation.Nullable
    public AssigneeEntity findById(String id) {
        return assigneesById.get(id);
    }

    /**
     * Only the first checklist assignee counts. Returns null for an empty list, a missing id or an
     * id that is not in the loaded map. Otherwise returns the result of setIsInherited, given that
     * assignee's isInherited flag passed through AppUtils.isTrue.
     */
    public AssigneeEntity resolveChecklistAssignee(List<ChecklistAssignee> assignees) {
        AssigneeEntity mode = null;

        if (assignees.size() > 0) {
            final ChecklistAssignee checklistAssignee = assignees.get(0);
            final String oxygenId = checklistAssignee.oxygenId();

            if (!AppUtils.isNullOrEmpty(oxygenId)) {
                mode = findById(oxygenId);
            }

            if (mode != null) {
                mode = mode.setIsInherited(AppUtils.isTrue(checklistAssignee.isInherited()));
            }
        }
        return mode;
    }

    /**
     * Returns the stored list itself, not a copy; the next load replaces it rather than updating
     * it.
     */
    public List<AssigneeEntity> getAssigneesOfType(Assignee.UserType type) {
        return assigneesByType.get(type);
    }

    /**
     * With refresh set, builds the unfiltered list from the id map through filterByType; without
     * it, returns the filtered stored list.
     */
    public List<AssigneeEntity> getAssigneesOfTypeRefreshed(Assignee.UserType type, boolean refresh) {
        return !refresh ? getAssigneesOfType(type) : filterByType(type);
    }

    /**
     * False until a load sets it true, and false again from each project switch.
     */
    public Boolean getLoadedValue() {
        return loadedSubject.getValue();
    }

    public Observable<Boolean> observeLoadedState() {
        return loadedSubject.distinctUntilChanged();
    }
}
