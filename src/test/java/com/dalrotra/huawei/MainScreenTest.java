/*
 * Tests the main screen, started with the splash screen's flag through mainScreen: its tabs, user
 * row, contact link, sign-out, back handling and the VIP offer with its pay flow. AppTestCase
 * resets the static fields of MainActivity and Constants, Iap.CATALOGUE and the app's folders
 * before each test, so a price put in the catalogue or a file made in SYS_DIR affects that test
 * alone. Toasts are read from the shadow's list, newest last.
 */
package com.dalrotra.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotra.huawei.act.MainActivity;
import com.dalrotra.huawei.utils.PermissionUtil;
import com.dalrotra.huawei.utils.SPUtils;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

public class MainScreenTest extends AppTestCase {

    /**
     * Reads the newest toast; with none shown, get(-1) throws and the test fails.
     */
    private static String lastToast() {
        return toasts().get(toasts().size() - 1);
    }

    @Test
    public void mainScreenShowsTheTabsTheUserTheAvatarAndTheUpdateCheck() {
        // The user name is stored before the screen starts so the user row can show it.
        SPUtils.setUserName("Tester");
        MainActivity main = startMain();

        TabLayout tabs = main.findViewById(R.id.tby);
        assertEquals(2, tabs.getTabCount());
        assertEquals("视频封面", tabs.getTabAt(0).getText());
        assertEquals("保存列表", tabs.getTabAt(1).getText());
        assertEquals("Tester", ((TextView) main.findViewById(R.id.tv_username)).getText().toString());

        ImageView avatar = main.findViewById(R.id.iv_avatar);
        // The avatar may be set after setup returns, so its drawable is awaited rather than
        // asserted at once.
        waitFor(() -> avatar.getDrawable() != null);

        main.findViewById(R.id.ll_check_update).performClick();
        assertEquals("暂无更新", lastToast());
    }

    @Test
    public void aStartWithoutTheFlagIsRefused() {
        // Built without the NORMAL_PROCESS_FLAG extra, the screen is expected to toast and finish
        // itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(toasts().contains("请退出后重新进入"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void vipOfferLeadsToThePayScreenAndItsAnswersAreChecked() {
        MainActivity main = startMain();

        main.findViewById(R.id.tv_inquire).performClick();
        AlertDialog offer = latestDialog();
        // The dialog's message must equal Constants.content2 as it stands after startup, a value
        // theStorePriceRewritesTheOffer shows can change.
        assertEquals(Constants.content2, ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(main).getNextStartedActivityForResult();
        // Accepting starts the pay screen for a result with request code 100; three answers
        // follow, a back-press cancel, a result built by the test and a null intent, each checked
        // by its toast.
        assertEquals(100, pay.requestCode);
        assertEquals(IapPayActivity.class.getName(), pay.intent.getComponent().getClassName());

        IapPayActivity payScreen = Robolectric.buildActivity(IapPayActivity.class, pay.intent).setup().get();
        payScreen.onBackPressed();
        shadowOf(main).receiveResult(pay.intent, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        assertEquals("user cancel", lastToast());

        // This success result is built by the test with a signature of its own, not one from the
        // pay screen, and is expected to be refused with a failure toast and PermissionUtil.hasF()
        // left false.
        Intent forgedSuccess = new Intent()
                .putExtra(IapPayActivity.EXTRA_RETURN_CODE, 0)
                .putExtra(IapPayActivity.EXTRA_PURCHASE_DATA, "{\"productId\":\"" + Constants.p1 + "\",\"purchaseToken\":\"t\"}")
                .putExtra(IapPayActivity.EXTRA_SIGNATURE, Base64.encodeToString(new byte[256], Base64.NO_WRAP));
        shadowOf(main).receiveResult(pay.intent, 0, forgedSuccess);
        assertEquals("Pay failed", lastToast());
        assertFalse(PermissionUtil.hasF());

        // A null result intent gets a toast of its own.
        shadowOf(main).receiveResult(pay.intent, 0, null);
        assertEquals("error", lastToast());
    }

    @Test
    public void theStorePriceRewritesTheOffer() {
        // With a price for p1 in the catalogue, startup rewrites both offer texts: from "¥6.00"
        // the test expects "6.00" in each, the currency sign dropped.
        Iap.CATALOGUE.put(Constants.p1, "¥6.00");
        startMain();

        assertEquals("6.00元开通VIP可无限次使用", Constants.content2);
        assertEquals("体验次数已用完，6.00元开通VIP可无限次使用", Constants.content1);
    }

    @Test
    public void aVipUserIsNotOfferedVipAgain() throws Exception {
        // An existing SYS_FILE marks the user as VIP here, so tapping the offer only toasts
        // instead of opening the dialog.
        new File(Constants.SYS_DIR).mkdirs();
        new File(Constants.SYS_FILE).createNewFile();
        MainActivity main = startMain();

        main.findViewById(R.id.tv_inquire).performClick();

        assertEquals("您已开通VIP，无需再次开通", lastToast());
    }

    @Test
    public void contactOpensAQqChatOrToastsWithoutQq() throws Exception {
        MainActivity main = startMain();

        main.findViewById(R.id.ll_inquire).performClick();
        // While nothing can open the chat link, the click toasts and starts nothing.
        assertEquals("请先安装QQ", lastToast());

        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        IntentFilter chat = new IntentFilter(Intent.ACTION_VIEW);
        chat.addCategory(Intent.CATEGORY_DEFAULT);
        chat.addDataScheme("mqqwpa");
        // Registering an activity with a VIEW filter for the mqqwpa scheme lets the link resolve,
        // so the second click starts the view intent, read here from the application's shadow.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(qq);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(qq, chat);
        main.findViewById(R.id.ll_inquire).performClick();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().startsWith("mqqwpa://im/chat?chat_type=wpa&uin="));
    }

    @Test
    public void signOutClosesTheScreen() {
        MainActivity main = startMain();

        main.findViewById(R.id.ll_quit).performClick();

        assertEquals("退出成功", lastToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceOnTheListTabLeaves() {
        MainActivity main = startMain();
        // Turning to the second tab is expected to set App.needDoubleExit once the looper has run
        // the page change, hence the wait.
        main.mVpMain.setCurrentItem(1);
        waitFor(() -> App.needDoubleExit);

        // With that flag set, the first back press only toasts and keeps the screen, and the
        // second finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出", lastToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
