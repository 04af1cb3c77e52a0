/*
 * Finds this package's launcher activity through the package manager, starts it under Robolectric
 * and prints every visible non-empty text in its window, then does the same for the latest dialog
 * if it is still showing. When the start.png property names a file, the window is also drawn to a
 * bitmap and saved there as PNG.
 */
package com.elnorio.weishangqushuiyin.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/** Launches the manifest's launcher activity and prints the texts on screen (run by StartApp, not by surefire). */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and the next line would then throw.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elnorio.weishangqushuiyin");
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start, resume and visible, so its decor view
        // is attached before it is read.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Running queued main-looper tasks lets posted work, such as a dialog shown later, happen
        // before anything is printed.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        System.out.println("Started " + cls.getName() + " (" + decor.getWidth() + "x" + decor.getHeight() + " px)");
        print(decor);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog " + dialog.getClass().getSimpleName() + ":");
            print(dialog.getWindow().getDecorView());
        }
        String png = System.getProperty("start.png", "");
        if (!png.isEmpty()) {
            // createBitmap throws on a zero width or height, so this needs a decor view that has
            // been laid out.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png);
        }
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Only ids whose top byte is 0x7f, the app's own resource package, are looked up by
            // entry name; framework ids print without one.
            String id = (view.getId() >>> 24) == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println("  " + view.getClass().getSimpleName() + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
