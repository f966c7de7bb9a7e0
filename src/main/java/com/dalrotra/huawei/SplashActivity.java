/*
 * Drives the launch screen: after a network check it requests storage permissions, and once they
 * are granted it tries a silent Huawei ID sign-in. Any successful sign-in, silent or interactive,
 * goes through goToMain, which saves the name and avatar via SPUtils and replaces this screen with
 * MainActivity. If silent sign-in fails with an ApiException, the login view is shown; tapping it
 * launches the interactive sign-in intent with request code 8888, and the outcome arrives in
 * onActivityResult. The SPUtils click flag links these steps to onRestart, so returning from the
 * sign-in screen does not restart the permission and silent sign-in flow.
 */
package com.dalrotra.huawei;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.dalrotra.huawei.act.MainActivity;
import com.dalrotra.huawei.utils.CheckUpdateUtil;
import com.dalrotra.huawei.utils.DialogHelper;
import com.dalrotra.huawei.utils.NetworkUtils;
import com.dalrotra.huawei.utils.OtherUtils;
import com.dalrotra.huawei.utils.RxSchedulers;
import com.dalrotra.huawei.utils.SPUtils;
import com.dalrotra.huawei.utils.SuperDialog;
import com.dalrotra.huawei.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SplashActivity extends AppCompatActivity {


    @BindView(R.id.app_logo)
    ImageView mAppLogo;

    @BindView(R.id.ll_hw_logn)
    View mLlHwLogin;

    DialogHelper mDialogHelper;

    /**
     * Counts interactive sign-in retries after status 10; it starts at 0 and is only ever
     * incremented.
     */
    private int tryRequsetNum;

    /**
     * Held so onDestroy can dispose the permission subscription.
     */
    private Disposable permissionDisposable;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_v1);
        bind = ButterKnife.bind(this);
        mDialogHelper = new DialogHelper(SplashActivity.this);
         // Clears a flag left over from an earlier run, so onRestart does not wrongly take the
         // wait-message branch.
         SPUtils.setHasClickHwLogin(false);
        // Without a network, neither the permission request nor silent sign-in starts; only the
        // toast is shown.
        if(NetworkUtils.isConnectedAndAvailable(SplashActivity.this)){
            requestPermissions();
        }else{
            ToastUtils.toastLongCenter("当前网络不可用，请检查网络是否连接正常");
        }

        JosAppsClient appsClient = JosApps.getJosAppsClient(this, null);
        appsClient.init();

        // 华为登录
        mLlHwLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NetworkUtils.isConnectedAndAvailable(SplashActivity.this)){
                    // Set before launching sign-in so that onRestart, reached when the sign-in
                    // screen closes, shows a wait message instead of requesting permissions again.
                    SPUtils.setHasClickHwLogin(true);
                    if (mDialogHelper != null) {
                        mDialogHelper.setInfo("加载中...");
                    }
                    hwLogin();
                }else{
                    ToastUtils.toastLongCenter("当前网络不可用，请检查网络是否正常");
                }
            }
        });

        // Called regardless of network state or sign-in outcome.
        CheckUpdateUtil.hwCheckUpdate();
    }

    /**
     * Unlike silenceLogin, this asks for an ID token and shows the interactive sign-in UI; the
     * result comes back through onActivityResult under code 8888.
     */
    private void hwLogin(){
        // 参数设置
        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setIdToken().createParams();
        // 拉起登录控件
        HuaweiIdAuthService service = HuaweiIdAuthManager.getService(SplashActivity.this, authParams);
        startActivityForResult(service.getSignInIntent(), 8888);
    }

    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when every requested permission is granted. The write
        // permission is then checked once more before silent sign-in, and a denial opens the
        // settings dialog.
        permissionDisposable = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .compose(RxSchedulers.<Boolean>compose())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean accept) throws Exception {
                        if (accept) {
                            if (OtherUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                silenceLogin();
                            }
                        } else {
                            Logger.e("false==");
                            showDialog();
                        }
                    }
                });
    }


    /**
     * Tries to sign in without any UI using the default parameters; each listener hides the
     * loading dialog before acting.
     */
    private void silenceLogin() {
        if (mDialogHelper != null) {
            mDialogHelper.setInfo("加载中...");
        }
        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).createParams();
        HuaweiIdAuthService service = HuaweiIdAuthManager.getService(SplashActivity.this, authParams);
        Task<AuthHuaweiId> task = service.silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId authHuaweiId) {
                Logger.e("静默登录-成功");
                if (mDialogHelper != null) {
                    mDialogHelper.hide();
                }
                goToMain(authHuaweiId);
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (mDialogHelper != null) {
                    mDialogHelper.hide();
                }
                // Only ApiException failures reveal the login view; any other exception just hides
                // the dialog.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // 表示静默登录失败
                    mLlHwLogin.setVisibility(View.VISIBLE);
                    Logger.e("静默登录-失败" + apiException.getStatusCode());
                }
            }
        });
    }

    /**
     * Finishes the splash before starting MainActivity, so pressing back in MainActivity does not
     * return here.
     */
    private void goToMain(AuthHuaweiId authInfo) {
        SPUtils.setUserName(authInfo.getDisplayName());
        SPUtils.setAvatar(authInfo.getAvatarUriString());
        Toast.makeText(App.getInstance(), "已登录", Toast.LENGTH_SHORT).show();
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        // The extra is the four-character string "null", not a null value.
        intent.putExtra(Constants.NORMAL_PROCESS_FLAG, "null");
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.e("SplashActivity-onStart");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared on every result, so a later onRestart runs the permission flow again, and set
        // again when sign-in is retried.
        SPUtils.setHasClickHwLogin(false);
        if (requestCode == 8888) {
            // 在Activity中通过这里代码获取登录信息
            Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
            if (authHuaweiIdTask.isSuccessful()) {
                //获取登录信息
                AuthHuaweiId huaweiAccount = authHuaweiIdTask.getResult();
                if (mDialogHelper != null) {
                    mDialogHelper.hide();
                }
                goToMain(huaweiAccount);
                Logger.e("登录成功");
            } else {
                int status = ((ApiException) authHuaweiIdTask.getException()).getStatusCode();
                // Status 10 is retried at most twice: the counter goes from 0 to 1, then from 1 to
                // 2, and a third failure with status 10 hides the dialog and shows the status code
                // in a toast.
                if (status == 10 && tryRequsetNum < 2) {
                    tryRequsetNum++;
                    SPUtils.setHasClickHwLogin(true);
                    hwLogin();
                } else {
                    if (mDialogHelper != null) {
                        mDialogHelper.hide();
                    }
                    ToastUtils.toastCenter("登录失败-" + ((ApiException) authHuaweiIdTask.getException()).getStatusCode());
                }
                //获取登录失败原因
                Logger.e("登录失败" + "-idToken:" + ((ApiException) authHuaweiIdTask.getException()).getStatusCode());
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.e("1111");
        Logger.e("SplashActivity-onRestart");
        // While the flag is set and the dialog helper exists, only a wait message is shown.
        // Otherwise permissions are requested again, which picks up any changes made on the
        // settings page opened by showDialog.
        if (SPUtils.isHasClickHwLogin()) {
            if (mDialogHelper != null) {
                mDialogHelper.setInfo("请稍等片刻...");
                return;
            }

        }
        requestPermissions();
    }

    /**
     * Returns an empty string for a blank package name or for one that is not installed, and
     * returns null only if the package manager gives back no info.
     */
    public String getAppVersionName(String pkgName) {
        if (isSpace(pkgName)) {
            return "";
        }
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkgName, 0);
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True for null, empty or all-whitespace text; for example, two spaces give true, while " a"
     * stops at the letter and gives false.
     */
    private boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private Unbinder bind;

    /**
     * Cannot be dismissed by touching outside. The positive button opens this app's details page
     * in system settings, and the negative button closes the activity.
     */
    public void showDialog() {
        new SuperDialog(this)
                .message("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。")
                .setCanceledOnTouchOutside(false)
                .posListener(new SuperDialog.OnDialogPositiveListener() {
                    @Override
                    public void onPositiveClick(AlertDialog dialog) {
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                        dialog.cancel();
                    }
                })
                .negListener(new SuperDialog.OnDialogNegativeListener() {
                    @Override
                    public void onNegativeClick(AlertDialog dialog) {
                        dialog.cancel();
                        finish();
                    }
                })
                .create();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) bind.unbind();
        // Disposing stops a pending permission result from calling back into a destroyed activity.
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
