/*
 * Stores and streams rows of selranex_item through the Room database handle passed in at
 * construction. Writes go through one insertion adapter, which binds each SelranexEntity property
 * to a fixed placeholder position and runs inside a transaction, so a failed write commits
 * nothing. Reads bind their filter arguments once and then hand a callable to RxRoom, which runs
 * it again whenever the table is invalidated and emits the entities it rebuilds. Both directions
 * share a single RoomTypeConverters instance, which turns the cc and consultants lists into one
 * text column each and back again.
 */
package com.evrinex.bim.docs.data.model.selranex;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.RoomTypeConverters;

import io.reactivex.Flowable;

/**
 * This implements SelranexDao for the selranex_item table: two replacing inserts and three
 * observable queries keyed by container_id. Every query reads all 36 columns and maps them by name
 * into SelranexEntity.
 */
@SuppressWarnings("unchecked")
public final class SelranexDao_Impl extends SelranexDao {
  /**
   * Database handle used by every method: it runs the transactions around the inserts, executes
   * the queries inside the callables, and supplies the invalidation tracking that RxRoom watches
   * for selranex_item.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert overloads, so the SQL text and the
   * column binding live in one place and cannot drift apart between single and batch inserts.
   */
  private final EntityInsertionAdapter<SelranexEntity> __insertionAdapterOfSelranexEntity;

  /**
   * One converter instance serves both directions. Whatever listToString writes into cc_list and
   * consultants_list must be readable by stringToList in the three queries, or a list will not
   * survive a write followed by a read.
   */
  private final RoomTypeConverters __customTypeConverters = new RoomTypeConverters();

  /**
   * Takes the database this DAO works on. The insertion adapter is created against the same
   * database, so inserts trigger the invalidation that makes the query Flowables run again.
   */
  public SelranexDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter supplies the SQL and the per-entity binding. Its base class compiles the
    // statement, calls bind for each entity, executes it and collects the row ids that the insert
    // methods return.
    this.__insertionAdapterOfSelranexEntity = new EntityInsertionAdapter<SelranexEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Lists 36 columns and 36 placeholders, and the column at position n receives whatever
        // bind puts at index n. Adding, removing or reordering a column therefore means changing
        // the placeholder count and every bind index after it. OR REPLACE means an insert whose
        // key collides with an existing row deletes that row and stores the new one instead of
        // failing.
        return "INSERT OR REPLACE INTO `selranex_item` (`id`,`container_id`,`updated_by`,`subsection`,`identifier`,`due_date`,`responded_by`,`required_on_job_date`,`response_id`,`response_comment`,`opened_at`,`assigned_to_field`,`opened_by`,`description`,`responded_at`,`created_by`,`revision`,`assigned_to`,`manager`,`reviewer`,`subcontractor`,`cc_list`,`consultants_list`,`status_id`,`title`,`created_at`,`updated_at`,`workflow_id`,`state_id`,`type_id`,`package_title`,`package_identifier`,`spec_identifier`,`package_spec_identifier`,`folder_urn`,`priority`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indexes are 1-based and follow the column list above; container_id, for example, is
      // the second column and so goes to index 2. A nullable property is written as SQL NULL when
      // absent, because bindString needs a non-null value.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SelranexEntity value) {
        // id is the first column. When it is null, NULL is stored, and a row with a NULL id can
        // never be found by getSelranex, which compares id with =.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // container_id is the column that all three queries filter on with =. A row stored with
        // NULL here is never returned by any of them.
        if (value.getContainerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContainerId());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdatedBy());
        }
        if (value.getSubsection() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubsection());
        }
        // identifier is a primitive, so it is always bound as a number and never stored as NULL by
        // this adapter. The two list queries sort on it.
        stmt.bindLong(5, value.getIdentifier());
        if (value.getDueDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDueDate());
        }
        if (value.getRespondedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRespondedBy());
        }
        if (value.getRequiredOnJobDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRequiredOnJobDate());
        }
        // response_id is a boxed Integer. When present it is widened to long for bindLong; when
        // absent the column gets NULL, which the queries read back as null rather than 0.
        if (value.getResponseId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getResponseId());
        }
        if (value.getResponseComment() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getResponseComment());
        }
        if (value.getOpenedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOpenedAt());
        }
        if (value.getAssignedToField() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAssignedToField());
        }
        if (value.getOpenedBy() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOpenedBy());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getRespondedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRespondedAt());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreatedBy());
        }
        // revision is a primitive and is bound without a null check, the same as identifier and
        // type_id.
        stmt.bindLong(17, value.getRevision());
        if (value.getAssignedTo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAssignedTo());
        }
        if (value.getManager() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getManager());
        }
        if (value.getReviewer() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getReviewer());
        }
        if (value.getSubcontractor() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSubcontractor());
        }
        // cc is stored as a single string. The list first goes through listToString, and the
        // converted string, not the list itself, decides between a NULL bind and a string bind.
        final String _tmp;
        // Whether a null or empty list becomes NULL or some string is decided entirely by the
        // converter. The read side passes the stored value back through stringToList.
        _tmp = __customTypeConverters.listToString(value.getCc());
        if (_tmp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp);
        }
        // consultants takes the same path as cc and lands in consultants_list at index 23.
        final String _tmp_1;
        _tmp_1 = __customTypeConverters.listToString(value.getConsultants());
        if (_tmp_1 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_1);
        }
        // status_id is nullable. A row written with a null status keeps NULL in this column, which
        // decides whether getSubmittalsNoVoid returns it.
        if (value.getStatusId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getStatusId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTitle());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUpdatedAt());
        }
        if (value.getWorkflowId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getWorkflowId());
        }
        if (value.getStateId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getStateId());
        }
        // type_id is a primitive and is always bound at index 30. The queries read it back without
        // a null check.
        stmt.bindLong(30, value.getTypeId());
        if (value.getPackageTitle() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPackageTitle());
        }
        if (value.getPackageIdentifier() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPackageIdentifier());
        }
        if (value.getSpecIdentifier() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSpecIdentifier());
        }
        if (value.getPackageSpecIdentifier() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPackageSpecIdentifier());
        }
        if (value.getFolderUrn() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFolderUrn());
        }
        // priority fills the last of the 36 placeholders. Any column appended to the insert must
        // be bound after it, at index 37.
        if (value.getPriority() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPriority());
        }
      }
    };
  }

  /**
   * Returns no classes because the only converter used, __customTypeConverters, is constructed in
   * this class rather than supplied through the database builder.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces one entity and returns the SQLite row id of the row written.
   */
  @Override
  public long insert(final SelranexEntity selranexEntity) {
    // Room throws here when the current thread is inside a suspending, coroutine-based
    // transaction, so this blocking insert is never mixed into one.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the write atomic. setTransactionSuccessful must run before
    // endTransaction, or the insert is rolled back.
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and the finally block ends the
      // transaction without committing, so the exception reaches the caller with the table
      // unchanged.
      final long _result = __insertionAdapterOfSelranexEntity.insertAndReturnId(selranexEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path and commits only when the success flag was set. Leaving it out would
      // keep the transaction open on this connection.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces every entity in submittals inside one transaction and returns their row
   * ids in the order the collection is iterated; three entities give a list of three ids, and an
   * empty collection gives an empty list.
   */
  @Override
  public List<Long> insert(final Collection<SelranexEntity> submittals) {
    // The same guard as the single insert applies. The whole batch then shares one transaction
    // instead of one per entity.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any entity fails, the exception escapes before setTransactionSuccessful. None of the
      // batch is kept, including entities written earlier in the same call.
      final List<Long> _result = __insertionAdapterOfSelranexEntity.insertAndReturnIdsList(submittals);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction in every case, and it commits only if the whole batch completed.
      __db.endTransaction();
    }
  }

  /**
   * Streams the one row whose container_id equals projectId and whose id equals id. The entity is
   * rebuilt from the database on each change to the table.
   */
  @Override
  public Flowable<SelranexEntity> getSelranex(final String projectId, final String id) {
    // Both conditions must hold. Because SQL equality with NULL is never true, a null projectId or
    // a null id matches no row at all.
    final String _sql = "Select * From selranex_item Where container_id = ? And id = ?";
    // Takes a statement from Room's shared pool sized for two arguments. It is returned to the
    // pool in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Argument indexes are 1-based and follow the order of the ? marks, so projectId fills the
    // container_id test and id fills the id test.
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // The second marker belongs to id. Swapping the two bind indexes would search for the project
    // key in the id column.
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // RxRoom.createFlowable runs the callable on subscription and again each time selranex_item
    // changes through this database. The false flag means the query is not wrapped in a
    // transaction. The statement was bound once above, so every rerun reuses the same projectId
    // and id.
    return RxRoom.createFlowable(__db, false, new String[]{"selranex_item"}, new Callable<SelranexEntity>() {
      @Override
      @NonNull
      public SelranexEntity call() throws Exception {
        // Runs the bound query without copying the cursor and without a cancellation signal. The
        // cursor is closed in the finally block even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the mapping does not depend on
          // the order in which SELECT * returns columns. A missing column makes
          // getColumnIndexOrThrow throw instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final int _cursorIndexOfSubsection = CursorUtil.getColumnIndexOrThrow(_cursor, "subsection");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfRespondedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_by");
          final int _cursorIndexOfRequiredOnJobDate = CursorUtil.getColumnIndexOrThrow(_cursor, "required_on_job_date");
          final int _cursorIndexOfResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "response_id");
          final int _cursorIndexOfResponseComment = CursorUtil.getColumnIndexOrThrow(_cursor, "response_comment");
          final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "opened_at");
          final int _cursorIndexOfAssignedToField = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to_field");
          final int _cursorIndexOfOpenedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "opened_by");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRespondedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
          final int _cursorIndexOfAssignedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to");
          final int _cursorIndexOfManager = CursorUtil.getColumnIndexOrThrow(_cursor, "manager");
          final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
          final int _cursorIndexOfSubcontractor = CursorUtil.getColumnIndexOrThrow(_cursor, "subcontractor");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_list");
          final int _cursorIndexOfConsultants = CursorUtil.getColumnIndexOrThrow(_cursor, "consultants_list");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfWorkflowId = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_id");
          final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfPackageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "package_title");
          final int _cursorIndexOfPackageIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "package_identifier");
          final int _cursorIndexOfSpecIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "spec_identifier");
          final int _cursorIndexOfPackageSpecIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "package_spec_identifier");
          final int _cursorIndexOfFolderUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_urn");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          // Assigned on exactly one of the two branches below, either to a mapped entity or to
          // null.
          final SelranexEntity _result;
          // Only the first row is mapped. If several rows matched both keys, the rest are ignored,
          // and which one comes first is up to SQLite because the query has no ORDER BY.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            final String _tmpSubsection;
            if (_cursor.isNull(_cursorIndexOfSubsection)) {
              _tmpSubsection = null;
            } else {
              _tmpSubsection = _cursor.getString(_cursorIndexOfSubsection);
            }
            // identifier, revision and type_id are read with getInt and no null check. This
            // matches the insert side, which always binds a number for them.
            final int _tmpIdentifier;
            _tmpIdentifier = _cursor.getInt(_cursorIndexOfIdentifier);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final String _tmpRespondedBy;
            if (_cursor.isNull(_cursorIndexOfRespondedBy)) {
              _tmpRespondedBy = null;
            } else {
              _tmpRespondedBy = _cursor.getString(_cursorIndexOfRespondedBy);
            }
            final String _tmpRequiredOnJobDate;
            if (_cursor.isNull(_cursorIndexOfRequiredOnJobDate)) {
              _tmpRequiredOnJobDate = null;
            } else {
              _tmpRequiredOnJobDate = _cursor.getString(_cursorIndexOfRequiredOnJobDate);
            }
            // response_id is read into a boxed Integer, so a stored NULL stays null instead of
            // turning into 0.
            final Integer _tmpResponseId;
            if (_cursor.isNull(_cursorIndexOfResponseId)) {
              _tmpResponseId = null;
            } else {
              _tmpResponseId = _cursor.getInt(_cursorIndexOfResponseId);
            }
            final String _tmpResponseComment;
            if (_cursor.isNull(_cursorIndexOfResponseComment)) {
              _tmpResponseComment = null;
            } else {
              _tmpResponseComment = _cursor.getString(_cursorIndexOfResponseComment);
            }
            final String _tmpOpenedAt;
            if (_cursor.isNull(_cursorIndexOfOpenedAt)) {
              _tmpOpenedAt = null;
            } else {
              _tmpOpenedAt = _cursor.getString(_cursorIndexOfOpenedAt);
            }
            final String _tmpAssignedToField;
            if (_cursor.isNull(_cursorIndexOfAssignedToField)) {
              _tmpAssignedToField = null;
            } else {
              _tmpAssignedToField = _cursor.getString(_cursorIndexOfAssignedToField);
            }
            final String _tmpOpenedBy;
            if (_cursor.isNull(_cursorIndexOfOpenedBy)) {
              _tmpOpenedBy = null;
            } else {
              _tmpOpenedBy = _cursor.getString(_cursorIndexOfOpenedBy);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpRespondedAt;
            if (_cursor.isNull(_cursorIndexOfRespondedAt)) {
              _tmpRespondedAt = null;
            } else {
              _tmpRespondedAt = _cursor.getString(_cursorIndexOfRespondedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            // revision is another primitive read with no null check, in line with its
            // unconditional bind.
            final int _tmpRevision;
            _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
            final String _tmpAssignedTo;
            if (_cursor.isNull(_cursorIndexOfAssignedTo)) {
              _tmpAssignedTo = null;
            } else {
              _tmpAssignedTo = _cursor.getString(_cursorIndexOfAssignedTo);
            }
            final String _tmpManager;
            if (_cursor.isNull(_cursorIndexOfManager)) {
              _tmpManager = null;
            } else {
              _tmpManager = _cursor.getString(_cursorIndexOfManager);
            }
            final String _tmpReviewer;
            if (_cursor.isNull(_cursorIndexOfReviewer)) {
              _tmpReviewer = null;
            } else {
              _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
            }
            final String _tmpSubcontractor;
            if (_cursor.isNull(_cursorIndexOfSubcontractor)) {
              _tmpSubcontractor = null;
            } else {
              _tmpSubcontractor = _cursor.getString(_cursorIndexOfSubcontractor);
            }
            // cc_list is read as raw text first, with NULL kept as null. That value is what
            // stringToList receives.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCc);
            }
            final List<String> _tmpCc;
            // The string that listToString wrote is turned back into the cc list here. The
            // converter alone decides how a null or empty string maps.
            _tmpCc = __customTypeConverters.stringToList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfConsultants)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfConsultants);
            }
            final List<String> _tmpConsultants;
            // Same conversion for consultants_list, done independently of cc.
            _tmpConsultants = __customTypeConverters.stringToList(_tmp_1);
            // status_id keeps a stored NULL as a null Integer rather than 0.
            final Integer _tmpStatusId;
            if (_cursor.isNull(_cursorIndexOfStatusId)) {
              _tmpStatusId = null;
            } else {
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpWorkflowId;
            if (_cursor.isNull(_cursorIndexOfWorkflowId)) {
              _tmpWorkflowId = null;
            } else {
              _tmpWorkflowId = _cursor.getString(_cursorIndexOfWorkflowId);
            }
            final String _tmpStateId;
            if (_cursor.isNull(_cursorIndexOfStateId)) {
              _tmpStateId = null;
            } else {
              _tmpStateId = _cursor.getString(_cursorIndexOfStateId);
            }
            // type_id is read directly as an int, matching its unconditional bind at index 30.
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpPackageTitle;
            if (_cursor.isNull(_cursorIndexOfPackageTitle)) {
              _tmpPackageTitle = null;
            } else {
              _tmpPackageTitle = _cursor.getString(_cursorIndexOfPackageTitle);
            }
            final String _tmpPackageIdentifier;
            if (_cursor.isNull(_cursorIndexOfPackageIdentifier)) {
              _tmpPackageIdentifier = null;
            } else {
              _tmpPackageIdentifier = _cursor.getString(_cursorIndexOfPackageIdentifier);
            }
            final String _tmpSpecIdentifier;
            if (_cursor.isNull(_cursorIndexOfSpecIdentifier)) {
              _tmpSpecIdentifier = null;
            } else {
              _tmpSpecIdentifier = _cursor.getString(_cursorIndexOfSpecIdentifier);
            }
            final String _tmpPackageSpecIdentifier;
            if (_cursor.isNull(_cursorIndexOfPackageSpecIdentifier)) {
              _tmpPackageSpecIdentifier = null;
            } else {
              _tmpPackageSpecIdentifier = _cursor.getString(_cursorIndexOfPackageSpecIdentifier);
            }
            final String _tmpFolderUrn;
            if (_cursor.isNull(_cursorIndexOfFolderUrn)) {
              _tmpFolderUrn = null;
            } else {
              _tmpFolderUrn = _cursor.getString(_cursorIndexOfFolderUrn);
            }
            final String _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
            }
            // Constructor arguments follow the order of the insert column list. Changing the
            // entity constructor requires changing this call and the matching calls in both list
            // queries.
            _result = new SelranexEntity(_tmpId,_tmpContainerId,_tmpUpdatedBy,_tmpSubsection,_tmpIdentifier,_tmpDueDate,_tmpRespondedBy,_tmpRequiredOnJobDate,_tmpResponseId,_tmpResponseComment,_tmpOpenedAt,_tmpAssignedToField,_tmpOpenedBy,_tmpDescription,_tmpRespondedAt,_tmpCreatedBy,_tmpRevision,_tmpAssignedTo,_tmpManager,_tmpReviewer,_tmpSubcontractor,_tmpCc,_tmpConsultants,_tmpStatusId,_tmpTitle,_tmpCreatedAt,_tmpUpdatedAt,_tmpWorkflowId,_tmpStateId,_tmpTypeId,_tmpPackageTitle,_tmpPackageIdentifier,_tmpSpecIdentifier,_tmpPackageSpecIdentifier,_tmpFolderUrn,_tmpPriority);
          } else {
            // With no matching row the result is null. RxRoom runs the callable through a Maybe,
            // so that run emits no item instead of a null value.
            _result = null;
          }
          // The entity is handed to RxRoom while the cursor is still open, but it holds only
          // copied values, so closing the cursor afterwards does not affect it.
          return _result;
        } finally {
          // Closing here frees the cursor after every run, including runs that find nothing or
          // throw while mapping.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage collected, because the
      // same callable and its bound arguments are reused for every run of the Flowable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams every row whose container_id equals projectId, highest identifier first, as a new list
   * on each change to the table.
   */
  @Override
  public Flowable<List<SelranexEntity>> getSubmittals(final String projectId) {
    // Sorting is descending by identifier, so stored identifiers 3, 12 and 7 come out as 12, 7, 3.
    // Rows with equal identifiers have no defined order between them.
    final String _sql = "Select * From selranex_item Where container_id = ? Order By identifier Desc";
    // A one-argument statement from the pool. It goes back to the pool in finalize when the
    // callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null projectId binds NULL, and container_id = NULL matches nothing, so the result is an
    // empty list rather than every row.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // This reruns whenever selranex_item changes, always with the projectId bound above.
    return RxRoom.createFlowable(__db, false, new String[]{"selranex_item"}, new Callable<List<SelranexEntity>>() {
      @Override
      @NonNull
      public List<SelranexEntity> call() throws Exception {
        // Same cursor handling as the single-row query: not copied, not cancellable, and closed in
        // finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once before the loop and reused for every row, instead of a
          // lookup per row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final int _cursorIndexOfSubsection = CursorUtil.getColumnIndexOrThrow(_cursor, "subsection");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfRespondedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_by");
          final int _cursorIndexOfRequiredOnJobDate = CursorUtil.getColumnIndexOrThrow(_cursor, "required_on_job_date");
          final int _cursorIndexOfResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "response_id");
          final int _cursorIndexOfResponseComment = CursorUtil.getColumnIndexOrThrow(_cursor, "response_comment");
          final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "opened_at");
          final int _cursorIndexOfAssignedToField = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to_field");
          final int _cursorIndexOfOpenedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "opened_by");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRespondedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
          final int _cursorIndexOfAssignedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to");
          final int _cursorIndexOfManager = CursorUtil.getColumnIndexOrThrow(_cursor, "manager");
          final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
          final int _cursorIndexOfSubcontractor = CursorUtil.getColumnIndexOrThrow(_cursor, "subcontractor");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_list");
          final int _cursorIndexOfConsultants = CursorUtil.getColumnIndexOrThrow(_cursor, "consultants_list");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfWorkflowId = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_id");
          final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfPackageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "package_title");
          final int _cursorIndexOfPackageIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "package_identifier");
          final int _cursorIndexOfSpecIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "spec_identifier");
          final int _cursorIndexOfPackageSpecIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "package_spec_identifier");
          final int _cursorIndexOfFolderUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_urn");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          // Presized to the row count. No matching rows gives an empty list, never null, so each
          // run emits an item.
          final List<SelranexEntity> _result = new ArrayList<SelranexEntity>(_cursor.getCount());
          // The cursor starts before the first row, so this loop visits each row once in ORDER BY
          // sequence, and the list keeps that order.
          while(_cursor.moveToNext()) {
            final SelranexEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            final String _tmpSubsection;
            if (_cursor.isNull(_cursorIndexOfSubsection)) {
              _tmpSubsection = null;
            } else {
              _tmpSubsection = _cursor.getString(_cursorIndexOfSubsection);
            }
            // Primitive column read directly, as in the single-row query.
            final int _tmpIdentifier;
            _tmpIdentifier = _cursor.getInt(_cursorIndexOfIdentifier);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final String _tmpRespondedBy;
            if (_cursor.isNull(_cursorIndexOfRespondedBy)) {
              _tmpRespondedBy = null;
            } else {
              _tmpRespondedBy = _cursor.getString(_cursorIndexOfRespondedBy);
            }
            final String _tmpRequiredOnJobDate;
            if (_cursor.isNull(_cursorIndexOfRequiredOnJobDate)) {
              _tmpRequiredOnJobDate = null;
            } else {
              _tmpRequiredOnJobDate = _cursor.getString(_cursorIndexOfRequiredOnJobDate);
            }
            // Boxed so that a NULL response_id stays null rather than 0.
            final Integer _tmpResponseId;
            if (_cursor.isNull(_cursorIndexOfResponseId)) {
              _tmpResponseId = null;
            } else {
              _tmpResponseId = _cursor.getInt(_cursorIndexOfResponseId);
            }
            final String _tmpResponseComment;
            if (_cursor.isNull(_cursorIndexOfResponseComment)) {
              _tmpResponseComment = null;
            } else {
              _tmpResponseComment = _cursor.getString(_cursorIndexOfResponseComment);
            }
            final String _tmpOpenedAt;
            if (_cursor.isNull(_cursorIndexOfOpenedAt)) {
              _tmpOpenedAt = null;
            } else {
              _tmpOpenedAt = _cursor.getString(_cursorIndexOfOpenedAt);
            }
            final String _tmpAssignedToField;
            if (_cursor.isNull(_cursorIndexOfAssignedToField)) {
              _tmpAssignedToField = null;
            } else {
              _tmpAssignedToField = _cursor.getString(_cursorIndexOfAssignedToField);
            }
            final String _tmpOpenedBy;
            if (_cursor.isNull(_cursorIndexOfOpenedBy)) {
              _tmpOpenedBy = null;
            } else {
              _tmpOpenedBy = _cursor.getString(_cursorIndexOfOpenedBy);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpRespondedAt;
            if (_cursor.isNull(_cursorIndexOfRespondedAt)) {
              _tmpRespondedAt = null;
            } else {
              _tmpRespondedAt = _cursor.getString(_cursorIndexOfRespondedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final int _tmpRevision;
            _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
            final String _tmpAssignedTo;
            if (_cursor.isNull(_cursorIndexOfAssignedTo)) {
              _tmpAssignedTo = null;
            } else {
              _tmpAssignedTo = _cursor.getString(_cursorIndexOfAssignedTo);
            }
            final String _tmpManager;
            if (_cursor.isNull(_cursorIndexOfManager)) {
              _tmpManager = null;
            } else {
              _tmpManager = _cursor.getString(_cursorIndexOfManager);
            }
            final String _tmpReviewer;
            if (_cursor.isNull(_cursorIndexOfReviewer)) {
              _tmpReviewer = null;
            } else {
              _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
            }
            final String _tmpSubcontractor;
            if (_cursor.isNull(_cursorIndexOfSubcontractor)) {
              _tmpSubcontractor = null;
            } else {
              _tmpSubcontractor = _cursor.getString(_cursorIndexOfSubcontractor);
            }
            // Raw cc_list text, with NULL preserved, before conversion.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCc);
            }
            final List<String> _tmpCc;
            // Converts the stored text back into the cc list for this row. Each row gets its own
            // converted list.
            _tmpCc = __customTypeConverters.stringToList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfConsultants)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfConsultants);
            }
            final List<String> _tmpConsultants;
            // Same conversion for the consultants column of this row.
            _tmpConsultants = __customTypeConverters.stringToList(_tmp_1);
            // Nullable status read. This list includes rows with any status, NULL among them.
            final Integer _tmpStatusId;
            if (_cursor.isNull(_cursorIndexOfStatusId)) {
              _tmpStatusId = null;
            } else {
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpWorkflowId;
            if (_cursor.isNull(_cursorIndexOfWorkflowId)) {
              _tmpWorkflowId = null;
            } else {
              _tmpWorkflowId = _cursor.getString(_cursorIndexOfWorkflowId);
            }
            final String _tmpStateId;
            if (_cursor.isNull(_cursorIndexOfStateId)) {
              _tmpStateId = null;
            } else {
              _tmpStateId = _cursor.getString(_cursorIndexOfStateId);
            }
            // type_id is read as a plain int with no null check.
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpPackageTitle;
            if (_cursor.isNull(_cursorIndexOfPackageTitle)) {
              _tmpPackageTitle = null;
            } else {
              _tmpPackageTitle = _cursor.getString(_cursorIndexOfPackageTitle);
            }
            final String _tmpPackageIdentifier;
            if (_cursor.isNull(_cursorIndexOfPackageIdentifier)) {
              _tmpPackageIdentifier = null;
            } else {
              _tmpPackageIdentifier = _cursor.getString(_cursorIndexOfPackageIdentifier);
            }
            final String _tmpSpecIdentifier;
            if (_cursor.isNull(_cursorIndexOfSpecIdentifier)) {
              _tmpSpecIdentifier = null;
            } else {
              _tmpSpecIdentifier = _cursor.getString(_cursorIndexOfSpecIdentifier);
            }
            final String _tmpPackageSpecIdentifier;
            if (_cursor.isNull(_cursorIndexOfPackageSpecIdentifier)) {
              _tmpPackageSpecIdentifier = null;
            } else {
              _tmpPackageSpecIdentifier = _cursor.getString(_cursorIndexOfPackageSpecIdentifier);
            }
            final String _tmpFolderUrn;
            if (_cursor.isNull(_cursorIndexOfFolderUrn)) {
              _tmpFolderUrn = null;
            } else {
              _tmpFolderUrn = _cursor.getString(_cursorIndexOfFolderUrn);
            }
            final String _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
            }
            // Builds one entity per row, with arguments in insert-column order.
            _item = new SelranexEntity(_tmpId,_tmpContainerId,_tmpUpdatedBy,_tmpSubsection,_tmpIdentifier,_tmpDueDate,_tmpRespondedBy,_tmpRequiredOnJobDate,_tmpResponseId,_tmpResponseComment,_tmpOpenedAt,_tmpAssignedToField,_tmpOpenedBy,_tmpDescription,_tmpRespondedAt,_tmpCreatedBy,_tmpRevision,_tmpAssignedTo,_tmpManager,_tmpReviewer,_tmpSubcontractor,_tmpCc,_tmpConsultants,_tmpStatusId,_tmpTitle,_tmpCreatedAt,_tmpUpdatedAt,_tmpWorkflowId,_tmpStateId,_tmpTypeId,_tmpPackageTitle,_tmpPackageIdentifier,_tmpSpecIdentifier,_tmpPackageSpecIdentifier,_tmpFolderUrn,_tmpPriority);
            // Appending keeps the descending identifier order that the query produced.
            _result.add(_item);
          }
          // Returns the full list even when it is empty, which still counts as an emission for
          // subscribers.
          return _result;
        } finally {
          // The cursor is closed after each run, whether mapping succeeded or threw.
          _cursor.close();
        }
      }

      // Releases this method's pooled statement once the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams the same list as getSubmittals for projectId, but leaves out rows by their status_id
   * value.
   */
  @Override
  public Flowable<List<SelranexEntity>> getSubmittalsNoVoid(final String projectId) {
    // status_id != 4 drops rows with status 4 and also rows whose status_id is NULL, since
    // comparing NULL with 4 is not true in SQL. Statuses 1, 4 and NULL leave only the row with 1,
    // and the result is still ordered highest identifier first.
    final String _sql = "Select * From selranex_item Where container_id = ? And status_id != 4 Order By identifier Desc";
    // Only projectId is bound. The 4 is fixed in the SQL text, so changing which status is
    // excluded means editing the query string.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null projectId binds NULL, which matches no container_id, so the list is empty.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // This reruns on every change to selranex_item, with the same projectId and the same status
    // filter.
    return RxRoom.createFlowable(__db, false, new String[]{"selranex_item"}, new Callable<List<SelranexEntity>>() {
      @Override
      @NonNull
      public List<SelranexEntity> call() throws Exception {
        // Same uncopied, uncancellable cursor, closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once per run, so the status filter in the WHERE clause
          // does not change the mapping.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
          final int _cursorIndexOfSubsection = CursorUtil.getColumnIndexOrThrow(_cursor, "subsection");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfRespondedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_by");
          final int _cursorIndexOfRequiredOnJobDate = CursorUtil.getColumnIndexOrThrow(_cursor, "required_on_job_date");
          final int _cursorIndexOfResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "response_id");
          final int _cursorIndexOfResponseComment = CursorUtil.getColumnIndexOrThrow(_cursor, "response_comment");
          final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "opened_at");
          final int _cursorIndexOfAssignedToField = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to_field");
          final int _cursorIndexOfOpenedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "opened_by");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRespondedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "responded_at");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
          final int _cursorIndexOfAssignedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to");
          final int _cursorIndexOfManager = CursorUtil.getColumnIndexOrThrow(_cursor, "manager");
          final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
          final int _cursorIndexOfSubcontractor = CursorUtil.getColumnIndexOrThrow(_cursor, "subcontractor");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_list");
          final int _cursorIndexOfConsultants = CursorUtil.getColumnIndexOrThrow(_cursor, "consultants_list");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfWorkflowId = CursorUtil.getColumnIndexOrThrow(_cursor, "workflow_id");
          final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfPackageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "package_title");
          final int _cursorIndexOfPackageIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "package_identifier");
          final int _cursorIndexOfSpecIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "spec_identifier");
          final int _cursorIndexOfPackageSpecIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "package_spec_identifier");
          final int _cursorIndexOfFolderUrn = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_urn");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          // Presized to the row count, which is already reduced by the status filter.
          final List<SelranexEntity> _result = new ArrayList<SelranexEntity>(_cursor.getCount());
          // Visits the rows that passed the filter, in descending identifier order.
          while(_cursor.moveToNext()) {
            final SelranexEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            }
            final String _tmpUpdatedBy;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmpUpdatedBy = null;
            } else {
              _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            final String _tmpSubsection;
            if (_cursor.isNull(_cursorIndexOfSubsection)) {
              _tmpSubsection = null;
            } else {
              _tmpSubsection = _cursor.getString(_cursorIndexOfSubsection);
            }
            // Primitive identifier read with no null check, consistent with the other two queries.
            final int _tmpIdentifier;
            _tmpIdentifier = _cursor.getInt(_cursorIndexOfIdentifier);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final String _tmpRespondedBy;
            if (_cursor.isNull(_cursorIndexOfRespondedBy)) {
              _tmpRespondedBy = null;
            } else {
              _tmpRespondedBy = _cursor.getString(_cursorIndexOfRespondedBy);
            }
            final String _tmpRequiredOnJobDate;
            if (_cursor.isNull(_cursorIndexOfRequiredOnJobDate)) {
              _tmpRequiredOnJobDate = null;
            } else {
              _tmpRequiredOnJobDate = _cursor.getString(_cursorIndexOfRequiredOnJobDate);
            }
            // Boxed so that a NULL response_id stays null.
            final Integer _tmpResponseId;
            if (_cursor.isNull(_cursorIndexOfResponseId)) {
              _tmpResponseId = null;
            } else {
              _tmpResponseId = _cursor.getInt(_cursorIndexOfResponseId);
            }
            final String _tmpResponseComment;
            if (_cursor.isNull(_cursorIndexOfResponseComment)) {
              _tmpResponseComment = null;
            } else {
              _tmpResponseComment = _cursor.getString(_cursorIndexOfResponseComment);
            }
            final String _tmpOpenedAt;
            if (_cursor.isNull(_cursorIndexOfOpenedAt)) {
              _tmpOpenedAt = null;
            } else {
              _tmpOpenedAt = _cursor.getString(_cursorIndexOfOpenedAt);
            }
            final String _tmpAssignedToField;
            if (_cursor.isNull(_cursorIndexOfAssignedToField)) {
              _tmpAssignedToField = null;
            } else {
              _tmpAssignedToField = _cursor.getString(_cursorIndexOfAssignedToField);
            }
            final String _tmpOpenedBy;
            if (_cursor.isNull(_cursorIndexOfOpenedBy)) {
              _tmpOpenedBy = null;
            } else {
              _tmpOpenedBy = _cursor.getString(_cursorIndexOfOpenedBy);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpRespondedAt;
            if (_cursor.isNull(_cursorIndexOfRespondedAt)) {
              _tmpRespondedAt = null;
            } else {
              _tmpRespondedAt = _cursor.getString(_cursorIndexOfRespondedAt);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final int _tmpRevision;
            _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
            final String _tmpAssignedTo;
            if (_cursor.isNull(_cursorIndexOfAssignedTo)) {
              _tmpAssignedTo = null;
            } else {
              _tmpAssignedTo = _cursor.getString(_cursorIndexOfAssignedTo);
            }
            final String _tmpManager;
            if (_cursor.isNull(_cursorIndexOfManager)) {
              _tmpManager = null;
            } else {
              _tmpManager = _cursor.getString(_cursorIndexOfManager);
            }
            final String _tmpReviewer;
            if (_cursor.isNull(_cursorIndexOfReviewer)) {
              _tmpReviewer = null;
            } else {
              _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
            }
            final String _tmpSubcontractor;
            if (_cursor.isNull(_cursorIndexOfSubcontractor)) {
              _tmpSubcontractor = null;
            } else {
              _tmpSubcontractor = _cursor.getString(_cursorIndexOfSubcontractor);
            }
            // Raw cc_list text, with NULL preserved, before stringToList runs.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCc);
            }
            final List<String> _tmpCc;
            // Converts the stored text back into the cc list for this row.
            _tmpCc = __customTypeConverters.stringToList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfConsultants)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfConsultants);
            }
            final List<String> _tmpConsultants;
            // Converts consultants_list for this row in the same way.
            _tmpConsultants = __customTypeConverters.stringToList(_tmp_1);
            // The WHERE clause already excluded NULL statuses, so every row reaching here carries
            // a number, but the read keeps the same null-aware form as the other queries.
            final Integer _tmpStatusId;
            if (_cursor.isNull(_cursorIndexOfStatusId)) {
              _tmpStatusId = null;
            } else {
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpWorkflowId;
            if (_cursor.isNull(_cursorIndexOfWorkflowId)) {
              _tmpWorkflowId = null;
            } else {
              _tmpWorkflowId = _cursor.getString(_cursorIndexOfWorkflowId);
            }
            final String _tmpStateId;
            if (_cursor.isNull(_cursorIndexOfStateId)) {
              _tmpStateId = null;
            } else {
              _tmpStateId = _cursor.getString(_cursorIndexOfStateId);
            }
            // type_id is read as a plain int, matching its unconditional bind.
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpPackageTitle;
            if (_cursor.isNull(_cursorIndexOfPackageTitle)) {
              _tmpPackageTitle = null;
            } else {
              _tmpPackageTitle = _cursor.getString(_cursorIndexOfPackageTitle);
            }
            final String _tmpPackageIdentifier;
            if (_cursor.isNull(_cursorIndexOfPackageIdentifier)) {
              _tmpPackageIdentifier = null;
            } else {
              _tmpPackageIdentifier = _cursor.getString(_cursorIndexOfPackageIdentifier);
            }
            final String _tmpSpecIdentifier;
            if (_cursor.isNull(_cursorIndexOfSpecIdentifier)) {
              _tmpSpecIdentifier = null;
            } else {
              _tmpSpecIdentifier = _cursor.getString(_cursorIndexOfSpecIdentifier);
            }
            final String _tmpPackageSpecIdentifier;
            if (_cursor.isNull(_cursorIndexOfPackageSpecIdentifier)) {
              _tmpPackageSpecIdentifier = null;
            } else {
              _tmpPackageSpecIdentifier = _cursor.getString(_cursorIndexOfPackageSpecIdentifier);
            }
            final String _tmpFolderUrn;
            if (_cursor.isNull(_cursorIndexOfFolderUrn)) {
              _tmpFolderUrn = null;
            } else {
              _tmpFolderUrn = _cursor.getString(_cursorIndexOfFolderUrn);
            }
            final String _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
            }
            // Constructor arguments stay in insert-column order, the same as in the other two
            // queries.
            _item = new SelranexEntity(_tmpId,_tmpContainerId,_tmpUpdatedBy,_tmpSubsection,_tmpIdentifier,_tmpDueDate,_tmpRespondedBy,_tmpRequiredOnJobDate,_tmpResponseId,_tmpResponseComment,_tmpOpenedAt,_tmpAssignedToField,_tmpOpenedBy,_tmpDescription,_tmpRespondedAt,_tmpCreatedBy,_tmpRevision,_tmpAssignedTo,_tmpManager,_tmpReviewer,_tmpSubcontractor,_tmpCc,_tmpConsultants,_tmpStatusId,_tmpTitle,_tmpCreatedAt,_tmpUpdatedAt,_tmpWorkflowId,_tmpStateId,_tmpTypeId,_tmpPackageTitle,_tmpPackageIdentifier,_tmpSpecIdentifier,_tmpPackageSpecIdentifier,_tmpFolderUrn,_tmpPriority);
            // Appending keeps the query's descending identifier order.
            _result.add(_item);
          }
          // The list is returned even when it is empty, for example when every row for the project
          // has status 4.
          return _result;
        } finally {
          // The cursor is closed on every run, including one that throws while mapping.
          _cursor.close();
        }
      }

      // Releases the pooled statement when this callable is garbage collected, after which the
      // Flowable can no longer run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
