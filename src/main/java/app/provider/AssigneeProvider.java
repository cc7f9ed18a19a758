package app.provider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.issue.model.AssigneeInfo;

import rx.Observable;

/**
 * The project's assignees (users, roles and companies), once they are loaded.
 */
public interface AssigneeProvider {

    /**
     * Whether the assignee lists of the current project are loaded.
     */
    boolean isLoaded();

    /**
     * The users found for the given ids (a company's id finds its users).
     */
    @NonNull
    Observable<AssigneeQueryData> searchUsers(@NonNull List<String> queryIds);

    /**
     * The companies found for the given ids.
     */
    @NonNull
    Observable<AssigneeQueryData> searchCompanies(@NonNull List<String> queryIds);

    @Nullable
    AssigneeInfo getAssignee(String oxygenId);

    @NonNull
    Observable<Boolean> loadedState();

    @NonNull
    io.reactivex.Observable<Boolean> observeLoaded();

    @Nullable
    List<AssigneeEntity> getUsers();

    @Nullable
    List<AssigneeEntity> getAll();

    /**
     * The assignees a search found, by their oxygen ids.
     */
    final class AssigneeQueryData {

        private final List<String> oxygenIds;

        public AssigneeQueryData(@Nullable List<String> oxygenIds) {
            this.oxygenIds = oxygenIds != null
                    ? Collections.unmodifiableList(new ArrayList<>(oxygenIds))
                    : Collections.<String>emptyList();
        }

        @NonNull
        public List<String> getOxygenIds() {
            return oxygenIds;
        }

        /**
         * The oxygen ids of the users found.
         */
        @NonNull
        public List<String> getUserIds() {
            return oxygenIds;
        }

        @NonNull
        public List<String> items() {
            return oxygenIds;
        }
    }
}
