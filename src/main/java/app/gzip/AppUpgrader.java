/*
 * Runs an in-app upgrade on one shared instance: showUpgradeDialog asks the user,
 * showDownloadDialog opens a progress dialog and starts ApkDownloadThread, and that thread streams
 * the package into StoragePaths.apkDir. The thread never touches views; it posts progress,
 * completion or failure messages to UpdateHandler, which updates the bar, then offers installation
 * through PhoneCallHelper or shows a failure toast. The progress view fields are shared between
 * showDownloadDialog and the handler, so they are bound before the thread starts.
 */
package app.gzip;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.modules.common.LayoutIds;
import app.anim.ViewIds;
import app.module.UserConfig;
import com.devkit.util.app.AppInfoUtil;
import app.support.common.util.HashUtils;
import app.net.log.Logger;

import com.zalvedor.common.bean.AppVersion;
import com.zalvedor.common.widgets.dialog.AlertDialog;
import com.blankj.utilcode.util.CloseUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUpgrader {
    /**
     * Double-checked locking in getInstance needs volatile so other threads never see a partly
     * built instance.
     */
    public static volatile AppUpgrader instance;
    /**
     * Overwritten by every getInstance call; the confirm listeners read it at click time, so they
     * use the latest version passed in.
     */
    public AppVersion appVersion;
    
    public Context context;
    
    /**
     * These four fields are bound by showDownloadDialog and read by UpdateHandler; they stay null
     * until a download dialog has been shown.
     */
    public TextView infoNumberView;
    public ProgressBar progressBar;
    public TextView percentView;
    public AlertDialog progressDialog;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates this
     * object, so it must be created on a looper thread, normally the main one, for view updates to
     * run there.
     */
    public UpdateHandler handler = new UpdateHandler();

    public AppUpgrader(Context context, AppVersion appVersion) {
        this.context = context;
        this.appVersion = appVersion;
    }

    /**
     * Creates the shared instance once, then overwrites context and appVersion on every call, so
     * the latest caller's arguments win even when the instance already existed.
     */
    public static AppUpgrader getInstance(Context context, AppVersion appVersion) {
        if (instance == null) {
            synchronized (AppUpgrader.class) {
                if (instance == null) {
                    instance = new AppUpgrader(context, appVersion);
                }
            }
        }
        instance.context = context;
        instance.appVersion = appVersion;
        return instance;
    }

    /**
     * Views are bound before the thread starts, so the handler never sees them unset when the
     * first progress message arrives.
     */
    public final void showDownloadDialog(String url) {
        this.progressDialog = new AlertDialog.Builder(this.context).setContentView(LayoutIds.dialog_apk_down).setOtherCanDissmiss(false).addDefaultAnimation().show();
        TextView infoTextView = (TextView) this.progressDialog.getView(ViewIds.info_text);
        this.infoNumberView = (TextView) this.progressDialog.getView(ViewIds.info_number);
        this.progressBar = (ProgressBar) this.progressDialog.getView(ViewIds.progressBar);
        this.percentView = (TextView) this.progressDialog.getView(ViewIds.per_value);
        new ApkDownloadThread(url).start();
    }

    public class ApkDownloadThread extends Thread {
        public String url;

        public ApkDownloadThread(String url) {
            this.url = url;
        }

        @Override // java.lang.Thread, java.lang.Runnable
        public void run() {
            super.run();
            HttpURLConnection httpURLConnection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                URL url = new URL(this.url);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setRequestProperty("Accept", "text/html,application/xhtml +xml,application/xml");
                // Identity encoding keeps the body uncompressed, so getContentLength matches the
                // bytes written, which both the reuse check and the percentage rely on.
                httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
                httpURLConnection.setRequestProperty("Accept-Language", "zh-CN,zh");
                httpURLConnection.setReadTimeout(6000);
                httpURLConnection.setConnectTimeout(3000);
                httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
                httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537. 36 (KHTML, like Gecko) Chrome/74.0.3729. 108 Safari/537.36");
                httpURLConnection.connect();
                // getContentLength gives -1 when no length is sent; then the reuse check cannot
                // match and progress stays 0.
                long contentLength = httpURLConnection.getContentLength();
                Logger.logWithTag("bytetotal-->>>", "apk大小-->>" + PhoneCallHelper.instance.formatFileSize(contentLength));
                inputStream = httpURLConnection.getInputStream();
                // apkDir is only set by StoragePaths.createDirs, which must have run before any
                // download.
                File file = new File(StoragePaths.apkDir);
                // Naming by HashUtils.hash of url plus the installed version name gives the same
                // url a different file after an app update.
                File apkFile = new File(file, HashUtils.hash(this.url + AppInfoUtil.getVersionName()));
                // an already downloaded package is offered for installation right away
                if (apkFile.exists() && apkFile.length() == contentLength) {
                    Message message = AppUpgrader.this.handler.obtainMessage();
                    message.what = 1002;
                    message.obj = apkFile;
                    message.sendToTarget();
                    return;
                }
                // Reuse needs an exact length match, so a file cut short by an earlier failure is
                // reopened here without append and rewritten from the start.
                fileOutputStream = new FileOutputStream(apkFile);
                byte[] buffer = new byte[10240];
                long downloaded = 0;
                int lastProgress = 0;
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    downloaded += read;
                    fileOutputStream.write(buffer, 0, read);
                    // Whole-number percentage; e.g. 30,720 of 2,000,000 bytes gives 3,072,000 /
                    // 2,000,000 = 1. downloaded is a long, so the product does not overflow.
                    int progress = contentLength > 0 ? (int) ((downloaded * 100) / contentLength) : 0;
                    // Posting only on a change keeps it to about one message per percent instead
                    // of one per 10 KB read.
                    if (progress != lastProgress) {
                        ProgressInfo progressInfo = new ProgressInfo(progress, String.format("已下载:%sKB/总大小:%s", String.valueOf(downloaded / 1024), PhoneCallHelper.instance.formatFileSize(contentLength)));
                        Message message = AppUpgrader.this.handler.obtainMessage();
                        message.what = 1001;
                        message.obj = progressInfo;
                        message.sendToTarget();
                    }
                    lastProgress = progress;
                }
                Message message = AppUpgrader.this.handler.obtainMessage();
                message.what = 1002;
                message.obj = apkFile;
                message.sendToTarget();
            } catch (IOException e) {
                e.printStackTrace();
                AppUpgrader.this.handler.sendEmptyMessage(1003);
            } finally {
                CloseUtils.closeIOQuietly(fileOutputStream, inputStream);
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        }
    }

    public class UpdateHandler extends Handler {
        public UpdateHandler() {
        }

        @Override // android.os.Handler
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // The try makes any exception while updating views, such as from an unbound view, be
            // printed instead of crashing the looper thread.
            try {
                // 1001: download progress, 1002: download finished, 1003: download failed
                if (message.what == 1001) {
                    ProgressInfo progressInfo = (ProgressInfo) message.obj;
                    AppUpgrader.this.progressBar.setProgress(progressInfo.progress);
                    AppUpgrader.this.percentView.setText(progressInfo.progress + "%");
                    AppUpgrader.this.infoNumberView.setText(progressInfo.message);
                } else if (message.what == 1002) {
                    // The file arrives from either the reuse path or a finished download; the
                    // install dialog's confirm passes it to PhoneCallHelper.installApk.
                    AppUpgrader.this.progressDialog.dismiss();
                    final File file = (File) message.obj;
                    final AlertDialog show = new AlertDialog.Builder(AppUpgrader.this.context).setContentView(LayoutIds.dialog_install_apk).setOtherCanDissmiss(false).addDefaultAnimation().show();
                    TextView contentView = (TextView) show.getView(ViewIds.dlg_content);
                    TextView confirmView = (TextView) show.getView(ViewIds.one_confirm);
                    contentView.setText("安装包已经下载完成请点击安装");
                    confirmView.setOnClickListener(new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public void onClick(View view) {
                            show.dismiss();
                            PhoneCallHelper.instance.installApk(AppUpgrader.this.context, file);
                        }
                    });
                } else if (message.what == 1003) {
                    // A partial file stays in apkDir; its length usually differs from the
                    // server's, so the next attempt downloads again.
                    AppUpgrader.this.progressDialog.dismiss();
                    Toast.makeText(AppUpgrader.this.context, "下载失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Carried in Message.obj from the download thread to the handler: the whole-number percentage
     * and the label shown under the bar.
     */
    public static class ProgressInfo {
        public int progress;
        public String message;

        public ProgressInfo(int progress, String message) {
            this.progress = progress;
            this.message = message;
        }
    }

    /**
     * Does nothing without an appVersion; both confirm paths close the dialog and download
     * appVersion.getUrl().
     */
    public void showUpgradeDialog() {
        if (this.appVersion == null) {
            return;
        }
        final AlertDialog show = new AlertDialog.Builder(this.context).setContentView(LayoutIds.dialog_app_upgrade).setOtherCanDissmiss(false).addDefaultAnimation().show();
        TextView textView = (TextView) show.getView(ViewIds.tv_cancel);
        TextView ensureView = (TextView) show.getView(ViewIds.tv_ensure);
        View view = show.getView(ViewIds.divider);
        // 0 means the upgrade is optional and may be declined
        if (this.appVersion.getIsupdate() == 0) {
            textView.setVisibility(View.VISIBLE);
            ensureView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            textView.setText("不再提醒");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View clicked) {
                    show.dismiss();
                    // Declining only calls setUpGradeApp(false) on UserConfig; no download starts.
                    UserConfig.Companion.getInstance().setUpGradeApp(false);
                }
            });
            ensureView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View clicked) {
                    show.dismiss();
                    AppUpgrader.this.showDownloadDialog(AppUpgrader.this.appVersion.getUrl());
                }
            });
            return;
        }
        // For any isupdate value other than 0, the decline button is removed with GONE, leaving
        // confirm as the only choice.
        textView.setVisibility(View.GONE);
        ensureView.setVisibility(View.VISIBLE);
        ensureView.setText("确定");
        view.setVisibility(View.VISIBLE);
        ensureView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View clicked) {
                show.dismiss();
                AppUpgrader.this.showDownloadDialog(AppUpgrader.this.appVersion.getUrl());
            }
        });
    }
}
