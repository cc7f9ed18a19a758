/*
 * Immutable pair of an int request code and a value; two requests are equal only when the codes
 * match and the values are equal or both null.
 */
package com.evrinex.bim.docs.data.model.base.subject;

import java.util.Objects;

public class Request<R> {
    private final R mValue;
    private final int mRequestCode;

    public Request(int requestCode, R value) {
        mValue = value;
        mRequestCode = requestCode;
    }

    public int requestCode() {
        return mRequestCode;
    }

    public R value() {
        return mValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Request)) {
            return false;
        }
        Request request = (Request) obj;
        return Objects.equals(request.mValue, mValue) && mRequestCode == request.mRequestCode;
    }

    @Override
    public int hashCode() {
        // XOR of the code's hash, which is the int itself, with the value's hash, null counting as
        // 0; code 5 with a null value hashes to 5.
        return Integer.valueOf(mRequestCode).hashCode() ^ (mValue == null ? 0 : mValue.hashCode());
    }
}
