package app.ui.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Closes the regex dialog.
 */
public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public CloseDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
