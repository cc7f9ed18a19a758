/*
 * Parses URL query strings and answers network checks. extractQuery takes the text after '?' from
 * a URL, and parseQueryParams turns that text into an ordered key/value map; each logs and returns
 * null when its input is null or empty. The other methods test a Retrofit HttpException's status
 * code and ask ConnectivityManager about an active or a Wi-Fi connection.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

import logging.Logger;
import retrofit2.adapter.rxjava.HttpException;

public class UrlUtils {

    @Nullable
    public static Map<String, String> parseQueryParams(@Nullable String query) {
        if (AppUtils2.isNullOrEmpty(query)) {
            Logger.e("Attempted to extract parameters from empty string: %s", query);
            return null;
        }

        return splitParamMap(query);
    }

    @Nullable
    public static String extractQuery(@Nullable String uriStr) {
        if (AppUtils2.isNullOrEmpty(uriStr)) {
            Logger.e("Attempted to extract url parameters from empty url: %s", uriStr);
        } else {
            // Only the piece between the first and second '?' is returned. A URL ending in '?'
            // splits into one piece, because trailing empty strings are dropped, so it logs and
            // returns null.
            String[] urlParts = uriStr.split("\\?");

            if (urlParts.length > 1) {
                return urlParts[1];
            }

            Logger.e("Attempted to extract url parameters from url without parameters: %s", uriStr);
        }

        return null;
    }

    public static boolean isHttpStatus(Throwable throwable, int status) {
        // Any throwable that is not an HttpException, including null, gives false.
        return throwable instanceof HttpException
                && ((HttpException) throwable).code() == status;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no active network this is null, and the method returns false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Every network is checked, not just the active one, so Wi-Fi that is connected alongside
        // another active network still counts.
        Network[] networks = cm.getAllNetworks();
        NetworkInfo networkInfo;
        if (networks != null) {
            for (Network mNetwork : networks) {
                networkInfo = cm.getNetworkInfo(mNetwork);
                if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                        && networkInfo.isConnected()) {
                    return true;
                }
            }
        }

        return false;
    }

    //
    // Private methods
    //

    private static Map<String, String> splitParamMap(String query) {
        String[] params = query.split("&");
        Map<String, String> map = new LinkedHashMap<>();
        for (String param : params) {
            int separatorIndex = param.indexOf('=');

            // Pairs without '=' or with an empty key are skipped, and values keep their raw text:
            // "a=1&b=&=c&d" yields {a=1, b=}. A repeated key keeps its first position but takes
            // the later value.
            if (separatorIndex > 0) {
                map.put(param.substring(0, separatorIndex), param.substring(separatorIndex + 1));
            }
        }
        return map;
    }

}
