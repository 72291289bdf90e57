package app.group.ui;

import android.content.DialogInterface;

/**
 * 不做任何操作的按钮监听器
 */
public final class NoOpClick implements DialogInterface.OnClickListener {

    public static final NoOpClick INSTANCE = new NoOpClick();

    @Override
    public final void onClick(DialogInterface dialog, int selectedIndex) {
    }
}
