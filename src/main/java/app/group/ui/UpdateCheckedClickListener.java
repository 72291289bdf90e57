package app.group.ui;

import android.content.DialogInterface;
import android.widget.CheckBox;

import java.util.ArrayList;

/**
 * The checked groups become the ones to send to.
 */
public final class UpdateCheckedClickListener implements DialogInterface.OnClickListener {
    public final ItemListActivity activity;
    public final ArrayList checkBoxes;

    public UpdateCheckedClickListener(ItemListActivity activity, ArrayList checkBoxes) {
        this.activity = activity;
        this.checkBoxes = checkBoxes;
    }

    @Override
    public final void onClick(DialogInterface dialog, int selectedIndex) {
        activity.groupUins.clear();
        for (Object o : checkBoxes) {
            CheckBox checkBox = (CheckBox) o;
            if (checkBox.isChecked()) {
                activity.groupUins.add((String) checkBox.getTag());
            }
        }
    }
}
