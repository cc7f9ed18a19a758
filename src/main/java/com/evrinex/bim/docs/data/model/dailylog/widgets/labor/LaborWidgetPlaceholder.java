/*
 * Final class with no members, so it holds no state and has no behaviour.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

public final class LaborWidgetPlaceholder  {
}
