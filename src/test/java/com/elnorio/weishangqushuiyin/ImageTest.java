/*
 * Runs the app's picture screens end to end under Robolectric and checks the files they save. Each
 * test writes solid-colour PNGs under DCIM, then reaches a screen one of two ways: through the
 * tool tab with a faked album result, or by opening the activity directly. It drives the screen
 * with clicks and synthetic touch streams and reads back what landed in DCIM/Camera. The helpers
 * share the fields main and batch: pick or editor must run before next, crop, page or saveFails
 * read them. Background work is waited for by polling with await, which sleeps and drains the main
 * looper on each round.
 */
package com.elnorio.weishangqushuiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elnorio.weishangqushuiyin.batchwatermark.BatchWatermarkFragment;
import com.elnorio.weishangqushuiyin.helper.ImageSplitter;
import com.elnorio.weishangqushuiyin.helper.NineGridSplitter;
import com.elnorio.weishangqushuiyin.helper.WatermarkExporter;
import com.elnorio.weishangqushuiyin.ui.activity.*;
import com.elnorio.weishangqushuiyin.view.BitmapShaderView;
import com.elnorio.weishangqushuiyin.view.CropImageView;
import com.elnorio.weishangqushuiyin.view.dialog.LoadingDialog;
import com.elnorio.weishangqushuiyin.view.dialog.PathDialog;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.xinlan.imageeditlibrary.editimage.view.StickerItem;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.view.TextSticker;
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView3;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageTest {
    /**
     * Inputs are written straight into this folder and saved output is read from its Camera
     * subfolder. saved() lists every file there, so a test's size string covers everything in that
     * subfolder.
     */
    private final File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
    /**
     * Set by pick and by the puzzle test; the main-screen calls to next and crop after pick read
     * it.
     */
    private MainActivity main;
    /**
     * Set by editor or by the batch test; page() reads its fragment manager, so it must be set
     * before any page call.
     */
    private BatchWatermarkingActivity batch;

    /**
     * Runs every task already queued on the main looper, so work a click posts and the UI updates
     * it triggers have finished before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 500 times with a 20 ms real sleep, about 10 s plus idle time, and drains the
     * main looper each round so results posted back from worker threads get applied. The final
     * assert fails the test if the condition never became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Resolves the id from its resource name at run time in the app package rather than through R.
     * The first argument must be an Activity or a View, or the cast throws.
     */
    private static <T extends View> T v(Object in, String name) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.elnorio.weishangqushuiyin");
        return in instanceof Activity ? ((Activity) in).<T>findViewById(id) : ((View) in).<T>findViewById(id);
    }

    /**
     * Idles first so the RecyclerView has laid out and bound its holders. A position that is not
     * bound gives a null holder and the itemView access throws.
     */
    private static View item(Object root, String list, int position) {
        idle();
        return ((RecyclerView) v(root, list)).findViewHolderForAdapterPosition(position).itemView;
    }

    // Down at the first point, a move through each further one, up at the last.
    private static void touch(View view, float... xy) {
        // Every event carries the same down time and event time. The input needs at least one x,y
        // pair, and a trailing odd value is ignored by the integer division.
        long t = SystemClock.uptimeMillis();
        int n = xy.length / 2;
        for (int i = 0; i <= n; i++) {
            // The last index is clamped, so the UP reuses the final point. Two points
            // (x0,y0,x1,y1) give n=2: DOWN at point 0, MOVE at point 1, UP at point 1. One point
            // gives DOWN then UP at the same spot, which is a tap.
            int k = Math.min(i, n - 1) * 2;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == n ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[k], xy[k + 1], 0));
        }
        idle();
    }

    /**
     * Idles so that startActivity calls run from posted work have happened, then pops the next
     * started intent. getNextStartedActivity consumes it, so each launch can be checked once. With
     * no launch the intent is null and getComponent throws.
     */
    private static Intent next(Activity from, Class<?> expected) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * setup takes the activity through create, start, post-create, resume and visible before it is
     * returned.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Every picture gets the same fill colour, so any pixel difference a test sees comes from the
     * screen's edits. The Photo carries the file's URI, path, modification time and length, the
     * same fields the album result holds.
     */
    private Photo photo(String name, int w, int h) throws Exception {
        File file = new File(dcim, name);
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(new java.awt.Color(0x336699));
        g.fillRect(0, 0, w, h);
        ImageIO.write(image, "png", file);
        return new Photo(name, Uri.fromFile(file), file.getPath(), file.lastModified(), file.length());
    }

    /**
     * The same extra serves as the faked picker answer in pick and as the launch intent for the
     * batch screen in editor.
     */
    private static Intent result(Photo... photos) {
        return new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", new ArrayList<>(Arrays.asList(photos)));
    }

    // Taps the tile on the tool tab and answers its album as the EasyPhotos stand-in does.
    private <T extends Activity> Intent pick(String tile, Class<T> expected, Photo... photos) {
        // A fresh MainActivity replaces main on every call. The tile must start
        // EasyPhotosActivity, whose answer is fed back as RESULT_OK with the given photos. The
        // next activity main starts must then be of the expected class, and that intent is
        // returned for the caller to open or inspect.
        main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        v(main, tile).performClick();
        shadowOf(main).receiveResult(next(main, EasyPhotosActivity.class), Activity.RESULT_OK, result(photos));
        return next(main, expected);
    }

    private File[] camera() {
        // listFiles gives null when the Camera folder does not exist or is a plain file.
        return new File(dcim, "Camera").listFiles();
    }

    // The save ended in the toast and the path dialog; returns the sizes of the pictures in DCIM/Camera.
    private String saved() {
        // Only the latest toast and latest dialog are checked, so this must run right after the
        // save's posted work. Sorting makes the result independent of listing order: outputs of
        // 400x300 and 300x200 give "300x200 400x300".
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Dialog path = ShadowDialog.getLatestDialog();
        assertTrue(path instanceof PathDialog && path.isShowing());
        List<String> sizes = new ArrayList<>();
        for (File file : camera()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            sizes.add(bitmap.getWidth() + "x" + bitmap.getHeight());
        }
        Collections.sort(sizes);
        return String.join(" ", sizes);
    }

    // A file where DCIM/Camera goes makes the save fail: the screen says so and stops loading.
    private void saveFails(Activity screen, String button) throws Exception {
        // createNewFile returns false if anything already sits at that path, so this needs no
        // Camera folder beforehand. The file is deleted at the end so the next save in the same
        // test can create the directory.
        File folder = new File(dcim, "Camera");
        assertTrue(folder.createNewFile());
        v(screen, button).performClick();
        idle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // Passes when the latest dialog is not a LoadingDialog or is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(folder.delete());
    }

    private View page(int i) throws InterruptedException {
        // The fragment is taken by index from the activity's fragment manager, and its photo
        // counts as loaded once the wm_image view has a drawable.
        View page = batch.getSupportFragmentManager().getFragments().get(i).getView();
        await(() -> ((ImageView) v(page, "wm_image")).getDrawable() != null);
        return page;
    }

    // Batch watermarking on one photo, opened with the intent the tool tab builds.
    private View editor(int w, int h) throws Exception {
        // The launch intent carries the same album extra that pick would deliver, addressed
        // directly to the batch screen.
        batch = open(BatchWatermarkingActivity.class, result(photo("a.png", w, h))
                .setClass(RuntimeEnvironment.getApplication(), BatchWatermarkingActivity.class));
        return page(0);
    }

    private static void tab(View page, int position) {
        // Tool list positions, as decorate uses them: 0 watermark, 1 sticker, 2 text, 3 doodle, 4
        // arrow.
        item(page, "wm_tool_list", position).performClick();
        idle();
    }

    // One of each layer: watermark, sticker, arrow, text and a doodle stroke.
    private static void decorate(View page) {
        // Each tab switch comes before its list click because item and v look the list up inside
        // the page. The doodle is a single drag from (10,10) to (60,80) on paint_view.
        tab(page, 0);
        item(page, "wm_watermark_list", 0).performClick();
        tab(page, 1);
        item(page, "wm_sticker_list", 0).performClick();
        tab(page, 4);
        item(page, "wm_arrow_list", 0).performClick();
        tab(page, 2);
        v(page, "wm_add_edit_text").performClick();
        tab(page, 3);
        touch(v(page, "paint_view"), 10, 10, 60, 80);
    }

    @Test
    public void batchWatermarkEditsEachPhotoOnItsPageAndSavesThemAll() throws Exception {
        // The controller is kept so the activity can be recreated at the end of the test.
        ActivityController<BatchWatermarkingActivity> screen = Robolectric.buildActivity(BatchWatermarkingActivity.class,
                pick("home_batch_layout", BatchWatermarkingActivity.class, photo("a.png", 400, 300), photo("b.png", 300, 200))).setup();
        batch = screen.get();
        // The title inside card_view shows the current page over the page count and follows the
        // pager.
        TextView indicator = v(v(batch, "card_view"), "title_text");
        assertEquals("1/2", indicator.getText().toString());
        ((ViewPager) v(batch, "view_pager")).setCurrentItem(1);
        assertEquals("2/2", indicator.getText().toString());
        // Both pages are awaited so both photos have loaded before anything is saved.
        View page = page(0);
        page(1);
        decorate(page);
        assertTrue(((BitmapShaderView) v(page, "wm_shader")).hasBitmap());
        // The sticker and the arrow both land in the same StickerView bank, hence two entries.
        assertEquals(2, ((StickerView) v(page, "wm_sticker")).getBank().size());
        assertEquals(1, ((TextStickerView3) v(page, "wm_text_sticker")).getTextBank().size());
        v(batch, "page_text").performClick();
        // Each photo is saved at its own size.
        assertEquals("300x200 400x300", saved());
        // made again after a turn, the pages still show their photos
        batch = screen.recreate().get();
        page(1);
    }

    @Test
    public void everyWatermarkAndStickerAfterTheFirstSendsNonVipToTheVipScreen() throws Exception {
        // For the watermark and sticker tabs, only cell 0 hides its tip. Clicking a tipped cell
        // must start VipActivity, which is then opened to show that the launch works.
        View page = editor(40, 30);
        BitmapShaderView shader = v(page, "wm_shader");
        String[] lists = {"wm_watermark_list", "wm_sticker_list"};
        for (int t = 0; t < 2; t++) {
            tab(page, t);
            for (int i = 0; i < 3; i++) {
                View cell = item(page, lists[t], i);
                assertEquals(i == 0 ? View.GONE : View.VISIBLE, cell.findViewById(R.id.tv_tip).getVisibility());
                if (i > 0) {
                    cell.performClick();
                    open(VipActivity.class, next(batch, VipActivity.class));
                }
            }
        }
        // Neither the blocked watermark nor the blocked stickers were applied.
        assertFalse(shader.hasBitmap());
        assertTrue(((StickerView) v(page, "wm_sticker")).getBank().isEmpty());

        tab(page, 0);
        // Confirming the latest dialog with no style chosen must only raise the toast.
        v(page, "wm_edit_watermark").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmText).performClick();
        idle();
        assertEquals("还未选择水印样式", ShadowToast.getTextOfLatestToast());
        // the free style shows at once; clearing it hides it and drops the highlight
        item(page, "wm_watermark_list", 0).performClick();
        assertEquals(View.VISIBLE, shader.getVisibility());
        // The cell's background resource marks whether it is selected.
        assertEquals(R.drawable.shape_rect_r3_line_face, shadowOf(item(page, "wm_watermark_list", 0)
                .findViewById(R.id.iv_image).getBackground()).getCreatedFromResId());
        v(page, "wm_clear_watermark").performClick();
        assertEquals(View.GONE, shader.getVisibility());
        assertEquals(R.drawable.shape_rect_r3_cccccc, shadowOf(item(page, "wm_watermark_list", 0)
                .findViewById(R.id.iv_image).getBackground()).getCreatedFromResId());
    }

    @Test
    public void exportDrawsEachLayerOnACopyOfThePhotoInPhotoPixels() throws Exception {
        View page = editor(400, 300);
        decorate(page);
        // The private fields drawHelper and drawer are read by name, so renaming either breaks
        // this test.
        Field field = BatchWatermarkFragment.class.getDeclaredField("drawHelper");
        field.setAccessible(true);
        WatermarkExporter exporter = (WatermarkExporter) field.get(batch.getSupportFragmentManager().getFragments().get(0));
        field = WatermarkExporter.class.getDeclaredField("drawer");
        field.setAccessible(true);
        Object drawer = field.get(exporter);
        List<String> stages = new ArrayList<>();
        List<Canvas> canvases = new ArrayList<>();
        // The proxy records each CanvasDrawer call's name and first argument as a Canvas, then
        // delegates to the real drawer, so the saved output is unchanged. Every interface method
        // must take a Canvas first.
        exporter.setDrawer((WatermarkExporter.CanvasDrawer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WatermarkExporter.CanvasDrawer.class}, (proxy, method, args) -> {
                    stages.add(method.getName());
                    canvases.add((Canvas) args[0]);
                    return method.invoke(drawer, args);
                }));
        v(batch, "page_text").performClick();
        assertEquals("400x300", saved());

        // The layers are drawn in a fixed order onto the export canvases.
        assertEquals(Arrays.asList("drawStickers", "drawTexts", "drawDoodleAndWatermark"), stages);
        for (Canvas canvas : canvases) {
            // Every canvas is photo-sized, not view-sized.
            assertEquals("400x300", canvas.getWidth() + "x" + canvas.getHeight());
        }
        // sticker and arrow, then the text, then the doodle (the view maps onto the photo shown 1:1
        // at its centre) and the watermark tiled over the whole photo
        assertEquals(3, shadowOf(canvases.get(0)).getDescription().split("transformed by Matrix").length);
        ShadowCanvas text = shadowOf(canvases.get(1));
        assertEquals(1, text.getTextHistoryCount());
        // A single text draw carrying the default text is expected.
        assertEquals("微商截图", text.getDrawnTextEvent(0).text);
        View paint = v(page, "paint_view");
        ShadowCanvas top = shadowOf(canvases.get(2));
        // The doodle bitmap is paint_view-sized and placed centred with integer division. For a
        // 360x240 view on the 400x300 photo, it lands at (20,30).
        assertTrue(top.getDescription().contains("Bitmap (" + paint.getWidth() + " x " + paint.getHeight() + ") at ("
                + (400 - paint.getWidth()) / 2 + "," + (300 - paint.getHeight()) / 2 + ")"));
        // The watermark is painted with a BitmapShader, the tiling noted above.
        assertTrue(top.getDrawnPaint().getShader() instanceof BitmapShader);
    }

    @Test
    public void stickersMoveTurnScaleAndDeleteTheOneTapped() throws Exception {
        View page = editor(40, 30);
        tab(page, 1);
        item(page, "wm_sticker_list", 0).performClick();
        StickerView stickers = v(page, "wm_sticker");
        // The bank is looked up by key, and the one sticker just added sits under key 1.
        StickerItem sticker = stickers.getBank().get(1);
        // helpBox is copied because the sticker changes it in place. rotateRect is kept live, so
        // after the drag it already points at the moved handle.
        RectF box = new RectF(sticker.helpBox), turn = sticker.rotateRect;
        // The drag moves the centre by (30,20), so the box centre x must move by exactly 30.
        touch(stickers, box.centerX(), box.centerY(), box.centerX() + 30, box.centerY() + 20);
        assertEquals(box.centerX() + 30, sticker.helpBox.centerX(), 0.01);
        // Dragging the rotate handle 60 px straight down must both turn the sticker and widen its
        // box.
        touch(stickers, turn.centerX(), turn.centerY(), turn.centerX(), turn.centerY() + 60);
        assertTrue(sticker.rotateAngle > 0 && sticker.helpBox.width() > box.width());
        float[] corner = {0, 0};
        // Mapping the local origin through the sticker's matrix gives its turned, scaled top-left
        // corner on screen. A tap there must empty the bank.
        sticker.matrix.mapPoints(corner);
        touch(stickers, corner[0], corner[1]);
        assertTrue(stickers.getBank().isEmpty());

        tab(page, 2);
        v(page, "wm_add_edit_text").performClick();
        v(page, "wm_add_edit_text").performClick();
        TextStickerView3 texts = v(page, "wm_text_sticker");
        // The text bank is keyed from 0 in insertion order.
        TextSticker first = texts.getTextBank().get(0), second = texts.getTextBank().get(1);
        // a quarter turn of the second (added last, so current) clears the first one's delete button
        float cx = second.layoutX, cy = second.layoutY;
        // Offset (ox,oy) from the centre to the rotate handle, turned a quarter, becomes (-oy,ox).
        // A handle at (+50,+20) is dragged to (-20,+50).
        float ox = second.rotateRect.centerX() - cx, oy = second.rotateRect.centerY() - cy;
        touch(texts, cx + ox, cy + oy, cx - oy, cy + ox);
        // Tapping the first sticker's delete rect must remove only that sticker.
        touch(texts, first.actionRect.centerX(), first.actionRect.centerY());
        assertEquals(Arrays.asList(second), new ArrayList<>(texts.getTextBank().values()));
        // confirming text with the deleted one still current changes nothing
        v(page, "text_view").performClick();
        assertEquals("微商截图", second.getText());
        // Tapping the edit rect opens the input panel holding the current text, and confirming
        // writes the new text back to the same sticker.
        touch(texts, second.editRect.centerX(), second.editRect.centerY());
        EditText input = v(page, "wm_text_input");
        assertEquals(View.VISIBLE, v(page, "wm_text_edit_panel").getVisibility());
        assertEquals("微商截图", input.getText().toString());
        input.setText("新品上架");
        v(page, "text_view").performClick();
        assertEquals("新品上架", second.getText());
    }

    @Test
    public void beautifySlidersChangeThePictureWithoutCompoundingAndSaveIt() throws Exception {
        BeautifyPictureActivity beautify = open(BeautifyPictureActivity.class,
                pick("home_beautify_layout", BeautifyPictureActivity.class, photo("a.png", 40, 30)));
        CropImageView picture = v(beautify, "crop_view");
        View seekBar = v(beautify, "seek_bar");
        // Pixel (1,1) tracks the picture, and last always holds the value after the previous step.
        int last = picture.getImageBitmap().getPixel(1, 1);
        // brightness, contrast, saturation: each slider changes the picture, switching tools does not
        for (String tool : new String[]{"save_button", "zoom_button", "rotate_button"}) {
            // Each tool button must leave the picture as it was. The single-point touch is a tap
            // at 60% of the bar's width, which must change the pixel.
            v(beautify, tool).performClick();
            assertEquals(last, picture.getImageBitmap().getPixel(1, 1));
            touch(seekBar, seekBar.getWidth() * 0.6f, 5);
            // Java evaluates the arguments left to right, so the old value is compared before last
            // takes the new one.
            assertNotEquals(last, last = picture.getImageBitmap().getPixel(1, 1));
        }
        // A failed save runs first to show it leaves the screen usable. The saved file must then
        // hold the last on-screen pixel.
        saveFails(beautify, "title_text");
        v(beautify, "title_text").performClick();
        assertEquals("40x30", saved());
        assertEquals(last, BitmapFactory.decodeFile(camera()[0].getPath()).getPixel(1, 1));
    }

    @Test
    public void cropToolsStackUntilResetAndSaveTheResult() throws Exception {
        PictureTailorActivity tailor = open(PictureTailorActivity.class,
                pick("home_crop_text", PictureTailorActivity.class, photo("a.png", 40, 30)));
        CropImageView crop = v(tailor, "crop_image_view");
        // The bitmap loads asynchronously, so tool clicks wait until it exists.
        await(() -> crop.getImageBitmap() != null);
        // rotate, reset, rotate, crop, rotate, flip, mirror
        int[] tools = {1, 0, 1, 4, 1, 2, 3};
        // Expected size after each step from the 40x30 input. The crop keeps two thirds of the 30
        // px width, giving 20x40, and flip and mirror keep 40x20.
        String[] sizes = {"30x40", "40x30", "30x40", "20x40", "40x20", "40x20", "40x20"};
        for (int i = 0; i < tools.length; i++) {
            if (tools[i] == 4) {
                // the frame's right edge dragged from the image's right side to two thirds of its width
                int pad = crop.getPaddingLeft();
                // The 30x40 image is fitted inside the padded view and centred. A 300x400 view
                // without padding gives scale 10 and left 0, so the right edge is dragged from
                // x=300 to x=200 at mid-height.
                float scale = Math.min((crop.getWidth() - 2 * pad) / 30f, (crop.getHeight() - 2 * pad) / 40f);
                float left = (crop.getWidth() - 30 * scale) / 2, middle = crop.getHeight() / 2f;
                touch(crop, left + 30 * scale, middle, left + 20 * scale, middle);
            }
            // The crop is applied when tool 4 is clicked after the frame drag.
            item(tailor, "recycler_view", tools[i]).performClick();
            assertEquals(sizes[i], crop.getImageBitmap().getWidth() + "x" + crop.getImageBitmap().getHeight());
        }
        saveFails(tailor, "title_text");
        v(tailor, "title_text").performClick();
        assertEquals("40x20", saved());
    }

    @Test
    public void longPictureStacksThePhotosAndSavesAllOfIt() throws Exception {
        LongPictureQuickSpellingActivity longPic = open(LongPictureQuickSpellingActivity.class, pick("home_long_layout",
                LongPictureQuickSpellingActivity.class, photo("a.png", 100, 300), photo("b.png", 100, 300)));
        ViewGroup content = v(longPic, "long_content_layout");
        View scroll = v(longPic, "long_scroll_view");
        // Waits for the second photo; child 1 must be an ImageView.
        await(() -> ((ImageView) content.getChildAt(1)).getDrawable() != null);
        assertEquals(2, content.getChildCount());
        // Clicking the content opens the spacing and colour popup as the latest dialog.
        content.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((SeekBar) popup.findViewById(R.id.vertical_seek)).setProgress(40);
        ((SeekBar) popup.findViewById(R.id.horizontal_seek)).setProgress(20);
        ((ViewGroup) popup.findViewById(R.id.color_layout)).getChildAt(1).performClick();
        View photo = content.getChildAt(1);
        // The vertical slider sets the top padding and the horizontal slider the left padding.
        // Colour 1 makes the scroll background opaque white.
        assertEquals("20 40", photo.getPaddingLeft() + " " + photo.getPaddingTop());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) scroll.getBackground()).getColor());
        idle();
        // Content taller than the scroll view shows that the save has to capture beyond the
        // visible area.
        assertTrue(content.getHeight() > scroll.getHeight());
        saveFails(longPic, "save_text");
        v(longPic, "save_text").performClick();
        assertEquals(scroll.getWidth() + "x" + content.getHeight(), saved());
    }

    // Stands in for uCrop: writes a square of the given side where the crop intent asks and returns it.
    private static void crop(Activity from, Intent crop, int side) throws Exception {
        // The crop request must ask for a 1:1 ratio. The side x side picture written to the output
        // path is all black, since a fresh TYPE_INT_RGB image is zeroed. The request intent itself
        // is passed back so the result matches how it was started.
        assertEquals(1f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(1f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        ImageIO.write(new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
        shadowOf(from).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
    }

    private static void assertPieces(NineUcropActivity nine, int side) throws InterruptedException {
        // Waits for nine children whose last bitmap has the expected side, then checks the grid
        // has 3 columns.
        RecyclerView grid = v(nine, "recycler_view");
        await(() -> grid.getChildCount() == 9
                && ((BitmapDrawable) ((ImageView) grid.getChildAt(8)).getDrawable()).getBitmap().getWidth() == side);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void nineGridCropsSquareCutsNinePiecesSavesThemAndPicksAgain() throws Exception {
        Intent square = pick("home_nine_layout", UCropActivity.class, photo("a.png", 300, 200));
        // The 300x200 pick comes back as a 300 square and yields nine 97 px pieces. Picking again
        // from the nine screen, with a 600 square, yields 195 px pieces.
        crop(main, square, 300);
        NineUcropActivity nine = open(NineUcropActivity.class, next(main, NineUcropActivity.class));
        assertPieces(nine, 97);
        v(nine, "title_text").performClick();
        assertEquals(String.join(" ", Collections.nCopies(9, "97x97")), saved());

        v(nine, "item_count_text").performClick();
        shadowOf(nine).receiveResult(next(nine, EasyPhotosActivity.class), Activity.RESULT_OK, result(photo("b.png", 700, 600)));
        crop(nine, next(nine, UCropActivity.class), 600);
        assertPieces(nine, 195);
    }

    @Test
    public void nineGridPiecesScaleTheGridAndDropTheGutters() throws Exception {
        // {width, height, piece width, piece height, gap x, gap y}: 3 x 667 pieces with 2 x 24 gaps fill 2049
        int[][] cases = {{2049, 2049, 667, 667, 24, 24}, {300, 150, 97, 48, 3, 1}};
        for (int[] c : cases) {
            // Pixel i gets colour 0xFF000000 | i, so any piece's first pixel tells where it
            // started. 2049x2049 is 4,198,401, which fits in the 24 colour bits.
            int[] colors = new int[c[0] * c[1]];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = 0xFF000000 | i;
            }
            List<Bitmap> pieces = new ArrayList<>();
            // The result can arrive later, hence await. onError does nothing, so a failed split
            // shows up as await timing out.
            new NineGridSplitter().setBitmap(Bitmap.createBitmap(colors, c[0], c[1], Bitmap.Config.ARGB_8888))
                    .setCallback(new ImageSplitter.SplitCallback() {
                        public void onSuccess(Bitmap bitmap, List<Bitmap> sliceBitmaps) {
                            pieces.addAll(sliceBitmaps);
                        }

                        public void onError() {
                        }
                    }).split();
            await(() -> pieces.size() == 9);
            for (int i = 0; i < 9; i++) {
                Bitmap piece = pieces.get(i);
                assertEquals(c[2] + "x" + c[3], piece.getWidth() + "x" + piece.getHeight());
                // each piece starts after whole pieces and gaps
                int x = i % 3 * (c[2] + c[4]), y = i / 3 * (c[3] + c[5]);
                assertEquals(0xFF000000 | (y * c[0] + x), piece.getPixel(0, 0));
            }
        }
    }

    @Test
    public void puzzleJoinsThePickedPhotosAndSavesUnderTheCallersFolderAndPrefix() throws Exception {
        // The files are only written to storage. The real picker is opened and is expected to list
        // them in its first two grid cells.
        photo("a.png", 100, 80);
        photo("b.png", 60, 90);
        main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        v(main, "home_puzzle_layout").performClick();
        EasyPhotosActivity picker = open(EasyPhotosActivity.class, next(main, EasyPhotosActivity.class));
        ((GridView) v(picker, "easy_photos_grid")).performItemClick(null, 0, 0);
        ((GridView) v(picker, "easy_photos_grid")).performItemClick(null, 1, 0);
        v(picker, "easy_photos_done").performClick();
        NewPuzzleActivity puzzle = open(NewPuzzleActivity.class, next(main, NewPuzzleActivity.class));
        await(() -> ((ImageView) v(puzzle, "puzzle_image")).getDrawable() != null);
        v(puzzle, "title_text").performClick();
        // The puzzle is saved at 1080x540 whatever the input sizes, and its file name carries the
        // AlbumBuilder prefix.
        assertEquals("1080x540", saved());
        assertTrue(camera()[0].getName().startsWith("AlbumBuilder"));
    }
}
