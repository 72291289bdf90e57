/*
 * Shows a dialog that cannot be cancelled, for testing a regular expression against sample text
 * the user types. An edit in either field updates a tip line through containsMatch, saying whether
 * the pattern finds a match, and repaints the match highlights in the text field through
 * highlight. highlight writes the text back into the field, which fires that field's own watcher.
 * To stop this, the shared updating flag is raised while highlight runs, and both watchers return
 * early while it is set.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.hook.util.HookUtils;
import app.core.ui.XorDecoder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexSearchDialog {

    // Set while highlight() rewrites the text, so the listeners ignore that change
    public static AtomicBoolean updating = new AtomicBoolean();

    /**
     * Builds the views on the activity returned by HookUtils.currentActivity() and prefills the
     * pattern field with the given regex. The sample text field starts empty.
     */
    public static void showDialog(String regex) {

        Activity activity = HookUtils.currentActivity();
        LinearLayout vg = new LinearLayout(activity);
        vg.setOrientation(LinearLayout.VERTICAL);
        EditText etRgx = new EditText(activity);
        etRgx.setHint(XorDecoder.decode(new byte[]{}, new byte[]{}));
        etRgx.setSingleLine();
        etRgx.setText(regex);
        vg.addView(etRgx);

        EditText etText = new EditText(activity);
        etText.setHint(XorDecoder.decode(new byte[]{}, new byte[]{}));
        vg.addView(etText);

        TextView tvTips = new TextView(activity);
        tvTips.setTextColor(Color.BLACK);
        // The first tip is computed against empty text, since the sample field has no content yet.
        tvTips.setText(XorDecoder.decode(new byte[]{}, new byte[]{}) + ("".matches(regex) ? XorDecoder.decode(new byte[]{}, new byte[]{}) : XorDecoder.decode(new byte[]{}, new byte[]{})));
        vg.addView(tvTips);

        etRgx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (updating.get()) {
                    return;
                }
                // Here s is the new pattern and the sample text is read from the other field, so
                // the tip and the highlights follow each keystroke in the pattern.
                tvTips.setText(XorDecoder.decode(new byte[]{}, new byte[]{}) + (containsMatch(etText.getText().toString(), s.toString()) ? XorDecoder.decode(new byte[]{}, new byte[]{}) : XorDecoder.decode(new byte[]{}, new byte[]{})));
                highlight(etText, s.toString(), etText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (updating.get()) {
                    return;
                }
                // The roles are swapped here: s is the new sample text and the pattern is read
                // from etRgx.
                tvTips.setText(XorDecoder.decode(new byte[]{}, new byte[]{}) + (containsMatch(s.toString(), etRgx.getText().toString()) ? XorDecoder.decode(new byte[]{}, new byte[]{}) : XorDecoder.decode(new byte[]{}, new byte[]{})));
                highlight(etText, etRgx.getText().toString(), s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Because of setCancelable(false), the back key and outside taps do not dismiss the
        // dialog. The positive button gets a CloseDialogListener built around this dialog.
        AlertDialog dialog = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT)
                .setView(vg)
                .setCancelable(false)
                .create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, XorDecoder.decode(new byte[]{}, new byte[]{}), new CloseDialogListener(dialog));
        dialog.show();
    }

    /**
     * Reports whether regex matches anywhere in text, using find() rather than a whole-string
     * match. For example, text "abc" with regex "b" gives true. A pattern that fails to compile,
     * or any other exception, yields false, so a half-typed pattern just reads as no match.
     */
    public static boolean containsMatch(String text, String regex) {
        try {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(text);
            return m.find();
        } catch (Exception e) {
            return false;
        }
    }

    // Marks every match with alternating red and green backgrounds
    public static void highlight(EditText editText, String regex, String text) {
        // Raised first so that the setText below does not re-enter the etText watcher and loop.
        updating.getAndSet(true);
        try {
            Editable e = editText.getText();
            SpannableString ss;
            // Old background spans are removed so highlights from an earlier pattern or text do
            // not linger. When the field's text is not a SpannableString, the work is done on a
            // copy that is written back below.
            if (e instanceof SpannableString) {
                ss = (SpannableString) e;
            } else {
                ss = new SpannableString(editText.getText());
            }
            BackgroundColorSpan[] spans = ss.getSpans(0, ss.length(), BackgroundColorSpan.class);
            for (BackgroundColorSpan span : spans) {
                ss.removeSpan(span);
            }

            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(text);
            boolean last = false;
            // Colors alternate per match so that adjacent matches stay distinguishable. For
            // example, regex "a" on "aaa" gives red over 0 to 1, green over 1 to 2 and red over 2
            // to 3.
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                ss.setSpan(new BackgroundColorSpan(last ? Color.GREEN : Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                last = !last;
            }

            // Calling setText moves the cursor, so its position is saved and restored to keep
            // typing in place.
            int pos = editText.getSelectionStart();
            editText.setText(ss);
            editText.setSelection(pos);
        } catch (Exception ignore) {

        } finally {
            // Cleared in finally, so a pattern that throws cannot leave both watchers switched
            // off. When working on a copy, the field keeps its earlier text and spans.
            updating.getAndSet(false);
        }
    }

}
