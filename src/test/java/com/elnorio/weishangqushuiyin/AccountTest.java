/*
 * Drives the account screens end to end under Robolectric, against a BackendServer started fresh
 * for each test whose URL is passed in the api.base system property. Each test begins logged out
 * with a blank stored name, and tearDown logs out again before stopping the server. Screens are
 * reached the way a user reaches them: a click starts an activity, open builds that activity from
 * the started intent, and bind returns its data binding. Results that arrive later are awaited
 * with waitFor, which drains the main looper while it polls.
 */
package com.elnorio.weishangqushuiyin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elnorio.weishangqushuiyin.databinding.*;
import com.elnorio.weishangqushuiyin.net.LoginHelper;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.ui.activity.*;
import com.elnorio.weishangqushuiyin.view.dialog.ConfirmDialog;
import com.elnorio.weishangqushuiyin.view.dialog.ContactDialog;
import com.elnorio.weishangqushuiyin.wxapi.WXPayEntryActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PHONE = "13800138000";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // The property is set before this test builds any activity, and it is cleared in tearDown
        // so it does not outlive this server.
        System.setProperty("api.base", server.baseUrl());
        // Both the stored login and the nickname are cleared, so state saved by an earlier test
        // cannot leak in.
        LoginHelper.clearUserInfo();
        SpUtils.getDefault().putString2("USER_NAME", "");
    }

    @After
    public void tearDown() {
        LoginHelper.clearUserInfo();
        System.clearProperty("api.base");
        server.stop();
    }

    @Test
    public void smsLoginStoresAccountAndMineTabShowsIt() throws Exception {
        // The tab is built before logging in and never rebuilt, so the final asserts show it
        // reacting to the login by itself.
        ListBindingBase mine = mine();
        assertEquals(View.VISIBLE, mine.loginView.getVisibility());
        // While logged out, service item 1 leads to login; once logged in, the same item opens
        // help and feedback.
        clickItem(mine.serviceGrid, 1);
        LoginActivity login = open(LoginActivity.class);
        SettingsBindingBase b = bind(login);
        b.phoneEdit.setText(PHONE);
        b.titleView.performClick();
        waitFor(() -> b.titleView.getText().toString().startsWith("再次发送"));
        // A wrong code, with the agreement ticked by the contentLayout click, must be refused with
        // an error toast.
        b.nameEdit.setText("x");
        b.contentLayout.performClick();
        b.hintView.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        b.nameEdit.setText(server.lastCode(PHONE));
        // an account that has no type yet is not VIP
        Method account = BackendServer.class.getDeclaredMethod("account", String.class);
        // Reflection reaches the server's private account record, which exists once a code has
        // been sent. Its type must be nulled before the second submit.
        account.setAccessible(true);
        Object held = account.invoke(server, PHONE);
        Field type = held.getClass().getDeclaredField("type");
        type.setAccessible(true);
        type.set(held, null);
        b.hintView.performClick();
        waitFor(login::isFinishing);
        assertEquals(PHONE, sp("USER_PHONE"));
        // The tab switches to the logged-in layout and shows the phone number.
        assertEquals(View.VISIBLE, mine.vipInfoLayout.getVisibility());
        assertEquals(PHONE, mine.phoneView.getText().toString());
        assertEquals("未开通会员 >", mine.vipStatusView.getText().toString());
    }

    @Test
    public void loginFormChecksPhoneCodeAndAgreementInOrder() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SettingsBindingBase b = bind(login);
        // Each check blocks the action with its own toast, in this order: phone before sending,
        // then the phone on submit, then the code, then the agreement.
        b.titleView.performClick();
        assertToast(login.getString(R.string.checkPhoneNumber));
        // Ten digits, one short of PHONE.
        b.phoneEdit.setText("1380013800");
        b.hintView.performClick();
        assertToast(login.getString(R.string.checkPhoneNumber));
        b.phoneEdit.setText(PHONE);
        b.hintView.performClick();
        assertToast(login.getString(R.string.verificationCode));
        b.nameEdit.setText("123456");
        b.hintView.performClick();
        assertToast(login.getString(R.string.privacyPolicyAgreement));
        b.contentLayout.performClick();
        assertTrue(b.checkBox.isChecked());
        // Every attempt stopped locally, so no code was ever requested from the server.
        assertEquals(null, server.lastCode(PHONE));
    }

    @Test
    public void oneKeyLoginEntriesEndInSmsLogin() throws Exception {
        ListBindingBase mine = mine();
        mine.loginView.performClick();
        // The flags must be exactly FLAG_ACTIVITY_NEW_TASK, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, nextStarted(LoginActivity.class).getFlags());
        mine.avatarView.performClick();
        nextStarted(LoginActivity.class);
        ToolPanelBinding vip = bind(Robolectric.buildActivity(VipActivity.class).setup().get());
        // The pay button is awaited before tapping. While logged out, the tap starts login instead
        // of paying.
        waitFor(() -> vip.payButton.getVisibility() == View.VISIBLE);
        vip.payButton.performClick();
        nextStarted(LoginActivity.class);
    }

    @Test
    public void userInfoChangesNicknameAndAvatar() throws Exception {
        login();
        mine().avatarView.performClick();
        UserInfoActivity info = open(UserInfoActivity.class);
        ActivityUserInfoBinding ub = bind(info);
        assertEquals("(暂不支持修改)" + PHONE, ub.phoneText.getText().toString());

        ((View) ub.nameText.getParent()).performClick();
        // The name row opens the editor for a result with request code 102. The editor is then
        // built from that same intent.
        IntentForResult editIntent = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(102, editIntent.requestCode);
        UpdateUserInfoActivity edit = Robolectric.buildActivity(UpdateUserInfoActivity.class, editIntent.intent).setup().get();
        TextInputBinding tb = bind(edit);
        tb.input.setText("小明");
        tb.titleText.performClick();
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The editor's result is handed back to the info screen by hand.
        shadowOf(info).receiveResult(editIntent.intent, Activity.RESULT_OK, null);
        assertEquals("小明", ub.nameText.getText().toString());
        // Blanking the local name and logging in again shows that the new name came back from the
        // server.
        SpUtils.getDefault().putString2("USER_NAME", "");
        login();
        assertEquals("小明", sp("USER_NAME"));

        ub.avatarLayout.performClick();
        IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        File photo = new File(info.getCacheDir(), "p.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The picker result carries one Photo in a list under the key the app reads, and the
        // screen then asks UCrop for a crop.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult",
                new ArrayList<>(Collections.singletonList(new Photo("p.png", Uri.fromFile(photo), photo.getPath(), 0, 3)))));
        IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Uri out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        byte[] cropped = {4, 5, 6, 7};
        // The cropped bytes differ from the picked file's bytes and are written at the output URI
        // that the crop intent names.
        Files.write(new File(out.getPath()).toPath(), cropped);
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        waitFor(() -> !sp("USER_IMG").isEmpty());
        assertToast("修改成功");
        // USER_IMG is a URL on the server. Downloading it must return exactly the cropped bytes,
        // which proves the crop output was uploaded.
        try (InputStream in = new URL(sp("USER_IMG")).openStream()) {
            assertArrayEquals(cropped, in.readAllBytes());
        }
    }

    @Test
    public void logoutInSettingsShowsLoggedOutMineTab() throws Exception {
        login();
        ListBindingBase mine = mine();
        assertEquals(View.VISIBLE, mine.vipInfoLayout.getVisibility());
        // Once logged in, service item 2 opens settings, where titleText asks for confirmation
        // before logging out.
        clickItem(mine.serviceGrid, 2);
        MenuBinding setting = bind(open(SettingActivity.class));
        setting.titleText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmText).performClick();
        idle();
        assertEquals("", sp("ACCOUNT_ID"));
        // The tab built before the logout returns to its logged-out layout.
        assertEquals(View.VISIBLE, mine.loginView.getVisibility());
        assertEquals(View.GONE, mine.vipInfoLayout.getVisibility());
    }

    @Test
    public void accountCancellationAppliesShowsAndRevokes() throws Exception {
        login();
        MenuGridBinding help = bind(Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get());
        // The first tap asks for confirmation in a ConfirmDialog. Confirming applies for
        // cancellation and starts the cancellation screen.
        help.item7.performClick();
        waitFor(() -> confirmDialogs() == 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmText).performClick();
        waitFor(() -> startedPending());
        AccountCancellationActivity cancel = open(AccountCancellationActivity.class);
        assertTrue(text(cancel, R.id.subtitle_text).matches("注销申请时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("注销账号：" + PHONE, text(cancel, R.id.footer_text));

        // While an application is pending, the same entry opens the screen directly, and no
        // further ConfirmDialog appears.
        help.item7.performClick();
        waitFor(() -> startedPending());
        open(AccountCancellationActivity.class);
        assertEquals(1, confirmDialogs());

        // Tapping name_text revokes the application: the screen closes, CANCEL_TIME is cleared,
        // and the entry asks for confirmation again.
        cancel.findViewById(R.id.name_text).performClick();
        waitFor(cancel::isFinishing);
        assertEquals("", sp("CANCEL_TIME"));
        help.item7.performClick();
        waitFor(() -> confirmDialogs() == 2);
    }

    @Test
    public void feedbackTypesOpenTheFormAndTextIsSent() throws Exception {
        MenuGridBinding help = bind(Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get());
        View[] items = {help.item1, help.item2, help.item3, help.item4, help.item5};
        String[] labels = {"界面问题", "功能问题", "内容问题", "其他问题", "产品建议"};
        FeedbackDetailsActivity form = null;
        // Each of the five entries opens a form titled with its own label. form keeps the last one
        // for the submit.
        for (int i = 0; i < items.length; i++) {
            items[i].performClick();
            form = open(FeedbackDetailsActivity.class);
            assertEquals(labels[i], ((SearchBarBinding) bind(form)).emptyText.getText().toString());
        }
        SearchBarBinding fb = bind(form);
        fb.searchInput.setText("不好用啊");
        fb.cancelText.performClick();
        waitFor(form::isFinishing);
        assertToast("反馈成功");
    }

    @Test
    public void feedbackLengthRules() throws Exception {
        FeedbackDetailsActivity form = Robolectric.buildActivity(FeedbackDetailsActivity.class).setup().get();
        SearchBarBinding fb = bind(form);
        // Empty, three-character and 401-character inputs each get their own refusal. new
        // String(new char[401]) holds 401 NUL characters, which replace turns into 'a'.
        String[][] cases = {{"", form.getString(R.string.txt_feed_not_menu)}, {"abc", "至少输入4个字符～"},
                {new String(new char[401]).replace('\0', 'a'), "最多输入400个字符～"}};
        for (String[] c : cases) {
            fb.searchInput.setText(c[0]);
            fb.cancelText.performClick();
            assertToast(c[1]);
        }
        // Dropping one character gives exactly 400, which must be sent.
        fb.searchInput.setText(cases[2][0].substring(1));
        fb.cancelText.performClick();
        waitFor(form::isFinishing);
        assertToast("反馈成功");
    }

    @Test
    public void vipScreenShowsProductsAndPayStopsAtWechat() throws Exception {
        login();
        mine().vipEntry.performClick();
        ToolPanelBinding vip = bind(open(VipActivity.class));
        // Three products and a visible pay button are awaited together before anything is read.
        waitFor(() -> vip.productList.getAdapter().getItemCount() == 3 && vip.payButton.getVisibility() == View.VISIBLE);
        assertEquals(PHONE, vip.phoneText.getText().toString());
        assertEquals("您尚未开通会员", vip.vipStatusText.getText().toString());
        assertEquals(4, vip.privilegeList.getAdapter().getItemCount());
        vip.payButton.performClick();
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A view in the popup, picked by its numeric id, is clicked. The flow must then stop at
        // the not-supported tip.
        pay.getContentView().findViewById(2131296990).performClick();
        waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.tip_wxapp_not_support).equals(ShadowToast.getTextOfLatestToast()));
        // An order id is stored even though paying stops there, and no VIP flag is set.
        assertFalse(sp("ORDER_ID").isEmpty());
        assertFalse(SpUtils.getDefault().getBoolean("IS_VIP"));
    }

    @Test
    public void paidResultGrantsNothingVipComesOnlyFromTheServer() throws Exception {
        login();
        VipActivity vipActivity = Robolectric.buildActivity(VipActivity.class).setup().get();
        ToolPanelBinding vip = bind(vipActivity);
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // The payment callback screen finishes during setup, and its onResp is then called
        // directly.
        assertTrue(wx.isFinishing());
        PayResp paid = new PayResp();
        wx.onResp(paid);
        idle();
        // After the paid response, the success layout shows and VIP_TYPE is refreshed. IS_VIP
        // still stays false, because the server has not marked the account.
        assertEquals(View.VISIBLE, vip.successLayout.getVisibility());
        waitFor(() -> "NORMAL".equals(sp("VIP_TYPE")));
        assertFalse(SpUtils.getDefault().getBoolean("IS_VIP"));
        server.markVip(PHONE);
        wx.onResp(paid);
        // After markVip, the same response makes the refresh grant VIP, and the VIP screen sets
        // RESULT_OK.
        waitFor(() -> SpUtils.getDefault().getBoolean("IS_VIP"));
        assertEquals(Activity.RESULT_OK, shadowOf(vipActivity).getResultCode());
    }

    @Test
    public void mineTabShowsVipStateAndOpensItsScreens() throws Exception {
        // The account is marked before login, so the tab shows an expiry line as soon as it is
        // built.
        server.markVip(PHONE);
        login();
        ListBindingBase mine = mine();
        assertEquals("会员：2099-12-31过期 >", mine.vipStatusView.getText().toString());
        // Function item 2 and service items 1 and 2 start their screens, the account row opens
        // user info, and service item 0 shows a contact dialog.
        clickItem(mine.functionGrid, 2);
        nextStarted(VipActivity.class);
        clickItem(mine.serviceGrid, 1);
        nextStarted(HelpAndFeedbackActivity.class);
        clickItem(mine.serviceGrid, 2);
        nextStarted(SettingActivity.class);
        mine.vipInfoLayout.performClick();
        nextStarted(UserInfoActivity.class);
        clickItem(mine.serviceGrid, 0);
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact instanceof ContactDialog && contact.isShowing());
        contact.findViewById(R.id.layoutWx).performClick();
        assertToast("复制成功");
    }

    @Test
    public void envelopeCodesRepairOrEndTheSession() throws Exception {
        login();
        String id = sp("ACCOUNT_ID");
        // With only the account id wrong, fetchAccountInfo restores the real id.
        SpUtils.getDefault().putString2("ACCOUNT_ID", "stale");
        LoginHelper.fetchAccountInfo();
        waitFor(() -> id.equals(sp("ACCOUNT_ID")));
        SpUtils.getDefault().putString2("ACCOUNT_ID", "stale");
        // With a bad token as well, the session ends: the token and id are cleared, and the login
        // screen is started.
        SpUtils.getDefault().putString2("USER_TOKEN", "bad");
        LoginHelper.fetchAccountInfo();
        waitFor(() -> sp("USER_TOKEN").isEmpty());
        assertEquals("", sp("ACCOUNT_ID"));
        nextStarted(LoginActivity.class);
    }

    private void login() throws Exception {
        // This runs a full SMS login. The agreement box is set directly, and the screen finishing
        // marks success.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SettingsBindingBase b = bind(login);
        b.phoneEdit.setText(PHONE);
        b.titleView.performClick();
        waitFor(() -> server.lastCode(PHONE) != null);
        b.nameEdit.setText(server.lastCode(PHONE));
        b.checkBox.setChecked(true);
        b.hintView.performClick();
        waitFor(login::isFinishing);
    }

    private static ListBindingBase mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The screen switches to the second tab, and idle lets the switch settle before the pager
        // is read for page 1's fragment.
        main.findViewById(R.id.second_radio).performClick();
        idle();
        ViewPager pager = main.findViewById(R.id.view_pager);
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        return DataBindingUtil.getBinding(fragment.getView());
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(Activity activity) {
        // The content frame's first child is the layout root. The unchecked cast lets the caller
        // choose the binding type, and a wrong choice fails with ClassCastException at the
        // assignment.
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void clickItem(RecyclerView list, int position) {
        // The holder must already be laid out; idle then runs the work that the click posted.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static long confirmDialogs() {
        // This counts every ConfirmDialog shown since the test began, not only the ones still on
        // screen.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ConfirmDialog).count();
    }

    private static boolean startedPending() {
        // peekNextStartedActivity does not consume the intent, so a later nextStarted or open
        // still sees it.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    private static Intent nextStarted(Class<?> cls) {
        // Takes the next started intent off the queue and fails if it targets a different
        // activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // The activity is built from the app's own intent, so its extras and flags reach it.
        return Robolectric.buildActivity(cls, nextStarted(cls)).setup().get();
    }

    private static String sp(String key) {
        return SpUtils.getDefault().getString(key);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertToast(String text) {
        // Idling first delivers any toast that was posted to the main looper.
        idle();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times at 20 ms intervals, about 10 seconds in all, idling the main
        // looper each round so posted callbacks run. The final check turns a timeout into a failed
        // assertion.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
