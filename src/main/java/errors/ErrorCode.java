package errors;

/**
 * Predefined errors that have their own way of being shown (see ErrorHandler.showErrorSnackbar).
 */
public enum ErrorCode {
    ERROR_OFFLINE_TRY_AGAIN,
    UNAUTHORIZED_REQUEST_ITEM,
    UNAUTHORIZED_REQUEST_SECTION,
    UNAUTHORIZED_REQUEST_SECTION_SIGNATURE
}
