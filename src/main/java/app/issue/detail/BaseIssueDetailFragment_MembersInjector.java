/*
 * Supplies the three injected collaborators of the issue detail fragment. The constructor keeps
 * one InstanceProvider per field, and each static inject method writes one value straight into the
 * matching package-private field of the given fragment; this works because both classes share a
 * package.
 */
package app.issue.detail;

import app.issues.format.IssueDisplayHelper;

import app.photos.PhotoSourcePresenter;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;

import injection.InstanceInjector;

import app.assignee.AssigneeListManager;

import provision.InstanceProvider;

public final class BaseIssueDetailFragment_MembersInjector<T extends BaseIssueEntity, S extends BaseIssueStatus> implements InstanceInjector<BaseIssueDetailFragment<T, S>> {

   private final InstanceProvider<AssigneeListManager> trackerProvider;

   private final InstanceProvider<IssueDisplayHelper> statusHelperProvider;

   private final InstanceProvider<PhotoSourcePresenter> mapperProvider;

   /**
    * The providers are only stored here; nothing in this class calls them.
    */
   public BaseIssueDetailFragment_MembersInjector(InstanceProvider<AssigneeListManager> trackerProvider, InstanceProvider<IssueDisplayHelper> statusHelperProvider, InstanceProvider<PhotoSourcePresenter> mapperProvider) {
      this.trackerProvider = trackerProvider;
      this.statusHelperProvider = statusHelperProvider;
      this.mapperProvider = mapperProvider;
   }

   /**
    * Static and generic, so it can set the field on any parameterisation of the fragment without
    * an injector instance. Like the other two inject methods, it assigns the value unchecked,
    * including null.
    */
   public static<T extends BaseIssueEntity, S extends BaseIssueStatus> void injectTracker(BaseIssueDetailFragment<T, S> instance, AssigneeListManager tracker) {
      instance.tracker = tracker;
   }

   public static<T extends BaseIssueEntity, S extends BaseIssueStatus> void injectStatusHelper(BaseIssueDetailFragment<T, S> instance, IssueDisplayHelper statusHelper) {
      instance.statusHelper = statusHelper;
   }

   public static<T extends BaseIssueEntity, S extends BaseIssueStatus> void injectMapper(BaseIssueDetailFragment<T, S> instance, PhotoSourcePresenter mapper) {
      instance.mapper = mapper;
   }
}
