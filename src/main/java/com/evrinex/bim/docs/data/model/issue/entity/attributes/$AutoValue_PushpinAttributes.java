/*
 * Converts pushpin attributes to and from JSON with Gson, and forwards the five constructor values
 * unchanged to $$AutoValue_PushpinAttributes. GsonTypeAdapter resolves one delegate per field
 * once, when it is built. Its write method emits the fields under JSON names that differ from the
 * accessors (type, external_id, attributes_version, viewer_state), and read gathers them into
 * locals before building an AutoValue_PushpinAttributes.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.Location;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PushpinAttributes extends $$AutoValue_PushpinAttributes {



  /**
   * Argument order must match the superclass constructor, and two of the values are String, so a
   * swap of those two would still compile.
   */
  $AutoValue_PushpinAttributes(
      final String pushpinType,
      final Location location,
      final String pushpinExternalId,
      final Integer pushpinAttributesVersion,
      final JsonElementStringWrapper pushpinViewerState) {
    super(
        pushpinType,
        location,
        pushpinExternalId,
        pushpinAttributesVersion,
        pushpinViewerState);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PushpinAttributes> {
    private final TypeAdapter<String> pushpinTypeAdapter;
    private final TypeAdapter<Location> locationAdapter;
    private final TypeAdapter<String> pushpinExternalIdAdapter;
    private final TypeAdapter<Integer> pushpinAttributesVersionAdapter;
    private final TypeAdapter<JsonElementStringWrapper> pushpinViewerStateAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.pushpinTypeAdapter = gson.getAdapter(String.class);
      this.locationAdapter = gson.getAdapter(Location.class);
      this.pushpinExternalIdAdapter = gson.getAdapter(String.class);
      this.pushpinAttributesVersionAdapter = gson.getAdapter(Integer.class);
      // viewer_state is delegated to the adapter that Gson has for JsonElementStringWrapper, so
      // that adapter alone decides its JSON form.
      this.pushpinViewerStateAdapter = gson.getAdapter(JsonElementStringWrapper.class);
    }

    /**
     * location is always named and written, even when null. The other four fields are left out
     * when they are null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(final JsonWriter out, final PushpinAttributes object) throws IOException {
      out.beginObject();
      if (object.pushpinType() != null) {
        out.name("type");
        pushpinTypeAdapter.write(out, object.pushpinType());
      }
      out.name("location");
      locationAdapter.write(out, object.location());
      if (object.pushpinExternalId() != null) {
        out.name("external_id");
        pushpinExternalIdAdapter.write(out, object.pushpinExternalId());
      }
      if (object.pushpinAttributesVersion() != null) {
        out.name("attributes_version");
        pushpinAttributesVersionAdapter.write(out, object.pushpinAttributesVersion());
      }
      if (object.pushpinViewerState() != null) {
        out.name("viewer_state");
        pushpinViewerStateAdapter.write(out, object.pushpinViewerState());
      }
      out.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public PushpinAttributes read(final JsonReader in) throws IOException {
      // Null values and unknown keys are skipped, and a repeated key keeps its last value. For
      // example, {"type":null,"location":{},"extra":[1,2]} reads location through its delegate and
      // leaves the other four fields null.
      in.beginObject();
      String pushpinType = null;
      Location location = null;
      String pushpinExternalId = null;
      Integer pushpinAttributesVersion = null;
      JsonElementStringWrapper pushpinViewerState = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "type": {
            pushpinType = pushpinTypeAdapter.read(in);
            break;
          }
          case "location": {
            location = locationAdapter.read(in);
            break;
          }
          case "external_id": {
            pushpinExternalId = pushpinExternalIdAdapter.read(in);
            break;
          }
          case "attributes_version": {
            pushpinAttributesVersion = pushpinAttributesVersionAdapter.read(in);
            break;
          }
          case "viewer_state": {
            pushpinViewerState = pushpinViewerStateAdapter.read(in);
            break;
          }
          default: {
            in.skipValue();
            break;
          }
        }
      }
      in.endObject();
      // Nothing requires location to have been present. An input without it passes null to the
      // AutoValue_PushpinAttributes constructor.
      return new AutoValue_PushpinAttributes(
          pushpinType,
          location,
          pushpinExternalId,
          pushpinAttributesVersion,
          pushpinViewerState);
    }
  }

}
