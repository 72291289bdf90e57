package app.filepicker;

/**
 *
 * 初始化线程
 *
 */
public final class InitTask implements Runnable {

    public static final InitTask INSTANCE = new InitTask();

    @Override
    public final void run() {
        FloatingButtonOverlay.init();
    }
}
