/*
 * Shows an update prompt for a Version passed in the "verNode" extra, downloads the APK into the
 * cache directory, and installs it. On Android 8 and later it first asks for permission to install
 * unknown apps. setConfirmBtn moves the confirm button through three states: 0 to download, 1 to
 * install, 2 to retry. The download callback reports to the UI only through handler messages: arg1
 * carries a percent, or -1 to hide progress; what 1 means failure, and what 2 means success with
 * the file path in obj. The back key is swallowed, so the screen closes only through cancel on
 * non-forced updates.
 */
package cn.lorvedex.ui.activity.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import cn.lorvedex.R;
import cn.lorvedex.TouApplication;
import cn.lorvedex.bean.Version;
import cn.lorvedex.model.DownloadModel;
import cn.lorvedex.util.ApkInstaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 版本更新窗口
 **/
public class UpdateActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener {

    private Button btn_cancel, btn_confirm;
    protected View ll_progress;
    private RelativeLayout mProLy;
    protected ProgressBar pb_down;
    /**
     * The request code used when opening the unknown-sources settings screen and matched again in
     * onActivityResult.
     */
    private int INSTALL_PACKAGES_REQUESTCODE = 1;
    protected TextView tv_progress;
    /**
     * -1 means no percent has been shown yet; setProgressBar compares against it to skip repeated
     * updates.
     */
    protected int lastProgress = -1;
    private View mLineView;
    private TextView tv_title, tv_content;
    private Version mVerNode;
    private DownloadModel model;

    /**
     * A Handler created without a Looper uses the creating thread's looper, here the UI thread
     * that builds the activity, so download threads can post to it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message first goes to setProgressBar. Progress messages leave what at 0 and
            // fall to default; failure and success send -1, which hides the bar.
            setProgressBar(msg.arg1);
            switch (msg.what) {
                case 1:
                    Toast.makeText(UpdateActivity.this, getString(R.string.upgrade_dialog_download_failure_retry), Toast.LENGTH_LONG).show();
                    setConfirmBtn(2);
                    break;
                case 2:
                    // Stores the downloaded path on the Version so the install listener and the
                    // permission callbacks can read it.
                    mVerNode.setApkFile((String) msg.obj);
                    setConfirmBtn(1);
                    // Clicks the install listener that setConfirmBtn(1) just attached, so
                    // installation starts without a user tap.
                    UpdateActivity.this.btn_confirm.performClick();
                    break;
                default:
                    break;
            }
        }
    };
    private boolean isCancel = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.update_activity_ly);
        // If the extra is missing, the buttons are left unconfigured and have no listeners.
        mVerNode = (Version) getIntent().getSerializableExtra("verNode");

        mProLy = findViewById(R.id.life_update_progerss_ly);
        findViewById(R.id.rl_all).setOnClickListener(this);
        tv_title = findViewById(R.id.life_update_title);
        tv_content = findViewById(R.id.life_update_content);

        btn_cancel = findViewById(R.id.life_update_dialog_btn_cancel);
        btn_confirm = findViewById(R.id.life_update_dialog_btn_update);
        mLineView = findViewById(R.id.life_dialog_left_btn_line);

        if (null != mVerNode) {
            tv_content.setText(mVerNode.getDownloadPrompt());
            setCancelBtn(isForce());
            setConfirmBtn(0);
        }
    }

    private boolean isForce() {
        return mVerNode.isForce();
    }

    // 取消按钮的设置
    private void setCancelBtn(boolean isForce) {
        // Forced updates hide cancel and its divider and give confirm the single-button
        // background; with no cancel and back disabled, the screen cannot be dismissed.
        if (isForce) {
            if (btn_cancel.getVisibility() != View.GONE) {
                btn_cancel.setVisibility(View.GONE);
                mLineView.setVisibility(View.GONE);
            }
            btn_confirm.setBackgroundResource(R.drawable.dialog_single_btn_bg_normal_style);
        } else {
            if (btn_cancel.getVisibility() != View.VISIBLE) {
                btn_cancel.setBackgroundResource(R.drawable.dialog_left_btn_bg_style);
                btn_cancel.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.VISIBLE);
            }
            // Cancel passes the version value through Long.valueOf to TouApplication.setUserId and
            // then closes the screen.
            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    TouApplication.setUserId(Long.valueOf(mVerNode.getVersion()));
                    finish();
                }
            });
            btn_confirm.setBackgroundResource(R.drawable.dialog_right_btn_bg_normal_style);
        }
    }

    /**
     * 设置确认按钮样式
     *
     * @param mCode 0--更新；1--安装；2--重试下载
     */
    private void setConfirmBtn(final int mCode) {
        // Confirm is made visible first because the download and retry listeners hide it while
        // progress shows.
        if (btn_confirm.getVisibility() != View.VISIBLE) {
            btn_confirm.setVisibility(View.VISIBLE);
        }

        switch (mCode) {
            case 0: //更新
                btn_confirm.setText(R.string.upgrade_dialog_btn_download);
                btn_confirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        btn_cancel.setBackgroundResource(R.drawable.dialog_single_btn_bg_style);
                        btn_confirm.setVisibility(View.GONE);
                        mLineView.setVisibility(View.GONE);
                        mProLy.setVisibility(View.VISIBLE);
                        // Starts the download; progress and the outcome come back as handler
                        // messages that drive setProgressBar and setConfirmBtn.
                        downFile(mVerNode.getDownloadUrl());
                    }
                });

                break;
            case 1: // 安装
                btn_confirm.setText(R.string.upgrade_dialog_btn_install);
                // Install state hides the progress area and restores the divider next to the
                // confirm button.
                mLineView.setVisibility(View.VISIBLE);
                mProLy.setVisibility(View.GONE);
                btn_confirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        checkIsAndroidO(UpdateActivity.this, mVerNode.getApkFile());
                    }
                });
                break;
            case 2: // 重试
                mLineView.setVisibility(View.VISIBLE);
                btn_confirm.setText(getString(R.string.upgrade_dialog_btn_download_failure));
                btn_confirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        btn_confirm.setVisibility(View.GONE);
                        mLineView.setVisibility(View.GONE);
                        mProLy.setVisibility(View.VISIBLE);
                        // Retry runs downFile on a new thread; results still reach the UI only
                        // through the handler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                downFile(mVerNode.getDownloadUrl());
                            }
                        }).start();

                    }
                });
                break;
            default:

                break;
        }
    }

    /**
     * A negative value hides the progress area and resets lastProgress, but only once the views
     * have been looked up. Otherwise it looks up the views lazily, shows them, and updates only
     * when the percent changed. For example, two chunks that both compute 42 update the text once.
     */
    private void setProgressBar(int pg) {
        if (pg < 0) {

            if (null != ll_progress) {
                ll_progress.setVisibility(View.GONE);
                mLineView.setVisibility(View.GONE);
                lastProgress = -1;
            }
            return;
        }

        if (ll_progress == null) {
            // This is the same id as mProLy, so both fields refer to one layout.
            ll_progress = findViewById(R.id.life_update_progerss_ly);
            pb_down = (ProgressBar) ll_progress.findViewById(R.id.life_update_progerss);
            tv_progress = (TextView) ll_progress.findViewById(R.id.life_update_progerss_txt);
        }
        if (ll_progress.getVisibility() != View.VISIBLE) {
            ll_progress.setVisibility(View.VISIBLE);
        }
        if (lastProgress != pg) {
            pb_down.setProgress(pg);
            tv_progress.setText(pg + "%");
            lastProgress = pg;
        }
    }

    public void downFile(final String url) {
        Log.d("SettingPresenter", "downFile: ");
        model = DownloadModel.getInstance();
        model.download(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message mess = new Message();
                mess.what = 1;
                mess.arg1 = -1;
                handler.sendMessage(mess);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;
                // 下载保存的文件
                File file = null;
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an exception so it takes the same
                        // cleanup-and-failure path as a read error.
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    // OkHttp returns -1 when the length is unknown. The percent then comes out
                    // negative, and setProgressBar treats that as "hide" rather than showing a
                    // value.
                    long total = response.body().contentLength();
                    if (is != null) {
                        Log.d("SettingPresenter", "onResponse: 不为空");
                        // A fixed file name in the cache directory, so each download replaces the
                        // previous one.
                        file = new File(getCacheDir(), "Tou" + ".apk");
                        if (file.exists()) {
                            file.delete();
                        }
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            Message mesaaage = new Message();
                            // Float division, then truncation: 1,024,000 of 2,048,000 bytes gives
                            // 50; 1,000 of 3,000 gives 33.
                            mesaaage.arg1 = (int) (sum * 100.0f / total);
                            handler.sendMessage(mesaaage);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    if (fos != null) {
                        fos.close();
                    }
                    // Success hides progress through arg1 -1 and hands the saved path to the
                    // handler's case 2.
                    Message mess = new Message();
                    mess.what = 2;
                    mess.arg1 = -1;
                    mess.obj = file.getPath();
                    handler.sendMessage(mess);
                } catch (Exception e) {
                    // Any failure deletes the partial file, so install is never offered for a
                    // truncated APK.
                    if (file != null) {
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    Message mess = new Message();
                    mess.what = 1;
                    mess.arg1 = -1;
                    handler.sendMessage(mess);
                    Log.d("SettingPresenter", e.toString());
                } finally {
                    // Closes both streams quietly; fos may already have been closed on the success
                    // path.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {

                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed on both key down and key up, so the system never finishes the activity
        // from it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {

                return true;
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.life_update_dialog_btn_update:
                break;

            default:
                break;
        }

    }

    private void checkIsAndroidO(Context context, String apkPath) {
        // From Android 8, installing needs the per-app unknown-sources permission. Without it, a
        // dialog opens that app's settings page, and onActivityResult runs this check again on
        // return.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = context.getPackageManager().canRequestPackageInstalls();
            if (b) {
                ApkInstaller.installApk(this, apkPath);

            } else {
                new AlertDialog.Builder(context)
                        .setMessage(context.getText(R.string.installation_permission_txt))
                        .setPositiveButton(context.getText(R.string.go_to_set), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                ((Activity) context).startActivityForResult(intent, INSTALL_PACKAGES_REQUESTCODE);
                            }
                        })
                        .setNegativeButton(context.getText(R.string.cancel), null)
                        .create()
                        .show();
            }
        } else {
            //8.0以下
            ApkInstaller.installApk(this, apkPath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-runs the install check whatever request produced this result.
        checkIsAndroidO(this, mVerNode.getApkFile());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen repeats the check; if permission is still off, the
        // dialog appears again.
        if (requestCode == INSTALL_PACKAGES_REQUESTCODE) {
            checkIsAndroidO(this, mVerNode.getApkFile());
        }
    }

    private void doNext(int requestCode, int[] grantResults) {
        // Installs only for the matching request code when the first permission result was
        // granted.
        if (requestCode == INSTALL_PACKAGES_REQUESTCODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkIsAndroidO(this, mVerNode.getApkFile());
            }
        }
    }
}
