package app.filepicker;

import android.view.View;

import app.hook.util.HookUtils;

public final class LinkClickListener implements View.OnClickListener {

    public final String url;

    public LinkClickListener(String url) {
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        HookUtils.openUrl(url);
    }
}
