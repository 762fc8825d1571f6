/*
 * Checks that VersionedFactory picks its random source by SDK level and adds suppressed throwables
 * at every level tested. Each level is written to Build.VERSION.SDK_INT, and a factory is then
 * loaded through a new class loader, so the level is read anew instead of from classes already
 * initialised. The saved level is restored at the end.
 */
package app.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Build;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VersionedFactoryTest {

    /** Loads the factory's packages afresh, so their SDK level holders read the level set now. */
    private static Object freshFactory() throws Exception {
        // Only the factory's packages are defined again in this loader. All other classes,
        // including Build and Throwable, come from the parent, so the test and the factory share
        // them.
        ClassLoader loader = new ClassLoader(VersionedFactoryTest.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.matches("(app\\.compat|app\\.errors|platform|random)\\..*")) {
                    return super.loadClass(name, resolve);
                }
                // Reuses a class this loader already defined, because defining the same name twice
                // in one loader fails.
                Class<?> c = findLoadedClass(name);
                if (c == null) {
                    try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                        byte[] bytes = in.readAllBytes();
                        c = defineClass(name, bytes, 0, bytes.length);
                    } catch (java.io.IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
                return c;
            }
        };
        // Reflection is needed because this class differs from the one the test's own loader sees.
        return loader.loadClass("app.compat.VersionedFactory").getConstructor().newInstance();
    }

    @Test
    public void picksRandomSourceBySdkLevelAndAlwaysAddsSuppressed() throws Exception {
        // 18 and 23 expect the fallback source, while 24 and 35 expect the platform source, so the
        // switch lies between 23 and 24.
        int[] levels = {18, 23, 24, 35};
        String[] expected = {"random.FallbackRandom", "random.FallbackRandom",
                "platform.PlatformRandom", "platform.PlatformRandom"};
        int saved = Build.VERSION.SDK_INT;
        try {
            for (int i = 0; i < levels.length; i++) {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", levels[i]);
                Object factory = freshFactory();
                Object random = factory.getClass().getMethod("createRandom").invoke(factory);
                // Compared by name, since the classes come from different loaders.
                assertEquals("SDK " + levels[i], expected[i], random.getClass().getName());

                // 18 takes the reflective path of PlatformSupport, the others the direct call.
                Throwable cause = new Exception("cause");
                Throwable suppressed = new Exception("suppressed");
                factory.getClass().getMethod("addSuppressed", Throwable.class, Throwable.class)
                        .invoke(factory, cause, suppressed);
                assertArrayEquals(new Throwable[] {suppressed}, cause.getSuppressed());
            }
        } finally {
            // Restored in finally, so a failing level does not carry over to later tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", saved);
        }
    }
}
