/*
 * Declares the field error value type and sends its creation and its JSON adapter to the concrete
 * AutoValue_BimFieldError class, whose constructor rejects null for any of the three strings.
 */
package com.evrinex.bim.docs.data.model.error;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class BimFieldError {

    public abstract String status();

    public abstract String code();

    public abstract String detail();

    public static BimFieldError create(String status, String code, String detail) {
        return new AutoValue_BimFieldError(status, code, detail);
    }

    public static TypeAdapter<BimFieldError> typeAdapter(Gson gson) {
        return new AutoValue_BimFieldError.GsonTypeAdapter(gson);
    }
}
