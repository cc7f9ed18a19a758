/*
 * Supplies the nineteen-argument constructor that forwards every SheetEntity property up the class
 * chain, and a nested Gson adapter that turns a SheetEntity into a flat JSON object and back. The
 * adapter asks Gson for one adapter per property once, in its constructor, and reuses them on
 * every call. Reading gathers each known key into a local variable, skips nulls and unknown keys,
 * and passes all values to AutoValue_SheetEntity. Writing always emits eight properties and emits
 * the other eleven only when they are non-null, so a written object reads back with the same
 * values.
 */
package com.evrinex.bim.docs.data.model.viewer;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract, so it is never created directly; read below builds an AutoValue_SheetEntity instead.
 */
abstract class $AutoValue_SheetEntity extends $$AutoValue_SheetEntity {

  $AutoValue_SheetEntity(
      final String fileUrn,
      final String urn,
      final String guid,
      @Nullable final String name,
      final String role,
      final String type,
      final String mime,
      @Nullable final String title,
      final String translationStatus,
      @Nullable final String leafletZipUrn,
      @Nullable final Boolean isSheetInNewPdfFormat,
      @Nullable final String pdfStringsUrn,
      @Nullable final String pdfLinksUrn,
      @Nullable final String pdfPageUrn,
      @Nullable final String bubbleUrn,
      final Integer fileLatestVersion,
      @Nullable final Integer revisionNumber,
      @Nullable final Integer order,
      @Nullable final Boolean isVectorPdf) {
    // Arguments are positional and most are Strings, so reordering two of them would still compile
    // but would store values under the wrong property; keep this order identical to the parameter
    // list.
    super(
        fileUrn,
        urn,
        guid,
        name,
        role,
        type,
        mime,
        title,
        translationStatus,
        leafletZipUrn,
        isSheetInNewPdfFormat,
        pdfStringsUrn,
        pdfLinksUrn,
        pdfPageUrn,
        bubbleUrn,
        fileLatestVersion,
        revisionNumber,
        order,
        isVectorPdf);
  }

  /**
   * Converts one SheetEntity to or from a JSON object whose keys are the property names, such as
   * "fileUrn" or "isVectorPdf".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<SheetEntity> {

    /**
     * One adapter per property, even where several share a type, so each case in read and write
     * pairs a key with its own adapter.
     */
    private final TypeAdapter<String> fileUrnAdapter;
    private final TypeAdapter<String> urnAdapter;
    private final TypeAdapter<String> guidAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> roleAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> mimeAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> translationStatusAdapter;
    private final TypeAdapter<String> leafletZipUrnAdapter;
    private final TypeAdapter<Boolean> isSheetInNewPdfFormatAdapter;
    private final TypeAdapter<String> pdfStringsUrnAdapter;
    private final TypeAdapter<String> pdfLinksUrnAdapter;
    private final TypeAdapter<String> pdfPageUrnAdapter;
    private final TypeAdapter<String> bubbleUrnAdapter;
    private final TypeAdapter<Integer> fileLatestVersionAdapter;
    private final TypeAdapter<Integer> revisionNumberAdapter;
    private final TypeAdapter<Integer> orderAdapter;
    private final TypeAdapter<Boolean> isVectorPdfAdapter;

    /**
     * Adapters come from the Gson passed in, so any String, Boolean or Integer adapter registered
     * on that Gson also governs these properties.
     */
    public GsonTypeAdapter(Gson gson) {
      this.fileUrnAdapter = gson.getAdapter(String.class);
      this.urnAdapter = gson.getAdapter(String.class);
      this.guidAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.roleAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.mimeAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.translationStatusAdapter = gson.getAdapter(String.class);
      this.leafletZipUrnAdapter = gson.getAdapter(String.class);
      this.isSheetInNewPdfFormatAdapter = gson.getAdapter(Boolean.class);
      this.pdfStringsUrnAdapter = gson.getAdapter(String.class);
      this.pdfLinksUrnAdapter = gson.getAdapter(String.class);
      this.pdfPageUrnAdapter = gson.getAdapter(String.class);
      this.bubbleUrnAdapter = gson.getAdapter(String.class);
      this.fileLatestVersionAdapter = gson.getAdapter(Integer.class);
      this.revisionNumberAdapter = gson.getAdapter(Integer.class);
      this.orderAdapter = gson.getAdapter(Integer.class);
      this.isVectorPdfAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public SheetEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Every property starts as null, so a key missing from the input leaves its value null and
      // that null is passed on to the constructor.
      String fileUrn = null;
      String urn = null;
      String guid = null;
      String name = null;
      String role = null;
      String type = null;
      String mime = null;
      String title = null;
      String translationStatus = null;
      String leafletZipUrn = null;
      Boolean isSheetInNewPdfFormat = null;
      String pdfStringsUrn = null;
      String pdfLinksUrn = null;
      String pdfPageUrn = null;
      String bubbleUrn = null;
      Integer fileLatestVersion = null;
      Integer revisionNumber = null;
      Integer order = null;
      Boolean isVectorPdf = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and treated like a missing key, so {"name": null}
        // leaves name null without calling nameAdapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // If a key appears twice, the later value overwrites the earlier one, since each case
        // simply assigns its local.
        switch (_name) {
          case "fileUrn":
          {
            fileUrn = fileUrnAdapter.read(jsonReader);
            break;
          }
          case "urn":
          {
            urn = urnAdapter.read(jsonReader);
            break;
          }
          case "guid":
          {
            guid = guidAdapter.read(jsonReader);
            break;
          }
          case "name":
          {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "role":
          {
            role = roleAdapter.read(jsonReader);
            break;
          }
          case "type":
          {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "mime":
          {
            mime = mimeAdapter.read(jsonReader);
            break;
          }
          case "title":
          {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "translationStatus":
          {
            translationStatus = translationStatusAdapter.read(jsonReader);
            break;
          }
          case "leafletZipUrn":
          {
            leafletZipUrn = leafletZipUrnAdapter.read(jsonReader);
            break;
          }
          case "isSheetInNewPdfFormat":
          {
            isSheetInNewPdfFormat = isSheetInNewPdfFormatAdapter.read(jsonReader);
            break;
          }
          case "pdfStringsUrn":
          {
            pdfStringsUrn = pdfStringsUrnAdapter.read(jsonReader);
            break;
          }
          case "pdfLinksUrn":
          {
            pdfLinksUrn = pdfLinksUrnAdapter.read(jsonReader);
            break;
          }
          case "pdfPageUrn":
          {
            pdfPageUrn = pdfPageUrnAdapter.read(jsonReader);
            break;
          }
          case "bubbleUrn":
          {
            bubbleUrn = bubbleUrnAdapter.read(jsonReader);
            break;
          }
          case "fileLatestVersion":
          {
            fileLatestVersion = fileLatestVersionAdapter.read(jsonReader);
            break;
          }
          case "revisionNumber":
          {
            revisionNumber = revisionNumberAdapter.read(jsonReader);
            break;
          }
          case "order":
          {
            order = orderAdapter.read(jsonReader);
            break;
          }
          case "isVectorPdf":
          {
            isVectorPdf = isVectorPdfAdapter.read(jsonReader);
            break;
          }
          // Keys not listed above are skipped along with their whole value, nested objects and
          // arrays included, so extra fields in the input do not break parsing.
          default:
          {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the reader sits just after this object, which lets a caller
      // go on reading, for example the next element of an array.
      jsonReader.endObject();
      // Values are passed positionally in the same order as the constructor above.
      return new AutoValue_SheetEntity(
          fileUrn,
          urn,
          guid,
          name,
          role,
          type,
          mime,
          title,
          translationStatus,
          leafletZipUrn,
          isSheetInNewPdfFormat,
          pdfStringsUrn,
          pdfLinksUrn,
          pdfPageUrn,
          bubbleUrn,
          fileLatestVersion,
          revisionNumber,
          order,
          isVectorPdf);
    }

    @Override
    public void write(JsonWriter jsonWriter, SheetEntity object) throws IOException {
      jsonWriter.beginObject();
      // fileUrn, urn and guid are written unconditionally, as are role, type, mime,
      // translationStatus and fileLatestVersion further down.
      jsonWriter.name("fileUrn");
      fileUrnAdapter.write(jsonWriter, object.fileUrn());
      jsonWriter.name("urn");
      urnAdapter.write(jsonWriter, object.urn());
      jsonWriter.name("guid");
      guidAdapter.write(jsonWriter, object.guid());
      // Optional properties are written only when non-null; because read treats a missing key as
      // null, leaving them out round-trips to the same value.
      if (object.name() != null) {
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("role");
      roleAdapter.write(jsonWriter, object.role());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("mime");
      mimeAdapter.write(jsonWriter, object.mime());
      if (object.title() != null) {
        jsonWriter.name("title");
        titleAdapter.write(jsonWriter, object.title());
      }
      jsonWriter.name("translationStatus");
      translationStatusAdapter.write(jsonWriter, object.translationStatus());
      if (object.leafletZipUrn() != null) {
        jsonWriter.name("leafletZipUrn");
        leafletZipUrnAdapter.write(jsonWriter, object.leafletZipUrn());
      }
      if (object.isSheetInNewPdfFormat() != null) {
        jsonWriter.name("isSheetInNewPdfFormat");
        isSheetInNewPdfFormatAdapter.write(jsonWriter, object.isSheetInNewPdfFormat());
      }
      if (object.pdfStringsUrn() != null) {
        jsonWriter.name("pdfStringsUrn");
        pdfStringsUrnAdapter.write(jsonWriter, object.pdfStringsUrn());
      }
      if (object.pdfLinksUrn() != null) {
        jsonWriter.name("pdfLinksUrn");
        pdfLinksUrnAdapter.write(jsonWriter, object.pdfLinksUrn());
      }
      if (object.pdfPageUrn() != null) {
        jsonWriter.name("pdfPageUrn");
        pdfPageUrnAdapter.write(jsonWriter, object.pdfPageUrn());
      }
      if (object.bubbleUrn() != null) {
        jsonWriter.name("bubbleUrn");
        bubbleUrnAdapter.write(jsonWriter, object.bubbleUrn());
      }
      // Written even when null, unlike revisionNumber and order right after it.
      jsonWriter.name("fileLatestVersion");
      fileLatestVersionAdapter.write(jsonWriter, object.fileLatestVersion());
      if (object.revisionNumber() != null) {
        jsonWriter.name("revisionNumber");
        revisionNumberAdapter.write(jsonWriter, object.revisionNumber());
      }
      if (object.order() != null) {
        jsonWriter.name("order");
        orderAdapter.write(jsonWriter, object.order());
      }
      if (object.isVectorPdf() != null) {
        jsonWriter.name("isVectorPdf");
        isVectorPdfAdapter.write(jsonWriter, object.isVectorPdf());
      }
      // Closes the object opened at the start, which JsonWriter needs before the document is
      // complete.
      jsonWriter.endObject();
    }
  }
}
