package app.group.dialog;

import android.content.DialogInterface;

import app.core.ui.XorDecoder;
import app.bridge.dispatch.HookInstaller;
import app.hook.util.HookUtils;

import java.util.ArrayList;

public final class KickMembersListener implements DialogInterface.OnClickListener {
    public final String groupUin;
    public final ArrayList selected;

    public KickMembersListener(String groupUin, ArrayList selected) {
        this.groupUin = groupUin;
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HookInstaller.kickMembers(this.groupUin, (String[]) this.selected.toArray(new String[0]), false);
        HookUtils.showToast(XorDecoder.decode(new byte[0], new byte[]{-99, -78}));
    }
}
