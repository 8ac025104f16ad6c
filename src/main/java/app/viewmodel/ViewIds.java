/*
 * One literal int constant, to be kept equal by hand to the id that the code reading it expects.
 */
package app.viewmodel;

public final class ViewIds {
    public static final int view_tree_view_model_store_owner = 2131297305;
}
