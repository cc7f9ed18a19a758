package app.sync;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

// Type token for a map of string keys to long values.
class HashMapLongTypeToken extends TypeToken<HashMap<String, Long>> {
    /**
     * The map type comes from the superclass generic argument, not from this field.
     */
    final ChecklistRepository repository;

    HashMapLongTypeToken(ChecklistRepository repository) {
        this.repository = repository;
    }
}
