/*
 * Makes part of a text span clickable by forwarding the click to an accessibility node: onClick
 * packs this span's id into a Bundle under ACCESSIBILITY_CLICKABLE_SPAN_ID and asks the host node
 * to perform the stored action with it, so the host decides what the click does.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * 使得Spannable中的某部分可点击。用户点击spannable中的该部分时，会传回到host（AccessibilityNodeInfoCompat）中做处理。
 * 这边只是一个桥梁，点击的具体处理由host完成。
 */
public final class AccessibilityClickableSpan extends ClickableSpan {

    public static final String ACCESSIBILITY_CLICKABLE_SPAN_ID = "ACCESSIBILITY_CLICKABLE_SPAN_ID";

    public final int mSpanId;

    public final AccessibilityNodeInfoCompat mHost;

    public final int mActionId;

    public AccessibilityClickableSpan(int veId, AccessibilityNodeInfoCompat host, int action) {
        mSpanId = veId;
        mHost = host;
        mActionId = action;
    }

    @Override
    public void onClick(View widget) {
        Bundle arguments = new Bundle();
        arguments.putInt(ACCESSIBILITY_CLICKABLE_SPAN_ID, mSpanId);
        mHost.performAction(mActionId, arguments);
    }
}
