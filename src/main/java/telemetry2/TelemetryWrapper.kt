/*
 * Wraps a Telemetry instance and an optional c_2 core, each in its own holder. Building CoreHolder
 * picks a string event consumer at once: a router feeding logs and user-logs features when the
 * core supplies both, otherwise a TypedEventConsumer.
 */
package telemetry2

import app.rum.EventConsumer
import app.rum.EventConsumerRouter
import app.rum.TypedEventConsumer
import telemetry.Telemetry
import B5.c_2
import rum.userlogs.UserLogsFeature
import rum.logs.LogsFeature
import rum.logs.RumContextMapper

class TelemetryWrapper(
    telemetry: Telemetry,
    datadogCore: c_2?,
) {

    private val datadogCore = datadogCore
    private val coreHolder = CoreHolder(datadogCore)
    private val telemetryHolder = TelemetryHolder(telemetry)

    companion object

    class TelemetryHolder(telemetry: Telemetry) {
        private val telemetry = telemetry
    }

    class CoreHolder(datadogCore: c_2?) {
        private val core = datadogCore
        /**
         * Declared after core because initializers run top to bottom; createLogger reads core,
         * which would still be null if this line came first.
         */
        private val logger: EventConsumer<String> = createLogger()

        // Routes events to both logs and user logs when both are available, otherwise uses a standalone consumer
        private fun createLogger(): EventConsumer<String> {
            val scope = core?.logsScope()
            val manager = core?.userLogsManager()

            // The same mapper instance is handed to both features.
            val rumContextMapper = RumContextMapper()

            // A null core leaves both values null, which leads to the else branch.
            return if (manager != null && scope != null) {
                EventConsumerRouter(
                    LogsFeature(core, scope.context, rumContextMapper = rumContextMapper),
                    UserLogsFeature(core, manager.writer, rumContextMapper)
                )
            } else {
                TypedEventConsumer()
            }
        }
    }

}
