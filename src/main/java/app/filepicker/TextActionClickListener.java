package app.filepicker;

import android.content.DialogInterface;

import app.util.text.PathBuilder;
import app.core.ui.XorDecoder;
import app.hook.util.HookUtils;

public final class TextActionClickListener implements DialogInterface.OnClickListener {

    public final String text;

    public TextActionClickListener(String text) {
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String text = this.text;
        StringBuilder sb = new StringBuilder();
        PathBuilder.appendValue(new byte[]{}, new byte[]{27, -102}, sb, text);
        HookUtils.logEntry("", sb.append(XorDecoder.decode(new byte[]{}, new byte[]{})).toString(), text);
    }
}
