/*
 * Subclass of BaseListSubject that fixes its item type to FilterStatus.
 */
package app.rfi.status;

import app.issue.model.FilterStatus;
import app.selectablelist2.BaseListSubject;

public class BrisaLixModel extends BaseListSubject<FilterStatus> {}
