/*
 * Helps schema migrations and raw SQL building for the local database. The add-column methods
 * check the table's columns first, so running a migration step again leaves an existing column in
 * place, and addColumnWithDefaultInt and addColumnWithDefaultText then write the value into every
 * row. buildJoinQuery follows a static child-to-parent map of checklist entities to produce one
 * SELECT that returns the id of each ancestor of a given row. Small helpers produce '?'
 * placeholder lists, quoted literal lists and UUIDs, doubling single quotes wherever a value is
 * spliced into SQL as text.
 */
package com.evrinex.bim.docs.data.local.db;

import android.database.Cursor;

import androidx.core.util.Pair;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dbmodel.JoinRelation;

import logging.Logger;

import app.util.AppUtils;

import com.evrinex.bim.docs.data.model.checklist.BaseChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DbSchemaHelper
{

    /**
     * Keyed by child entity class name; each relation names the child's link column and the
     * parent's table and class. Sections and signatures point to checklists, items to sections and
     * attachments to items; ChecklistEntity has no entry, which ends every walk.
     */
    private static Map<String, JoinRelation> joinRelations = new HashMap<>();

    static
    {
        joinRelations.put(ChecklistSectionEntity.class.getName(), JoinRelation.of("extra_checklist_id",
                "checklist", ChecklistEntity.class.getName()));
        joinRelations.put(ChecklistSectionItemEntity.class.getName(), JoinRelation.of("extra_section_id",
                "checklist_section", ChecklistSectionEntity.class.getName()));
        joinRelations.put(ChecklistItemAttachmentEntity.class.getName(), JoinRelation.of("item_id",
                "checklist_section_item", ChecklistSectionItemEntity.class.getName()));
        joinRelations.put(ChecklistSignatureEntity.class.getName(), JoinRelation.of("checklist_id",
                "checklist", ChecklistEntity.class.getName()));
    }

    /**
     * toString returns the SQL type keyword, so a constant can be concatenated straight into ALTER
     * TABLE.
     */
    public enum ColumnType
    {
        TEXT("TEXT"),
        INTEGER("INTEGER"),
        NUMBER("NUMBER");

        private final String sqlName;

        ColumnType(final String sqlName)
        {
            this.sqlName = sqlName;
        }

        @Override
        public String toString()
        {
            return sqlName;
        }
    }

    public static void addTextColumn(final SupportSQLiteDatabase db, final String tableName, final String columnName)
    {
        addColumn(db, tableName, columnName, ColumnType.TEXT);
    }

    /**
     * Skipped when the column already exists, so the step can be repeated; columnExists also
     * answers false when its query fails, and then the ALTER still runs.
     */
    public static void addColumn(final SupportSQLiteDatabase db,
                                 final String tableName,
                                 final String columnName,
                                 final ColumnType type)
    {
        if (!columnExists(db, tableName, columnName))
        {
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " + type + " ");
            Logger.d("Added column %s of type %s to table %s", columnName, type, tableName);
        }
        else
        {
            Logger.d("Column %s already exists in table %s", columnName, tableName);
        }
    }

    /**
     * Adds the column if it is missing and then sets every row to defaultValue, including the rows
     * of a column that already existed.
     */
    public static void addColumnWithDefaultInt(SupportSQLiteDatabase db,
                                               String tableName,
                                               String columnName,
                                               ColumnType type,
                                               int defaultValue)
    {
        addColumn(db, tableName, columnName, type);
        updateColumnInt(db, tableName, columnName, defaultValue);
    }

    public static void addColumnWithDefaultText(SupportSQLiteDatabase db,
                                                String tableName,
                                                String columnName,
                                                ColumnType type,
                                                String defaultValue)
    {
        addColumn(db, tableName, columnName, type);
        updateColumnText(db, tableName, columnName, defaultValue);
    }

    public static void addTextColumnWithDefault(SupportSQLiteDatabase db,
                                                String tableName,
                                                String columnName,
                                                String defaultValue)
    {
        addColumnWithDefaultText(db, tableName, columnName, ColumnType.TEXT, defaultValue);
    }

    /**
     * Stored as INTEGER, 1 for true and 0 for false.
     */
    public static void addBooleanColumn(SupportSQLiteDatabase db,
                                        String tableName,
                                        String columnName,
                                        boolean defaultValue)
    {
        addColumnWithDefaultInt(db, tableName, columnName, ColumnType.INTEGER, defaultValue ? 1 : 0);
    }

    /**
     * SQLite only accepts an added NOT NULL column when it has a non-null default, hence the
     * DEFAULT clause. The default is always written as a quoted text literal with quotes doubled:
     * "it's" becomes 'it''s', and a null default becomes 'null'.
     */
    public static void addNotNullColumn(SupportSQLiteDatabase db,
                                        String tableName,
                                        String columnName,
                                        ColumnType type,
                                        String defaultValue)
    {
        if (!columnExists(db, tableName, columnName))
        {
            String sql = String.format("ALTER TABLE %s ADD COLUMN %s %s NOT NULL DEFAULT '%s' ", tableName, columnName, type,
                    String.valueOf(defaultValue).replace("'", "''"));
            db.execSQL(sql);
            Logger.d("Added column %s of type %s to table %s", columnName, type, tableName);
        }
        else
        {
            Logger.d("Column %s already exists in table %s", columnName, tableName);
        }
    }

    public static void addNotNullTextColumn(SupportSQLiteDatabase db,
                                            String tableName,
                                            String columnName,
                                            String defaultValue)
    {
        addNotNullColumn(db, tableName, columnName, ColumnType.TEXT, defaultValue);
    }

    /**
     * Example for a ChecklistSectionItemEntity with id 5: the walk finds item->section, then
     * section->checklist, giving SELECT table1.id AS checklist_section, table2.id AS checklist
     * FROM <its table> table0 JOIN checklist_section table1 ON table0.extra_section_id = table1.id
     * JOIN checklist table2 ON table1.extra_checklist_id = table2.id WHERE table0.id = '5'. A
     * ChecklistEntity or an unmapped type yields an empty string.
     */
    public static String buildJoinQuery(final BaseChecklistEntity baseChecklistEntity)
    {
        String selectQuery = "";

        List<JoinRelation> relations = new ArrayList<>();

        String className = getEntityKey(baseChecklistEntity);

        JoinRelation relation = joinRelations.get(className);

        // Walk up the chain of parent entities
        while (relation != null)
        {
            relations.add(relation);
            className = relation.parentClassName();
            relation = joinRelations.get(className);
        }

        if (relations.isEmpty())
        {
            return "";
        }

        String selectColumns = buildSelectColumns(relations);

        selectQuery += String.format("SELECT %s ", selectColumns);
        selectQuery += String.format("FROM %s %s ", baseChecklistEntity.tableName(), "table0");
        selectQuery += buildJoinClauses(relations);
        // The id is spliced in as a quoted literal with single quotes doubled.
        selectQuery += "WHERE table0.id = '" + String.valueOf(baseChecklistEntity.id()).replace("'", "''") + "'";

        return selectQuery;
    }

    public static void dropTable(final SupportSQLiteDatabase db, String tableName)
    {
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
    }

    /**
     * Any failure, such as a missing table, is logged and reported as false; the cursor is closed
     * on every path.
     */
    public static boolean columnExists(SupportSQLiteDatabase db, String tableName, String columnName)
    {
        Cursor cursor = null;
        try
        {
            // LIMIT 0 only reads the column layout of the table
            cursor = db.query("SELECT * FROM " + tableName + " LIMIT 0", null);
            int index = cursor.getColumnIndex(columnName);
            return index != -1;
        }
        catch (Exception e)
        {
            Logger.w(e, "When checking whether a column exists in the table, an error occurred");
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return false;
    }

    public static String generateUuid()
    {
        return UUID.randomUUID().toString();
    }

    /**
     * Relation i joins its parent table as alias table(i+1) onto the previous alias table(i),
     * matching the previous alias's link column to the parent's id; table0 is the starting row's
     * table.
     */
    private static String buildJoinClauses(List<JoinRelation> relations)
    {
        String joinQuery = "";
        for (int i = 0; i < relations.size(); i++)
        {
            JoinRelation joinRelation = relations.get(i);

            String childClassName = joinRelation.tableName();
            String childTableAlias = "table" + (i + 1);
            String parentTableAlias = "table" + (i);
            String joinTableId = "id";
            String joinColumn = joinRelation.columnName();

            joinQuery += String.format("JOIN %s %s ON %s.%s = %s.%s ",
                    childClassName, childTableAlias, parentTableAlias, joinColumn, childTableAlias, joinTableId);
        }
        return joinQuery;
    }

    /**
     * instanceof also matches subclasses, so a subclass maps to the key of the entity type it
     * extends; anything else gives "", which has no relation.
     */
    private static String getEntityKey(final BaseChecklistEntity baseChecklistEntity)
    {
        if (baseChecklistEntity instanceof ChecklistEntity)
        {
            return ChecklistEntity.class.getName();
        }
        else if (baseChecklistEntity instanceof ChecklistSectionEntity)
        {
            return ChecklistSectionEntity.class.getName();
        }
        else if (baseChecklistEntity instanceof ChecklistSectionItemEntity)
        {
            return ChecklistSectionItemEntity.class.getName();
        }
        else if (baseChecklistEntity instanceof ChecklistItemAttachmentEntity)
        {
            return ChecklistItemAttachmentEntity.class.getName();
        }
        else if (baseChecklistEntity instanceof ChecklistSignatureEntity)
        {
            return ChecklistSignatureEntity.class.getName();
        }
        return "";
    }

    /**
     * Reads only the first row, every column as a string, and returns an empty list when the
     * cursor has no rows; the cursor is left open for the caller to close.
     */
    public static List<Pair<String, String>> cursorToColumnPairs(Cursor cursor)
    {
        final List<Pair<String, String>> result = new ArrayList<>();
        if (cursor.moveToFirst())
        {
            for (int i = 0; i < cursor.getColumnCount(); i++)
            {
                final String columnName = cursor.getColumnName(i);
                final String value = cursor.getString(i);

                result.add(new Pair<>(columnName, value));
            }
        }
        return result;
    }

    /**
     * Aliases are 1-based to line up with buildJoinClauses, and each ancestor id is named after
     * its table; commas go between entries but not after the last.
     */
    private static String buildSelectColumns(final List<JoinRelation> relations)
    {
        String selectColumns = "";

        for (int i = 1; i <= relations.size(); i++)
        {
            selectColumns += "table" + i + (".id AS ") + relations.get(i - 1).tableName();
            if (i != relations.size())
            {
                selectColumns += ", ";
            }
        }

        return selectColumns;
    }

    /**
     * For 3 it returns "?,?,?", exactly 2*3-1 = 5 characters, the capacity reserved below; zero or
     * a negative size gives an empty string.
     */
    public static String placeholders(final int listSize)
    {
        if (listSize <= 0)
        {
            return "";
        }
        final StringBuilder placeholders = new StringBuilder(listSize * 2 - 1);
        placeholders.append('?');

        for (int i = 1; i < listSize; i++)
        {
            placeholders.append(',').append('?');
        }

        return placeholders.toString();
    }

    /**
     * ["a", "b'c"] gives 'a','b''c'; a null element becomes 'null'; an empty list gives an empty
     * string.
     */
    public static String quotedList(final List<String> itemsList)
    {
        if (AppUtils.isEmptyCollection(itemsList))
        {
            return "";
        }

        final StringBuilder result = new StringBuilder();
        result.append('\'').append(String.valueOf(itemsList.get(0)).replace("'", "''")).append('\'');
        for (int i = 1; i < itemsList.size(); ++i)
        {
            result.append(',').append('\'').append(String.valueOf(itemsList.get(i)).replace("'", "''")).append('\'');
        }

        return result.toString();
    }

    /**
     * Both names go into the statement as written, unquoted.
     */
    public static void renameTable(SupportSQLiteDatabase db, String oldName, String newName)
    {
        final String sql = "ALTER TABLE " + oldName + " RENAME TO " + newName;
        db.execSQL(sql);
    }

    /**
     * Has no WHERE clause, so every row of the table gets the value.
     */
    public static void updateColumnInt(SupportSQLiteDatabase db, String tableName, String columnName, int value)
    {
        final String sql = "UPDATE " + tableName + " SET " + columnName + " = " + value;
        db.execSQL(sql);
    }

    /**
     * Sets every row; the value is quoted with single quotes doubled, and null becomes the text
     * 'null'.
     */
    public static void updateColumnText(SupportSQLiteDatabase db, String tableName, String columnName, String value)
    {
        final String sql = "UPDATE " + tableName + " SET " + columnName + " = '" + String.valueOf(value).replace("'", "''") + "'";
        db.execSQL(sql);
    }

    /**
     * Both the new value and the match value are written as quoted text literals, so only rows
     * whose column equals that text are changed.
     */
    public static void updateColumnWhere(SupportSQLiteDatabase db,
                                         String tableName,
                                         String columnName,
                                         String value,
                                         String whereColumnName,
                                         String whereColumnValue)
    {
        final String sql = "UPDATE " + tableName + " SET " + columnName + " = '" + String.valueOf(value).replace("'", "''") + "'" +
                " WHERE " + whereColumnName + " = '" + String.valueOf(whereColumnValue).replace("'", "''") + "'";
        db.execSQL(sql);
    }
}
