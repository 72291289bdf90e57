package app.group.ui;

import app.core.ui.AppContext;
import app.core.ui.XorDecoder;
import app.core.util.DebugLog;
import app.hook.util.ReflectUtil;

public final class SaveDumpTask implements Runnable {

    public final Object target;
    public final String name;

    public SaveDumpTask(Object target, String name) {
        this.target = target;
        this.name = name;
    }

    @Override
    public final void run() {
        Object target = this.target;
        String name = this.name;
        try {
            DebugLog.saveDump((String) ReflectUtil.invokeMethod(target, target.getClass(), XorDecoder.decode(new byte[]{}, new byte[]{}), 3), AppContext.context.getExternalCacheDir().getPath() + XorDecoder.decode(new byte[]{1}, new byte[]{46, -31}), name);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
