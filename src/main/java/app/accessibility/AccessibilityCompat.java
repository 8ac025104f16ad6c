/*
 * Static pass-throughs to AccessibilityRecord for setting a record's source view and its maximum
 * scroll offsets. The nested classes make the actual calls. The outer class's three static setters
 * only forward to them, and the max-scroll getters can be reached only through MaxScrollAccess.
 */
package app.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityCompat {
    public static class SourceAccess {
        /**
         * The int is the virtual descendant id within view, as AccessibilityRecord.setSource(View,
         * int) defines it.
         */
        public static void setSource(AccessibilityRecord accessibilityRecord, View view, int i) {
            accessibilityRecord.setSource(view, i);
        }
    }

    public static class MaxScrollAccess {
        public static int getMaxScrollX(AccessibilityRecord accessibilityRecord) {
            return accessibilityRecord.getMaxScrollX();
        }

        public static int getMaxScrollY(AccessibilityRecord accessibilityRecord) {
            return accessibilityRecord.getMaxScrollY();
        }

        public static void setMaxScrollX(AccessibilityRecord accessibilityRecord, int i) {
            accessibilityRecord.setMaxScrollX(i);
        }

        public static void setMaxScrollY(AccessibilityRecord accessibilityRecord, int i) {
            accessibilityRecord.setMaxScrollY(i);
        }
    }

    public static void setSource(AccessibilityRecord accessibilityRecord, View view, int i) {
        SourceAccess.setSource(accessibilityRecord, view, i);
    }

    /**
     * These wrappers add a call layer but no checks, so a null record throws NullPointerException
     * inside the nested call.
     */
    public static void setMaxScrollX(AccessibilityRecord accessibilityRecord, int i) {
        MaxScrollAccess.setMaxScrollX(accessibilityRecord, i);
    }

    public static void setMaxScrollY(AccessibilityRecord accessibilityRecord, int i) {
        MaxScrollAccess.setMaxScrollY(accessibilityRecord, i);
    }
}
