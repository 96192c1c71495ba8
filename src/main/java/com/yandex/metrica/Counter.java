/*
 * Collects analytics events and delivers them to a bound IMetricaService. A single process-wide
 * Counter is created by initialize and later returned by sharedInstance. Every report becomes an
 * Event that runs as a task on one background thread; while ServiceConnector is not connected, or
 * a send fails, the event is parked in pendingEvents and a connect is requested, and FlushTask
 * later drains that list. Before an event that needs a session, each delivery path first sends a
 * one-time init event or a manual session-start event, queues native-crash sending, and sends a
 * pending referrer after the event. Uncaught exceptions go through ExceptionTask, which starts
 * MetricaService directly when no connection exists.
 */
package com.yandex.metrica;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Counter {
    private final static String TAG = Counter.class.getSimpleName();

    /**
     * Reports the library version string; it is also written into the log line in the constructor.
     */
    public static String getLibraryVersion() {
        return "1.2";
    }

    /**
     * initialize compares this value with the "metrica:api:level" meta-data of MetricaService and
     * refuses to start when they differ.
     */
    public static int getLibraryApiLevel() {
        return 4;
    }

    public static boolean isMetricaProcess(Context context) {
        return CommonUtils.isServiceProcess(context);
    }

    /**
     * Created once by getInstance; sharedInstance throws while it is still null.
     */
    private static Counter instance = null;

    /**
     * Static so a referrer can be recorded before any Counter exists. referrerPending tells the
     * next delivered event to be followed by one referrer event, after which both fields are
     * cleared.
     */
    private static String referrer = null;
    private static boolean referrerPending = false;
    static final void setReferrer(String value) {
        referrerPending = true;
        referrer = value;
    }

    /**
     * Runs on the executor. When connected, it reports the exception like EventTask does and
     * schedules a disconnect. Otherwise it starts MetricaService with the exception text, its type
     * and the configuration bundle as intent extras.
     */
    private final class ExceptionTask implements Runnable {
        public ExceptionTask(Throwable throwable) {
            this.throwable = throwable;
        }

        private final Throwable throwable;

        @Override
        public void run() {
            String exceptionInfo =
                    CommonUtils.formatException(null, throwable);

            if (serviceConnector.isConnected()) {
                serviceConnector.scheduleDisconnect();

                IMetricaService service = serviceConnector.getService();
                if (service != null) {
                    try {
                        Event event = new Event(exceptionInfo,
                            EventTypes.Type.EVENT_TYPE_EXCEPTION_UNHANDLED.getType());

                        if (service != null) {
                            // Configuration is reloaded lazily, so the bundle attached to each
                            // report carries the package and preference settings.
                            if (configuration.isPackageLoaded() == false)
                                configuration.loadFromPackage(context);
                            if (configuration.isPreferencesLoaded() == false)
                                configuration.loadFromPreferences(context);

                            // The session gate gives priority to the init event. Sending init
                            // clears both flags, so a first run sends init alone and no separate
                            // session start. Later runs send only the session start, once per
                            // process.
                            if ((initEventPending || sessionStartPending) &&
                                EventTypes.needsSession(event.type))
                                synchronized (lock) {
                                    if (initEventPending) {
                                        service.reportEvent(EventTypes.Type.EVENT_TYPE_INIT.getName(),
                                            EventTypes.Type.EVENT_TYPE_INIT.getType(), "",
                                            configuration.toBundle());
                                        // Writing "DONE" makes the next process start see a
                                        // non-null value in the constructor, so the init event is
                                        // sent at most once per install as long as this write
                                        // succeeds.
                                        PreferencesHelper.getPreferences(context, "_initpreferences").edit()
                                            .putString("init_event_pref_key", "DONE").commit();
                                        initEventPending = false;
                                        sessionStartPending = false;
                                    } else if (sessionStartPending) {
                                        service.reportEvent(EventTypes.Type.EVENT_TYPE_SESSION_START_MANUALLY.getName(),
                                            EventTypes.Type.EVENT_TYPE_SESSION_START_MANUALLY.getType(), "",
                                            configuration.toBundle());
                                        sessionStartPending = false;
                                    }
                                }
                            // Native crash sending is queued as its own task, so it runs on the
                            // same thread after the current task finishes.
                            if (nativeCrashPending &&
                                    configuration.isNativeCrashesEnabled()) {
                                executor.execute(
                                    new NativeCrashesHelper.SenderTask(context, Counter.this)
                                );
                                nativeCrashPending = false;
                            }
                            service.reportEvent(event.name, event.type, event.extra,
                                configuration.toBundle());
                            // The referrer goes out once, right after the event. It is then
                            // removed from memory and from preferences so the constructor does not
                            // load it again on the next launch.
                            if (referrerPending){
                                service.reportEvent(referrer, EventTypes.Type.EVENT_TYPE_REFERRER.getType(), "",configuration.toBundle());
                                referrerPending = false; referrer = null;
                                PreferencesHelper.getPreferences(context, "_referrerpreferences").edit()
                                        .remove("PREF_KEY_REFERRER").commit();
                            }
                        }
                    } catch (Exception e) {}
                }
            } else {
                if (configuration.isPackageLoaded() == false)
                    configuration.loadFromPackage(context);
                if (configuration.isPreferencesLoaded() == false)
                    configuration.loadFromPreferences(context);

                // Without a connection, the exception does not wait for binding; the service
                // receives it directly through these extras.
                Intent intent = new Intent(context, MetricaService.class);
                intent.putExtra("EXTRA_KEY_KEY_START_EVENT", exceptionInfo);
                intent.putExtra("EXTRA_KEY_KEY_START_TYPE", EventTypes.Type.EVENT_TYPE_EXCEPTION_UNHANDLED.getType());
                intent.putExtra("EXTRA_KEY_LIB_CFG", configuration.toBundle());
                context.startService(intent);
            }
        }
    }

    /**
     * Captured when the class loads, before the constructor installs exceptionHandler. It is
     * called after each reported crash and is reinstalled when crash reporting is turned off.
     */
    private static final Thread.UncaughtExceptionHandler defaultExceptionHandler =
            Thread.getDefaultUncaughtExceptionHandler();

    private final Context context;
    /**
     * A Vector, so each single add, clear or isEmpty call is synchronized; EventTask fills it and
     * FlushTask drains it.
     */
    private List<Event> pendingEvents = null;
    /**
     * One worker thread, so events are handed to the service in the order sendEvent and
     * queueException submit them.
     */
    private final ExecutorService executor =
            Executors.newSingleThreadExecutor();
    private ServiceConnector serviceConnector = null;
    /**
     * Created without a Looper argument, so it binds to the thread that constructs the Counter;
     * aliveTask runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * initEventPending, sessionStartPending and nativeCrashPending are set only in the constructor
     * and cleared by whichever task first delivers the matching event.
     */
    private boolean initEventPending = false;
    private boolean sessionStartPending = false;
    private boolean nativeCrashPending = false;
    private Object lock = new Object();
    private CounterConfiguration configuration = new CounterConfiguration();

    /**
     * While the app is in the foreground, this sends an alive event and reposts itself every
     * session timeout multiplied by 500 ms, so a timeout value of 10 repeats every 5000 ms. It
     * stops when ActivityTracker reports background, because it then returns without reposting, or
     * when onPauseActivity removes it.
     */
    private final Runnable aliveTask = new Runnable() {
        @Override
        public void run() {
            if (ActivityTracker.isInBackground()) return;
            sendEvent(
                new Event(EventTypes.Type.EVENT_TYPE_ALIVE.getName(),
                    EventTypes.Type.EVENT_TYPE_ACTIVITY_END.getType()));
            handler.postDelayed(this,
                configuration.getSessionTimeout() * 500);
        }
    };

    /**
     * Installed as the thread default handler. In the service process it first marks the
     * configuration with setCrashInService(true). Queueing is asynchronous, and the default
     * handler is then called right away with the same thread and throwable.
     */
    private Thread.UncaughtExceptionHandler exceptionHandler =
            new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            if (configuration.isCrashesEnabled()){
                if (CommonUtils.isServiceProcess(context)) {
                    configuration.setCrashInService(true);
                    queueException(throwable);
                } else {
                    queueException(throwable);
                }
                defaultExceptionHandler
                    .uncaughtException(thread, throwable);
            }
        }
    };

    /**
     * Sends every parked event once a service is available. The list is copied and cleared before
     * sending, so events that follow a failing one in the copy are not put back.
     */
    private final class FlushTask implements Runnable {
        private FlushTask() { }

        @Override
        public void run() {
            IMetricaService service = serviceConnector.getService();
            // With no service yet, the task returns and leaves pendingEvents untouched for a later
            // flush.
            if (service == null) return;
            try {
                List<Event> tmpEvents = new ArrayList<Event>(pendingEvents);
                pendingEvents.clear();

                for (Event event : tmpEvents) {
                    if (service != null) {
                        if (configuration.isPackageLoaded() == false)
                            configuration.loadFromPackage(context);
                        if (configuration.isPreferencesLoaded() == false)
                            configuration.loadFromPreferences(context);

                        if ((initEventPending || sessionStartPending) &&
                            EventTypes.needsSession(event.type)) synchronized (lock) {
                                if (initEventPending) {
                                    service.reportEvent(EventTypes.Type.EVENT_TYPE_INIT.getName(),
                                            EventTypes.Type.EVENT_TYPE_INIT.getType(), "", configuration.toBundle());
                                    PreferencesHelper.getPreferences(context, "_initpreferences").edit()
                                            .putString("init_event_pref_key", "DONE").commit();
                                    initEventPending = false;
                                    sessionStartPending = false;
                                } else if (sessionStartPending) {
                                    service.reportEvent(EventTypes.Type.EVENT_TYPE_SESSION_START_MANUALLY.getName(),
                                            EventTypes.Type.EVENT_TYPE_SESSION_START_MANUALLY.getType(), "", configuration.toBundle());
                                    sessionStartPending = false;
                                }
                            }
                            if (nativeCrashPending &&
                                    configuration.isNativeCrashesEnabled()) {
                                executor.execute(
                                    new NativeCrashesHelper.SenderTask(context, Counter.this)
                                );
                                nativeCrashPending = false;
                            }
                        service.reportEvent(event.name, event.type, event.extra,
                            configuration.toBundle());
                        if (referrerPending){
                            service.reportEvent(referrer, EventTypes.Type.EVENT_TYPE_REFERRER.getType(), "",configuration.toBundle());
                            referrerPending = false; referrer = null;
                            PreferencesHelper.getPreferences(context, "_referrerpreferences").edit()
                                    .remove("PREF_KEY_REFERRER").commit();
                        }
                    }
                }
            } catch (Exception e) {}
        }
    }

    /**
     * Delivers one event if reports are enabled; with reports disabled the event is dropped. When
     * the service is not connected, or any step throws, the event is appended to pendingEvents and
     * a connect is requested, so FlushTask can send it later.
     */
    private final class EventTask implements Runnable {
        public EventTask(Event event) {
            this.event = event;
        }

        private final Event event;

        @Override
        public void run() {
            if (configuration.isReportsEnabled()) {
                try {
                    if (serviceConnector.isConnected()) {
                        IMetricaService service = serviceConnector.getService();
                        if (service != null) {
                            if (service != null) {
                                if (configuration.isPackageLoaded() == false)
                                    configuration.loadFromPackage(context);
                                if (configuration.isPreferencesLoaded() == false)
                                    configuration.loadFromPreferences(context);

                                if ((initEventPending || sessionStartPending) &&
                                    EventTypes.needsSession(event.type))
                                    synchronized (lock) {
                                        if (initEventPending) {
                                            service.reportEvent(EventTypes.Type.EVENT_TYPE_INIT.getName(),
                                                EventTypes.Type.EVENT_TYPE_INIT.getType(), "",
                                                configuration.toBundle());
                                            PreferencesHelper.getPreferences(context, "_initpreferences").edit()
                                                .putString("init_event_pref_key", "DONE").commit();
                                            initEventPending = false;
                                            sessionStartPending = false;
                                        } else if (sessionStartPending) {
                                            service.reportEvent(EventTypes.Type.EVENT_TYPE_SESSION_START_MANUALLY.getName(),
                                                EventTypes.Type.EVENT_TYPE_SESSION_START_MANUALLY.getType(), "",
                                                configuration.toBundle());
                                            sessionStartPending = false;
                                        }
                                    }
                                if (nativeCrashPending &&
                                        configuration.isNativeCrashesEnabled()) {
                                    executor.execute(
                                        new NativeCrashesHelper.SenderTask(context, Counter.this)
                                    );
                                    nativeCrashPending = false;
                                }
                                service.reportEvent(event.name, event.type, event.extra,
                                    configuration.toBundle());
                                if (referrerPending){
                                    service.reportEvent(referrer, EventTypes.Type.EVENT_TYPE_REFERRER.getType(), "",configuration.toBundle());
                                    referrerPending = false; referrer = null;
                                    PreferencesHelper.getPreferences(context, "_referrerpreferences").edit()
                                            .remove("PREF_KEY_REFERRER").commit();
                                }
                            }
                        }
                    } else {
                        pendingEvents.add(event);
                        serviceConnector.connect();
                    }
                } catch (Exception e) {
                    pendingEvents.add(event);
                    serviceConnector.connect();
                }
            }
        }
    }

    /**
     * A report unit with a name, an int type from EventTypes and an extra string. The two-argument
     * constructor sets extra to "", and the three-argument constructor takes extra as its first
     * argument.
     */
    static class Event {
        private final String name;
        private final int type;
        private String extra;

        public Event(String name, int type) {
            this.name = name;
            this.type = type;
            this.extra = "";
        }

        public Event(String extra, String name, int type) {
            this(name, type);
            this.extra = extra;
        }
    }

    private Counter(Context context) {
        Log.println(Log.INFO, "{Metrica for Apps}:{Log}",
                "Initializing of Metrica" + ", Release type" + ", Version 1.2"
                        + ", API Level 4" + ", Dated 30.01.2014" + ".");
        // Keeps the application context, so the singleton does not hold on to a caller's Activity.
        this.context = context.getApplicationContext();
        pendingEvents = new Vector<Event>();
        // From here on, uncaught exceptions in every thread pass through exceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
        serviceConnector = new ServiceConnector(this.context);
        serviceConnector.setCounter(this);
        configuration.loadFromPackage(this.context);
        configuration.loadFromPreferences(this.context);
        // Session, referrer and native-crash state is prepared only in the main process; other
        // processes leave all three flags false.
        if (CommonUtils.isMainProcess(context)) {
            // True only when the init preference has never been written, which is a first run or a
            // run after the "DONE" write failed.
            initEventPending =
                    PreferencesHelper.getPreferences(this.context, "_initpreferences")
                            .getString("init_event_pref_key", null) == null;
            // A referrer already set through setReferrer takes precedence over the one stored in
            // preferences.
            if (!referrerPending) {
                SharedPreferences prefs = PreferencesHelper.getPreferences(this.context, "_referrerpreferences");
                String referrerStr = prefs.getString("PREF_KEY_REFERRER", null);
                if (!StringUtils.isNullOrEmpty(referrerStr)) setReferrer(referrerStr);
            }
            sessionStartPending = true;
            // The pending mark is consumed and cleared, and nativeCrashPending then stays true
            // only if hasCrashes actually finds crashes.
            nativeCrashPending = NativeCrashesHelper.isPending();
            if (nativeCrashPending) {
                NativeCrashesHelper.setPending(false);
                nativeCrashPending = NativeCrashesHelper.hasCrashes(context);
            }
        }
    }

    /**
     * Lazily creates the single Counter; synchronized so concurrent callers cannot create two
     * instances.
     */
    private static synchronized Counter getInstance(Context context) {
        if (instance == null)
            instance = new Counter(context);
        return instance;
    }

    public static synchronized void initialize(Context context) {
        CommonUtils.checkNotNull(context, "App Context");
        int resultId = 0;

        // Fails fast when CounterConfiguration cannot be loaded by name, with a message that lists
        // keep rules for the build.
        if (CommonUtils.isClassAvailable("com.yandex.metrica.CounterConfiguration") == false)
            throw new IllegalStateException(
                    "\nClass com.yandex.metrica.CounterConfiguration isn't found." +
                        "\nPerhaps this is due to obfuscation." +
                        "\nIf you build your application with ProGuard," +
                        "\nyou need to keep the Metrica for Apps." +
                        "\nPlease try to use the following lines of code:" +
                        "\n##########################################" +
                            "\n-keep class com.yandex.metrica.** { *; }" +
                            "\n-dontwarn com.yandex.metrica.**" +
                        "\n##########################################"
            );

        // Any failure in this lookup leaves resultId at 0: the service may not be declared, its
        // metaData may be null, or the key may be absent. For example, a declared level of 3
        // against a library level of 4 also leaves 0, and the throw below follows.
        try {
            ComponentName cn = new ComponentName(context, MetricaService.class);
            ServiceInfo si = context.getPackageManager()
                    .getServiceInfo(cn, PackageManager.GET_META_DATA);
            Bundle md = si.metaData;
            if (md.containsKey("metrica:api:level") &&
                    md.getInt("metrica:api:level") ==
                    getLibraryApiLevel()) resultId = 1;
        } catch (Exception e) {}

        if (resultId == 0) throw new IllegalStateException(
                "\nPlease check the metrica:api:level" +
                        " attribute." + "\nIt should be equal to " +
                        getLibraryApiLevel());

        getInstance(context);
    }

    /**
     * Not synchronized and creates nothing; it only returns an instance made by an earlier
     * initialize call.
     */
    public static Counter sharedInstance() {
        if (instance == null)
            throw new IllegalStateException(
                "Counter isn't initialized." +
                " Use initialize(Context) method to initialize."
            );
        return instance;
    }

    /**
     * Every report path ends here, so all deliveries share the executor's single thread and order.
     */
    void sendEvent(Event event) {
        executor.execute(new EventTask(event));
    }

    /**
     * Cancels a pending disconnect, starts the alive timer and reports an activity start named by
     * the simple class name. When ActivityTracker.onResume returns true, it also requests a forced
     * purge of the service buffer.
     */
    public void onResumeActivity(Activity activity) {
        CommonUtils.checkNotNull(activity, "Activity");

        serviceConnector.cancelDisconnect();

        handler.postDelayed(
                aliveTask,
                configuration.getSessionTimeout() * 500
        );

        String activityClassName = activity.getClass().getSimpleName();
        sendEvent(new Event(activityClassName, EventTypes.Type.EVENT_TYPE_ACTIVITY_START.getType()));

        if (ActivityTracker.onResume(activity))
            sendEvent(new Event(
                    EventTypes.Type.EVENT_TYPE_FORCE_PURGE_BUFFER.getName(),
                    EventTypes.Type.EVENT_TYPE_FORCE_PURGE_BUFFER.getType()
            ));
    }

    /**
     * Mirrors onResumeActivity: it schedules a disconnect, stops the alive timer, reports an
     * activity end and then tells ActivityTracker about the pause.
     */
    public void onPauseActivity(Activity activity) {
        CommonUtils.checkNotNull(activity, "Activity");

        serviceConnector.scheduleDisconnect();
        handler.removeCallbacks(aliveTask);

        String activityClassName = activity.getClass().getSimpleName();
        sendEvent(new Event(activityClassName, EventTypes.Type.EVENT_TYPE_ACTIVITY_END.getType()));

        ActivityTracker.onPause(activity);
    }

    public void reportEvent(String eventName) {
        CommonUtils.checkNotNull(eventName, "Event Name");

        serviceConnector.cancelDisconnect();

        sendEvent(new Event(eventName, EventTypes.Type.EVENT_TYPE_REGULAR.getType()));
    }

    /**
     * The formatted stack trace becomes the event's extra and message becomes its name; neither
     * argument may be null.
     */
    public void reportError(String message, Throwable error) {
        CommonUtils.checkNotNull(message, "Message");
        CommonUtils.checkNotNull(error, "Error");

        String errorInfo = CommonUtils.formatException(null, error);

        serviceConnector.cancelDisconnect();

        sendEvent(new Event(errorInfo, message, EventTypes.Type.EVENT_TYPE_EXCEPTION_USER.getType()));
    }

    /**
     * Gated by isReportsEnabled rather than isCrashesEnabled, and it goes through ExceptionTask
     * like a real uncaught exception.
     */
    public void reportUnhandledException(Throwable exception) {
        CommonUtils.checkNotNull(exception, "Exception");
        if (configuration.isReportsEnabled()) {
            queueException(exception);
        }
    }

    void reportNativeCrash(String nativeCrashContext) {
        sendEvent(new Event(nativeCrashContext, EventTypes.Type.EVENT_TYPE_NATIVE_CRASH.getName(),
            EventTypes.Type.EVENT_TYPE_NATIVE_CRASH.getType()));
    }

    void queueException(Throwable throwable) {
        executor.execute(new ExceptionTask(throwable));
    }

    /**
     * Schedules a flush only when something is parked, so an empty list costs no task.
     */
    void flushPendingEvents() {
        if (!pendingEvents.isEmpty())
            executor.execute(new FlushTask());
    }

    static void doNothing() {}

    public void setSessionTimeout(int sessionTimeOutSeconds) {
        configuration.setSessionTimeout(sessionTimeOutSeconds);
    }

    public void startNewSessionManually() {
        sendEvent(new Event(
                EventTypes.Type.EVENT_TYPE_SESSION_START_MANUALLY.getName(),
                EventTypes.Type.EVENT_TYPE_SESSION_START_MANUALLY.getType()
        ));
    }

    public void setMaxReportsCount(int maxReportsCount) {
        configuration.setMaxReportsCount(maxReportsCount);
    }

    public void setDispatchPeriod(int dispatchPeriodSeconds) {
        configuration.setDispatchPeriod(dispatchPeriodSeconds);
    }

    public void setReportsEnabled(boolean eventsEnabled) {
        configuration.setReportsEnabled(eventsEnabled);
    }

    /**
     * Swaps the process-wide default handler as well as the configuration flag, so turning crashes
     * off restores the handler captured at class load.
     */
    public void setReportCrashesEnabled(boolean crashesEnabled) {
        Thread.setDefaultUncaughtExceptionHandler(crashesEnabled ?
            exceptionHandler : defaultExceptionHandler);
        configuration.setCrashesEnabled(crashesEnabled);
    }

    /**
     * Requests a forced purge of the service buffer, the same event onResumeActivity sends when
     * ActivityTracker.onResume returns true.
     */
    public void sendEventsBuffer() {
        sendEvent(new Event(
                EventTypes.Type.EVENT_TYPE_FORCE_PURGE_BUFFER.getName(),
                EventTypes.Type.EVENT_TYPE_FORCE_PURGE_BUFFER.getType()
        ));
    }

    public void setApiKey(String apiKey) {
        configuration.setApiKey(context, apiKey);
    }

    public void setCustomAppVersion(String appVersion) {
        configuration.setCustomAppVersion(appVersion);
    }

    public void setLocation(double latitude, double longitude) {
        configuration.setLocation(latitude, longitude);
    }

    public void setTrackLocationEnabled(boolean isTrackLocationEnabled) {
        configuration.setTrackLocationEnabled(isTrackLocationEnabled);
    }
}
