/*
 * Holds a user's company, which carries only a nullable name; an instance comes from a Cursor,
 * JSON or builder(). CompanyAdapter stores it in one column and reads it back.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import com.gabrielittner.auto.value.cursor.ColumnName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserCompany implements Parcelable, app.issue.model.Company {

  public static Builder builder() {
    return new $$$$AutoValue_UserCompany.Builder();
  }

  public static UserCompany create(Cursor cursor) {
    return $$$AutoValue_UserCompany.createFromCursor(cursor);
  }

  public static TypeAdapter<UserCompany> typeAdapter(Gson gson) {
    return new $AutoValue_UserCompany.GsonTypeAdapter(gson);
  }

  @ColumnName("name")
  @Nullable
  public abstract String name();

  public abstract ContentValues toContentValues();

  /**
   * Keeps a user's company in the company_name column of the user table.
   */
  public static final class CompanyAdapter {
    private static final String COLUMN_COMPANY_NAME = "company_name";

    public UserCompany fromCursor(Cursor cursor, String columnName) {
      // getColumnIndex returns -1 when the cursor lacks the column. That case and an SQL NULL both
      // yield a null company, not a company with a null name.
      final int columnIndex = cursor.getColumnIndex(COLUMN_COMPANY_NAME);
      if (columnIndex < 0 || cursor.isNull(columnIndex)) {
        return null;
      }
      // Example: a row whose company_name is "Acme" gives a UserCompany whose name() returns
      // "Acme".
      return UserCompany.builder().setName(cursor.getString(columnIndex)).build();
    }

    public void toContentValues(ContentValues values, String columnName, UserCompany value) {
      // A null company and a company with a null name both store NULL, so both read back as a null
      // company.
      values.put(COLUMN_COMPANY_NAME, value == null ? null : value.name());
    }
  }

  public abstract static class Builder {
    public abstract Builder setName(@Nullable String name);

    public abstract UserCompany build();
  }
}
