package platform;

import java.lang.reflect.Method;

import random.FallbackRandom;
import random.RandomSource;

/**
 * Platform operations for the oldest supported level; subclasses override them where newer
 * levels offer more.
 */
public class PlatformSupport {

    /**
     * Adds exception to the suppressed throwables of cause, through Throwable.addSuppressed when
     * the platform has it, looked up reflectively.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        // The lookup happens once, when ThrowableMethods is first used.
        Method method = ThrowableMethods.addSuppressed;
        // Without the method the call does nothing.
        if (method != null) {
            try {
                // Throwable.addSuppressed rejects self-suppression and null. Those errors arrive
                // wrapped in InvocationTargetException and leave as IllegalStateException.
                method.invoke(cause, exception);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public RandomSource createRandom() {
        return new FallbackRandom();
    }

    /**
     * Holder class, so the lookup runs lazily and once per class loader.
     */
    private static final class ThrowableMethods {
        static final Method addSuppressed;

        static {
            Method method = null;
            try {
                method = Throwable.class.getMethod("addSuppressed", Throwable.class);
            } catch (NoSuchMethodException e) {
                // Absent on old platforms: nothing can be added.
            }
            addSuppressed = method;
        }
    }
}
