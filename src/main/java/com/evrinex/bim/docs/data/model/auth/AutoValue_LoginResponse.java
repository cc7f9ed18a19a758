/*
 * Concrete LoginResponse together with a Gson TypeAdapter that converts between it and a JSON
 * object with snake_case keys. read gathers the six values into locals while skipping nulls and
 * unknown keys, then hands them to the constructor. A missing key therefore surfaces as a
 * NullPointerException from the null checks, not as a Gson error. write always emits all six keys
 * in one fixed order.
 */
package com.evrinex.bim.docs.data.model.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LoginResponse extends $AutoValue_LoginResponse {

  AutoValue_LoginResponse(
      String accessToken,
      Long createdAt,
      Long expiresIn,
      String mobileEnv,
      String refreshToken,
      String tokenType) {
    super(accessToken, createdAt, expiresIn, mobileEnv, refreshToken, tokenType);
  }

  /**
   * Looks up the per-field String and Long adapters once in the constructor and reuses them on
   * every read and write, so a Gson instance's registered adapters for those types are honoured.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<LoginResponse> {
    private final TypeAdapter<String> accessTokenAdapter;
    private final TypeAdapter<Long> createdAtAdapter;
    private final TypeAdapter<Long> expiresInAdapter;
    private final TypeAdapter<String> mobileEnvAdapter;
    private final TypeAdapter<String> refreshTokenAdapter;
    private final TypeAdapter<String> tokenTypeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.accessTokenAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(Long.class);
      this.expiresInAdapter = gson.getAdapter(Long.class);
      this.mobileEnvAdapter = gson.getAdapter(String.class);
      this.refreshTokenAdapter = gson.getAdapter(String.class);
      this.tokenTypeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public LoginResponse read(JsonReader jsonReader) throws IOException {
      // Expects a JSON object; any other token at this point makes beginObject throw, before any
      // field is parsed.
      jsonReader.beginObject();
      String accessToken = null;
      Long createdAt = null;
      Long expiresIn = null;
      String mobileEnv = null;
      String refreshToken = null;
      String tokenType = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and its local stays null, so {"access_token": null,
        // ...} ends up failing in the constructor with "Null accessToken".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "access_token": {
            accessToken = this.accessTokenAdapter.read(jsonReader);
            break;
          }
          case "created_at": {
            createdAt = this.createdAtAdapter.read(jsonReader);
            break;
          }
          case "expires_in": {
            expiresIn = this.expiresInAdapter.read(jsonReader);
            break;
          }
          case "mobile_env": {
            mobileEnv = this.mobileEnvAdapter.read(jsonReader);
            break;
          }
          case "refresh_token": {
            refreshToken = this.refreshTokenAdapter.read(jsonReader);
            break;
          }
          case "token_type": {
            tokenType = this.tokenTypeAdapter.read(jsonReader);
            break;
          }
          // Keys outside the six known names are skipped, so extra fields in the JSON do not break
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If a key appears twice, the later value overwrites the earlier one before construction.
      return new AutoValue_LoginResponse(
          accessToken,
          createdAt,
          expiresIn,
          mobileEnv,
          refreshToken,
          tokenType);
    }

    /**
     * Writes keys in this order regardless of the order they had when read; the object itself is
     * dereferenced without a null check.
     */
    @Override
    public void write(JsonWriter jsonWriter, LoginResponse object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("access_token");
      this.accessTokenAdapter.write(jsonWriter, object.accessToken());
      jsonWriter.name("created_at");
      this.createdAtAdapter.write(jsonWriter, object.createdAt());
      jsonWriter.name("expires_in");
      this.expiresInAdapter.write(jsonWriter, object.expiresIn());
      jsonWriter.name("mobile_env");
      this.mobileEnvAdapter.write(jsonWriter, object.mobileEnv());
      jsonWriter.name("refresh_token");
      this.refreshTokenAdapter.write(jsonWriter, object.refreshToken());
      jsonWriter.name("token_type");
      this.tokenTypeAdapter.write(jsonWriter, object.tokenType());
      jsonWriter.endObject();
    }
  }

}
