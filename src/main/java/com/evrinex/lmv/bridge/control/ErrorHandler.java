/*
 * Turns error strings from the viewer into a message and an ErrorCodes value, then passes both to
 * every registered ErrorListener. The input is read as JSON with a "message" field. Any
 * "ErrorCode:<n>." fragment is cut out of that message and mapped through ErrorCodes.fromInt. If
 * parsing fails, the raw string is forwarded unchanged with UNKNOWN_FAILURE.
 */
package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.Observer;

import org.json.JSONObject;

public class ErrorHandler extends Observer<ErrorHandler.ErrorListener> {

    private static String ERROR_CODE_TOKEN = "ErrorCode:";


    public void onError(String error) {

        ErrorCodes errorCode = ErrorCodes.UNKNOWN_FAILURE;

        try {
            JSONObject obj = new JSONObject(error);

            // Extracting error message and error code
            String errorMessage = obj.getString("message");
            int errorCodePosition = errorMessage.indexOf(ERROR_CODE_TOKEN);
            if (errorCodePosition > -1) {
                // We found an error code embedded in the error message string
                String extractedErrorCode;
                // Worked example: for the message "Load failed ErrorCode:5. Retry", the code text
                // starts right after the token and ends at the next '.'. So "5" is extracted and
                // maps to NETWORK_FILE_NOT_FOUND, and the message becomes "Load failed  Retry".
                int errorCodeStart = errorCodePosition + ERROR_CODE_TOKEN.length();
                // error code ends with a '.', we only need the error code
                int errorCodeEnd = errorMessage.indexOf(".", errorMessage.indexOf(ERROR_CODE_TOKEN));
                // With no '.' after the token the code runs to the end of the message, and the
                // Math.min below then leaves the kept tail empty.
                if (errorCodeEnd <= -1) {
                    errorCodeEnd = errorMessage.length();
                }
                extractedErrorCode = errorMessage.substring(errorCodeStart, errorCodeEnd);
                errorMessage = errorMessage.substring(0, errorCodePosition) + errorMessage.substring(Math.min(errorCodeEnd + 1, errorMessage.length()));
                try {
                    // parseInt rejects anything but plain digits, including surrounding spaces,
                    // and that case falls back to UNKNOWN_FAILURE. A number with no matching
                    // constant makes fromInt return null, which listeners then receive.
                    errorCode = ErrorCodes.fromInt(Integer.parseInt(extractedErrorCode));
                } catch (Exception ignored) {
                    errorCode = ErrorCodes.UNKNOWN_FAILURE;
                }

            }

            // This is only reached when both the JSON and its "message" field parsed. Otherwise
            // the outer catch forwards the raw input.
            error = errorMessage;

        } catch (Exception ignored) {}

        for(ErrorListener listener : getObservers()) {
            listener.onError(error, errorCode);
        }
    }

    public interface ErrorListener {
        void onError(String error, ErrorCodes errorCode);
    }

    public enum ErrorCodes {
        UNKNOWN_FAILURE(1),
        BAD_DATA(2),
        NETWORK_FAILURE(3),
        NETWORK_ACCESS_DENIED(4),
        NETWORK_FILE_NOT_FOUND(5),
        NETWORK_SERVER_ERROR(6),
        NETWORK_UNHANDLED_RESPONSE_CODE(7),
        BROWSER_WEBGL_NOT_SUPPORTED(8),
        BAD_DATA_NO_VIEWABLE_CONTENT(9),
        BROWSER_WEBGL_DISABLED(10),
        BAD_DATA_MODEL_IS_EMPTY(11),
        RTC_ERROR(12),
        UNSUPORTED_FILE_EXTENSION(13),
        VIEWER_INTERNAL_ERROR(14);

        private int mErrorCode;

        ErrorCodes(int errorCode) {
            this.mErrorCode = errorCode;
        }

        // Builds the enum type from the error code
        public static ErrorCodes fromInt(int value) {
            for (ErrorCodes errorCode : ErrorCodes.values()) {
                if (errorCode.getValue() == value) {
                    return errorCode;
                }
            }
            return null;
        }

        public int getValue() {
            return mErrorCode;
        }
    }
}
