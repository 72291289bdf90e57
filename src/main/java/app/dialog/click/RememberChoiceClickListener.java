package app.dialog.click;

import android.content.DialogInterface;
import android.widget.CheckBox;

import app.core.ui.XorDecoder;
import app.cache.DataCache;
import app.bridge.dispatch.HookInstaller;
import app.core.feature.picker.HostInfo;

public final class RememberChoiceClickListener implements DialogInterface.OnClickListener {

    public final CheckBox box;
    public final String key;
    public final String label;
    public final HostInfo info;

    public RememberChoiceClickListener(CheckBox box, String key, String label, HostInfo info) {
        this.box = box;
        this.key = key;
        this.label = label;
        this.info = info;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CheckBox box = this.box;
        String key = this.key;
        String label = this.label;
        HostInfo info = this.info;
        try {
            if (box.isChecked()) {
                String str = XorDecoder.decode(new byte[]{}, new byte[]{-122, 4});
                String str2 = XorDecoder.decode(new byte[]{}, new byte[]{15, 29});
                long nowTime = System.currentTimeMillis() + (info.getTimeoutSeconds() * 1000);

                DataCache.put(str, str2, key, label, nowTime);
            }
            HookInstaller.saveChoice(key, label, info.getTimeoutSeconds());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
