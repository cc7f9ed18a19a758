package app.assignee;

import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.model.project.SyncType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import app.issue.model.FileMetadataProvider;
import app.sync.ProjectSelector;

import rx.Observable;

/**
 * Looks up the documents that issues link to (by their URNs) among the project's known files, and
 * reports whether the selected project's issues are being synced.
 */
public class DocumentService implements FileMetadataProvider {

  private final FileFolderRepository fileFolderRepository;
  private final ProjectSelector projectSelector;

  @Inject
  public DocumentService(FileFolderRepository fileFolderRepository, ProjectSelector projectSelector) {
    this.fileFolderRepository = fileFolderRepository;
    this.projectSelector = projectSelector;
  }

  /**
   * The files of the project (container) that the given URNs name; URNs of unknown files are left out.
   */
  public Observable<List<FileEntity>> resolveUrns(String containerId, List<String> urns) {
    return fileFolderRepository.getFilesByUrns(containerId, urns);
  }

  /**
   * Emits TRUE when every given URN names a known file of the project, FALSE otherwise.
   */
  public Observable<Boolean> checkUrns(String containerId, List<String> urns) {
    final Set<String> wanted = new HashSet<>(urns);
    return resolveUrns(containerId, urns).first().map(files -> {
      final Set<String> found = new HashSet<>();
      for (FileEntity file : files) {
        found.add(file.urn());
      }
      return found.containsAll(wanted);
    });
  }

  /**
   * Emits whether an issue sync of the selected project is running (started, with no end recorded).
   */
  public Observable<Boolean> observeSyncing() {
    return projectSelector.selectedProjectId()
        .switchMap(projectId -> projectSelector.syncStatusFor(projectId, SyncType.PROJECT_FIELD_ISSUES))
        .map(status -> status.endTime() == 0)
        .distinctUntilChanged();
  }

  @Override
  public io.reactivex.Observable<Boolean> observeReady() {
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(observeSyncing());
  }
}
