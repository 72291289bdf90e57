package app.group.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import app.core.ui.XorDecoder;
import app.bridge.dispatch.HookInstaller;
import app.util.text.PathBuilder;

import java.util.ArrayList;

public final class ConfirmKickListener implements View.OnClickListener {
    public final ArrayList checkBoxes;
    public final ArrayList memberItems;
    public final Activity activity;
    public final String groupUin;

    public ConfirmKickListener(ArrayList checkBoxes, ArrayList memberItems,
            Activity activity, String groupUin) {
        this.checkBoxes = checkBoxes;
        this.memberItems = memberItems;
        this.activity = activity;
        this.groupUin = groupUin;
    }

    @Override
    public final void onClick(View v) {
        // check boxes and member items share the same index
        ArrayList selected = new ArrayList();
        for (int i = 0; i < this.checkBoxes.size(); i++) {
            if (((CheckBox) this.checkBoxes.get(i)).isChecked()) {
                selected.add(((MemberItem) this.memberItems.get(i)).uin);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle(XorDecoder.decode(new byte[0], new byte[0]));
        StringBuilder message = new StringBuilder();
        message.append(XorDecoder.decode(new byte[0], new byte[0]));
        message.append(HookInstaller.formatId(this.groupUin));
        PathBuilder.appendValue(new byte[]{-102}, new byte[]{-78, 118}, message, this.groupUin);
        builder.setMessage(message.append(XorDecoder.decode(new byte[0], new byte[0])).append(selected.size()).append(XorDecoder.decode(new byte[0], new byte[0])).toString()).setNeutralButton(XorDecoder.decode(new byte[0], new byte[0]), new KickMembersListener(this.groupUin, selected)).setNegativeButton(XorDecoder.decode(new byte[0], new byte[0]), NoOpDialogListener.INSTANCE).show();
    }
}
