package app.group.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

public final class EditTextVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText input;

    public EditTextVisibilityListener(EditText input) {
        this.input = input;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int visibility;
        EditText editText = this.input;
        if (isChecked) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        editText.setVisibility(visibility);
    }
}
