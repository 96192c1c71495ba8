/*
 * Runs the network work for one client. A single StartupInfo is shared by the startup, event,
 * statistics and report tasks, which are queued on a NetworkThread named NetworkCore, and a Timer
 * queues them every send interval. The lock serialises queuing against stop, which drops the
 * thread so that later triggers do nothing.
 */
package com.yandex.metrica;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

class NetworkManager {

    private Context context;

    private ClientConfig clientConfig;

    private NetworkThread networkThread;

    private StartupInfo startupInfo;

    private StartupTask startupTask;

    private EventTask eventTask;

    private ReportTask reportTask;

    private StatisticsTask statisticsTask;

    private Timer timer;

    private TimerTask timerTask;

    private ServiceCore serviceCore;

    private Object lock;

    /**
     * Order matters here. The startup task loads the stored host URL into startupInfo before
     * updateConfiguration runs, so a configured host then replaces it and, if it differs, clears
     * the stored report URL.
     */
    NetworkManager(ClientConfig clientConfig, ServiceCore serviceCore, CounterConfiguration configuration) {
        startupInfo = new StartupInfo();
        lock = new Object();
        timer = new Timer();
        this.clientConfig = clientConfig;
        context = this.clientConfig.getContext();
        this.serviceCore = serviceCore;
        networkThread = new NetworkThread();
        networkThread.setName("NetworkCore");
        startupTask = new StartupTask(context, this.clientConfig.getApiKey(), startupInfo, this.clientConfig);
        updateConfiguration(configuration);
        reportTask = new ReportTask(this.serviceCore, startupInfo, this.clientConfig);
        eventTask = new EventTask(this.serviceCore, startupInfo, this.clientConfig);
        statisticsTask = new StatisticsTask(this.serviceCore, startupInfo, this.clientConfig);
        networkThread.addTask(startupTask);

        timerTask = new TimerTask() {

            @Override
            public void run() {
                triggerTasks();
            }
        };
        // The interval is in seconds and serves as both first delay and period: 60 triggers after
        // 60000 ms and every 60000 ms after. A value of zero or less schedules nothing.
        long sendInterval = this.clientConfig.getSendInterval();
        if (sendInterval > 0) {
            timer.schedule(timerTask, sendInterval * 1000, sendInterval * 1000);
        }
    }

    void updateConfiguration(CounterConfiguration configuration) {
        if(startupInfo != null) {
            if (configuration.getApiKey() != null) {
                startupInfo.setApiKey(configuration.getApiKey());
            }
            if (configuration.getAppVersionName() != null) {
                startupInfo.setAppVersionName(configuration.getAppVersionName());
            }
            if (configuration.getAppVersionCode() != null) {
                startupInfo.setAppVersionCode(configuration.getAppVersionCode());
            }
            if (configuration.getHostUrl() != null) {
                // A new host invalidates the report URL learned from the old one, so that URL is
                // cleared in memory and removed from this package's startup preferences.
                if (!startupInfo.getHostUrl().equals(configuration.getHostUrl())) {
                    startupInfo.setReportUrl(null);
                    PreferenceKeys.StartupKey.getPreferences(context).edit().remove(PreferenceKeys.StartupKey.KEY_STARTUP_REPORT_URL.buildKey(clientConfig.getPackageName())).commit();
                }
                startupInfo.setHostUrl(configuration.getHostUrl());
            }
        }
    }

    /**
     * The thread is quit, interrupted and nulled under the lock, so a concurrent triggerTasks
     * cannot queue onto it.
     */
    void stop() {
        timerTask.cancel();
        timer.cancel();
        timer.purge();
        synchronized(lock) {
            if (networkThread != null) {
                if (networkThread.isAlive()) {
                    networkThread.quit();
                }
                networkThread.interrupt();
                networkThread = null;
            }
        }
    }

    /**
     * Queues startup (only while startup data is missing), then event, statistics and report. It
     * then cancels the current timer task, so no periodic trigger follows until restartTimer
     * schedules a new one.
     */
    void triggerTasks() {
        synchronized(lock) {
            if (networkThread != null) {
                if (!startupInfo.hasStartupData()) {
                    networkThread.addTask(startupTask);
                }
                networkThread.addTask(eventTask);
                networkThread.addTask(statisticsTask);
                networkThread.addTask(reportTask);

                if(timerTask != null) {
                    timerTask.cancel();
                }
                if(timer != null) {
                    timer.purge();
                }

            }
        }
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so a new one is made. Purge drops cancelled
     * tasks, and an interval of zero or less leaves nothing scheduled.
     */
    void restartTimer(int sendInterval) {
        if(timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {

            @Override
            public void run() {
                triggerTasks();
            }
        };

        if(timer != null) {
            timer.purge();
            if(sendInterval > 0) {
                timer.schedule(timerTask, sendInterval * 1000, sendInterval * 1000);
            }
        }
    }

}
