package app.migration

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

/**
 * Emits true each time the database has been opened. The data migration waits for it before it
 * reads the stored app version, so it never runs against a database still being created. It keeps
 * the last value, so a late subscriber still sees an open that already happened.
 */
open class DatabaseMigrations : BaseSubject<Boolean>()
