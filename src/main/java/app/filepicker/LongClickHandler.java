package app.filepicker;

import android.view.View;

import app.core.ui.XorDecoder;
import app.cache.DataCache;
import app.hook.util.HookUtils;

public final class LongClickHandler implements View.OnLongClickListener {

    public static final LongClickHandler INSTANCE = new LongClickHandler();

    @Override
    public final boolean onLongClick(View v) {
        if (FloatingButtonOverlay.busy) return true;
        final String cacheGroup = XorDecoder.decode(new byte[]{}, new byte[]{-76,17});
        final String cacheKey = XorDecoder.decode(new byte[]{}, new byte[]{-11,-98});
        final String cacheField = XorDecoder.decode(new byte[]{}, new byte[]{-98,-58});

        String value;
        if (DataCache.isEnabled(cacheGroup, cacheKey, cacheField, false)) {
            DataCache.put(XorDecoder.decode(new byte[]{1, 81, 37, 94}, new byte[]{76, 48}), XorDecoder.decode(new byte[]{}, new byte[]{109, -38}), XorDecoder.decode(new byte[]{}, new byte[]{17,90}), false);
            value = XorDecoder.decode(new byte[]{}, new byte[]{90,-9});
        } else {
            DataCache.put(XorDecoder.decode(new byte[]{68, -71, 96, -74}, new byte[]{9, -40}), XorDecoder.decode(new byte[]{}, new byte[]{-62, -11}), XorDecoder.decode(new byte[]{}, new byte[]{-30,103}), true);
            value = XorDecoder.decode(new byte[]{}, new byte[]{10,-41});
        }
        HookUtils.showToast(value);
        return true;
    }
}
