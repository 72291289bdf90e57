package app.filepicker;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.io.File;

/**
 * The list of the files saved in a folder, for a list view.
 */
public final class SavedFilesAdapter extends ArrayAdapter<String> {
    public final String dir;

    public SavedFilesAdapter(Context context, String dir) {
        super(context, android.R.layout.simple_list_item_1);
        this.dir = dir;
        setNotifyOnChange(false);
    }

    /** Adds the folder's files as they are now. */
    public void reload() {
        String[] names = new File(dir).list();
        if (names != null) {
            addAll(names);
        }
    }

    /** Shows the changes in the list view. */
    public void flush() {
        notifyDataSetChanged();
    }
}
