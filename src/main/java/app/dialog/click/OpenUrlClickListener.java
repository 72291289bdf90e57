package app.dialog.click;

import android.view.View;

import app.hook.util.HookUtils;

public final class OpenUrlClickListener implements View.OnClickListener {
    public final String text;

    public OpenUrlClickListener(String text) {
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        HookUtils.openUrl(text);
    }
}
