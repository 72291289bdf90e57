package app.filepicker;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;

import app.core.ui.XorDecoder;
import app.hook.util.HookUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

// 图片加载任务
public final class ImageLoadTask implements Runnable {

    public final InputStream[] streams;
    public final String url;
    public final Drawable[] drawables;
    public final AlertDialog dialog;

    public ImageLoadTask(InputStream[] streams, String url, Drawable[] drawables, AlertDialog dialog) {
        this.streams = streams;
        this.url = url;
        this.drawables = drawables;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        InputStream[] streamArr = streams;
        Drawable[] drawableArr = drawables;
        try {
            streamArr[0] = (InputStream) new URL(url).getContent();
        } catch (IOException ignored) {
            ignored.printStackTrace();
        }
        Drawable drawable = Drawable.createFromStream(streamArr[0], XorDecoder.decode(new byte[]{}, new byte[]{}));
        drawableArr[0] = drawable;
        // The image may fail to load or decode; leave the result empty then
        if (drawable != null) {
            drawable.setBounds(0,0, HookUtils.dpToPx(dialog.getContext(), 100), HookUtils.dpToPx(dialog.getContext(), 100));
        }
        if (streamArr[0] != null) {
            try {
                streamArr[0].close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
