package com.evrinex.bim.docs.data.manager.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * CustomizedObjectTypeAdapter contains read and write operation for Object type value parsing
 */
public class CustomizedObjectTypeAdapter extends TypeAdapter<Object> {
    /**
     * Serialization goes through a default Gson's Object adapter, so settings of the Gson that
     * registers this adapter do not apply to writes.
     */
    private final TypeAdapter<Object> objectAdapter = (new Gson()).getAdapter(Object.class);

    /**
     * Reads the next JSON value as a plain Java object; integral numbers become {@link Long}.
     * @param in json reader
     * @return object type representation of the JSON value
     * @throws IOException
     */
    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<Object>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;

            case BEGIN_OBJECT:
                // Keys keep document order. A repeated key keeps the last value read.
                Map<String, Object> map = new LinkedTreeMap<String, Object>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;

            case STRING:
                return in.nextString();

            // JSON numbers arrive as their literal text. "3" becomes Long 3, while "3.0" and "1e3"
            // become Double 3.0 and 1000.0.
            case NUMBER:
                String sNumberValue = in.nextString();
                if (sNumberValue.indexOf('.') != -1 || sNumberValue.indexOf('e') != -1
                        || sNumberValue.indexOf('E') != -1) {
                    return Double.parseDouble(sNumberValue);
                }
                // An integer outside the long range, such as 9223372036854775808, throws
                // NumberFormatException here.
                return Long.parseLong(sNumberValue);

            case BOOLEAN:
                return in.nextBoolean();

            case NULL:
                in.nextNull();
                return null;

            // A NAME or END_DOCUMENT token here means the reader is not positioned at a value.
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Writes the object value with the default object type adapter.
     * @param out json writer
     * @param value value to write
     * @throws IOException
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        objectAdapter.write(out, value);
    }

}
