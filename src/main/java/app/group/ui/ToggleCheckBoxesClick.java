package app.group.ui;

import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 反选列表中的所有复选框
 */
public final class ToggleCheckBoxesClick implements View.OnClickListener {
    public final ArrayList checkBoxes;

    public ToggleCheckBoxesClick(ArrayList checkBoxes) {
        this.checkBoxes = checkBoxes;
    }

    @Override
    public final void onClick(View view) {
        Iterator it = this.checkBoxes.iterator();
        while (it.hasNext()) {
            CheckBox checkBox = (CheckBox) it.next();
            checkBox.setChecked(!checkBox.isChecked());
        }
    }
}
