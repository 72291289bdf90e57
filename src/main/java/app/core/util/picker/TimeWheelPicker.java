package app.core.util.picker;

import android.content.Context;
import android.widget.NumberPicker;

/**
 * A wheel that picks a number of days.
 */
public class TimeWheelPicker extends NumberPicker {

    public TimeWheelPicker(Context context) {
        super(context);
        setMinValue(1);
        setMaxValue(365);
    }

    public long getSelectedSeconds() {
        return getValue() * 86400L;
    }
}
