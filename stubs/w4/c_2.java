// Stand-in for the Datadog Android SDK 1.x (not in the build), under the obfuscated name app/network/DataDogTracker.kt calls;
// it stands for com.datadog.android.core.configuration.Credentials. Only the constructor called.
package w4;

public class c_2 {
    public c_2(String clientToken, String envName, String variant, String rumApplicationId, String serviceName) {
    }
}
