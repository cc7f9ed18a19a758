/*
 * Maps each activity type to the name the server uses for it.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

public enum IssueActivityType {

    ChangeSet("changesets"),
    Comment("comments"),
    Attachment("attachments");

    private final String mServerName;

    IssueActivityType(String s) {
        mServerName = s;
    }

    /**
     * Scans the three values in turn and returns null when no server name matches. A null argument
     * also returns null, since equals on a stored name is false for null.
     */
    public static IssueActivityType findByServerName(String serverName) {
        IssueActivityType[] values = IssueActivityType.values();
        for (IssueActivityType act : values) {
            if (act.mServerName.equals(serverName)) {
                return act;
            }
        }
        return null;
    }

    public String getServerName() {
        return mServerName;
    }
}
