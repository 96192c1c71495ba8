/*
 * Static helpers used across the package: reading an installed package's version and update time,
 * formatting a throwable with its stack trace, telling whether this process is the app's main
 * process or the one hosting MetricaService, and small parsing, argument and closing helpers. They
 * keep no state. Several of them turn failures into defaults such as "0", null, false or -1, while
 * the two check methods throw IllegalArgumentException.
 */
package com.yandex.metrica;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.os.Build;
import android.os.Process;

import java.io.Closeable;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

class CommonUtils {

    /**
     * Returns the package's integer version code as a string, or "0" when the package is not
     * installed.
     */
    public static String getVersionCode(Context context, String pkg) {
        String versionCode = "0";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(pkg, 0);
            versionCode = String.valueOf(pi.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * Returns the package's version name, or "0.0" when the package is not installed.
     */
    public static String getVersionName(Context context, String pkg) {
        String versionName = "0.0";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(pkg, 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * Builds "message:\n" followed by the printed stack trace. A null message returns only the
     * trace, and a null throwable leaves the trace part empty, so both null give an empty string.
     */
    public static String formatException(String message, Throwable throwable) {
        StringWriter log = new StringWriter();
        String throwableLog = "";
        PrintWriter printer = new PrintWriter(log);
        if (throwable != null) {
            throwable.printStackTrace(printer);
            throwableLog = log.toString();
        }
        printer.close();
        return message != null ? message + ":\n" + throwableLog : throwableLog;
    }

    public static final boolean isSdkVersionGreaterThan(int version) {
        return Build.VERSION.SDK_INT > version;
    }

    /**
     * True only when MetricaService is declared in a process other than the main process, and the
     * running process with this pid has that service process name. It gives false on a package
     * lookup failure, when the service is not declared, when the service shares the main process,
     * or when the pid is not listed.
     */
    public final static boolean isServiceProcess(Context context) {
        if (context == null) {
            return false;
        } else {
            PackageManager pm = context.getPackageManager();

            PackageInfo pkgInfo = null;
            try {
                pkgInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            } catch (Exception e) {
                return false;
            }

            String mainProcessName = pkgInfo.applicationInfo.processName;
            String metricaProcessName = null;
            if (pkgInfo.services != null) {
                for (ServiceInfo info : pkgInfo.services) {
                    if (MetricaService.class.getName().equals(info.name)) {
                        metricaProcessName = info.processName;
                        break;
                    }
                }
            }

            boolean isMetricaProcess = false;
            if (metricaProcessName != null && !metricaProcessName.equals(mainProcessName)) {
                ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningApps.iterator();
                ActivityManager.RunningAppProcessInfo appInfo;
                // Walks the running processes until one has this process's pid; if the list runs
                // out first, false is returned.
                do {
                    if (!iterator.hasNext()) {
                        return isMetricaProcess;
                    }

                    appInfo = iterator.next();
                } while (appInfo.pid != Process.myPid());
                isMetricaProcess = appInfo.processName.equals(metricaProcessName);
                return isMetricaProcess;
            } else {
                return false;
            }
        }
    }

    /**
     * True when the running process with this pid has the main process name; a null context, a
     * failed package lookup or an unlisted pid gives false.
     */
    public final static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        } else {
            PackageManager pm = context.getPackageManager();

            PackageInfo pkgInfo = null;
            try {
                pkgInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            } catch (Exception e) {
                return false;
            }

            String mainProcessName = pkgInfo.applicationInfo.processName;
            boolean isMainProcess = false;
            ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningApps.iterator();

            ActivityManager.RunningAppProcessInfo appInfo;
            do {
                if (!iterator.hasNext()) {
                    return isMainProcess;
                }

                appInfo = iterator.next();
            } while (appInfo.pid != Process.myPid());
            isMainProcess = appInfo.processName.equals(mainProcessName);
            return isMainProcess;
        }
    }

    /**
     * Gives null rather than throwing for null, non-numeric or out-of-range text, such as "12a" or
     * "99999999999"; "42" gives 42.
     */
    public final static Integer parseIntOrNull(String value) {
        Integer result = null;
        try {
            result = Integer.parseInt(value);
        } catch (Exception e) {
        }
        return result;
    }

    public final static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ex) {}
        }
    }

    /**
     * Skips a null or already closed cursor; unlike closeQuietly, an exception from close is not
     * caught.
     */
    public final static void closeCursor(Cursor cursor) {
        if (cursor != null && cursor.isClosed() == false) {
            cursor.close();
        }
    }

    /**
     * The name appears twice in the message: "apiKey" gives "Invalid apiKey. apiKey should not be
     * null.".
     */
    public final static void checkNotNull(Object object, String name) throws IllegalArgumentException {
        if (object == null) {
            throw new IllegalArgumentException(String.format(Locale.US, "Invalid %s. %s should not be null.", name, name));
        }
    }

    /**
     * Class.forName also initializes the class, so its static initializers run when it is found.
     */
    public final static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException ex) {
            return false;
        }
    }

    public final static void checkNotEmpty(String value, String name) throws IllegalArgumentException {
        if (StringUtils.isNullOrEmpty(value)) {
            throw new IllegalArgumentException(String.format(Locale.US, "Invalid %s. %s should not be null/empty.", name, name));
        }
    }

    /**
     * Returns the later of two millisecond times: the install or last update time, read only above
     * SDK level 8, and the source file's last-modified time. Each falls back to -1, so the result
     * is -1 only when both are unavailable; install 1000, update 5000 and file 4000 give 5000.
     */
    public final static long getLastUpdateTime(PackageManager packageManager, String packageName) {
        long packageUpdateTime = -1;
        long fileUpdateTime = -1;
        try {
            if (isSdkVersionGreaterThan(8)) {
                PackageInfo info = packageManager.getPackageInfo(packageName, 0);
                packageUpdateTime = Math.max(info.firstInstallTime, info.lastUpdateTime);
            }
        } catch (Exception ex) {
            packageUpdateTime = -1;
        }
        try {
            String applicationPath = packageManager.getApplicationInfo(packageName, 0).sourceDir;
            File file = new File(applicationPath);
            if (file.exists()) {
                fileUpdateTime = file.lastModified();
            }
        } catch (Exception ex) {
            fileUpdateTime = -1;
        }
        return Math.max(packageUpdateTime, fileUpdateTime);
    }

}
