/*
 * Wraps one ExceptionType in a checked exception whose message is the type's message string, so
 * callers can either show getMessage() or branch on getExceptionType(); for example new
 * ActionException(OFFLINE).getMessage() returns "OFFLINE".
 */
package com.evrinex.bim.docs.data.model.action.exception;

public class ActionException extends Exception {
    
    private final ExceptionType mExceptionType;
    
    public ActionException(ExceptionType exceptionType) {
        // A null exceptionType throws NullPointerException here, before the field is set.
        super(exceptionType.message());
        mExceptionType = exceptionType;
    }
    
    public ExceptionType getExceptionType() {
        return mExceptionType;
    }
    
    /**
     * All possible exceptions that can occur when dealing with actions.
     */
    public enum ExceptionType {
        UNKNOWN_SERVICE("UNKNOWN_SERVICE"),
        UNKNOWN_ACTION("UNKNOWN_ACTION"),
        OFFLINE("OFFLINE"),
        ALREADY_RUNNING("ALREADY_RUNNING");
        
        private final String mMessage;
        
        ExceptionType(final String message) {
            mMessage = message;
        }
        
        public String message() {
            return mMessage;
        }
    }
}
