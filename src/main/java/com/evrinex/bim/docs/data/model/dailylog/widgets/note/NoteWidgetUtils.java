/*
 * Declares an empty final class with no fields or methods.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

public final class NoteWidgetUtils {
}
