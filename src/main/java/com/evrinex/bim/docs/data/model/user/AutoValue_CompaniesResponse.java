/*
 * Pairs the concrete CompaniesResponse value class with its Gson adapter. Reading turns the
 * "companies" array into a List of CompanyEntity through the list adapter Gson provides, and
 * writing emits the list back under the same key.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

final class AutoValue_CompaniesResponse extends $AutoValue_CompaniesResponse {

  AutoValue_CompaniesResponse(
      List<CompanyEntity> companies) {
    super(companies);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CompaniesResponse> {
    private final TypeAdapter<List<CompanyEntity>> companiesAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The TypeToken keeps the CompanyEntity element type, so Gson can build a list adapter that
      // uses whatever adapter is registered for CompanyEntity.
      this.companiesAdapter = gson.getAdapter(new TypeToken<List<CompanyEntity>>() {});
    }

    @Override
    public CompaniesResponse read(com.google.gson.stream.JsonReader reader) throws IOException {
      reader.beginObject();
      List<CompanyEntity> companies = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null or missing "companies" leaves the list null when it reaches the constructor.
        // Other keys are skipped.
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "companies": {
            companies = this.companiesAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      // The constructor chain receives whatever was read, including null.
      return new AutoValue_CompaniesResponse(companies);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter writer, CompaniesResponse object) throws IOException {
      writer.beginObject();
      // "companies" is written unconditionally, so a null list is handed to the list adapter as a
      // null value.
      writer.name("companies");
      this.companiesAdapter.write(writer, object.companies());
      writer.endObject();
    }
  }

}
