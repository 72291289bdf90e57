package app.group.ui;

import app.core.ui.XorDecoder;
import app.bridge.dispatch.HookInstaller;
import app.hook.util.ErrorLogger;

/**
 * 在后台对目标对象执行 HookInstaller，失败时记录错误
 */
public final class InvokeTask implements Runnable {
    public final Object target;

    public InvokeTask(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        try {
            HookInstaller.install(target);
        } catch (Exception e) {
            ErrorLogger.log(XorDecoder.decode(new byte[]{}, new byte[]{-38, -80}), e);
        }
    }
}
