/*
 * Loads the bundled JSON config from a raw resource when the loader is constructed, then writes
 * its values into RemotePreferences. Values are first checked and converted against their
 * FeatureFlag types. The constructor does this synchronously, so building a loader blocks on a
 * preference read and can throw if a config value has the wrong type.
 */
package app.sync;

import androidx.annotation.RawRes;

import com.evrinex.bim.docs.data.manager.adapter.CustomizedObjectTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import app.assignee.AppContextProvider;
import app.assignee.DialogViewModel;
import app.prefs.RemotePreferences;
import app.res.StyleIds;
import app.settings2.FeatureFlag;
import app.settings2.PrefValueType;
import app.util.AppUtils2;
import logging.AppLogger;

public class RemoteConfigLoader {

    private final AppContextProvider resources;
    private final RemotePreferences configStore;

    public RemoteConfigLoader(AppContextProvider resources, RemotePreferences configStore) {
        this.resources = resources;
        this.configStore = configStore;
        // Runs during construction, so any exception from loading or validation escapes the
        // constructor.
        loadLocalConfig();
    }

    private void loadLocalConfig() {
        // toBlocking().first() waits for the stored version; if the preference Observable
        // completed without emitting, first() would throw.
        String currentLocalVersion = configStore.observeString(FeatureFlag.LAST_LOADED_REMOTE_CONFIG_VERSION)
                .toBlocking()
                .first();
        // The bundled config is only applied while remote config version 3.2.0 has not been loaded
        if (!"3.2.0".equals(currentLocalVersion)) {
            // A null result means reading failed and was already logged.
            String json = readRawResource(StyleIds.local_config);
            AppLogger.Logger.d("Local config: %s", json);
            if (json != null && !AppUtils2.isNullOrEmpty(json)) {
                CustomizedObjectTypeAdapter objectTypeAdapter = new CustomizedObjectTypeAdapter();
                Gson gson = new GsonBuilder().registerTypeAdapter(Map.class, objectTypeAdapter).create();
                Map<String, Object> map = gson.fromJson(json, Map.class);
                map = validateAndConvert(map);
                AppLogger.Logger.d("Mapped json: %s", map);
                // Writes every top-level entry, including nested maps that were converted in
                // place.
                configStore.setAll(map);
            }
        }
    }

    /**
     * Reads the whole resource into a byte array sized by available() and decodes it as UTF-8. On
     * any exception it logs and returns null.
     */
    private String readRawResource(@RawRes int reference) {
        String data = null;
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(reference);

            int fileLength = inputStream.available();
            byte[] bufferResponse = new byte[fileLength];
            inputStream.read(bufferResponse);
            data = new String(bufferResponse, "UTF-8");
        } catch (Exception e) {
            AppLogger.Logger.error(e, "Unable to read json from raw res");
        } finally {
            // Closing runs whether or not the read succeeded; a close failure is logged and does
            // not replace the data.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                AppLogger.Logger.error(e, "Unable to close file");
            }
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> validateAndConvert(Map<String, Object> map) {
        // Nested maps are validated recursively and changed in place, so the outer map keeps the
        // converted inner values.
        for (String key : map.keySet()) {
            Object value = map.get(key);
            if (value instanceof Map) {
                validateAndConvert((Map<String, Object>) value);
            } else {
                // Keys with no matching FeatureFlag, and null values, are left as parsed.
                FeatureFlag preference = FeatureFlag.Companion.fromKey(resources.getContext(), key);
                if (preference != null && value != null) {
                    PrefValueType type = preference.getValueType().typeOf(value);
                    // A value whose detected type differs from the flag's declared type stops the
                    // whole load with IllegalStateException.
                    if (!Objects.equals(type, preference.getValueType())) {
                        String errorMessage = String.format("You are using incorrect types!\nConfig name is %s" +
                                        "\nValue type is %s" +
                                        "\nConfig type is %s" +
                                        "\nValue is %s",
                                preference, type, preference.getValueType(), value);
                        throw new IllegalStateException(errorMessage);
                    }
                    Object preferredValue = DialogViewModel.Companion.convert(value.toString(), preference);
                    // The converted value replaces the original only when conversion returns
                    // non-null; otherwise the parsed value stays.
                    if (preferredValue != null) {
                        map.put(key, preferredValue);
                    }
                }
            }
        }
        return map;
    }

}
