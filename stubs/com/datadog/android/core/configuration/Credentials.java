// Stand-in for the Datadog Android SDK 1.x (not served by the registry), under its real name, as app/network/DataDogTracker.kt calls it;
// it stands for com.datadog.android.core.configuration.Credentials. Only the constructor called.
package com.datadog.android.core.configuration;

public class Credentials {
    public Credentials(String clientToken, String envName, String variant, String rumApplicationId, String serviceName) {
    }
}
