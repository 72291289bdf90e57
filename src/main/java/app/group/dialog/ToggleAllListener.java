package app.group.dialog;

import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.Iterator;

public final class ToggleAllListener implements View.OnClickListener {
    public final ArrayList checkBoxes;

    public ToggleAllListener(ArrayList checkBoxes) {
        this.checkBoxes = checkBoxes;
    }

    @Override
    public final void onClick(View v) {
        Iterator iterator = this.checkBoxes.iterator();
        while (iterator.hasNext()) {
            CheckBox cb = (CheckBox) iterator.next();
            boolean checked = !cb.isChecked();
            cb.setChecked(checked);
        }
    }
}
