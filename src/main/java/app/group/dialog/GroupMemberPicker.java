package app.group.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ldq.connect.JavaPlugin.JavaPluginUtils;
import com.ldq.connect.JavaPlugin.JavaPluginUtils.GroupMemberInfo;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.ui.XorDecoder;

public final class GroupMemberPicker implements View.OnClickListener{
        public final String groupId;
        public final Context context;
        public final LinearLayout layout;
        public final ArrayList boxes;

    public GroupMemberPicker(String groupId, Context context, LinearLayout layout, ArrayList boxes) {
        this.groupId = groupId;
        this.context = context;
        this.layout = layout;
        this.boxes = boxes;
    }

    @Override
    public final void onClick(View view) {
        String groupId = this.groupId;
        Context context = this.context;
        LinearLayout layout = this.layout;
        ArrayList boxes = this.boxes;
        ArrayList members;
        members = JavaPluginUtils.getGroupMemberList(groupId);
        LinearLayout memberLayout = new LinearLayout(context);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(memberLayout);
        memberLayout.setOrientation(LinearLayout.VERTICAL);
        ArrayList memberBoxes = new ArrayList();
        Iterator memberIterator = members.iterator();

        // One check box per group member, tagged with the member's uin
        while(memberIterator.hasNext()) {
            GroupMemberInfo member = (GroupMemberInfo)memberIterator.next();
            CheckBox cb = new CheckBox(context);
            cb.setTextColor(Color.BLACK);
           String infix= XorDecoder.decode(new byte[] {-13},new byte[]{-37,0x71});

           String suffix= XorDecoder.decode(new byte[] {1}, new byte[]{});
            cb.setText(member.NickName+infix+member.UserUin+ suffix);
            cb.setTag(member.UserUin);
            memberLayout.addView(cb);
            memberBoxes.add(cb);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).setTitle(XorDecoder.decode(new byte[] {},new byte[]{})).setView(scrollView);
        builder.setNegativeButton(XorDecoder.decode(new byte[] {},new byte[]{}), new CopyCheckedBoxesListener(memberBoxes, context, groupId, layout, boxes));

        builder.show();
    }
}
