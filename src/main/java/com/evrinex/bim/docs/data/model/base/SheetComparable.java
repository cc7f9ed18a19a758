/*
 * Restates SheetInfo's sheetGuid and sheetName without adding any members.
 */
package com.evrinex.bim.docs.data.model.base;

import app.issue.model.SheetInfo;

public interface SheetComparable extends SheetInfo {
    @Override
    String sheetGuid();

    @Override
    String sheetName();
}
