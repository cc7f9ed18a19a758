/*
 * Screen contract the presenter drives: show a sheet list and highlight one sheet by its guid.
 */
package app.sheets;

import R.AppFragmentContract;

import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

import java.util.List;

public interface SheetsView extends AppFragmentContract {
    void showSheets(List<SheetEntity> sheets);

    void setSelectedGuid(String selectedGuid);
}
