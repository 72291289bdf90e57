package app.group.ui;

import android.view.View;

import app.util.text.PathBuilder;

public final class RunActionClick implements View.OnClickListener {
    public final ItemListActivity activity;

    public RunActionClick(ItemListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ItemListActivity activity = this.activity;
        try {
            activity.runAction();
        } catch (Exception e) {
            StringBuilder stringBuilder = new StringBuilder();
            PathBuilder.appendException(new byte[]{}, new byte[]{90, -13}, stringBuilder, e);
        }
    }
}
