package menu;

/**
 * Title-bar clicks. The left button reports onLeftClick and the right one onRightClick; screens
 * that name them back, menu or confirm override those instead.
 */
public interface MenuClickListener {
    default void onLeftClick() {
        onBackClick();
    }

    default void onRightClick() {
        onMenuClick();
        onConfirmClick();
    }

    default void onBackClick() {
    }

    default void onMenuClick() {
    }

    default void onConfirmClick() {
    }
}
