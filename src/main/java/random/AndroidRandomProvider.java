/*
 * Kotlin platform hook supplying the default Random. It returns RandomProvider when the
 * reflectively read SDK level is 34 or higher or is unknown, and otherwise the superclass default.
 */
package random;

import kotlin.random.Random;

import kotlin.internal.PlatformImplementations;
import app.random.RandomProvider;

public class AndroidRandomProvider extends PlatformImplementations {

    private final boolean isApiAtLeast(int api) {
        Integer sdk = SdkVersion.sdkInt;
        // A null level, such as off Android, counts as new enough.
        return sdk == null || sdk >= api;
    }

    @Override
    public Random defaultPlatformRandom() {
        return isApiAtLeast(34) ? new RandomProvider() : super.defaultPlatformRandom();
    }

    public static final class SdkVersion {

        public static final SdkVersion INSTANCE = new SdkVersion();
        /**
         * Read once at class initialization and then reused for every check.
         */
        public static final Integer sdkInt = sdkInt();

        // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive
        static private Integer sdkInt() {
            try {
                Integer sdk = Integer.valueOf((int) Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null));
                return sdk > 0 ? sdk : null;
            } catch (Throwable th) {
                return null;
            }
        }
    }
}
