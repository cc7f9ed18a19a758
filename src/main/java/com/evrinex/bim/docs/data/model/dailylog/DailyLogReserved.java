/*
 * Declares an empty final class with no fields or methods.
 */
package com.evrinex.bim.docs.data.model.dailylog;

public final class DailyLogReserved {
}
