package app.dialog.click;

import android.content.DialogInterface;

public final class NoOpMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    public static final NoOpMultiChoiceListener INSTANCE = new NoOpMultiChoiceListener();

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // 空实现
    }
}
