package app.permission;

/**
 * Checks what the signed-in user may do with markups, attachments and issues. The RFI dependencies
 * hold one; MarkupPermissionChecker is the implementation the program creates.
 */
public interface PermissionManager {
}
