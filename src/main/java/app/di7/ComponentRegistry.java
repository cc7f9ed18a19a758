/*
 * Holds twelve subject and store objects, one per field, created eagerly when the registry is
 * constructed, and hands each out through a getter. Nothing in the class creates or replaces them
 * afterwards, so every caller of one registry shares the same instances, while a second registry
 * has its own separate set.
 */
package app.di7;

import app.subjects.BribeRiaEntitySubject;
import app.subjects.FilterSubject;
import app.subjects.PushpinDraggedSubject;
import app.subjects.RfiUpdateSubject;
import app.subjects.SnapshotUpdatedSubject;
import app.subjects.StringTripleSubject;
import app.subjects.UserSubject;

import app.stores.DownloadQueue;
import app.stores.MarkupStore;
import app.stores.PhotoStore;
import app.stores.SessionStore;
import app.stores.UploadQueue;

public class ComponentRegistry {
   /**
    * Field initialisers run in declaration order as part of construction; the fields are not
    * final, but no code here reassigns them.
    */
   private UserSubject userStore = new UserSubject();
   private FilterSubject issueStore = new FilterSubject();
   private RfiUpdateSubject settingsStore = new RfiUpdateSubject();
   private MarkupStore markupStore = new MarkupStore();
   private PhotoStore photoStore = new PhotoStore();
   private SessionStore sessionStore = new SessionStore();
   private UploadQueue uploadQueue = new UploadQueue();
   private DownloadQueue downloadQueue = new DownloadQueue();
   private BribeRiaEntitySubject modelCache = new BribeRiaEntitySubject();
   private SnapshotUpdatedSubject projectStore = new SnapshotUpdatedSubject();
   private PushpinDraggedSubject rfiStore = new PushpinDraggedSubject();
   private StringTripleSubject sheetCache = new StringTripleSubject();

   public UploadQueue getUploadQueue() {
      return this.uploadQueue;
   }

   /**
    * Getters pair with fields by return type: this one hands out the DownloadQueue, and the
    * FilterSubject field is reached through getIssueStore2.
    */
   public DownloadQueue getIssueStore() {
      return this.downloadQueue;
   }

   public BribeRiaEntitySubject getSettingsStore() {
      return this.modelCache;
   }

   public StringTripleSubject getSheetCache() {
      return this.sheetCache;
   }

   public FilterSubject getIssueStore2() {
      return this.issueStore;
   }

   public PhotoStore getPhotoStore() {
      return this.photoStore;
   }

   public PushpinDraggedSubject getRfiStore() {
      return this.rfiStore;
   }

   public MarkupStore getMarkupStore() {
      return this.markupStore;
   }

   public SnapshotUpdatedSubject getProjectStore() {
      return this.projectStore;
   }

   public UserSubject getUserStore() {
      return this.userStore;
   }

   public RfiUpdateSubject getSettingsStore2() {
      return this.settingsStore;
   }

   public SessionStore getSessionStore() {
      return this.sessionStore;
   }
}
