/*
 * Holds one integer resource ID constant for other code.
 */
package app.ids;

/**
 * 可引用资源 ID。
 */
public final class ResourceIds {

    /**
     * Compile-time constant; javac copies its value into referencing classes.
     */
    public static final int view_tree_lifecycle_owner = 2131297302;
}
