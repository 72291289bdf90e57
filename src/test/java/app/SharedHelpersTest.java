package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.cache.DataCache;
import app.core.ui.AppContext;
import app.hook.util.TaskThread;
import app.hook.util.ReflectUtil;
import app.util.text.PathBuilder;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class SharedHelpersTest extends HostTestBase {

    @Test
    public void dataCacheKeepsValuesInItsFileAndDropsExpiredOnes() throws Exception {
        DataCache.put("a", "b", "on", true);
        DataCache.put("a", "b", "list", Arrays.asList("1", "2"));
        DataCache.put("a", "b", "later", true, System.currentTimeMillis() + 60_000);
        DataCache.put("a", "b", "gone", true, System.currentTimeMillis() - 1);

        String file = new String(Files.readAllBytes(Paths.get(AppContext.rootDir + DataCache.FILE)));
        assertTrue(file, file.contains("\"on\""));
        assertTrue(DataCache.isEnabled("a", "b", "on", false));
        assertEquals(Arrays.asList("1", "2"), DataCache.getList("a", "b", "list"));
        assertTrue(DataCache.isEnabled("a", "b", "later", false));
        assertFalse(DataCache.isEnabled("a", "b", "gone", false));
        assertTrue(DataCache.isEnabled("a", "x", "on", true));
        assertEquals(0, DataCache.getList("a", "b", "on").size());
    }

    static class Base {
        private String name = "base";
        private int count = 3;
    }

    static class Child extends Base {
        String twice(int times) {
            return "x".repeat(times);
        }
    }

    @Test
    public void reflectionFindsInheritedFieldsByTypeAndMatchesBoxedArguments() {
        Child child = new Child();
        assertEquals("base", ReflectUtil.readField(child, Child.class, "name", String.class));
        assertEquals(3, (int) ReflectUtil.readFieldByName(child, "count", int.class));
        assertThrows(NoSuchFieldException.class, () -> ReflectUtil.readField(child, Child.class, "name", Integer.class));
        ReflectUtil.setFieldValue(child, Child.class, "count", 5);
        assertEquals(5, ((Base) child).count);
        assertEquals("xx", ReflectUtil.invokeMethod(child, Child.class, "twice", 2));
        assertThrows(NoSuchMethodException.class, () -> ReflectUtil.invokeMethod(child, Child.class, "twice", "2"));

        assertSame(int.class, ReflectUtil.findClass("int"));
        assertSame(Child.class, ReflectUtil.findClass(Child.class.getName()));
        assertNull(ReflectUtil.findClass("no.Such"));
        assertThrows(ClassNotFoundException.class, () -> ReflectUtil.findClassByName("no.Such"));
        // before the start sets the app's loader, the module's own loader serves and is not kept
        ClassLoader appLoader = AppContext.classLoader;
        AppContext.classLoader = null;
        ReflectUtil.classLoader = null;
        ReflectUtil.classCache.clear();
        assertSame(Child.class, ReflectUtil.findClass(Child.class.getName()));
        assertSame(Base.class, ReflectUtil.findClassByName(Base.class.getName()));
        AppContext.classLoader = appLoader;
        assertSame(host.ChatApp.class, ReflectUtil.findClass("host.ChatApp"));
        assertSame(appLoader, ReflectUtil.classLoader);
        assertEquals("ab", ReflectUtil.<StringBuilder>newInstance(StringBuilder.class, "ab").toString());
        assertEquals(7, ReflectUtil.<StringBuilder>newInstanceWithTypes(StringBuilder.class, new Class[] {Integer.class}, 7).capacity());
    }

    @Test
    public void postAndWaitReturnsOnlyAfterTheTaskRanOnTheTaskThread() throws Exception {
        TaskThread factory = new TaskThread();
        factory.thread = new Thread(factory);
        factory.thread.start();
        while (factory.handler == null) {
            Thread.sleep(5);
        }
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        factory.postAndWait(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
            }
            ranOn.set(Thread.currentThread());
        });
        assertSame(factory.thread, ranOn.get());
    }

    @Test
    public void errorHelpersReportTheTextWithTheException() {
        StringBuilder sb = new StringBuilder("at ");
        PathBuilder.appendException(new byte[] {}, new byte[] {1}, sb, new IllegalStateException("bad"));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("ErrorLogger").get(0);
        assertEquals("at _01_java.lang.IllegalStateException: bad", item.msg);
        assertEquals("bad", item.throwable.getMessage());
    }
}
