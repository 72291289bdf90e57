package app.dialog.click;

import android.content.DialogInterface;

import com.ldq.connect.JavaPlugin.JavaPluginUtils;

import java.util.ArrayList;

import app.cache.DataCache;
import app.core.ui.XorDecoder;

/**
 * Stores the checked groups' uins where GroupSelectDialog reads them.
 */
public final class GroupSelectListener implements DialogInterface.OnClickListener {

    public final boolean[] checked;
    public final ArrayList<JavaPluginUtils.GroupInfo> groups;

    public GroupSelectListener(boolean[] checked, ArrayList<JavaPluginUtils.GroupInfo> groups) {
        this.checked = checked;
        this.groups = groups;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList<String> uins = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            if (checked[i]) {
                uins.add(groups.get(i).GroupUin);
            }
        }
        DataCache.put(
                XorDecoder.decode(new byte[]{}, new byte[]{}),
                XorDecoder.decode(new byte[]{}, new byte[]{}),
                XorDecoder.decode(new byte[]{}, new byte[]{}),
                uins
        );
    }
}
