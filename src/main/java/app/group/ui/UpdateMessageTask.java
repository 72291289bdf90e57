package app.group.ui;

import android.app.ProgressDialog;

import app.core.ui.XorDecoder;

public final class UpdateMessageTask implements Runnable {

    public final ProgressDialog progressDialog;
    public final String message;

    public UpdateMessageTask(ProgressDialog progressDialog, String message) {
        this.progressDialog = progressDialog;
        this.message = message;
    }

    @Override
    public final void run() {
        ProgressDialog progressDialog = this.progressDialog;
        String message = this.message;
        progressDialog.setMessage(XorDecoder.decode(new byte[]{}, new byte[]{}) + message);
    }
}
