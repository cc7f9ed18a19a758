/*
 * Turns a JSON array of ChecklistItemAttachmentUrn objects into one ChecklistItemAttachmentUrl,
 * keeping the URN of the OSS entry and a relative OSS API path derived from it. Each array element
 * is decoded by the URN adapter taken from the Gson instance given to the constructor. Conversion
 * runs one way: write emits a JSON null.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentUrl;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentUrn;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.util.ResourceRef;

/**
 * Custom GSON adapter to convert API response to {@link ChecklistItemAttachmentUrl}.
 */
public class ChecklistItemAttachmentUrlGsonAdapter
        extends TypeAdapter<ChecklistItemAttachmentUrl> {
    /**
     * Two positional slots, filled with the owner and then the repo of the parsed URN.
     */
    private static final String OSS_API_TEMPLATE = "/oss/v2/buckets/%1$s/objects/%2$s";
    private static final String OSS_TYPE = "OSS";
    private final TypeAdapter<ChecklistItemAttachmentUrn> mUrnAdapter;

    /**
     * Creates the adapter.
     *
     * @param gson the {@link Gson} instance used to obtain the URN adapter.
     */
    public ChecklistItemAttachmentUrlGsonAdapter(Gson gson) {
        mUrnAdapter = gson.getAdapter(ChecklistItemAttachmentUrn.class);
    }

    /**
     * ResourceRef parses the URN; if its owner were b1 and its repo o1, the result would be
     * /oss/v2/buckets/b1/objects/o1.
     */
    private String convertOssUrnToUrl(String ossUrn) {
        ResourceRef resourceRef = new ResourceRef(ossUrn);
        // return oss api url for the resource.
        return String.format(OSS_API_TEMPLATE, resourceRef.getOwner(), resourceRef.getRepo());
    }

    @Override
    public ChecklistItemAttachmentUrl read(JsonReader reader) throws IOException {
        String esUrl = null;
        String esUrn = null;

        // The reader must sit at an array start and the whole array is consumed; if several
        // elements have type OSS the last one wins, and with none both fields stay null and create
        // receives nulls.
        reader.beginArray();
        while (reader.hasNext()) {
            ChecklistItemAttachmentUrn urn = mUrnAdapter.read(reader);
            if (OSS_TYPE.equals(urn.type())) {
                esUrl = convertOssUrnToUrl(urn.urn());
                esUrn = urn.urn();
            }
        }
        reader.endArray();
        return ChecklistItemAttachmentUrl.create(esUrl, esUrn);
    }

    /**
     * The value is ignored and a JSON null is written in its place.
     */
    @Override
    public void write(JsonWriter writer, ChecklistItemAttachmentUrl csChecklistURL)
            throws IOException {
        writer.nullValue();
    }
}
