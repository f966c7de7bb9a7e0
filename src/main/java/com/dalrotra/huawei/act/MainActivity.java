/*
 * Runs the app's main screen: a drawer with update, contact, sign-out and VIP entries, a toolbar,
 * and a two-page ViewPager of AddVideoCoverFrag and ManagerFrag linked to tabs. The BaseActivity
 * hooks run in order: initDatasBeforeViews checks the launch extra, the network and
 * PermissionUtil.hasF(), and fetches the product price into the Constants texts when hasF() is
 * false. Then initDatasAfterViews builds the drawer and pager, and initListeners wires the shared
 * click handler. A purchase goes from gotoPay to the HMS IAP screen and back to onActivityResult,
 * where doCheck verifies the signed purchase data before PermissionUtil.createF() is called. The
 * static currentIndex carries the selected page across instances and into onResume.
 */
package com.dalrotra.huawei.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.hms.support.log.common.Base64;
import com.dalrotra.huawei.App;
import com.dalrotra.huawei.Constants;
import com.dalrotra.huawei.R;
import com.dalrotra.huawei.adapter.CommonFragPagerAdapter;
import com.dalrotra.huawei.base.BaseActivity;
import com.dalrotra.huawei.frag.AddVideoCoverFrag;
import com.dalrotra.huawei.frag.ManagerFrag;
import com.dalrotra.huawei.utils.CacheUtils;
import com.dalrotra.huawei.utils.CheckUpdateUtil;
import com.dalrotra.huawei.utils.IntentUtil;
import com.dalrotra.huawei.utils.NetCheckUtils;
import com.dalrotra.huawei.utils.NetworkUtils;
import com.dalrotra.huawei.utils.PermissionUtil;
import com.dalrotra.huawei.utils.SPUtils;
import com.dalrotra.huawei.utils.SuperDialog;
import com.dalrotra.huawei.utils.ToastUtils;
import com.dalrotra.huawei.utils.cockroach.Cockroach;
import com.orhanobut.logger.Logger;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import org.json.JSONException;

public class MainActivity extends BaseActivity {
    //buy的id
    private static final int REQ_CODE_BUY = 100;
    /**
     * The page number onResume looks for; when currentIndex equals it, the pager moves to page 3 -
     * 2 = 1, which is ManagerFrag.
     */
    private final int RESULT_VIDEO_LIST_INDEX = 3;

    /**
     * Window used by doubleClickExit: a second back press within 2000 ms of the first one exits.
     */
    private final long TWO_THOUSAND_MILLISECONDS = 2000;
    /**
     * Compared with the NORMAL_PROCESS_FLAG extra in initDatasBeforeViews.
     */
    private final String NULL = "null";
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * only ever shows the hint.
     */
    private long oneClickTime;

    //抽屉布局View
    @BindView(R.id.dl)
    DrawerLayout dl;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tby)
    TabLayout mTby;

    @BindView(R.id.fl_main_container)
    FrameLayout mFlMain;

    /**
     * Public so other classes can switch pages; onResume checks it for null before using it.
     */
    @BindView(R.id.vp_main)
    public ViewPager mVpMain;

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.ll_inquire)
    View mLlInquire;
    /**
     * The tv_inquire view acts as the VIP button; the tv_inquire case of mOnClickListener handles
     * its clicks.
     */
    @BindView(R.id.tv_inquire)
    AppCompatImageView mIvVip;
    @BindView(R.id.ll_quit)
    View mLlQuit;

    /**
     * Pager pages in display order: index 0 is AddVideoCoverFrag and index 1 is ManagerFrag;
     * titles gives one tab label per entry.
     */
    ArrayList<Fragment> mFragments;
    String[] titles;
    public static final String CURRENT_INDEX_FLAG = "CURRENT_INDEX_FLAG";
    /**
     * Selected page shared by all instances: read from the launch intent, updated on every page
     * change, and reset to 0 once onResume handles the value 3. Because it is public and static,
     * any class can set it before onResume runs.
     */
    public static int currentIndex;

    @Override
    public int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the value 3 triggers the jump; after the reset to 0, later resumes do nothing until
        // currentIndex is set to 3 again.
        if (currentIndex == RESULT_VIDEO_LIST_INDEX) {
            currentIndex = 0;
            if (null != mVpMain) {
                Logger.e("mVpMain.setCurrentItem(3, true)");
                mVpMain.setCurrentItem(RESULT_VIDEO_LIST_INDEX - 2, true);
            }
        }
    }

    @Override
    public void initDatasBeforeViews() {
        super.initDatasBeforeViews();

        String extra = getIntent().getStringExtra(Constants.NORMAL_PROCESS_FLAG);


        //检测主页的index
        currentIndex = getIntent().getIntExtra(CURRENT_INDEX_FLAG, 0);
        Logger.e("currentIndex:" + currentIndex);

        // The activity finishes with a re-enter hint unless the extra is exactly the string
        // "null"; a missing extra also finishes, because equals(null) is false.
        if (!NULL.equals(extra)) {
            ToastUtils.toastCenter("请退出后重新进入");
            finish();
        }
        if (!NetworkUtils.isConnectedAndAvailable(this)) {
            ToastUtils.toastCenter("网络似乎断了，请重连网络");
            finish();
        }

        // init() runs before hasF() is asked; the price lookup and NetCheckUtils.check(false)
        // happen only when hasF() returns false.
        PermissionUtil.init();
        if (!PermissionUtil.hasF()) {
            IapClient iapClient = Iap.getIapClient(this);
            // Asks HMS IAP for the single product built by createProductInfoReq; the listeners run
            // asynchronously after this method returns.
            Task<ProductInfoResult> task = iapClient.obtainProductInfo(createProductInfoReq());
            task.addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
                @Override
                public void onSuccess(ProductInfoResult result) {
                    // Only index 0 is read because the request names one product id.
                    if (result != null && !result.getProductInfoList().isEmpty()) {
                        String price = result.getProductInfoList().get(0).getPrice();
                        Logger.e("price-1:" + price);
                        if (!TextUtils.isEmpty(price)) {
                            // Drops the first character of the price, e.g. "¥6.00" becomes "6.00",
                            // and puts the rest into both VIP prompt texts; content2 is the
                            // message the VIP dialog in mOnClickListener shows.
                            String substring = price.substring(1);
                            Constants.content1 = "体验次数已用完，" + substring + "元开通VIP可无限次使用";
                            Constants.content2 = substring + "元开通VIP可无限次使用";
                            Logger.e("price-content-1:" + Constants.content1);
                            Logger.e("price-content-2:" + Constants.content2);
                        }
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // On failure, Constants.content1 and content2 keep whatever values they
                    // already had; the error is only logged and toasted.
                    Logger.e("price-error:" + e.getMessage());
                    Toast.makeText(MainActivity.this, "error:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

            // This runs right after the price query is sent, not after it completes.
            NetCheckUtils.check(false);
        }
    }

    @Override
    public void initDatasAfterViews() {
        super.initDatasAfterViews();
        //每次进来先清空缓存
        CacheUtils.deleteAllCacheFiles();

        // The toolbar must become the action bar before the drawer toggle is attached to it.
        setSupportActionBar(toolbar);

        // The toggle listens to the drawer to animate the toolbar's navigation icon, and syncState
        // sets that icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, dl, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        dl.addDrawerListener(toggle);
        toggle.syncState();

        findViewById(R.id.ll_check_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckUpdateUtil.hwCheckUpdate();
                dl.closeDrawer(GravityCompat.START);
            }
        });

        // initVp reads currentIndex, so initDatasBeforeViews must already have set it from the
        // intent.
        initVp();

        // Glide loads the saved avatar asynchronously and shows ic_default_user if the load fails.
        Glide.with(this).load(SPUtils.getAvatar()).error(R.drawable.ic_default_user).into(mIvAvatar);
        // Prefixing "" turns the stored value into a String for setText.
        mTvUsername.setText("" + SPUtils.getUsername());
    }

    private void initVp() {
        mFragments = new ArrayList<>();
        AddVideoCoverFrag addVideoCoverFrag = new AddVideoCoverFrag();
        ManagerFrag managerFrag = new ManagerFrag();

        mFragments.add(addVideoCoverFrag);
        mFragments.add(managerFrag);

        // AddVideoCoverFrag gets a reference to the same ManagerFrag instance that the pager
        // shows.
        addVideoCoverFrag.setManagerFrag(managerFrag);

        // If the title_array lookup throws, two fixed titles are used, so the adapter still gets
        // one title per fragment.
        try {
            titles = getResources().getStringArray(R.array.title_array);
        } catch (Exception e) {
            // 防止stringarray缺失
            titles = new String[]{"视频封面", "保存列表"};
        }
        CommonFragPagerAdapter commonFragPagerAdapter = new CommonFragPagerAdapter(this, mFragments, titles);
        mVpMain.setAdapter(commonFragPagerAdapter);
        // A limit of 3 is more than the two pages, so neither fragment is destroyed when the user
        // swipes.
        mVpMain.setOffscreenPageLimit(3);
        mVpMain.setCurrentItem(currentIndex);

        // Passing false builds the tabs once from the adapter and does not refresh them when the
        // adapter's data changes.
        mTby.setupWithViewPager(mVpMain, false);

        mVpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the static currentIndex in step with the visible page; selecting page 1
                // makes ManagerFrag reload its data.
                currentIndex = position;
                if (position == 1) {
                    managerFrag.notifyDatas();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 初始化各个监听器
     */
    @Override
    public void initListeners() {
        super.initListeners();
        // All three views share mOnClickListener, which branches on the clicked view's id.
        mIvVip.setOnClickListener(mOnClickListener);
        mLlInquire.setOnClickListener(mOnClickListener);
        mLlQuit.setOnClickListener(mOnClickListener);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.e("状态-requestCode-1:" + requestCode + " resultCode:" + resultCode);

        // The request code passed to startResolutionForResult in gotoPay.
        if (requestCode == REQ_CODE_BUY) {
            // With a null result intent there is nothing to parse, so an error toast is shown and
            // no purchase is processed.
            if (data == null) {
                Logger.e("状态-error");
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
                return;
            }
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
            Logger.e("状态-purchaseResultInfo.getReturnCode():" + purchaseResultInfo.getReturnCode());
            // Only code 0 can grant access, and only after doCheck accepts the signature; 60051
            // goes through NetCheckUtils.check(true) instead; any code without a case is shown as
            // a failure.
            switch (purchaseResultInfo.getReturnCode()) {
                case 0:
                    // pay success
                    // process purchase result success
                    boolean success = doCheck(purchaseResultInfo.getInAppPurchaseData(), purchaseResultInfo.getInAppDataSignature(), "");
                    if (success) {
                        // createF() is reached only after the signature check passes.
                        PermissionUtil.createF();
                        ToastUtils.toastLongSuccessCenter("开通成功");
                        Logger.e("状态-Pay successful,doCheck-success");
                    } else {
                        Logger.e("状态-Pay successful,sign failed");
                        Toast.makeText(this, "Pay failed", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 60051:
                    // product already owned
                    Logger.e("状态-you have owned the product");
                    NetCheckUtils.check(true);
                    break;
                case 60000:
                    // cancel order
                    Logger.e("状态-user cancel");
                    Toast.makeText(App.getInstance(), "user cancel", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Logger.e("状态-Pay failed");
                    Toast.makeText(this, "Pay failed", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Requests a purchase intent for productId with price type type. On success it launches the
     * HMS IAP screen with REQ_CODE_BUY, so the result is delivered to the given activity's
     * onActivityResult. The shown caller passes MainActivity.this, which routes the result to the
     * handler above.
     */
    public void gotoPay(final Activity activity, String productId, int type) {
        Logger.e("状态-call createPurchaseIntent");
        IapClient mClient = Iap.getIapClient(activity);
        Task<PurchaseIntentResult> task = mClient.createPurchaseIntent(createPurchaseIntentReq(type, productId));
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                // process result
                Logger.e("状态-createPurchaseIntent, onSuccess");
                // A null result, a null status or a status without a resolution is only logged;
                // the user sees no toast in these cases.
                if (result == null) {
                    Logger.e("状态-result is null");
                    return;
                }
                Status status = result.getStatus();
                if (status == null) {
                    Logger.e("状态-status is null");
                    return;
                }
                if (status.hasResolution()) {
                    try {
                        // start the intent to open HMS IAP Activity
                        status.startResolutionForResult(activity, REQ_CODE_BUY);
                    } catch (IntentSender.SendIntentException exp) {
                        Logger.e(exp.getMessage());
                    }
                } else {
                    Logger.e("状态-intent is null");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Every failure toasts its message; an IapApiException also has its status code
                // logged.
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    Logger.e("状态-handle error scenarios, returnCode: " + returnCode);
                } else {
                    //other external errors
                    Logger.e("状态-Other external errors, returnCode: " + e.getMessage());
                }
            }
        });
    }


    /**
     * Builds the request gotoPay sends: one product id and its price type, using the same type
     * codes as createProductInfoReq.
     */
    private PurchaseIntentReq createPurchaseIntentReq(int type, String productId) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(productId);
        req.setPriceType(type);
        // 产品的类型
        // 0: consumable
        // 1: non-consumable
        // 2: auto-renewable subscription
        return req;
    }

    /**
     * Takes the purchase token from the purchase JSON through createConsumeOwnedPurchaseReq and
     * asks HMS IAP to consume that purchase. PermissionUtil.createF() is called when the consume
     * succeeds; a failure toasts and logs the cause.
     */
    private void consumeOwnedPurchase(Context context, String inAppPurchaseData) {
        Logger.e("状态-call consgumeOwnedPurchase");
        IapClient mClient = Iap.getIapClient(context);
        Task<ConsumeOwnedPurchaseResult> task = mClient.consumeOwnedPurchase(createConsumeOwnedPurchaseReq(inAppPurchaseData));
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                Logger.e("状态-2-consumeOwnedPurchase success");
                PermissionUtil.createF();

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                ToastUtils.toastCenter("开通失败：" + e.getMessage());

                Logger.e("状态-" + e.getMessage());
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                    Logger.e("状态-2-consumeOwnedPurchase fail,returnCode: " + returnCode);
                } else {
                    //other external errors
                    Logger.e("状态-2-Other external errors: " + e.getMessage());
                }
            }
        });


    }

    /**
     * If the purchase JSON cannot be parsed, the JSONException is logged and the request is
     * returned without a purchase token.
     */
    private ConsumeOwnedPurchaseReq createConsumeOwnedPurchaseReq(String inAppPurchaseData) {
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            req.setPurchaseToken(inAppPurchaseDataBean.getPurchaseToken());
        } catch (JSONException e) {
            Logger.e("状态-createConsumeOwnedPurchaseReq JSONExeption");
        }
        return req;
    }

    /**
     * id,价格类型
     */
    private ProductInfoReq createProductInfoReq() {
        ProductInfoReq req = new ProductInfoReq();
        //Consumable = 0,NonConsumable = 1，Subscription = 2
        req.setPriceType(Constants.type);
        //id
        ArrayList<String> products = new ArrayList<>();
        // A single id, Constants.p1, which is the same product gotoPay buys from the VIP dialog;
        // that is why the price reader takes only index 0.
        products.add(Constants.p1);
        req.setProductIds(products);
        return req;
    }

    // SHA256WithRSA verify
    public static boolean doCheck(String content, String sign, String publicKey) {
        // Returns false at once for a null signature; a null content would throw a
        // NullPointerException at getBytes, and the RuntimeException branch rethrows it.
        if (sign == null) {
            return false;
        }
        // Base64 text of the X.509-encoded RSA public key used for every check.
        String publicKeyString = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAo5Ew7zhFyNkfXuFSjPAXhwNFsKa8uAm84RNGRKNWRcWHFazwc5uJ9jtkg3odzvZcOCPBYJrs2P5UosG6ov3Fl5+7o6LeR0es9EzsAeWry/l+xYrgYd2JruGRNw4LS8LgSI7KkBCY/oDtVhBdMRzItigpx4TGNJ02ORUVIUFPrQcxjdTITZl/SodqLNVWk/esREPVePgIVrOuxkOGnhGA+q8GLVgmayhOKB9AGuSZOYsawnSXDchbIKiSG2WJ4DqWhF35E3KMkg8DhGovHJTMyGBP8fGJ+BLhpnhvF4tbYLA0tqzVjy7+sSeFmiuyePm6zvXM5iUdnbmABNXF6znWPQIDAQAB";
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = Base64.decode(publicKeyString);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initVerify(pubKey);
            // The signature covers the content's UTF-8 bytes, so the content must be the exact
            // purchase JSON string; any change to it makes verify return false.
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            byte[] bsign = Base64.decode(sign);
            // True only when the decoded signature matches SHA-256 with RSA over the content under
            // this key.
            return signature.verify(bsign);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 自定义onClick的方法
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Branches on the clicked view's id; an id without a case is ignored.
            switch (v.getId()) {
                //上传进行中
                case R.id.fl_progress:
                    ToastUtils.toastCenter("视频加载或处理中，请稍等片刻");
                    break;
                case R.id.ll_inquire:
                    IntentUtil.startQQ();
                    dl.closeDrawer(GravityCompat.START);
                    break;
                case R.id.ll_quit:
                    // Sign-out is attempted only when the network is available.
                    if (NetworkUtils.isConnectedAndAvailable(MainActivity.this)) {
                        // Builds an auth service from the default params plus an ID token; signOut
                        // then starts asynchronously.
                        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setIdToken().createParams();
                        HuaweiIdAuthService service = HuaweiIdAuthManager.getService(MainActivity.this, authParams);
                        Task<Void> voidTask = service.signOut();

                        // The progress dialog opens before the callbacks, so the callback paths
                        // can hide it; the activity finishes only when cancelAuthorization
                        // succeeds.
                        showDialog("退出中...");
                        voidTask.addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                // After signing out, also cancel the authorization (unbinds the Huawei ID,
                                // so the user has to enter credentials again on the next sign-in)
                                service.cancelAuthorization().addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task) {
                                        hideDialog();
                                        // A failure that is not an ApiException hides the dialog
                                        // and shows no message.
                                        if (task.isSuccessful()) {
                                            ToastUtils.toastCenter("退出成功");
                                            finish();
                                        } else {
                                            // Determine the exception type.
                                            Exception exception = task.getException();
                                            if (exception instanceof ApiException) {
                                                int statusCode = ((ApiException) exception).getStatusCode();
                                                ToastUtils.toastCenter("退出登录失败-" + statusCode);
                                            }
                                        }
                                    }
                                });
                                voidTask.addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        hideDialog();
                                        ToastUtils.toastCenter( "退出登录失败-" + e.getMessage());
                                    }
                                });
                            }
                        });
                        // The drawer closes at once, without waiting for sign-out to finish.
                        dl.closeDrawer(GravityCompat.START);
                    } else {
                        ToastUtils.toastLongCenter("当前网络不可用，请检查网络是否正常");
                    }
                    break;
                case R.id.tv_inquire:
                    // Without VIP (hasF() false), a dialog shows Constants.content2, which the
                    // price lookup may have filled in; its positive button starts gotoPay for
                    // Constants.p1 with Constants.type.
                    if (!PermissionUtil.hasF()) {
                        new SuperDialog(MainActivity.this)
                                .message(Constants.content2)
                                .posBtInfo("前往")
                                .posListener(new SuperDialog.OnDialogPositiveListener() {
                                    @Override
                                    public void onPositiveClick(AlertDialog dialog) {
                                        ToastUtils.toastBottom("跳转中...");
                                        // Without a connection the dialog stays open and a toast
                                        // at the top asks the user to check the network.
                                        if (NetworkUtils.isConnected(MainActivity.this)) {
                                            dialog.cancel();
                                            Toast toast = Toast.makeText(App.getInstance(), "启动中...", Toast.LENGTH_LONG);
                                            toast.show();
                                            gotoPay(MainActivity.this, Constants.p1, Constants.type);
                                        } else {
                                            Toast toast = Toast.makeText(App.getInstance(), "网络似乎断了，请检查网络连接是否正常", Toast.LENGTH_SHORT);
                                            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                                            toast.show();
                                        }
                                    }
                                })
                                .create();
                    } else {
                        ToastUtils.toastCenter("您已开通VIP，无需再次开通");
                    }
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // App.needDoubleExit chooses between the two-press exit and the normal back behaviour.
        if (App.needDoubleExit) {
            doubleClickExit();
        } else {
            super.onBackPressed();
        }
        Logger.e("onBackPressed");
    }

    /**
     * 双击退出
     */
    public void doubleClickExit() {
        // Example: with oneClickTime at 0, a press at time T is far more than 2000 ms later, so T
        // is stored and the hint shows. A press at T + 1500 falls within 2000 ms, so the cache is
        // cleared and the activity goes back. A press at T + 2500 would instead restart the cycle.
        if (System.currentTimeMillis() - oneClickTime > TWO_THOUSAND_MILLISECONDS) {
            oneClickTime = System.currentTimeMillis();
            ToastUtils.toastCenter("再按一次退出");
        } else {
            CacheUtils.deleteAllCacheFiles();
            // Calling super.onBackPressed() here avoids running this class's onBackPressed, and
            // with it the two-press check, a second time.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Cockroach.uninstall();
    }
}
