package app.group.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ldq.connect.JavaPlugin.JavaPluginUtils;

import app.core.ui.XorDecoder;
import app.bridge.dispatch.HookInstaller;
import app.core.util.picker.TimeWheelPicker;
import app.hook.util.ErrorLogger;
import app.hook.util.HookUtils;
import app.util.text.PathBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class InactiveMembersDialogListener implements DialogInterface.OnClickListener {
    public final TimeWheelPicker timePicker;
    public final String groupUin;

    public InactiveMembersDialogListener(TimeWheelPicker timePicker, String groupUin) {
        this.timePicker = timePicker;
        this.groupUin = groupUin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TimeWheelPicker timePicker = this.timePicker;
        String groupUin = this.groupUin;
        // members who joined and were last active before this moment are listed
        long cutoffTime = (System.currentTimeMillis() / 1000) - timePicker.getSelectedSeconds();
        ArrayList members = JavaPluginUtils.getGroupMemberList(groupUin);
        HashMap map = new HashMap();
        Iterator memberIterator = members.iterator();
        while (memberIterator.hasNext()) {
            JavaPluginUtils.GroupMemberInfo info = (JavaPluginUtils.GroupMemberInfo) memberIterator.next();
            if (info.Join_Time < cutoffTime && info.Last_AvtivityTime < cutoffTime) {
                StringBuilder builder = new StringBuilder().append(info.NickName).append(XorDecoder.decode(new byte[]{124}, new byte[0])).append(info.UserUin).append(XorDecoder.decode(new byte[0], new byte[0])).append(HookUtils.lastActivityDate((System.currentTimeMillis() / 1000) - info.Last_AvtivityTime));
                String memberInfo = PathBuilder.build(new byte[]{-51}, new byte[]{-112, -118}, builder);
                if (info.IsAdmin) {
                    memberInfo = PathBuilder.buildPath(new byte[0], new byte[]{103, -103}, new StringBuilder(), memberInfo);
                }
                map.put(info.UserUin, XorDecoder.decode(new byte[0], new byte[0]) + info.UserLevel + XorDecoder.decode(new byte[0], new byte[0]) + memberInfo);
            }
        }
        Activity activity = HookUtils.currentActivity();
        ScrollView scrollView = new ScrollView(activity);
        LinearLayout layout = new LinearLayout(activity);
        scrollView.addView(layout);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttonBar = new LinearLayout(activity);
        Button btnKick = new Button(activity);
        btnKick.setText(XorDecoder.decode(new byte[0], new byte[0]));
        btnKick.setTextSize(14.0f);
        buttonBar.addView(btnKick);
        Button btnToggle = new Button(activity);
        btnToggle.setText(XorDecoder.decode(new byte[0], new byte[0]));
        btnToggle.setTextSize(14.0f);
        buttonBar.addView(btnToggle);
        layout.addView(buttonBar);
        ArrayList itemArray = new ArrayList();
        Iterator keyIterator = map.keySet().iterator();
        while (keyIterator.hasNext()) {
            String uin = (String) keyIterator.next();
            MemberItem item = new MemberItem();
            item.uin = uin;
            item.text = (String) map.get(uin);
            itemArray.add(item);
        }
        ArrayList checkBoxes = new ArrayList();
        Iterator itemIterator = itemArray.iterator();
        while (itemIterator.hasNext()) {
            MemberItem memberItem = (MemberItem) itemIterator.next();
            CheckBox cb = new CheckBox(activity);
            cb.setText(memberItem.text);
            cb.setTextSize(14.0f);
            layout.addView(cb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            checkBoxes.add(cb);
        }
        btnKick.setOnClickListener(new ConfirmKickListener(checkBoxes, itemArray, activity, groupUin));
        btnToggle.setOnClickListener(new ToggleAllListener(checkBoxes));
        try {
            new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK).setTitle(XorDecoder.decode(new byte[0], new byte[0]) + groupUin + XorDecoder.decode(new byte[0], new byte[0]) + HookInstaller.formatId(groupUin) + XorDecoder.decode(new byte[0], new byte[0])).setView(scrollView).show();
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            PathBuilder.appendException(new byte[0], new byte[]{4, -93}, builder, e);
            ErrorLogger.log(XorDecoder.decode(new byte[0], new byte[]{98, -103}), e);
        }
    }
}
