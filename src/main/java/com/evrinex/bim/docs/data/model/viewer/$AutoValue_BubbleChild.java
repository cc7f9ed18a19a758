/*
 * Converts BubbleChild values to and from JSON with Gson through the nested GsonTypeAdapter; the
 * outer constructor only forwards its arguments up the chain. write emits a JSON object that holds
 * only the non-null properties, under the keys given by @ColumnName. read walks an object's keys,
 * fills the matching locals, and builds an AutoValue_BubbleChild from them. A property left out by
 * write because it was null reads back as null.
 */
package com.evrinex.bim.docs.data.model.viewer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_BubbleChild extends $$AutoValue_BubbleChild {

  $AutoValue_BubbleChild(
      String guid,
      String type,
      String name,
      String role,
      String status,
      String mime,
      String urn,
      Integer centralDirOffset,
      Integer centralDirLength,
      Integer centralDirEntries,
      Boolean isVectorPdf,
      List<BubbleChild> children) {
    super(guid,
        type,
        name,
        role,
        status,
        mime,
        urn,
        centralDirOffset,
        centralDirLength,
        centralDirEntries,
        isVectorPdf,
        children);
  }

  /**
   * After construction its only state is the per-field adapters, which every read and write
   * shares.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<BubbleChild> {
    private final TypeAdapter<String> guidAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> roleAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> mimeAdapter;
    private final TypeAdapter<String> urnAdapter;
    private final TypeAdapter<Integer> centralDirOffsetAdapter;
    private final TypeAdapter<Integer> centralDirLengthAdapter;
    private final TypeAdapter<Integer> centralDirEntriesAdapter;
    private final TypeAdapter<Boolean> isVectorPdfAdapter;
    private final TypeAdapter<List<BubbleChild>> childrenAdapter;

    /**
     * Looks up each adapter once. The children adapter is resolved for List<BubbleChild>, so
     * nested nodes are handled by whichever adapter this Gson holds for BubbleChild.
     */
    public GsonTypeAdapter(Gson gson) {
      this.guidAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.roleAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.mimeAdapter = gson.getAdapter(String.class);
      this.urnAdapter = gson.getAdapter(String.class);
      this.centralDirOffsetAdapter = gson.getAdapter(Integer.class);
      this.centralDirLengthAdapter = gson.getAdapter(Integer.class);
      this.centralDirEntriesAdapter = gson.getAdapter(Integer.class);
      this.isVectorPdfAdapter = gson.getAdapter(Boolean.class);
      this.childrenAdapter = gson.getAdapter(new TypeToken<List<BubbleChild>>() {});
    }

    /**
     * The object itself must be non-null, because its accessors are called directly. Null
     * properties are left out entirely rather than written as JSON null; for example, a node with
     * only guid "a" becomes {"guid":"a"}.
     */
    @Override
    public void write(JsonWriter jsonWriter, BubbleChild object) throws IOException {
      jsonWriter.beginObject();
      if (object.guid() != null) {
      jsonWriter.name("guid");
      guidAdapter.write(jsonWriter, object.guid());
      }
      if (object.type() != null) {
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      }
      if (object.name() != null) {
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      }
      if (object.role() != null) {
      jsonWriter.name("role");
      roleAdapter.write(jsonWriter, object.role());
      }
      if (object.status() != null) {
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      }
      if (object.mime() != null) {
      jsonWriter.name("mime");
      mimeAdapter.write(jsonWriter, object.mime());
      }
      if (object.urn() != null) {
      jsonWriter.name("urn");
      urnAdapter.write(jsonWriter, object.urn());
      }
      if (object.centralDirOffset() != null) {
      jsonWriter.name("central_dir_offset");
      centralDirOffsetAdapter.write(jsonWriter, object.centralDirOffset());
      }
      if (object.centralDirLength() != null) {
      jsonWriter.name("central_dir_length");
      centralDirLengthAdapter.write(jsonWriter, object.centralDirLength());
      }
      if (object.centralDirEntries() != null) {
      jsonWriter.name("central_dir_entries");
      centralDirEntriesAdapter.write(jsonWriter, object.centralDirEntries());
      }
      if (object.isVectorPdf() != null) {
      // Written as isVectorPDF to match the @ColumnName key and the exact case that read checks
      // for.
      jsonWriter.name("isVectorPDF");
      isVectorPdfAdapter.write(jsonWriter, object.isVectorPdf());
      }
      if (object.children() != null) {
      jsonWriter.name("children");
      childrenAdapter.write(jsonWriter, object.children());
      }
      jsonWriter.endObject();
    }

    /**
     * Expects the reader at the start of an object and consumes it through its closing brace.
     * Every property starts null and is set only by a matching key, so missing keys stay null, and
     * if a key appears twice the later value wins. For {"guid":"a","extra":5,"urn":null} the
     * result has guid "a" and every other property null.
     */
    @Override
    public BubbleChild read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String guid_ = null;
      String type_ = null;
      String name_ = null;
      String role_ = null;
      String status_ = null;
      String mime_ = null;
      String urn_ = null;
      Integer centralDirOffset_ = null;
      Integer centralDirLength_ = null;
      Integer centralDirEntries_ = null;
      Boolean isVectorPdf_ = null;
      List<BubbleChild> children_ = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and skipped here, so no field adapter ever sees a null
        // token and the property stays null, just as when the key is absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "guid": {
            guid_ = guidAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type_ = typeAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name_ = nameAdapter.read(jsonReader);
            break;
          }
          case "role": {
            role_ = roleAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status_ = statusAdapter.read(jsonReader);
            break;
          }
          case "mime": {
            mime_ = mimeAdapter.read(jsonReader);
            break;
          }
          case "urn": {
            urn_ = urnAdapter.read(jsonReader);
            break;
          }
          case "central_dir_offset": {
            centralDirOffset_ = centralDirOffsetAdapter.read(jsonReader);
            break;
          }
          case "central_dir_length": {
            centralDirLength_ = centralDirLengthAdapter.read(jsonReader);
            break;
          }
          case "central_dir_entries": {
            centralDirEntries_ = centralDirEntriesAdapter.read(jsonReader);
            break;
          }
          case "isVectorPDF": {
            isVectorPdf_ = isVectorPdfAdapter.read(jsonReader);
            break;
          }
          case "children": {
            children_ = childrenAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed and ignored, including a differently cased isVectorPdf, so
          // unexpected fields do not fail the parse.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // The object is closed only after every key has been consumed, which leaves the reader
      // positioned after it for any enclosing array or object.
      jsonReader.endObject();
      return new AutoValue_BubbleChild(
          guid_,
          type_,
          name_,
          role_,
          status_,
          mime_,
          urn_,
          centralDirOffset_,
          centralDirLength_,
          centralDirEntries_,
          isVectorPdf_,
          children_);
    }
  }

}
