/*
 * Catches uncaught exceptions on any thread, writes each one with device details to a timestamped
 * file under the app cache directory, then passes the crash on to whichever handler was installed
 * before. Constructing the handler installs it as the process default, and getInstance keeps a
 * single instance. Files build up until uploadLogs sends all non-empty ones in a background task
 * and deletes them after a successful send. The optional callback receives the latest formatted
 * report in-process.
 */
package app.crash;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.loader.base.task.BaseAsyncTask;
import app.loader.base.util.HttpHelper;
import app.loader.base.util.DeviceUtil;
import app.loader.base.util.AdLog;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Only the Context from the first getInstance call is kept; initLogDir reads the cache
     * directory through this instance.
     */
    public static CrashHandler instance;
    public Context context;
    public String logDir;
    /**
     * Static, so setTag changes the file suffix for every handler; by default names end in
     * _crash.log.
     */
    public static String suffix = "_crash.log";
    /**
     * Holds the most recent report built by writeCrashLog; it is handed to callback.
     */
    public StringBuffer logBuffer;
    /**
     * Captured before this handler replaces it, so crashes still reach the earlier default
     * handling.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Context context) {
        this.context = context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static CrashHandler getInstance(Context context) {
        if (instance == null) {
            instance = new CrashHandler(context);
        }
        return instance;
    }

    /**
     * 从未捕获的异常中获取错误日志
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            handleException(e);
            // The callback runs after the file is written, so it sees the fresh logBuffer. If
            // writing throws, the callback is skipped, but the finally block still forwards the
            // crash.
            if (callback != null) {
                callback.onLog(logBuffer);
            }
        } finally {
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(t, e);
            }
        }
    }

    public CrashHandler setTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            // A tag of "main" gives the suffix "_main_crash.log"; a null or empty tag keeps the
            // current suffix.
            suffix = String.format("_%s_crash.log", tag);
        }
        return this;
    }

    public final void initLogDir() {
        // The directory is resolved once; later calls reuse the cached path.
        if (!TextUtils.isEmpty(logDir)) {
            return;
        }
        File dir = new File(instance.context.getCacheDir(), "/.duot_sdk_crash_log");
        dir.mkdirs();
        logDir = dir.getAbsolutePath();
    }

    public final void writeCrashLog(Throwable e) {
        StringWriter writer = new StringWriter();
        PrintWriter out = new PrintWriter(writer);
        e.printStackTrace(out);
        Throwable cause = e.getCause();
        // printStackTrace already prints the Caused by chain, so each cause shows up again here as
        // its own full trace.
        while (cause != null) {
            cause.printStackTrace(out);
            cause = cause.getCause();
        }
        String logText = writer.toString();
        out.close();
        // Report layout: one CRLF-terminated header line each for time, device model, app version,
        // available/total memory and IP, then the traces and a blank line.
        StringBuffer buffer = new StringBuffer();
        long ts = System.currentTimeMillis();
        String time = DeviceUtil.formatDate(new Date(ts), "yyyy-MM-dd HH:mm:ss");
        buffer.append(">>>>>>>>>>>>>>时间 ");
        buffer.append(time);
        buffer.append(">>>>>>>>>>>>>> ");
        buffer.append("\r\n");
        buffer.append(">>>>>>>>>>>>>>手机型号 ");
        buffer.append(DeviceUtil.getDeviceModel(context));
        buffer.append(">>>>>>>>>>>>>> ");
        buffer.append("\r\n");
        buffer.append(">>>>>>>>>>>>>>应用版本号 ");
        buffer.append(DeviceUtil.getAppVersion(context));
        buffer.append(">>>>>>>>>>>>>> ");
        buffer.append("\r\n");
        buffer.append(">>>>>>>>>>>>>>可用/总内存 ");
        buffer.append(DeviceUtil.getAvailableMemory(context)).append("/").append(DeviceUtil.getTotalMemory(context));
        buffer.append(">>>>>>>>>>>>>> ");
        buffer.append("\r\n");
        buffer.append(">>>>>>>>>>>>>>IP ");
        buffer.append(DeviceUtil.getIpAddress());
        buffer.append(">>>>>>>>>>>>>> ");
        buffer.append("\r\n");
        buffer.append(logText);
        buffer.append("\r\n");
        buffer.append("\r\n");
        logBuffer = buffer;
        String fileName = buildLogName("error", ts);
        DeviceUtil.writeFile(logDir, fileName, buffer.toString(), "utf-8");
        AdLog.d(String.format("catched crash log, file name : %s", fileName));
    }

    public final void handleException(Throwable e) {
        if (e == null) {
            return;
        }
        // logDir must be set before writing, because writeCrashLog passes it to writeFile as the
        // target directory.
        initLogDir();
        writeCrashLog(e);
    }

    public interface LogCallback {
        void onLog(StringBuffer log);
    }

    public LogCallback callback;

    /**
     * Also calls initLogDir, so it works even if no crash has been handled yet in this process.
     */
    public void uploadLogs() {
        initLogDir();
        File dir = new File(logDir);
        final Map<String, File> files = new HashMap<>();
        // Collect non-empty log files; the filter itself accepts nothing
        dir.listFiles(file -> {
            if (file.exists() && file.length() > 0) {
                files.put(file.getName(), file);
            }
            return false;
        });

        // With nothing to send, no background task is started.
        if (files.isEmpty()) {
            return;
        }

        new BaseAsyncTask<Void, Void, String>() {

            @Override
            public String doInBackground(Void... params) {
                try {
                    String result = HttpHelper.uploadFiles("http://logs.example:7000/sdk_log/uploads", null, files);
                    // Files are deleted only when uploadFiles returns without throwing. On an
                    // exception they stay for the next upload, and null is returned.
                    for (File file : files.values()) {
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                    }
                    files.clear();
                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(String s) {
                // Receives null when the upload threw, so the message prints null in that case.
                AdLog.d(String.format("update logs success : %s", s));
            }

        }.execute();
    }

    public final String buildLogName(String level, long time) {
        // Uses the level and a fresh System.currentTimeMillis() reading, not the time argument.
        // With level error, clock 12345 and the default suffix, the name is error_12345_crash.log.
        return level + "_" + System.currentTimeMillis() + suffix;
    }
}
