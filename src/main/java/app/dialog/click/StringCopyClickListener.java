package app.dialog.click;

import android.view.View;

import app.group.ui.RemoteBridge;

public final class StringCopyClickListener implements View.OnClickListener {
    public final String text;

    public StringCopyClickListener(String text) {
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        RemoteBridge.openUrl(text);
    }
}
