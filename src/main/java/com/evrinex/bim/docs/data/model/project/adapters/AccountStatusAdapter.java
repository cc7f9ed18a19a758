/*
 * Maps an AccountStatus to and from two text columns, one for the category and one for the price
 * model. Reading builds a status only when both columns hold values. Writing fills both columns
 * only for a non-null status and otherwise leaves the values untouched.
 */
package com.evrinex.bim.docs.data.model.project.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.project.AccountStatus;

public class AccountStatusAdapter {
  // Untyped entry points delegate to the AccountStatus-typed variants below.
  public AccountStatus fromCursor(Cursor cursor, String columnPrefix) {
    return readAccountStatus(cursor, columnPrefix);
  }

  public void toContentValues(ContentValues values, String columnPrefix, Object value) {
    // The value must be an AccountStatus or null; any other type fails the cast with
    // ClassCastException.
    toContentValues(values, columnPrefix, (AccountStatus) value);
  }

  public AccountStatus readAccountStatus(Cursor cursor, String columnPrefix) {
    final String statusCategory =
        cursor.getString(cursor.getColumnIndex("account_status_category"));
    final String statusPriceModel =
        cursor.getString(cursor.getColumnIndex("account_status_price_model"));
    // A row with either column null reads back as no status at all.
    return statusCategory != null && statusPriceModel != null
        ? AccountStatus.create(statusCategory, statusPriceModel)
        : null;
  }

  public void toContentValues(ContentValues values, String columnPrefix, AccountStatus accountStatus) {
    if (accountStatus != null) {
      values.put("account_status_category", accountStatus.categoryRaw());
      values.put("account_status_price_model", accountStatus.priceModelRaw());
    }
  }
}
