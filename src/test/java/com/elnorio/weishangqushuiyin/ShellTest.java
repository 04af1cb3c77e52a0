/*
 * Robolectric tests that drive the app's shell: the splash screen with its consent and update
 * dialogs, the main tabs, the tool tiles through the photo picker, the web capture screens,
 * settings, about, agreement pages and several small dialogs. Before each test, reset starts a
 * BackendServer, publishes its URL through the api.base system property and rewrites a fixed set
 * of SpUtils keys, because those preferences outlive a single test. Most checks follow one
 * pattern: click a view, run the paused main looper, then read the intent the activity started.
 * Flows that wait on the network use await instead, which mixes real sleeps with looper time.
 */
package com.elnorio.weishangqushuiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.elnorio.weishangqushuiyin.bean.CommonBaseBean;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.ui.activity.*;
import com.elnorio.weishangqushuiyin.view.SeekBarPopup;
import com.elnorio.weishangqushuiyin.view.dialog.*;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * The Robolectric application, used to reach the package manager, the clipboard and the
     * activities' intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * DCIM under the shadowed external storage, where picked photos are seeded and captured pages
     * end up under Camera.
     */
    private final File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");

    /**
     * Started fresh in reset and stopped in stopServer, so each test talks to its own server
     * instance.
     */
    private BackendServer server;

    @Before
    public void reset() throws Exception {
        // The api.base property carries the server's URL; the first test checks that the stored
        // banner URL is built from it.
        server = BackendServer.start();
        System.setProperty("api.base", server.baseUrl());
        // True here means consent was already given, so most launches skip the privacy dialog; the
        // first-launch test sets it back to false.
        SpUtils.getDefault().putBoolean2("IS_FIRST", true);
        // Empty strings overwrite whatever an earlier test stored for the account, banners, device
        // id and skipped upgrade.
        for (String key : new String[]{"ACCOUNT_ID", "BANNER_LIST", "UUID_STR", "upgrade_info"}) {
            SpUtils.getDefault().putString2(key, "");
        }
    }

    @After
    public void stopServer() {
        // SpUtils keeps its preferences for the whole JVM: leave a fresh install behind.
        SpUtils.getDefault().putBoolean2("IS_FIRST", false);
        System.clearProperty("api.base");
        server.stop();
    }

    private SplashActivity launch() {
        // The package's launcher intent is resolved so the splash screen is opened with the same
        // action and category a home-screen tap would send.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(SplashActivity.class, launcher);
    }

    /**
     * Polls up to 100 times: each round sleeps 20 ms of real time so background threads can
     * answer, then advances the looper by 100 ms and checks for a started activity. It gives up
     * after about 2 s of real time and 10 s of looper time and returns null, which some tests
     * assert to prove nothing was started.
     */
    private static Intent await(Activity from) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    // The stand-in's data.json serves the installed version; serve a newer one.
    private void serveVersion(String version, boolean forced) throws Exception {
        // The server's parsed JSON is a private field, reached by reflection; editing the
        // JsonObject in place changes what later requests receive.
        Field data = BackendServer.class.getDeclaredField("data");
        data.setAccessible(true);
        JsonObject info = ((JsonObject) data.get(server)).getAsJsonObject("base").getAsJsonObject("versionInfoVo");
        info.addProperty("version", version);
        info.addProperty("forceUp", forced);
    }

    private static void idle() {
        // Runs every task due now without moving the looper clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(app, cls));
    }

    private static Intent next(Activity from, Class<?> expected) {
        // Idling first lets the work posted by a click run before the started intent is read;
        // getNextStartedActivity consumes it, so successive calls see successive launches.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Intent click(Activity from, View view, Class<?> expected) {
        view.performClick();
        return next(from, expected);
    }

    private static View page(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The pager's adapter hands back the fragment for the position, and its root view is
        // searched; position 0 is the tool tab and 1 the mine tab.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    private static <T extends View> T find(View root, String name) {
        // Ids are looked up by resource name at run time, so views can be named as strings.
        return root.findViewById(root.getResources().getIdentifier(name, "id", root.getContext().getPackageName()));
    }

    private static View item(View root, String grid, int position) {
        RecyclerView list = find(root, grid);
        // Without a real window the list has no size, so it is measured at an exact 1080 px width
        // with an unspecified height (spec 0), then laid out at that height so every holder is
        // bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Taps a tile that opens the album, picks the first photo there and returns the picker's result to the tab.
    private static Intent pick(MainActivity main, View tile, Class<?> expected) {
        Intent album = click(main, tile, EasyPhotosActivity.class);
        EasyPhotosActivity picker = open(EasyPhotosActivity.class, album);
        ((GridView) picker.findViewById(R.id.easy_photos_grid)).performItemClick(null, 0, 0);
        picker.findViewById(R.id.easy_photos_done).performClick();
        // The picker sets a result only when a photo was chosen; it is passed back to the main
        // activity's onActivityResult under the album intent's request.
        if (shadowOf(picker).getResultIntent() != null) {
            shadowOf(main).receiveResult(album, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        return next(main, expected);
    }

    private static void assertPhoto(Intent intent, File photo) {
        // The chosen photos travel as a Photo list under this extra key; only the first entry's
        // path is compared.
        ArrayList<Photo> photos = intent.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        assertEquals(photo.getPath(), photos.get(0).path);
    }

    @Test
    public void firstLaunchAsksConsentThenConfiguresAndOpensMainWhileLaterLaunchGoesStraightOn() throws Exception {
        // False makes this launch behave as a first one, so the privacy dialog appears.
        SpUtils.getDefault().putBoolean2("IS_FIRST", false);
        SplashActivity splash = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        TextView content = privacy.findViewById(R.id.contentText);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[][] pages = {{"《用户协议》", "1"}, {"《隐私政策》", "2"}};
        // The content text holds two clickable spans, checked in order: each must cover its
        // bracketed title and open WebXieyiActivity with WEB_TYPE 1 or 2.
        for (int i = 0; i < 2; i++) {
            assertEquals(pages[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(content);
            assertEquals(pages[i][1], next(splash, WebXieyiActivity.class).getStringExtra("WEB_TYPE"));
        }
        // No logs under this tag before consent: that setup must wait until the user agrees.
        assertTrue(ShadowLog.getLogsForTag("OneKeyLoginManager").isEmpty());
        privacy.findViewById(R.id.confirmText).performClick();
        // Confirming stores the consent, closes the dialog and leads, once the network answers, to
        // MainActivity while the splash finishes.
        assertTrue(SpUtils.getDefault().getBoolean("IS_FIRST"));
        assertFalse(privacy.isShowing());
        assertEquals(MainActivity.class.getName(), await(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(ShadowLog.getLogsForTag("OneKeyLoginManager").isEmpty());
        assertFalse(ShadowLog.getLogsForTag(App.TAG).isEmpty());
        // The banner list comes back from the server as JSON with its image URL rebuilt on the
        // server's base URL.
        assertEquals("[{\"imgUrl\":\"" + server.baseUrl() + "/files/banner.png\"}]", SpUtils.getDefault().getString("BANNER_LIST"));
        String uuid = SpUtils.getDefault().getString("UUID_STR");
        assertTrue(uuid.startsWith("bn_"));

        // A second launch shows no new dialog, because the latest dialog is still the privacy one,
        // and it keeps the same device id.
        SplashActivity later = launch();
        assertSame(privacy, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), await(later).getComponent().getClassName());
        assertEquals(uuid, SpUtils.getDefault().getString("UUID_STR"));

        SplashActivity left = launch();
        // Backing out of the splash before it moves on must start nothing within await's whole
        // polling window.
        left.onBackPressed();
        assertNull(await(left));
    }

    @Test
    public void newerVersionAsksToUpdateAndOnlyAnUnforcedOneCanBeSkipped() throws Exception {
        // Forced runs first, then unforced; each round serves the same newer version under the
        // other flag.
        for (boolean forced : new boolean[]{true, false}) {
            serveVersion("9.0.0", forced);
            SplashActivity splash = launch();
            // The update dialog holds the splash, so nothing is started.
            assertNull(await(splash));
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update instanceof VersionDialog && update.isShowing());
            assertEquals("版本号：9.0.0", ((TextView) update.findViewById(R.id.txVersion)).getText().toString());
            assertEquals(forced ? "立即更新" : "更新", ((TextView) update.findViewById(R.id.confirmText)).getText().toString());
            assertEquals(forced ? View.GONE : View.VISIBLE, update.findViewById(R.id.btnCancel).getVisibility());
            // A forced update hides the cancel button; confirming only shows a toast while the
            // dialog stays up.
            if (forced) {
                update.findViewById(R.id.confirmText).performClick();
                assertTrue(ShadowToast.showedToast("暂无更新渠道"));
                assertTrue(update.isShowing());
            } else {
                // Skipping an unforced update stores that version under upgrade_info and lets the
                // splash go on to MainActivity.
                update.findViewById(R.id.btnCancel).performClick();
                assertEquals("9.0.0", SpUtils.getDefault().getString("upgrade_info"));
                next(splash, MainActivity.class);
            }
        }
        // 1.10.0 is newer than 1.9.0
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9.0";
        // A character-by-character comparison would call it older, since '1' sorts before '9' at
        // the third character; the dialog is expected anyway.
        serveVersion("1.10.0", false);
        assertNull(await(launch()));
        assertEquals("版本号：1.10.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txVersion)).getText().toString());
    }

    @Test
    public void toolTabOpensEveryToolAndHandsPickedPhotosToTheirScreens() throws Exception {
        // Two banner entries are preset so the home banner has a known count and known URLs.
        SpUtils.getDefault().putString2("BANNER_LIST", "[{\"imgUrl\":\"file:///b1.png\"},{\"imgUrl\":\"file:///b2.png\"}]");
        File photo = new File(dcim, "shell.png");
        photo.getParentFile().mkdirs();
        // An 8 by 8 PNG in DCIM gives the album exactly one photo to pick.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        MainActivity main = open(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.view_pager);
        main.findViewById(R.id.second_radio).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.first_radio).performClick();
        assertEquals(0, pager.getCurrentItem());

        View tool = page(main, 0);
        Banner<?, ?> banner = find(tool, "home_banner");
        assertEquals(2, banner.getRealCount());
        assertEquals("file:///b2.png", ((CommonBaseBean.BannerInfoResultsBean) banner.getAdapter().getData(1)).getImgUrl());
        // Banner's inner ViewPager2 keeps its pages in a RecyclerView as first child; the item for
        // the current page is clicked.
        RecyclerView bannerList = (RecyclerView) banner.getViewPager2().getChildAt(0);
        click(main, bannerList.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView, VipActivity.class);
        click(main, tool.findViewById(R.id.avatar_image), VipActivity.class);
        // Positions 0 to 3 of the tool grid must open these screens in this order.
        List<Class<?>> tools = Arrays.asList(WritingBoardActivity.class, BookkeepingActivity.class,
                AmountInWordsActivity.class, LetterConversionActivity.class);
        for (int i = 0; i < tools.size(); i++) {
            click(main, item(tool, "home_tool_grid", i), tools.get(i));
        }
        item(tool, "home_wx_grid", 0).performClick();
        idle();
        // The first item of the second grid starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, find(tool, "home_web_layout"), EditWebActivity.class);

        assertPhoto(pick(main, find(tool, "home_batch_layout"), BatchWatermarkingActivity.class), photo);
        assertPhoto(pick(main, find(tool, "home_beautify_layout"), BeautifyPictureActivity.class), photo);
        assertPhoto(pick(main, find(tool, "home_crop_text"), PictureTailorActivity.class), photo);
        assertPhoto(pick(main, find(tool, "home_long_layout"), LongPictureQuickSpellingActivity.class), photo);
        assertPhoto(pick(main, find(tool, "home_puzzle_layout"), NewPuzzleActivity.class), photo);
        // The nine-grid tile first sends the picked photo to the crop screen, with the photo's
        // file Uri as input.
        Intent crop = pick(main, find(tool, "home_nine_layout"), UCropActivity.class);
        assertEquals(Uri.fromFile(photo), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri square = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop result is fed back with its output Uri, which is then passed on to
        // NineUcropActivity.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, square));
        assertEquals(square, next(main, NineUcropActivity.class).getParcelableExtra("UCROP_URI"));
    }

    @Test
    public void editWebChecksTheAddressAndShowWebSavesThePageToCamera() {
        EditWebActivity edit = open(EditWebActivity.class);
        EditText input = edit.findViewById(R.id.input_field);
        // An empty field and a field without an address each give their own toast and start
        // nothing.
        edit.findViewById(R.id.hint_text).performClick();
        idle();
        assertEquals("请输入或粘贴网址", ShadowToast.getTextOfLatestToast());
        input.setText("abc");
        edit.findViewById(R.id.hint_text).performClick();
        idle();
        assertEquals("请输入或粘贴有效网址", ShadowToast.getTextOfLatestToast());
        // The address is taken out of surrounding text, and only that part travels in the URL
        // extra.
        input.setText("看这个 https://www.example.com/a 网页");
        Intent show = click(edit, edit.findViewById(R.id.hint_text), ShowWebActivity.class);
        assertEquals("https://www.example.com/a", show.getStringExtra("URL"));

        ShowWebActivity web = open(ShowWebActivity.class, show);
        WebView view = web.findViewById(R.id.web_view);
        assertEquals("https://www.example.com/a", shadowOf(view).getLastLoadedUrl());
        // Saving before the page reports it has finished only asks the user to wait.
        web.findViewById(R.id.save_text).performClick();
        idle();
        assertEquals("网页加载中，请稍后", ShadowToast.getTextOfLatestToast());
        // Robolectric's WebView has no engine to take its frame or report the load: give it the screen's slot.
        View parent = (View) view.getParent();
        // Giving the view its parent's width and height leaves a non-empty frame for the capture.
        view.setRight(parent.getWidth());
        view.setBottom(parent.getHeight());
        shadowOf(view).getWebViewClient().onPageFinished(view, show.getStringExtra("URL"));
        web.findViewById(R.id.save_text).performClick();
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one non-empty file is expected in DCIM/Camera, and the path dialog names that
        // folder.
        File[] saved = new File(dcim, "Camera").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        Dialog path = ShadowDialog.getLatestDialog();
        assertEquals("路径:" + dcim + "/Camera", ((TextView) path.findViewById(R.id.pathText)).getText().toString());
        // Accepting the path dialog closes the web screen.
        path.findViewById(R.id.acceptButton).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void agreementPagesPickTheirFileAndTellThePageTheAppName() throws Exception {
        SettingActivity settings = open(SettingActivity.class);
        // The seventh item opens the user agreement page and the sixth the privacy page, each
        // checked by title and asset file.
        Intent[] pages = {click(settings, settings.findViewById(R.id.seventh_item), WebXieyiActivity.class),
                click(settings, settings.findViewById(R.id.sixth_item), WebXieyiActivity.class)};
        String[][] expected = {{"用户协议", "network.html"}, {"隐私协议", "privacy.html"}};
        for (int i = 0; i < 2; i++) {
            WebXieyiActivity page = open(WebXieyiActivity.class, pages[i]);
            WebView view = page.findViewById(R.id.web_view);
            assertEquals(expected[i][0], text(page, R.id.title_text));
            assertEquals("file:///android_asset/" + expected[i][1], shadowOf(view).getLastLoadedUrl());
            // Opening the asset throws if the file is absent, so the test confirms the page being
            // loaded exists.
            page.getAssets().open(expected[i][1]).close();
            // Once the page reports it has finished, the screen loads a javascript: URL that
            // passes the app name into the page.
            shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
            assertEquals("javascript:setAppName('微商去水印')", shadowOf(view).getLastLoadedUrl());
            page.findViewById(R.id.back_icon).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void settingsLoggedOutOffersToolsAboutAndPages() throws Exception {
        SettingActivity settings = open(SettingActivity.class);
        // With an empty ACCOUNT_ID the account item and the logout entry stay hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.fifth_item).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.menu_title_text).getVisibility());
        assertEquals("版本号：v1.0.0", text(settings, R.id.time_text));

        File cached = new File(settings.getExternalCacheDir(), "c.tmp");
        assertTrue(cached.createNewFile());
        // Clearing the cache does nothing and shows no toast until external storage reports as
        // mounted; after that the cache file is deleted.
        settings.findViewById(R.id.first_item).performClick();
        assertFalse(ShadowToast.showedToast("清理成功"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        settings.findViewById(R.id.first_item).performClick();
        assertTrue(ShadowToast.showedToast("清理成功"));
        assertFalse(cached.exists());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        // A ResolveInfo makes the market intent resolvable, so the rating item starts it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        settings.findViewById(R.id.second_item).performClick();
        assertEquals(market.getData(), shadowOf(settings).getNextStartedActivity().getData());
        settings.findViewById(R.id.third_item).performClick();
        Intent system = shadowOf(settings).getNextStartedActivity();
        // The third item opens the system details screen for this package.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals("package:" + app.getPackageName(), system.getDataString());

        AboutUsActivity about = open(AboutUsActivity.class,
                click(settings, settings.findViewById(R.id.header_layout), AboutUsActivity.class));
        assertEquals("V 1.0.0", text(about, R.id.time_text));
        // On the about screen the count text opens WEB_TYPE 2 and the status text WEB_TYPE 1.
        assertEquals("2", click(about, about.findViewById(R.id.count_text), WebXieyiActivity.class).getStringExtra("WEB_TYPE"));
        assertEquals("1", click(about, about.findViewById(R.id.status_text), WebXieyiActivity.class).getStringExtra("WEB_TYPE"));
        about.findViewById(R.id.image_view).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void settingsLoggedInOpensAccountAndLogoutTellsTheMineTab() {
        // Any non-empty account id counts as logged in here, which hides the mine tab's login
        // prompt.
        SpUtils.getDefault().putString2("ACCOUNT_ID", "7");
        MainActivity main = open(MainActivity.class);
        View mine = page(main, 1);
        assertEquals(View.GONE, find(mine, "mine_login_text").getVisibility());
        // The third service item of the mine tab opens settings.
        SettingActivity settings = open(SettingActivity.class, click(main, item(mine, "mine_service_grid", 2), SettingActivity.class));
        click(settings, settings.findViewById(R.id.fifth_item), UserInfoActivity.class);
        settings.findViewById(R.id.menu_title_text).performClick();
        // The logout confirmation clears ACCOUNT_ID, hides the account items and shows the login
        // prompt again on the mine tab, which belongs to the main activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmText).performClick();
        idle();
        assertEquals("", SpUtils.getDefault().getString("ACCOUNT_ID"));
        assertEquals(View.GONE, settings.findViewById(R.id.fifth_item).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.menu_title_text).getVisibility());
        assertEquals(View.VISIBLE, find(mine, "mine_login_text").getVisibility());
    }

    @Test
    public void dialogsReportWhatTheUserChose() {
        MainActivity main = open(MainActivity.class);
        // the tab's view made again keeps one set of icons
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Detaching and attaching the fragment builds its view again; the grid must still hold 3
        // items, with none added twice.
        Fragment mine = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        main.getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(mine).commitNow();
        assertEquals(3, ((RecyclerView) find(mine.getView(), "mine_service_grid")).getAdapter().getItemCount());
        item(page(main, 1), "mine_service_grid", 0).performClick();
        // The contact dialog copies a number to the clipboard, and one second later it starts a
        // chat link that carries the same number.
        ShadowDialog.getLatestDialog().findViewById(R.id.tiktokContact).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=100000000", shadowOf(main).getNextStartedActivity().getDataString());

        main.showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        main.dismissLoading();
        assertFalse(loading.isShowing());

        final List<String> said = new ArrayList<>();
        // InputDialog passes its preset text on confirm, and TextInputDialog passes what was
        // typed.
        new InputDialog(main, said::add, "水印").show();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmText).performClick();
        TextInputDialog target = new TextInputDialog(main, said::add);
        target.show();
        ((EditText) target.findViewById(R.id.inputField)).setText("500");
        target.findViewById(R.id.confirmText).performClick();
        new ConfirmDialog(main, () -> said.add("confirm")).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmText).performClick();
        // The title is the second argument followed by a fixed suffix; reject calls onReject and
        // closes the dialog.
        OrderDetailDialog order = new OrderDetailDialog(main, "/doc/a.xls", "2024-5", new OrderDetailDialog.OrderListener() {
            public void onAccept() { said.add("accept"); }
            public void onReject() { said.add("share"); }
        });
        order.show();
        assertEquals("2024-5订单详情表", ((TextView) order.findViewById(R.id.titleText)).getText().toString());
        order.findViewById(R.id.rejectButton).performClick();
        assertEquals(Arrays.asList("水印", "500", "confirm", "share"), said);
        assertFalse(order.isShowing());

        // The popup starts at 15 and reports through the callback.
        SeekBarPopup popup = new SeekBarPopup(main, p -> said.add("" + p), 15);
        popup.showAbove(main.findViewById(R.id.radio_group));
        View bar = popup.getContentView().findViewById(R.id.seekBar);
        // Popup content has no layout of its own, so the bar is given a 300 px width for the
        // touches to land on.
        bar.layout(0, 0, 300, 60);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 30, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 150, 30, 0));
        // Down and move do not report, so the list still has 4 entries; only lifting the finger
        // adds the value shown in valueText.
        assertEquals(4, said.size());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 150, 30, 0));
        String size = ((TextView) popup.getContentView().findViewById(R.id.valueText)).getText().toString();
        assertEquals(Arrays.asList("水印", "500", "confirm", "share", size), said);
    }
}
