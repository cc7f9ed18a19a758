/*
 * Lists two error codes, each holding a string value identical to its constant name.
 */
package com.evrinex.bim.docs.data.model.error;

public enum BimErrorEnum {
    
    BADREQUEST_SECTION_ITEM_IS_NOT_EDITABLE("BADREQUEST_SECTION_ITEM_IS_NOT_EDITABLE"),
    
    INTERNAL_ERROR("INTERNAL_ERROR");

    private final String mValue;

    BimErrorEnum(String value) {
        mValue = value;
    }
}
