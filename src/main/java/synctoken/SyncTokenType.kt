package synctoken

/**
 * The collections of a container that sync with a server token; [key] is the table name the token
 * row is stored under in the sync_token table.
 */
enum class SyncTokenType(val key: String) {
    RFI("rfi_v2"),
    COMMENTS("rfi_comments"),
    ATTACHMENTS("rfi_attachments"),
    CHANGESET("rfi_changesets");
}
