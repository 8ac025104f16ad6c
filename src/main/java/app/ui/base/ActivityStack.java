/*
 * Tracks BaseActivity instances on a static stack so the top one can be found and activities can
 * be finished in bulk. Callers push an activity, and finishing removes it. The stack field is
 * static, so it is shared no matter which object getInstance returns.
 */
package app.ui.base;

import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;

import java.util.Stack;

public class ActivityStack {
    public static Stack<BaseActivity> activityStack = new Stack<>();
    public static ActivityStack instance;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public BaseActivity getTopActivity() {
        return !activityStack.empty() ? activityStack.lastElement() : null;
    }

    public void finishActivity(BaseActivity activity) {
        if (null != activity) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
            activityStack.remove(activity);
        }
    }

    /**
     * Recursively finishes the top activity until the top one's class equals cls exactly. A
     * subclass does not match, and if nothing matches the stack is emptied.
     */
    public void finishActivitiesUntil(Class<?> cls) {
        BaseActivity freeForAllActivity = getTopActivity();
        if (freeForAllActivity != null && !freeForAllActivity.getClass().equals(cls)) {
            finishActivity(freeForAllActivity);
            finishActivitiesUntil(cls);
        }
    }

    public void pushActivity(BaseActivity activity) {
        activityStack.push( activity);
    }
}
