package app.dialog.click;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.core.ui.XorDecoder;
import app.cache.DataCache;
import app.hook.util.HookUtils;

/**
 * 保存设置的点击监听器
 */
public final class SettingsSaveClickListener implements View.OnClickListener {

    public final EditText editOne;
    public final EditText editTwo;
    public final EditText editThree;
    public final EditText editFour;
    public final CheckBox checkBox;
    public final Dialog dialog;

    public SettingsSaveClickListener(EditText editOne, EditText editTwo,
                                  EditText editThree, EditText editFour,
                                  CheckBox checkBox, Dialog dialog) {
        this.editOne = editOne;
        this.editTwo = editTwo;
        this.editThree = editThree;
        this.editFour = editFour;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EditText editOne = this.editOne;
        EditText editTwo = this.editTwo;
        EditText editThree = this.editThree;
        EditText editFour = this.editFour;
        CheckBox checkBox = this.checkBox;
        Dialog dialog = this.dialog;
        try {
            // 保存设置到缓存
            DataCache.put(
                    XorDecoder.decode(new byte[]{}, new byte[]{83, -52}),
                    XorDecoder.decode(new byte[]{}, new byte[]{68, -11}),
                    XorDecoder.decode(new byte[]{}, new byte[]{85, 13}),
                    Integer.parseInt(editOne.getText().toString())
            );

            DataCache.put(
                    XorDecoder.decode(new byte[]{}, new byte[]{-103, -110}),
                    XorDecoder.decode(new byte[]{}, new byte[]{93, -59}),
                    XorDecoder.decode(new byte[]{109, 77}, new byte[]{31, 124}),
                    Integer.parseInt(editTwo.getText().toString())
            );

            DataCache.put(
                    XorDecoder.decode(new byte[]{}, new byte[]{-117, 31}),
                    XorDecoder.decode(new byte[]{}, new byte[]{-84, 105}),
                    XorDecoder.decode(new byte[]{44, -128}, new byte[]{94, -78}),
                    Integer.parseInt(editThree.getText().toString())
            );

            DataCache.put(
                    XorDecoder.decode(new byte[]{}, new byte[]{-26, -7}),
                    XorDecoder.decode(new byte[]{}, new byte[]{-54, 72}),
                    XorDecoder.decode(new byte[]{}, new byte[]{-87, 121}),
                    Integer.parseInt(editFour.getText().toString())
            );

            DataCache.put(
                    XorDecoder.decode(new byte[]{}, new byte[]{-36, 33}),
                    XorDecoder.decode(new byte[]{}, new byte[]{-8, 30}),
                    XorDecoder.decode(new byte[]{}, new byte[]{126, 28}),
                    checkBox.isChecked()
            );
            // 关闭对话框
            dialog.dismiss();
        } catch (NumberFormatException e) {
            // A field that holds no number leaves the dialog open for the user to correct it.
            HookUtils.showToast(e.getMessage());
        }
    }
}
