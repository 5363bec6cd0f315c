/*
 * Installs itself as the process-wide handler for uncaught exceptions and runs three steps in
 * order on a crash. First it pushes any answer JSON cached in SPUtils to the server, then it
 * gathers the app version and the Build fields into the shared infos map, and last it writes those
 * entries plus the stack trace to a timestamped text file. init must run first: without a context,
 * handleException returns false and the crash goes to the previous default handler, if there was
 * one.
 */
package app.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.api2.RetrofitClient;
import app.exam.helper.FileUtils;
import app.gzip.GzipHolder;

import com.blankj.utilcode.util.SPUtils;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SaveAnswerBean;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * 全局未捕获异常处理器：上传本地缓存答案，收集设备信息并把崩溃日志写入文件
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /*** CrashHandler 实例*/
    public static CrashHandler INSTANCE = new CrashHandler();
    /*** 系统默认的异常处理器 */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /*** 程序的 Context */
    public Context context;
    /*** 崩溃日志存储目录*/
    public File crashDir;
    /*** 设备信息*/
    public Map<String, String> infos = new HashMap<String, String>();
    /*** 日期格式,用于日志文件名 */
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    /**
     * Closes each non-null argument in turn, and a null or empty array returns at once. An
     * IOException from one close is swallowed so the rest still close, but unchecked exceptions
     * are not caught.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (null == closeables || closeables.length <= 0)
            return;
        for (Closeable closeable : closeables) {
            try {
                if (null == closeable) continue;
                closeable.close();
            } catch (IOException e) {
                //ignore exception
            }
        }
    }

    /*** 获取 CrashHandler 实例 */
    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 保存 Context，记录系统默认的异常处理器，并把自身设为默认处理器
     *
     * @param context 上下文
     */
    public void init(Context context) {
        this.context = context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Order matters here: the previous default handler is read before this one replaces it,
        // otherwise defaultHandler would point back to this instance.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 发生未捕获异常时调用
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The previous default handler is consulted only when handleException returns false,
        // meaning a null throwable or no context.
        if (handleException(ex)) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e1) {
                e1.fillInStackTrace();
            }
            GzipHolder.release();
        } else if (defaultHandler != null) {
            //未处理时交给系统默认的异常处理器
            defaultHandler.uncaughtException(thread, ex);
        }
    }


    /**
     * 自定义错误处理
     *
     * @return true: 已处理该异常; 否则返回false.
     */
    public final boolean handleException(Throwable ex) {
        // Returns true even when the upload or the file write fails, since those steps report
        // errors only through logs.
        if (ex == null || context == null) return false;
        //上传本地缓存的答案
        sendSavedAnswer();
        //收集设备信息
        collectDeviceInfo(context);
        //保存日志文件
        saveCrashToFile(ex);
        return true;
    }

    public final void sendSavedAnswer() {
        // Only non-empty JSON is sent. SPUtils.remove is called with the same key only after a
        // successful response, and the callbacks log the outcome.
        final String json = SPUtils.getInstance().getString(StaticSave.SAVEANSWERBEAN, "");
        if (!TextUtils.isEmpty(json)) {
            final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Thread upload = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Sent on this thread, so the answer is removed even when the main thread crashed.
                    try {
                        Response<HttpResult<SaveAnswerBean>> response = RetrofitClient.INSTANCE.getService().saveExamAnswerCall(body).execute();
                        Log.i("onResponse", "Log=" + response.body());
                        // The key is removed only when the HTTP call succeeded, a body came back
                        // and its success flag is set; any other result leaves the cached answer
                        // in SPUtils.
                        if (response.isSuccessful() && response.body() != null && response.body().getSuccess()) {
                            SPUtils.getInstance().remove(StaticSave.SAVEANSWERBEAN);
                        }
                    } catch (Exception e) {
                        Log.i("onResponse", "Log=" + e.toString());
                    }
                }
            });
            upload.start();
            // Waits up to a second for the upload, as the crash is handled before the process ends.
            try {
                upload.join(1000);
            } catch (InterruptedException e) {
                e.fillInStackTrace();
            }
        }
    }

    /**
     * 收集设备信息
     */
    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            // Looks up a fixed package name rather than the context's own. If that package is
            // missing, only the version keys are absent and the Build fields are still collected.
            PackageInfo pi = pm.getPackageInfo("com.zalvedor.evaluation", PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName;
                int versionCode = pi.versionCode;
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode + "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("CrashHandler", "Error while collect package info", e);
        }

        final Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // Each Build field is read statically. A field whose read or toString throws, such
                // as one holding null, is logged and skipped so the loop goes on. Because infos is
                // never cleared, a second crash overwrites the same keys.
                infos.put(field.getName(), field.get(null).toString());
                Log.d("CrashHandler", field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e("CrashHandler", "Error while collect crash info", e);
            }
        }
    }

    /**
     * 保存错误信息到文件中
     *
     * @return 文件名称
     */
    public final String saveCrashToFile(Throwable ex) {
        final StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append("=").append(value).append("\n");
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        // After the full trace, walks the getCause chain until null, printing each cause's own
        // trace into the same writer.
        Throwable cause = ex.getCause();
        //逐层输出底层异常信息
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        final String result = writer.toString();
        sb.append(result);
        FileOutputStream os = null;
        String fileName = null;
        try {
            crashDir = FileUtils.getStorageFile(context, "crash");
            // If the directory is missing and cannot be created, the method returns null without
            // writing, and the report is lost.
            if (!crashDir.exists() && !crashDir.mkdirs()) {
                //no directory
                return null;
            }
            final StringBuilder fileNameSb = new StringBuilder();
            // Names have one-second resolution, so two crashes in the same second get the same
            // name. The later write then replaces the earlier file, because the stream opens
            // without append.
            fileNameSb.append("crash").append("-").append(dateFormat.format(new Date())).append(".txt");
            fileName = fileNameSb.toString();
            os = new FileOutputStream(new File(crashDir, fileName));
            os.write(sb.toString().getBytes());
            return fileName;
        } catch (Exception e) {
            Log.e("CrashHandler", "Error while writing file...", e);
        } finally {
            closeQuietly(os);
        }

        //写入失败时返回已生成的文件名
        return fileName;
    }
}
