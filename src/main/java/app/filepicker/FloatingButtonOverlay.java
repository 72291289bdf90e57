package app.filepicker;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;

import java.io.File;

import app.core.ui.AppContext;

/**
 * The floating button over the app: it shows how many files are saved in the module's folder (its own
 * dot files aside), and its long click is LongClickHandler.
 */
public final class FloatingButtonOverlay {
    /** While set, the long click does nothing. */
    public static boolean busy;
    public static Button button;

    public static void init() {
        Context context = AppContext.context;
        button = new Button(context);
        button.setOnLongClickListener(LongClickHandler.INSTANCE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(button, params);
        update();
    }

    /** Refreshes the button after a file was saved or deleted. */
    public static void update() {
        String[] names = new File(AppContext.rootDir).list((dir, name) -> !name.startsWith("."));
        button.setText("Files " + (names == null ? 0 : names.length));
    }
}
