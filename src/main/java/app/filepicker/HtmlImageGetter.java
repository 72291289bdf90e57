package app.filepicker;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.text.Html;

import java.io.InputStream;

public final class HtmlImageGetter implements Html.ImageGetter {

    public final AlertDialog alertDialog;

    public HtmlImageGetter(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public final Drawable getDrawable(String url) {
        final AlertDialog dialog = alertDialog;
        InputStream[] streams = new InputStream[]{null};
        Drawable[] drawables = new Drawable[]{null};
        try {
            Thread thread =  new Thread(new ImageLoadTask(streams, url, drawables, dialog));
            thread.start();
            thread.join();
            return drawables[0];
        } catch (Exception e) {
            return null;
        }
    }
}
