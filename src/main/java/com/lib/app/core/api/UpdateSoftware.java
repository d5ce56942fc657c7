/*
 * Runs an in-app upgrade in three steps: an update prompt, a download of the package behind a
 * progress dialog, and a hand-off of the saved file to the system package installer.
 * showNoticeDialog must be called first, because it stores the activity that the download and
 * install steps use later. The download runs on an OkHttp background thread and reports only by
 * sending messages to the handler. The handler then moves the progress bar, closes the dialogs on
 * failure, or stores the saved file path and calls installProcess. The three dialogs and the file
 * path are fields, so one instance carries the state of one upgrade across all these calls.
 */
package com.lib.app.core.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.lib.app.core.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertUpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateSoftware {
    /**
     * Built once, on the first showNoticeDialog call, and then reused, so later calls keep the
     * title, content and download URL it was first given.
     */
    private AlertUpdateDialog dialogUdpate;

    /*下载页面  */
    private AlertDialog dialogDownload;
    /**
     * Asks for the permission to install unknown apps on Android O and later; installProcess
     * builds it the first time it is needed and reuses it afterwards.
     */
    private AlertDialog dialogOpenPermission;
    /**
     * This view and tvProgress are set when the download dialog's layout is inflated, and the
     * handler is the only place that writes to them.
     */
    private ProgressBar mProgress;
    private TextView tvProgress;
    /*  开启权限是需要用到的 */
    private String openApkUrl;
    private Activity activity;

    /**
     * Message codes sent from the download callback to the handler: UPDATE carries a percentage,
     * END carries the saved file path, and FAILED carries nothing.
     */
    private static final int UPDATE = 1;
    private static final int END = 2;
    private static final int FAILED = 3;

    /**
     * 是否显示更新界面
     *
     * @return
     */
    private boolean isShowUpdate() {
        // True only when the update dialog exists and is hidden, no download dialog is showing,
        // and no permission dialog is showing unless no file has been saved yet; for example, a
        // visible download dialog stops a second prompt from appearing.
        return (dialogUdpate != null && !dialogUdpate.isShowing()) && (dialogDownload == null || !dialogDownload.isShowing()) && (dialogOpenPermission == null || !dialogOpenPermission.isShowing() || StrUtil.isEmpty(openApkUrl));
    }

    //显示更新对话框
    public void showNoticeDialog(String title, final String downloadUrl, FragmentActivity activity, String content, boolean isCancel) {
        // Stored even when the prompt is not shown, because the download dialog and the install
        // step both use this activity.
        this.activity = activity;
        if (dialogUdpate == null) {
            dialogUdpate = new AlertUpdateDialog(activity, title)
                    .setContentStr(content)
                    .setListener(() -> {
                                // downloadUrl is captured when the dialog is first built, so an
                                // empty URL here always leads to the toast instead of a download.
                                if (StrUtil.isNotEmpty(downloadUrl)) {
                                    showDownloadDialog(downloadUrl);
                                } else {
                                    ToastUtils.showShort("无法下载，请联系客服4000-000-000");
                                }
                            }
                    );
        }
        // Repeated calls while any upgrade dialog is up show nothing and only replace the stored
        // activity.
        if (isShowUpdate()) {
            dialogUdpate.setCancel(isCancel).build();
        }

    }

    /**
     * @param downloadDetailUrl 下载地址跟链接
     */
    private void showDownloadDialog(String downloadDetailUrl) {
        // The dialog is rebuilt when either progress view is missing, because both views come from
        // the same inflation; the dialog cannot be cancelled, so it stays up until the handler
        // dismisses it.
        if (dialogDownload == null || mProgress == null || tvProgress == null) {
            dialogDownload = createDowloadDialog(activity).create();
            dialogDownload.setCancelable(false);
        }
        if (dialogDownload != null && !dialogDownload.isShowing()) {
            dialogDownload.show();
        }
//        下载地址后加随机参数
        downloadDetailUrl = downloadDetailUrl + "?random=" + (System.currentTimeMillis() / 1000);
        // The appended timestamp in seconds makes each request URL different, and the saved file
        // name is cut from this full URL, so it includes the suffix.
        update(downloadDetailUrl);
    }

    //构造一个下载中的弹窗
    private AlertDialog.Builder createDowloadDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("正在更新");
        // Inflating with a null parent is fine here, because the dialog supplies the container for
        // the view.
        View v = LayoutInflater.from(activity).inflate(R.layout.core_softupdate_progress, null);
        //进度条
        mProgress = v.findViewById(R.id.update_progress);
        tvProgress = v.findViewById(R.id.tv_progress);
        builder.setView(v);
        return builder;
    }

    //下载文件
    private void update(String url) {
        MyLog.i("123", "下载地址=" + url);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        // Asks for an uncompressed body, so the bytes read can be compared with the length the
        // server reports.
        builder.addHeader("Accept-Encoding", "identity");
        OkHttpClient client = new OkHttpClient();
        // enqueue runs both callbacks on OkHttp's background threads, which is why every outcome
        // goes to the handler instead of touching the views from here.
        client.newCall(builder.url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // Connection errors, timeouts and cancellation all end in the same FAILED
                // handling.
                AndroidUtils.sendMsg(handler, FAILED, "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A non-2xx response, or a response without a body, is handled the same way as
                    // a network failure.
                    if (response.isSuccessful() && response.body() != null) {
                        //下载
                        byte[] buffer = new byte[2048];
                        int len;
                        //输入流
                        InputStream is = response.body().byteStream();
                        //获取文件长度
                        long total = response.body().contentLength();
                        //输出的文件流保存到本地
                        File f = new File(isExistDir(), getNameFromUrl(url));
                        FileOutputStream fos = new FileOutputStream(f);
                        long sum = 0;//总共读取的
                        while ((len = is.read(buffer)) != -1) {
                            //writing
                            fos.write(buffer, 0, len);
                            sum += len;
                            // Bytes read so far divided by the reported length: with total 4096
                            // and sum 1024 this gives 25. A message is sent for each 2048-byte
                            // chunk, so the handler may receive the same value many times.
                            int progress = (int) (sum * 1.0f / total * 100);
                            AndroidUtils.sendMsg(handler, UPDATE, progress);
                        }
                        // The file is flushed and closed before END is sent, so the installer is
                        // handed a complete file.
                        fos.flush();
                        //关闭流
                        is.close();
                        fos.close();
                        //下载好了数据进行安装
                        AndroidUtils.sendMsg(handler, END, f.getAbsolutePath());

                    } else {
                        AndroidUtils.sendMsg(handler, FAILED, "");
                    }
                } catch (Exception e) {
                    // Any exception while creating or writing the file ends in the same FAILED
                    // message as a network error.
                    AndroidUtils.sendMsg(handler, FAILED, "");
                }

            }
        });
    }

    //判断文件目录是否存在，不存在则创建
    private String isExistDir() throws IOException {
        //创建新的目录来存放安装包
        File apkDir = new File(Environment.getExternalStorageDirectory(), "hs");
        //创建目录失败时创建文件
        if (!apkDir.mkdirs()) {
            // mkdirs also returns false when the "hs" directory already exists; the path is
            // returned in either case.
            apkDir.createNewFile();
        }
        return apkDir.getAbsolutePath();
    }

    private String getNameFromUrl(String url) {
        // Keeps everything after the last slash: ".../app.apk?random=123" gives
        // "app.apk?random=123", and a string with no slash is returned whole.
        return url.substring(url.lastIndexOf("/") + 1);
    }


    //安装程序
    public void installProcess(Activity activity) {
//        是否打开自己客户端的权限

        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            // Built and shown the first time it is needed; later calls only show it again if it
            // was dismissed. Nothing here installs after the settings screen closes, so
            // installProcess has to be called again at that point.
            if (dialogOpenPermission == null) {
                dialogOpenPermission = openPermissionDialog(activity).create();
                dialogOpenPermission.show();
            }
            if (dialogOpenPermission != null && !dialogOpenPermission.isShowing()) {
                dialogOpenPermission.show();
            }
        } else {
            // This branch is also taken when activity is null, and installApk then does nothing.
            installApk(activity);
        }
    }

    //弹出确定打开安装允许框
    @RequiresApi(api = Build.VERSION_CODES.O)
    private AlertDialog.Builder openPermissionDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("安装此应用需要手动授权，请去设置中开启权限");
        builder.setPositiveButton("去设置", (dialog, which) -> {
                    // Opens the system screen where the user lets this package install other apps;
                    // the activity gets the given request code back in onActivityResult.
                    Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    activity.startActivityForResult(intent, 10086);
                    dialog.dismiss();
                }
        );
        builder.setCancelable(false);
        return builder;

    }

    private void installApk(Activity activity) {
        // Does nothing until a finished download has set openApkUrl.
        if ((activity != null) && StrUtil.isNotEmpty(openApkUrl)) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);//7.0以上权限
                // The authority must match a provider declared in the manifest, and the file must
                // sit under a path that provider exposes.
                Uri uri = FileProvider.getUriForFile(activity, "com.soldelio.homsomLive.fileprovider", new File(openApkUrl));
                install.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                //兼容7。0一下版本
                install.setDataAndType(Uri.fromFile(new File(openApkUrl)), "application/vnd.android.package-archive");
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(install);
        }
    }

    /**
     * Bound to the looper of the thread that creates this object, so the view updates below run on
     * that thread, in the order the messages arrive.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case UPDATE:
                    //下载中
                    if (mProgress != null) {
                        mProgress.setMax(100);
                        mProgress.setProgress(message.arg1);
                        // The percentage is read from arg1.
                        tvProgress.setText(String.valueOf(message.arg1 + "%"));
                    }
                    break;
                case END:
                    //下载完成
                    if (dialogDownload != null) {
                        dialogDownload.dismiss();
                    }
                    // obj holds the absolute path of the saved file; storing it here is what lets
                    // installApk, and the check in isShowUpdate, see that the download has
                    // finished.
                    openApkUrl = (String) message.obj;
                    installProcess(activity);
                    break;
                case FAILED:
                    //下载失败
                    if (dialogDownload != null) {
                        // On failure every dialog is closed, including the update prompt, so a
                        // later showNoticeDialog call can show the prompt again.
                        dialogDownload.dismiss();
                    }
                    if (dialogUdpate != null) {
                        dialogUdpate.dismiss();
                    }
                    if (dialogOpenPermission != null) {
                        dialogOpenPermission.dismiss();
                    }
                    ToastUtils.showShort("更新失败，请到应用市场更新");
                    break;
                default:
                    break;
            }
            // Returning false lets the message go on to the Handler's own handleMessage, which
            // does nothing for a plain Handler.
            return false;
        }
    });
}
