package app.group.dialog;

import android.content.DialogInterface;

public final class RemoveUinListener implements DialogInterface.OnClickListener {
    public final String uin;

    public RemoveUinListener(String uin) {
        this.uin = uin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ConfigManager.uins.remove(this.uin);
        ConfigManager.save();
    }
}
