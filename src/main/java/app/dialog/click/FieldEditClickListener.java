package app.dialog.click;

import android.content.DialogInterface;
import android.widget.EditText;

import app.util.text.PathBuilder;
import app.core.ui.XorDecoder;
import app.hook.util.ReflectUtil;

/**
 * 修改字段值点击监听器
 */
public final class FieldEditClickListener implements DialogInterface.OnClickListener {

    public final EditText firstEdit;
    public final EditText secondEdit;
    public final Object target;

    public FieldEditClickListener(EditText firstEdit, EditText secondEdit, Object target) {
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditText firstEdit = this.firstEdit;
        EditText secondEdit = this.secondEdit;
        Object target = this.target;

        String firstText = firstEdit.getText().toString();
        String secondText = secondEdit.getText().toString();
        try {
            String secondField = XorDecoder.decode(new byte[]{}, new byte[]{-76, -82});
            ReflectUtil.setFieldValue(target, target.getClass(), secondField, secondText);
            String firstField = XorDecoder.decode(new byte[]{}, new byte[]{60, 3});
            ReflectUtil.setFieldValue(target, target.getClass(), firstField, firstText);
            ReflectUtil.invokeMethod(target, target.getClass(), XorDecoder.decode(new byte[]{}, new byte[]{}));
            ReflectUtil.invokeMethod(target, target.getClass(), XorDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            PathBuilder.appendException(new byte[]{}, new byte[]{-79, -1}, sb, e);
        }

    }
}
