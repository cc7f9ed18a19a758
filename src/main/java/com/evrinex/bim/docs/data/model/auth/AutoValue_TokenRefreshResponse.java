/*
 * Concrete TokenRefreshResponse plus a Gson TypeAdapter for a JSON object with the keys "token"
 * and "token_expiration". Reading skips nulls and unknown keys and then builds through the checked
 * constructor. Writing always emits both keys.
 */
package com.evrinex.bim.docs.data.model.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TokenRefreshResponse extends $AutoValue_TokenRefreshResponse {

  AutoValue_TokenRefreshResponse(
      String token,
      Long tokenExpiration) {
    super(token, tokenExpiration);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TokenRefreshResponse> {
    private final TypeAdapter<String> tokenAdapter;
    private final TypeAdapter<Long> tokenExpirationAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.tokenAdapter = gson.getAdapter(String.class);
      this.tokenExpirationAdapter = gson.getAdapter(Long.class);
    }

    /**
     * Values start as null and are filled only by matching non-null keys. An object such as
     * {"token":"x"} therefore reaches the constructor with a null expiration and throws "Null
     * tokenExpiration".
     */
    @Override
    public TokenRefreshResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String token = null;
      Long tokenExpiration = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping a JSON null leaves the field unset, which has the same effect as an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "token": {
            token = this.tokenAdapter.read(jsonReader);
            break;
          }
          case "token_expiration": {
            tokenExpiration = this.tokenExpirationAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are consumed and ignored so the reader stays positioned for the next
          // name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TokenRefreshResponse(
          token,
          tokenExpiration);
    }

    /**
     * Emits the token first and then its expiration, using the adapters looked up once in the
     * constructor.
     */
    @Override
    public void write(JsonWriter jsonWriter, TokenRefreshResponse object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("token");
      this.tokenAdapter.write(jsonWriter, object.token());
      jsonWriter.name("token_expiration");
      this.tokenExpirationAdapter.write(jsonWriter, object.tokenExpiration());
      jsonWriter.endObject();
    }
  }

}
