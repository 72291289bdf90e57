package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.ui.AppContext;
import app.filepicker.FloatingButtonOverlay;
import app.hook.util.HookUtils;

import de.robv.android.xposed.IXposedHookLoadPackage;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class StartTest extends HostTestBase {

    @Test
    public void theStartNamedInXposedInitInstallsTheModuleOnceTheAppIsCreated() throws Exception {
        String start = new String(Files.readAllBytes(Paths.get("src/main/assets/xposed_init"))).trim();
        assertTrue(IXposedHookLoadPackage.class.isAssignableFrom(Class.forName(start)));

        assertSame(app, AppContext.context);
        assertSame(getClass().getClassLoader(), AppContext.classLoader);
        assertTrue(AppContext.rootDir.endsWith(File.separator));
        assertTrue(new File(AppContext.rootDir).isDirectory());
        assertSame(activity, HookUtils.currentActivity());
        assertTrue(FloatingButtonOverlay.button.isAttachedToWindow());
        assertEquals("Files 0", FloatingButtonOverlay.button.getText().toString());
    }
}
