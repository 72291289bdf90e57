package app.dialog.click;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.ldq.connect.JavaPlugin.JavaPluginUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.text.PathBuilder;
import app.core.ui.XorDecoder;
import app.cache.DataCache;

public final class GroupSelectDialog implements View.OnClickListener {

    public final Context context;

    public GroupSelectDialog(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.context;
        ArrayList<JavaPluginUtils.GroupInfo> groups = JavaPluginUtils.getGroupList();
        List<String> selected = DataCache.getList(
                XorDecoder.decode(new byte[]{}, new byte[]{}),
                XorDecoder.decode(new byte[]{}, new byte[]{}),
                XorDecoder.decode(new byte[]{}, new byte[]{})
        );

        // 准备数据
        String[] labels = new String[groups.size()];
        boolean[] checked = new boolean[groups.size()];

        for (int i = 0; i < groups.size(); i++) {
            JavaPluginUtils.GroupInfo g = groups.get(i);
            String uin = g.GroupUin;
            StringBuilder label = new StringBuilder().append(g.GroupName)
                    .append(XorDecoder.decode(new byte[]{78}, new byte[]{})).append(g.GroupUin);
            labels[i] = PathBuilder.build(new byte[]{-5}, new byte[]{-46, 118}, label);
            if (selected.contains(uin)) {
                checked[i] = true;
            }
        }

        new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(XorDecoder.decode(new byte[]{}, new byte[]{}))
                .setMultiChoiceItems(labels, checked, NoOpMultiChoiceListener.INSTANCE)
                .setNeutralButton(XorDecoder.decode(new byte[]{}, new byte[]{}), new GroupSelectListener(checked, groups))
                .show();
    }

}
