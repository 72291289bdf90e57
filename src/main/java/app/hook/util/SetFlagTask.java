package app.hook.util;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Posted after a task, it marks that the task has run.
 */
public final class SetFlagTask implements Runnable {
    public final AtomicBoolean flag;

    public SetFlagTask(AtomicBoolean flag) {
        this.flag = flag;
    }

    @Override
    public final void run() {
        flag.set(true);
    }
}
