package app.group.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.core.ui.XorDecoder;

import com.ldq.connect.JavaPlugin.JavaPluginUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 列出所有群的复选框供选择，已选中的群默认勾选
 */
public final class GroupSelectClick implements View.OnClickListener {
    public final ItemListActivity activity;

    public GroupSelectClick(ItemListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ItemListActivity activity = this.activity;
        Button button = new Button(activity.context);
        button.setText(XorDecoder.decode(new byte[]{}, new byte[]{}));
        ScrollView scrollView = new ScrollView(activity.context);
        LinearLayout linearLayout = new LinearLayout(activity.context);
        scrollView.addView(linearLayout);
        linearLayout.addView(button);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ArrayList arrayList = new ArrayList();
        Iterator it = JavaPluginUtils.getGroupList().iterator();
        while (it.hasNext()) {
            JavaPluginUtils.GroupInfo groupInfo = (JavaPluginUtils.GroupInfo) it.next();
            CheckBox checkBox = new CheckBox(activity.context);
            checkBox.setChecked(activity.groupUins.contains(groupInfo.GroupUin));
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(groupInfo.GroupName);
            stringBuilder.append(XorDecoder.decode(new byte[]{-74}, new byte[]{-98, 44}));
            stringBuilder.append(groupInfo.GroupUin);
            stringBuilder.append(XorDecoder.decode(new byte[]{83}, new byte[]{}));
            checkBox.setText(stringBuilder.toString());
            checkBox.setTag(groupInfo.GroupUin);
            checkBox.setTextColor(Color.BLACK);
            arrayList.add(checkBox);
            linearLayout.addView(checkBox);
        }
        button.setOnClickListener(new ToggleCheckBoxesClick(arrayList));
        new AlertDialog.Builder(activity.context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle(XorDecoder.decode(new byte[]{}, new byte[]{})).setView(scrollView).setNeutralButton(XorDecoder.decode(new byte[]{}, new byte[]{}), new UpdateCheckedClickListener(activity, arrayList)).show();
    }
}
