/*
 * Records one throwable as suppressed by another, using Throwable.addSuppressed directly unless
 * the Android SDK level, read once by reflection, is below 19, where the inherited platform
 * fallback is used.
 */
package app.errors;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

import platform.PlatformSupport;

public class SuppressingStrategy extends PlatformSupport {

    @Override
    public final void addSuppressed(Throwable catched, Throwable thrown) {
        Intrinsics.checkNotNullParameter(catched, "cause");
        Intrinsics.checkNotNullParameter(thrown, "exception");
        // Null means the level could not be read (as off Android), so the direct call is used;
        // level 18 goes to the superclass, 19 goes direct.
        if (SdkIntHolder.sdkInt != null && SdkIntHolder.sdkInt < 19)
            super.addSuppressed(catched, thrown);
        else
            catched.addSuppressed(thrown);
    }

    public static final class SdkIntHolder {
        public static final Integer sdkInt;

        static {
            Integer sdk = null;
            try {
                final Class<?> buildClass = Class.forName("android.os.Build$VERSION");
                final Field sdkField = buildClass.getField("SDK_INT");
                final Object sdkObject = sdkField.get(null);
                if (sdkObject instanceof Integer) sdk = (Integer) sdkObject;
            } catch (Throwable e) {
                // ignore
            }
            sdkInt = sdk != null && sdk > 0 ? sdk : null;
        }
    }
}
