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

    public static String getLibraryVersion() {
        return "1.2";
    }

    public static int getLibraryApiLevel() {
        return 4;
    }

    public static boolean isMetricaProcess(Context context) {
        return w.a(context);
    }

    private static Counter instance = null;

    private static String referrer = null;
    private static boolean referrerPending = false;
    static final void setReferrer(String value) {
        referrerPending = true;
        referrer = value;
    }

    private final class ExceptionTask implements Runnable {
        public ExceptionTask(Throwable throwable) {
            this.throwable = throwable;
        }

        private final Throwable throwable;

        @Override
        public void run() {
            String exceptionInfo =
                    w.a(null, throwable);

            if (serviceConnector.c()) {
                serviceConnector.d();

                IMetricaService service = serviceConnector.g();
                if (service != null) {
                    try {
                        Event event = new Event(exceptionInfo,
                            d.a.EVENT_TYPE_EXCEPTION_UNHANDLED.a());

                        if (service != null) {
                            if (configuration.p() == false)
                                configuration.a(context);
                            if (configuration.q() == false)
                                configuration.b(context);

                            if ((initEventPending || sessionStartPending) &&
                                d.a(event.type))
                                synchronized (lock) {
                                    if (initEventPending) {
                                        service.reportEvent(d.a.EVENT_TYPE_INIT.b(),
                                            d.a.EVENT_TYPE_INIT.a(), "",
                                            configuration.r());
                                        m.a(context, "_initpreferences").edit()
                                            .putString("init_event_pref_key", "DONE").commit();
                                        initEventPending = false;
                                        sessionStartPending = false;
                                    } else if (sessionStartPending) {
                                        service.reportEvent(d.a.EVENT_TYPE_SESSION_START_MANUALLY.b(),
                                            d.a.EVENT_TYPE_SESSION_START_MANUALLY.a(), "",
                                            configuration.r());
                                        sessionStartPending = false;
                                    }
                                }
                            if (nativeCrashPending &&
                                    configuration.g()) {
                                executor.execute(
                                    new NativeCrashesHelper.a(context, Counter.this)
                                );
                                nativeCrashPending = false;
                            }
                            service.reportEvent(event.name, event.type, event.extra,
                                configuration.r());
                            if (referrerPending){
                                service.reportEvent(referrer, d.a.EVENT_TYPE_REFERRER.a(), "",configuration.r());
                                referrerPending = false; referrer = null;
                                m.a(context, "_referrerpreferences").edit()
                                        .remove("PREF_KEY_REFERRER").commit();
                            }
                        }
                    } catch (Exception e) {}
                }
            } else {
                if (configuration.p() == false)
                    configuration.a(context);
                if (configuration.q() == false)
                    configuration.b(context);

                Intent intent = r.a(context);
                intent.putExtra("EXTRA_KEY_KEY_START_EVENT", exceptionInfo);
                intent.putExtra("EXTRA_KEY_KEY_START_TYPE", d.a.EVENT_TYPE_EXCEPTION_UNHANDLED.a());
                intent.putExtra("EXTRA_KEY_LIB_CFG", configuration.r());
                context.startService(intent);
            }
        }
    }

    private static final Thread.UncaughtExceptionHandler defaultExceptionHandler =
            Thread.getDefaultUncaughtExceptionHandler();

    private final Context context;
    private List<Event> pendingEvents = null;
    private final ExecutorService executor =
            Executors.newSingleThreadExecutor();
    private h serviceConnector = null;
    private final Handler handler = new Handler();
    private boolean initEventPending = false;
    private boolean sessionStartPending = false;
    private boolean nativeCrashPending = false;
    private Object lock = new Object();
    private CounterConfiguration configuration = new CounterConfiguration();

    private final Runnable aliveTask = new Runnable() {
        @Override
        public void run() {
            if (a.a()) return;
            sendEvent(
                new Event(d.a.EVENT_TYPE_ALIVE.b(),
                    d.a.EVENT_TYPE_ACTIVITY_END.a()));
            handler.postDelayed(this,
                configuration.c() * 500);
        }
    };

    private Thread.UncaughtExceptionHandler exceptionHandler =
            new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            if (configuration.f()){
                if (w.a(context)) {
                    configuration.d(true);
                    queueException(throwable);
                } else {
                    queueException(throwable);
                }
                defaultExceptionHandler
                    .uncaughtException(thread, throwable);
            }
        }
    };

    private final class FlushTask implements Runnable {
        private FlushTask() { }

        @Override
        public void run() {
            IMetricaService service = serviceConnector.g();
            if (service == null) return;
            try {
                List<Event> tmpEvents = new ArrayList<Event>(pendingEvents);
                pendingEvents.clear();

                for (Event event : tmpEvents) {
                    if (service != null) {
                        if (configuration.p() == false)
                            configuration.a(context);
                        if (configuration.q() == false)
                            configuration.b(context);

                        if ((initEventPending || sessionStartPending) &&
                            d.a(event.type)) synchronized (lock) {
                                if (initEventPending) {
                                    service.reportEvent(d.a.EVENT_TYPE_INIT.b(),
                                            d.a.EVENT_TYPE_INIT.a(), "", configuration.r());
                                    m.a(context, "_initpreferences").edit()
                                            .putString("init_event_pref_key", "DONE").commit();
                                    initEventPending = false;
                                    sessionStartPending = false;
                                } else if (sessionStartPending) {
                                    service.reportEvent(d.a.EVENT_TYPE_SESSION_START_MANUALLY.b(),
                                            d.a.EVENT_TYPE_SESSION_START_MANUALLY.a(), "", configuration.r());
                                    sessionStartPending = false;
                                }
                            }
                            if (nativeCrashPending &&
                                    configuration.g()) {
                                executor.execute(
                                    new NativeCrashesHelper.a(context, Counter.this)
                                );
                                nativeCrashPending = false;
                            }
                        service.reportEvent(event.name, event.type, event.extra,
                            configuration.r());
                        if (referrerPending){
                            service.reportEvent(referrer, d.a.EVENT_TYPE_REFERRER.a(), "",configuration.r());
                            referrerPending = false; referrer = null;
                            m.a(context, "_referrerpreferences").edit()
                                    .remove("PREF_KEY_REFERRER").commit();
                        }
                    }
                }
            } catch (Exception e) {}
        }
    }

    private final class EventTask implements Runnable {
        public EventTask(Event event) {
            this.event = event;
        }

        private final Event event;

        @Override
        public void run() {
            if (configuration.h()) {
                try {
                    if (serviceConnector.c()) {
                        IMetricaService service = serviceConnector.g();
                        if (service != null) {
                            if (service != null) {
                                if (configuration.p() == false)
                                    configuration.a(context);
                                if (configuration.q() == false)
                                    configuration.b(context);

                                if ((initEventPending || sessionStartPending) &&
                                    d.a(event.type))
                                    synchronized (lock) {
                                        if (initEventPending) {
                                            service.reportEvent(d.a.EVENT_TYPE_INIT.b(),
                                                d.a.EVENT_TYPE_INIT.a(), "",
                                                configuration.r());
                                            m.a(context, "_initpreferences").edit()
                                                .putString("init_event_pref_key", "DONE").commit();
                                            initEventPending = false;
                                            sessionStartPending = false;
                                        } else if (sessionStartPending) {
                                            service.reportEvent(d.a.EVENT_TYPE_SESSION_START_MANUALLY.b(),
                                                d.a.EVENT_TYPE_SESSION_START_MANUALLY.a(), "",
                                                configuration.r());
                                            sessionStartPending = false;
                                        }
                                    }
                                if (nativeCrashPending &&
                                        configuration.g()) {
                                    executor.execute(
                                        new NativeCrashesHelper.a(context, Counter.this)
                                    );
                                    nativeCrashPending = false;
                                }
                                service.reportEvent(event.name, event.type, event.extra,
                                    configuration.r());
                                if (referrerPending){
                                    service.reportEvent(referrer, d.a.EVENT_TYPE_REFERRER.a(), "",configuration.r());
                                    referrerPending = false; referrer = null;
                                    m.a(context, "_referrerpreferences").edit()
                                            .remove("PREF_KEY_REFERRER").commit();
                                }
                            }
                        }
                    } else {
                        pendingEvents.add(event);
                        serviceConnector.a();
                    }
                } catch (Exception e) {
                    pendingEvents.add(event);
                    serviceConnector.a();
                }
            }
        }
    }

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
        this.context = context.getApplicationContext();
        pendingEvents = new Vector<Event>();
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
        serviceConnector = new h(this.context);
        serviceConnector.a(this);
        configuration.a(this.context);
        configuration.b(this.context);
        if (w.b(context)) {
            initEventPending =
                    m.a(this.context, "_initpreferences")
                            .getString("init_event_pref_key", null) == null;
            if (!referrerPending) {
                SharedPreferences prefs = m.a(this.context, "_referrerpreferences");
                String referrerStr = prefs.getString("PREF_KEY_REFERRER", null);
                if (!u.a(referrerStr)) setReferrer(referrerStr);
            }
            sessionStartPending = true;
            nativeCrashPending = NativeCrashesHelper.a();
            if (nativeCrashPending) {
                NativeCrashesHelper.a(false);
                nativeCrashPending = NativeCrashesHelper.a(context);
            }
        }
    }

    private static synchronized Counter getInstance(Context context) {
        if (instance == null)
            instance = new Counter(context);
        return instance;
    }

    public static synchronized void initialize(Context context) {
        w.a((Object) context, "App Context");
        int resultId = 0;

        if (w.a("com.yandex.metrica.CounterConfiguration") == false)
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

    public static Counter sharedInstance() {
        if (instance == null)
            throw new IllegalStateException(
                "Counter isn't initialized." +
                " Use initialize(Context) method to initialize."
            );
        return instance;
    }

    void sendEvent(Event event) {
        executor.execute(new EventTask(event));
    }

    public void onResumeActivity(Activity activity) {
        w.a((Object) activity, "Activity");

        serviceConnector.e();

        handler.postDelayed(
                aliveTask,
                configuration.c() * 500
        );

        String activityClassName = activity.getClass().getSimpleName();
        sendEvent(new Event(activityClassName, d.a.EVENT_TYPE_ACTIVITY_START.a()));

        if (a.a(activity))
            sendEvent(new Event(
                    d.a.EVENT_TYPE_FORCE_PURGE_BUFFER.b(),
                    d.a.EVENT_TYPE_FORCE_PURGE_BUFFER.a()
            ));
    }

    public void onPauseActivity(Activity activity) {
        w.a((Object) activity, "Activity");

        serviceConnector.d();
        handler.removeCallbacks(aliveTask);

        String activityClassName = activity.getClass().getSimpleName();
        sendEvent(new Event(activityClassName, d.a.EVENT_TYPE_ACTIVITY_END.a()));

        a.b(activity);
    }

    public void reportEvent(String eventName) {
        w.a((Object) eventName, "Event Name");

        serviceConnector.e();

        sendEvent(new Event(eventName, d.a.EVENT_TYPE_REGULAR.a()));
    }

    public void reportError(String message, Throwable error) {
        w.a((Object) message, "Message");
        w.a(error, "Error");

        String errorInfo = w.a(null, error);

        serviceConnector.e();

        sendEvent(new Event(errorInfo, message, d.a.EVENT_TYPE_EXCEPTION_USER.a()));
    }

    public void reportUnhandledException(Throwable exception) {
        w.a(exception, "Exception");
        if (configuration.h()) {
            queueException(exception);
        }
    }

    void reportNativeCrash(String nativeCrashContext) {
        sendEvent(new Event(nativeCrashContext, d.a.EVENT_TYPE_NATIVE_CRASH.b(),
            d.a.EVENT_TYPE_NATIVE_CRASH.a()));
    }

    void queueException(Throwable throwable) {
        executor.execute(new ExceptionTask(throwable));
    }

    void flushPendingEvents() {
        if (!pendingEvents.isEmpty())
            executor.execute(new FlushTask());
    }

    static void doNothing() {}

    public void setSessionTimeout(int sessionTimeOutSeconds) {
        configuration.c(sessionTimeOutSeconds);
    }

    public void startNewSessionManually() {
        sendEvent(new Event(
                d.a.EVENT_TYPE_SESSION_START_MANUALLY.b(),
                d.a.EVENT_TYPE_SESSION_START_MANUALLY.a()
        ));
    }

    public void setMaxReportsCount(int maxReportsCount) {
        configuration.b(maxReportsCount);
    }

    public void setDispatchPeriod(int dispatchPeriodSeconds) {
        configuration.a(dispatchPeriodSeconds);
    }

    public void setReportsEnabled(boolean eventsEnabled) {
        configuration.b(eventsEnabled);
    }

    public void setReportCrashesEnabled(boolean crashesEnabled) {
        Thread.setDefaultUncaughtExceptionHandler(crashesEnabled ?
            exceptionHandler : defaultExceptionHandler);
        configuration.a(crashesEnabled);
    }

    public void sendEventsBuffer() {
        sendEvent(new Event(
                d.a.EVENT_TYPE_FORCE_PURGE_BUFFER.b(),
                d.a.EVENT_TYPE_FORCE_PURGE_BUFFER.a()
        ));
    }

    public void setApiKey(String apiKey) {
        configuration.a(context, apiKey);
    }

    public void setCustomAppVersion(String appVersion) {
        configuration.c(appVersion);
    }

    public void setLocation(double latitude, double longitude) {
        configuration.a(latitude, longitude);
    }

    public void setTrackLocationEnabled(boolean isTrackLocationEnabled) {
        configuration.c(isTrackLocationEnabled);
    }
}
