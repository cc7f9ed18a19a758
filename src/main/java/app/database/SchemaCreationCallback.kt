package app.database

import app.migration.DatabaseMigrations

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A [RoomDatabase.Callback] that runs the SQL statements from [DatabaseSchema]
 * in a single transaction when the database is created, and signals
 * [dbOpenSubject] each time the database is opened.
 */
class SchemaCreationCallback(private val dbOpenSubject: DatabaseMigrations) : RoomDatabase.Callback() {

    /**
     * All statements run in one transaction, so a failing statement rolls back the whole schema
     * instead of leaving some tables created.
     */
    private fun runSchemaStatements(db: SupportSQLiteDatabase) {
        db.beginTransaction()
        try {
            DatabaseSchema.createTableStatements.forEach { db.execSQL(it) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        runSchemaStatements(db)
    }

    /**
     * This runs on every open, including right after onCreate, so the signal fires once per open.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
        dbOpenSubject.emit(true)
    }
}
