/*
 * Adapts a fixed set of upload arguments into an Rx Func1, so that a Boolean flowing through a
 * stream triggers DailyLogSyncManager.uploadAttachmentStatic. The five values are captured once at
 * construction and reused on every call.
 */
package app.sync;

import sync.DailyLogSyncManager;

import java.io.File;

public final class ApiCallFunction implements rx.functions.Func1 {
    public final DailyLogSyncManager syncer;
    public final String firstString;
    public final File file;
    public final String[] strings;
    public final String secondString;
    public final String thirdString;

    public ApiCallFunction(DailyLogSyncManager dailyLogSyncer, String str, File file, String[] strArr, String str2, String str3) {
        this.syncer = dailyLogSyncer;
        this.firstString = str;
        this.file = file;
        this.strings = strArr;
        this.secondString = str2;
        this.thirdString = str3;
    }

    @Override
    public final Object call(Object obj) {
        // The raw Func1 receives Object, so a value that is not a Boolean throws
        // ClassCastException here, while null passes the cast unchanged.
        return DailyLogSyncManager.uploadAttachmentStatic(this.syncer, this.firstString, this.file, this.strings, this.secondString, this.thirdString, (Boolean) obj);
    }
}
