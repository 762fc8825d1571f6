/*
 * Chooses a random source by Android SDK level: BuildVersion reads Build.VERSION.SDK_INT once by
 * reflection when the class is first used, keeping only a positive Integer, and createRandom
 * returns FallbackRandom below API 24 and PlatformRandom otherwise.
 */
package app.compat;

import app.errors.SuppressingStrategy;

import java.lang.reflect.Field;

import platform.PlatformRandom;

import random.FallbackRandom;
import random.RandomSource;

public class VersionedFactory extends SuppressingStrategy {
    @Override
    public final RandomSource createRandom() {
        boolean belowApi24;
        Integer sdkIntValue = BuildVersion.sdkInt;
        if (sdkIntValue == null) {
            // An unknown SDK level is treated like API 24 or newer
            belowApi24 = false;
        } else {
            int sdkInt = sdkIntValue;
            belowApi24 = sdkInt < 24;
        }
        // Example: a level of 23 gives FallbackRandom, while 24 or a null level gives
        // PlatformRandom.
        return belowApi24 ? new FallbackRandom() : new PlatformRandom();
    }

    public static final class BuildVersion {
        public static final Integer sdkInt;

        static {
            Integer sdkIntCandidate;
            try {
                Class clazz = Class.forName("android.os.Build$VERSION");
                Field field = clazz.getField("SDK_INT");
                Object value = field.get(null);

                sdkIntCandidate = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable t) {
                sdkIntCandidate = null;
            }

            boolean validSdk = sdkIntCandidate != null && sdkIntCandidate > 0;

            sdkInt = validSdk ? sdkIntCandidate : null;
        }
    }
}
