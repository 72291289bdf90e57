package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.EditText;

import app.cache.DataCache;
import app.core.ui.AppContext;
import app.core.ui.XorDecoder;
import app.filepicker.SavedFilesAdapter;
import app.filepicker.FileDeleteClickListener;
import app.filepicker.FloatingButtonOverlay;
import app.filepicker.HtmlImageGetter;
import app.filepicker.ItemClickListener;
import app.filepicker.TextActionClickListener;
import app.group.ui.SaveDumpRetryTask;
import app.group.ui.SaveDumpTask;
import app.ui.dialog.RegexSearchDialog;
import app.ui.dialog.RoundedLayout;

import de.robv.android.xposed.XposedHelpers;

import host.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class FilesAndHooksTest extends HostTestBase {

    static String read(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(path)));
    }

    @Test
    public void savesAFileOrTextIntoAFolderOrANewFolder() throws Exception {
        File src = new File(app.getCacheDir(), "src.txt");
        Files.write(src.toPath(), "source".getBytes());
        String[] items = {"docs", "new folder"};
        new ItemClickListener(items, activity, "a.txt", src.getPath(), null).onClick(null, 0);
        String saved = AppContext.rootDir + label() + "docs" + XorDecoder.decode(new byte[] {126}, new byte[] {81, -31}) + "a.txt";
        assertEquals("source", read(saved));
        assertEquals(label(89, 116) + saved, ShadowToast.getTextOfLatestToast());
        new ItemClickListener(items, activity, "b.txt", "", "text").onClick(null, 0);
        assertEquals(label(-72, 61) + saved.replace("a.txt", "b.txt"), ShadowToast.getTextOfLatestToast());
        assertEquals("text", read(saved.replace("a.txt", "b.txt")));

        new ItemClickListener(items, activity, "c.txt", "", "named").onClick(null, 1);
        AlertDialog name = latestDialog();
        views(name, EditText.class).get(0).setText("");
        click(name, AlertDialog.BUTTON_POSITIVE);
        assertEquals(label(79, 72), ShadowToast.getTextOfLatestToast());

        new ItemClickListener(items, activity, "c.txt", "", "named").onClick(null, 1);
        name = latestDialog();
        views(name, EditText.class).get(0).setText("box");
        click(name, AlertDialog.BUTTON_POSITIVE);
        assertTrue(new File(AppContext.rootDir + label(-32, -13) + "box").isDirectory());
        assertEquals("named", read(AppContext.rootDir + label(83, -119) + "box"
                + XorDecoder.decode(new byte[] {30}, new byte[] {49, -9}) + "c.txt"));
        assertEquals("Files 4", FloatingButtonOverlay.button.getText().toString());

        SavedFilesAdapter manager = new SavedFilesAdapter(activity, AppContext.rootDir);
        manager.reload();
        int count = manager.getCount();
        new FileDeleteClickListener(manager, saved).onClick(null, 0);
        assertFalse(new File(saved).exists());
        assertEquals(count - 1, manager.getCount());
        assertEquals("Files 3", FloatingButtonOverlay.button.getText().toString());
    }

    @Test
    public void floatingButtonLongClickTogglesItsSetting() {
        FloatingButtonOverlay.button.performLongClick();
        assertEquals(label(10, -41), ShadowToast.getTextOfLatestToast());
        DataCache.put(label(-76, 17), label(-11, -98), label(-98, -58), true);
        FloatingButtonOverlay.button.performLongClick();
        assertEquals(label(90, -9), ShadowToast.getTextOfLatestToast());
        FloatingButtonOverlay.busy = true;
        FloatingButtonOverlay.button.performLongClick();
        FloatingButtonOverlay.busy = false;
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesLoadFromALocalUrlAndTextIsLogged() throws Exception {
        File image = new File(app.getCacheDir(), "image.bin");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HtmlImageGetter getter = new HtmlImageGetter(new AlertDialog.Builder(activity).create());
        Drawable drawable = getter.getDrawable(image.toURI().toString());
        assertEquals(100, drawable.getBounds().width());
        assertNull(getter.getDrawable(new File(app.getCacheDir(), "missing.bin").toURI().toString()));

        new TextActionClickListener("hello").onClick(null, 0);
        assertEquals(label(27, -102) + "hello" + label() + "\nhello", ShadowLog.getLogsForTag("").get(0).msg);
    }

    File zip(String name, int size) throws Exception {
        File zip = new File(app.getCacheDir(), name + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(name));
            out.write(new byte[size]);
        }
        return zip;
    }

    /** True while this process holds a file descriptor on the file (Linux). */
    static boolean isOpen(File file) throws Exception {
        for (File fd : new File("/proc/self/fd").listFiles()) {
            if (fd.getCanonicalPath().equals(file.getCanonicalPath())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void unzipRefusesAnArchiveThatUnpacksToOver100TimesItsSize() throws Throwable {
        File bomb = zip("bomb", 1 << 20);
        File normal = zip("normal", 10);
        File dir = new File(app.getCacheDir(), "out");
        DataCache.put(label(-92, -78), label(-117, 27), label(34, 35), true);
        XposedHelpers.callMethod(chat, "unzip", bomb, dir.getPath());
        assertFalse(new File(dir, "bomb").exists());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(String.valueOf(1 << 20)));
        assertFalse(isOpen(bomb));
        XposedHelpers.callMethod(chat, "unzip", normal, dir.getPath());
        assertTrue(new File(dir, "normal").exists());

        DataCache.put(label(-92, -78), label(-117, 27), label(34, 35), false);
        XposedHelpers.callMethod(chat, "unzip", bomb, dir.getPath());
        assertEquals(1 << 20, new File(dir, "bomb").length());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    static int[] spanColors(EditText text) {
        Spanned spanned = text.getText();
        BackgroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), BackgroundColorSpan.class);
        int[] colors = new int[spans.length];
        for (int i = 0; i < spans.length; i++) {
            colors[i] = spans[i].getBackgroundColor();
        }
        return colors;
    }

    @Test
    public void regexTesterHighlightsMatchesAndCloses() {
        RegexSearchDialog.showDialog("a+");
        AlertDialog dialog = latestDialog();
        List<EditText> edits = views(dialog, EditText.class);
        edits.get(1).setText("caab a");
        assertArrayEquals(new int[] {Color.RED, Color.GREEN}, spanColors(edits.get(1)));
        edits.get(0).setText("b");
        assertArrayEquals(new int[] {Color.RED}, spanColors(edits.get(1)));
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundedLayoutClipsTheCornersOfEachMode() {
        // corners: top left, top right, bottom right, bottom left; true where the mode rounds it
        boolean[][] rounded = {
                {false, false, false, false}, {true, true, true, true}, {true, false, false, true},
                {true, true, false, false}, {false, true, true, false}, {false, false, true, true}};
        for (int mode = 0; mode < rounded.length; mode++) {
            RoundedLayout layout = new RoundedLayout(activity);
            layout.setRoundMode(mode);
            layout.setBackgroundColor(Color.RED);
            layout.layout(0, 0, 100, 100);
            Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            layout.draw(canvas);
            int[][] corners = {{0, 0}, {99, 0}, {99, 99}, {0, 99}};
            for (int c = 0; c < 4; c++) {
                int expected = rounded[mode][c] ? Color.TRANSPARENT : Color.RED;
                assertEquals("mode " + mode + " corner " + c, expected, bitmap.getPixel(corners[c][0], corners[c][1]));
            }
            assertEquals(Color.RED, bitmap.getPixel(50, 50));
            assertEquals(1, canvas.getSaveCount());
        }
    }

    @Test
    public void dumpsAreWrittenToTheCacheFolder() throws Exception {
        Message message = new Message(new Message.Part__("dump me", null));
        String cache = app.getExternalCacheDir().getPath();
        new SaveDumpTask(message, "one.txt").run();
        assertEquals(message.__(3), read(cache + XorDecoder.decode(new byte[] {1}, new byte[] {46, -31}) + "/one.txt"));
        new SaveDumpRetryTask(message, "two.txt").run();
        assertEquals(message.__(3), read(cache + XorDecoder.decode(new byte[] {111}, new byte[] {64, -82}) + "/two.txt"));
        new SaveDumpTask("no dump method", "three.txt").run();
        assertFalse(new File(cache + XorDecoder.decode(new byte[] {1}, new byte[] {46, -31}), "three.txt").exists());
    }
}
