package app.dialog.click;

import android.view.View;

import app.hook.util.HookUtils;

public final class StringCopyClickListener implements View.OnClickListener {
    public final String text;

    public StringCopyClickListener(String text) {
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        HookUtils.openUrl(text);
    }
}
