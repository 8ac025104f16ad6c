/*
 * Looks up text by resource name at runtime. It tries a string resource first, then a string array
 * joined with no separator, and returns the fallback when neither exists or the result is empty.
 */
package app.text2;

import android.content.Context;
import android.text.TextUtils;

public final class StringResources {
    public static String resolveString(Context context, String resourceName, String fallback) {
        int id = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
        String value;
        // getIdentifier returns 0 when no resource of that name and type exists.
        if (id != 0) {
            value = context.getString(id);
        } else {
            int arrayId = context.getResources().getIdentifier(resourceName, "array", context.getPackageName());
            if (arrayId == 0) return fallback;
            // Example: an array holding "ab" and "cd" becomes "abcd".
            value = TextUtils.join("", context.getResources().getStringArray(arrayId));
        }

        return value.isEmpty() ? fallback : value;
    }
}
