package app.bridge.dispatch;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

public final class Helpers {

    /** A clickable row that shows the link. */
    public static TextView createLinkView(Activity activity, String url, View.OnClickListener listener) {
        TextView view = new TextView(activity);
        view.setText(url);
        view.setTextSize(16);
        view.setTextColor(Color.BLUE);
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        view.setPadding(24, 16, 24, 16);
        view.setOnClickListener(listener);
        return view;
    }
}
