/*
 * Assembles the agent's components once, wiring each into the ones built after it, and keeps the
 * result in one instance held by the companion. Construction runs in textual order: the shared IO
 * scope, sdkModule and storage come first. Then come values read from sdkModule, the beacon sender
 * and event buffering and throttling. Session handling, trackers and reporters, server
 * communication and the recorder and listener adapters follow. Callers reach six components
 * through getters. initialize builds the instance only when none exists, getInstance returns it or
 * null, and tearDown shuts its parts down and clears it so a later initialize builds a fresh
 * graph.
 */
package oneagent

import agent.OneAgentConfiguration
import agent.SessionManager
import agent.SessionTimer
import agent.UserActionRecorder
import agent.UserActionRecorderImpl
import agent.UserActionSender
import android.app.Application
import beacon.BeaconSenderFactory
import beaconconfig.BeaconConfig
import communication.CommunicationManager
import communication.ConfigUpdaterImpl
import communication.LegacyServerConfigurationAdapter
import config.ConfigurationPublisher
import device.DeviceConfig
import app.device.DeviceInfo
import diagnostics.Listener
import events.EventBuffer
import events.EventThrottler
import app.startup.OneAgentLifecycleListener
import logging.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import payload.PayloadFactory
import app.state2.ConfigHolder
import reporting.EventReporterHelper
import reporting.ExceptionReporter
import reporting.OneAgentLifecycleListenerImpl
import response.ServerResponseHandler
import sdk.SdkModule
import server.ServerCommunication
import serverconfig.ConfigUpdater
import serverconfig.ServerConfigurationListener
import settings.ServerSettingsImpl
import settings.SessionSettings
import storage.Storage
import storage.StorageImpl
import time.TimeProvider
import tracking.ActionTracker
import tracking.IdProvider
import tracking.SessionClock
import userinteraction.InteractionListenerAdapter
import userinteraction.UserInteractionManager
import webview.WebViewBridge

/**
 * The constructor is private, so instances come only from Bootstrapper.initialize; no parameter is
 * declared val, so each is used during construction and not kept as a field.
 */
internal class OneAgentCore private constructor(
    oneAgentConfiguration: OneAgentConfiguration,
    timeProvider: TimeProvider,
    legacyServerConfigurationListener: ServerConfigurationListener,
    httpFactory: okhttp3.Call.Factory?,
    applicationContext: Application,
    secondGenServiceLocator: ServiceLocator,
    configurationPublisher: ConfigurationPublisher
) {
    /**
     * This is created first because sdkModule, storage and most components below all receive this
     * same scope. release hands it to scope.cancel() only after the other shutdowns.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * sdkModule is built in an initializer rather than in init because init reads device info,
     * server and session settings, the config holder, the network tech service and the
     * communication store from it.
     */
    private val sdkModule: SdkModule = SdkModule(applicationContext, scope)
    private val storage: Storage = StorageImpl(applicationContext, scope)
    private val deviceInfo: DeviceInfo
    private val serverSettings: ServerSettingsImpl
    private val sessionSettings: SessionSettings
    private val deviceConfig: DeviceConfig
    private val platform: ConfigHolder
    /**
     * Comes from secondGenServiceLocator rather than sdkModule; the same instance is handed to the
     * server configuration adapter, session manager, reporters, web view bridge, server
     * communication, recorder and interaction manager.
     */
    private val configProvider: ConfigProvider
    private val beaconSender: CommunicationManager
    private val eventBuffer: EventBuffer
    private val eventThrottler: EventThrottler
    private val payloadFactory: PayloadFactory
    private val beaconConfig: BeaconConfig
    private val sessionClock: SessionClock
    private val sessionManager: SessionManager
    private val idProvider: IdProvider
    private val actionTracker: ActionTracker
    private val exceptionReporter: ExceptionReporter
    private val userActionSender: UserActionSender
    private val webViewBridge: WebViewBridge
    private val sessionTimer: SessionTimer
    private val serverCommunication: ServerCommunication
    private val serverResponseHandler: ServerResponseHandler
    private val userActionRecorder: UserActionRecorder
    private val configUpdater: ConfigUpdater
    private val eventReporterHelper: EventReporterHelper
    private val reportingStatus: OneAgentLifecycleListener
    private val performanceMonitor: UserInteractionManager
    private val diagnosticsState: Listener

    /**
     * Each assignment must follow the ones it reads, because Kotlin runs initializers and this
     * block top to bottom and rejects reading an unassigned val here.
     */
    init {
        deviceInfo = sdkModule.getDeviceInfo()
        serverSettings = sdkModule.getServerSettings()
        sessionSettings = sdkModule.getSessionSettings()
        // Shared by beaconSender and userActionRecorder, so both see the same full device
        // configuration and cap status.
        deviceConfig = DeviceConfig(
            oneAgentConfiguration.getFullDeviceConfiguration(),
            oneAgentConfiguration.getCapDeviceStatus()
        )
        platform = sdkModule.getConfigHolder()
        configProvider = secondGenServiceLocator.getConfigProvider()
        // The adapter bundles the legacy listener with serverSettings, platform, the publisher,
        // configProvider and the agent configuration. The built CommunicationManager is shared by
        // userActionRecorder and configUpdater and is the first thing release shuts down.
        beaconSender = BeaconSenderFactory(
            httpFactory,
            timeProvider,
            oneAgentConfiguration.getWebRequestServerUrlPath(),
            deviceInfo,
            deviceConfig,
            LegacyServerConfigurationAdapter(
                legacyServerConfigurationListener,
                serverSettings,
                platform,
                configurationPublisher,
                configProvider,
                oneAgentConfiguration
            ),
            scope,
            storage
        ).build()
        eventBuffer = EventBuffer(scope = scope)
        // Summaries produced by the throttler go through EventThrottlingListener to the service
        // locator's event reporter.
        eventThrottler = EventThrottler(
            timeProvider,
            oneAgentConfiguration.getThrottlingThreshold(),
            scope = scope,
            listener = EventThrottlingListener(secondGenServiceLocator)
        )
        payloadFactory = PayloadFactory(applicationContext, secondGenServiceLocator, sdkModule.getNetworkTechService(), scope)
        // Must exist before sessionManager, serverCommunication and userActionRecorder, which all
        // take it; getBeaconConfig returns this same object.
        beaconConfig = payloadFactory.createBeaconConfig()
        // One clock is shared by sessionManager and actionTracker so both read the same session
        // timing.
        sessionClock = SessionClock()
        sessionManager = SessionManager(
            oneAgentConfiguration,
            timeProvider,
            deviceInfo,
            beaconConfig,
            scope,
            sessionClock,
            serverSettings,
            platform,
            eventThrottler,
            eventBuffer,
            configProvider
        )
        // One IdProvider is shared by actionTracker, exceptionReporter and eventReporterHelper, so
        // their ids come from a single source.
        idProvider = IdProvider(timeProvider)
        actionTracker = ActionTracker(eventBuffer, timeProvider, sessionClock, sessionManager, idProvider)
        exceptionReporter = ExceptionReporter(
            timeProvider,
            sessionManager,
            configProvider,
            eventBuffer,
            idProvider,
            actionTracker
        )
        userActionSender = UserActionSender(configProvider, actionTracker, sessionManager)
        webViewBridge = WebViewBridge(configProvider, actionTracker, oneAgentConfiguration)
        // The event reporter is fetched from the locator once here, whereas
        // EventThrottlingListener fetches it again on every summary.
        sessionTimer = SessionTimer(
            oneAgentConfiguration = oneAgentConfiguration,
            scope = scope,
            sessionManager = sessionManager,
            eventReporter = secondGenServiceLocator.getEventReporter()
        )
        serverCommunication = ServerCommunication(
            applicationContext,
            timeProvider,
            sessionManager = sessionManager,
            configProvider = configProvider,
            beaconConfig = beaconConfig,
            communicationStore = sdkModule.getCommunicationStore(),
            communicationOptions = oneAgentConfiguration.getCommunicationOptions(),
            communicationMode = oneAgentConfiguration.getCommunicationMode()
        )
        // The handler comes from serverCommunication, which is why serverCommunication is built
        // before userActionRecorder.
        serverResponseHandler = serverCommunication.createResponseHandler()
        userActionRecorder = UserActionRecorderImpl(
            beaconSender,
            serverResponseHandler,
            deviceInfo,
            serverSettings,
            sessionSettings,
            deviceConfig,
            scope,
            configurationPublisher,
            beaconConfig,
            configProvider,
            oneAgentConfiguration
        )
        // Wraps the same beaconSender that userActionRecorder uses, so updates reach the sender
        // the recorder sends through.
        configUpdater = ConfigUpdaterImpl(beaconSender)
        eventReporterHelper = EventReporterHelperBuilder(
            timeProvider,
            applicationContext,
            sessionTimer,
            configProvider,
            idProvider,
            webViewBridge,
            exceptionReporter
        ).build()
        // reportingStatus and diagnosticsState are adapters over eventReporterHelper and
        // performanceMonitor; they are what getReportingStatus and getDiagnosticsState expose.
        reportingStatus = OneAgentLifecycleListenerImpl(eventReporterHelper)
        performanceMonitor = UserInteractionManagerBuilder(scope, timeProvider, sessionManager, configProvider, serverSettings).build()
        diagnosticsState = InteractionListenerAdapter(performanceMonitor)
    }

    fun getConfigUpdater(): ConfigUpdater {
        return configUpdater
    }

    fun getBeaconConfig(): BeaconConfig {
        return beaconConfig
    }

    fun getUserActionSender(): UserActionSender {
        return userActionSender
    }

    fun getReportingStatus(): OneAgentLifecycleListener {
        return reportingStatus
    }

    fun getUserActionRecorder(): UserActionRecorder {
        return userActionRecorder
    }

    fun getDiagnosticsState(): Listener {
        return diagnosticsState
    }

    /**
     * Shuts down beaconSender and sdkModule before scope.cancel() runs on the shared scope. If a step
     * throws, the steps after it are skipped; tearDown catches the exception.
     */
    private fun release() {
        beaconSender.shutdown()
        sdkModule.release()
        scope.cancel()
    }

    companion object Bootstrapper {
        /**
         * Returns null before the first initialize and after tearDown.
         */
        fun getInstance(): OneAgentCore? {
            return INSTANCE
        }

        fun initialize(
            oneAgentConfiguration: OneAgentConfiguration,
            timeProvider: TimeProvider,
            legacyServerConfigurationListener: ServerConfigurationListener,
            httpFactory: okhttp3.Call.Factory?,
            applicationContext: Application,
            secondGenServiceLocator: ServiceLocator,
            configurationPublisher: ConfigurationPublisher
        ) {
            // When an instance already exists the call does nothing and its arguments are dropped.
            // To apply a new configuration, call tearDown first.
            if (INSTANCE == null) {
                INSTANCE = OneAgentCore(
                    oneAgentConfiguration,
                    timeProvider,
                    legacyServerConfigurationListener,
                    httpFactory,
                    applicationContext,
                    secondGenServiceLocator,
                    configurationPublisher
                )
            }
        }

        fun tearDown() {
            TimeSource.info("dtxStartStop", "tearDown OneAgent")
            try {
                // The safe call skips release when nothing was initialized. INSTANCE is cleared on
                // both the normal and the exception path, so a later initialize can build a new
                // graph.
                INSTANCE?.release()
                INSTANCE = null
            } catch (exception: Exception) {
                INSTANCE = null
                TimeSource.error("dtxStartStop", "tearDown OneAgent with exception", exception)
            }
        }

        /**
         * Written only by initialize and tearDown.
         */
        private var INSTANCE: OneAgentCore? = null
    }

    /**
     * Reports each throttling summary under a fixed event name, with the summary text as the
     * payload.
     */
    private class EventThrottlingListener(
        private val secondGenServiceLocator: ServiceLocator
    ) : EventThrottler.Listener {
        override fun onSummary(summary: String) {
            secondGenServiceLocator.getEventReporter().reportEvent("EventThrottlingGrail", summary)
        }
    }
}
