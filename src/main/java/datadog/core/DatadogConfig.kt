package datadog.core

import android.content.Context
import consent.ConsentStatus
import java.io.File

/**
 * Datadog configuration.
 */
public class DatadogConfig(
    private val context: Context,
    private val storageDir: File,
    private val envName: String,
    private val serviceName: String,
    private val trackingConsent: ConsentStatus,
)
