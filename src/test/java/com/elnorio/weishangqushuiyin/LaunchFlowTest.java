/*
 * Follows a first launch from the splash screen to the home tabs. The test clears the first-run
 * flag, accepts the privacy dialog and checks that this sets the flag. It then polls until the
 * splash starts MainActivity, opens it with that intent, and checks the pager shows the tool
 * fragment first and the mine fragment after the second radio is clicked.
 */
package com.elnorio.weishangqushuiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elnorio.weishangqushuiyin.batchwatermark.MineFragment;
import com.elnorio.weishangqushuiyin.batchwatermark.ToolFragment;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    @Test
    public void firstLaunchAgreesToPrivacyThenShowsToolTabAndMineTab() throws Exception {
        // SpUtils keeps its preferences for the whole JVM: make this a first launch
        SpUtils.getDefault().putBoolean2("IS_FIRST", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.confirmText).performClick();
        // Accepting the privacy dialog flips the flag stored with false above to true.
        assertTrue(SpUtils.getDefault().getBoolean("IS_FIRST", false));

        // The config request answers (or fails) off the main thread; the splash moves on 1 s later.
        Intent next = null;
        // Up to 200 rounds: the real 50 ms sleep lets the worker thread answer, and idleFor
        // advances the looper clock by 100 ms, so the 1 s delay passes after about ten rounds once
        // the answer is in.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("MainActivity was not started", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The splash's own intent is used so MainActivity sees the same extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertTrue(shown(pager) instanceof ToolFragment);
        main.findViewById(R.id.second_radio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(pager) instanceof MineFragment);
    }

    private static Fragment shown(ViewPager pager) {
        // Asks the adapter for the fragment at the current page and requires its view to exist, so
        // a page not yet created fails here.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertNotNull(fragment.getView());
        return fragment;
    }
}
