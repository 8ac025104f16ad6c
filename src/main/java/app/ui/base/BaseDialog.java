/*
 * Builder collects the content view, theme, animation, title, cancel flags and dismiss listeners.
 * On first use, create() builds a single BaseDialog from them and returns that same instance
 * afterwards. Setters for title, cancel flags and listeners also write through to an existing
 * dialog; content view, theme and animation are read only at creation. The dialog fans its one
 * platform dismiss callback out to its own listener list.
 */
package app.ui.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog made by a {@link Builder}: the content layout, theme, animation and dismiss listeners
 * are set on the builder, which creates the dialog when it is first needed.
 */
public class BaseDialog extends AppCompatDialog {
    /**
     * Run in insertion order on each dismiss; the builder copies its own listeners in at creation
     * and appends later ones directly.
     */
    public final List<OnDismissListener> dismissListeners = new ArrayList<>();

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The single platform listener is taken here for the fan-out; a later call of the platform
        // setOnDismissListener on this dialog would replace it.
        super.setOnDismissListener(d -> {
            for (OnDismissListener listener : dismissListeners) {
                listener.onDismiss(BaseDialog.this);
            }
        });
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {
        public final Context context;
        /**
         * Null until create(); the write-through setters test it to decide whether to touch a live
         * dialog.
         */
        public BaseDialog dialog;
        public View contentView;
        public int themeResId;
        public int animStyle;
        public int titleRes;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public final List<OnDismissListener> dismissListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(int layoutId) {
            contentView = View.inflate(context, layoutId, null);
            return (B) this;
        }

        public B setLayoutRes(int layoutId) {
            return setContentView(layoutId);
        }

        /**
         * Read only by create(), so a change after the dialog exists has no effect.
         */
        public B setStyle(int themeResId) {
            this.themeResId = themeResId;
            return (B) this;
        }

        /** An animated builder slides in as a full-width sheet at the bottom of the screen. */
        public B setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        public B setTitleRes(int titleRes) {
            this.titleRes = titleRes;
            if (dialog != null) {
                dialog.setTitle(titleRes);
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            dismissListeners.add(listener);
            if (dialog != null) {
                dialog.dismissListeners.add(listener);
            }
            return (B) this;
        }

        /**
         * Adds rather than replaces, so calling it twice leaves both listeners active.
         */
        public B setOnDismissListener(OnDismissListener listener) {
            return addOnDismissListener(listener);
        }

        /**
         * Requires setContentView first, since contentView is null until then.
         */
        public View findViewById(int id) {
            return contentView.findViewById(id);
        }

        public <V extends View> V findView(int id) {
            return contentView.findViewById(id);
        }

        public BaseDialog create() {
            if (dialog == null) {
                dialog = new BaseDialog(context, themeResId);
                // A title resource of 0 means no title bar; the no-title feature is requested
                // before setContentView, as the window requires feature requests to come before
                // content is set.
                if (titleRes != 0) {
                    dialog.setTitle(titleRes);
                } else {
                    dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                }
                if (contentView != null) {
                    dialog.setContentView(contentView);
                }
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                dialog.dismissListeners.addAll(dismissListeners);
                Window window = dialog.getWindow();
                // With animStyle 0 the window keeps its theme's position and size; any non-zero
                // style also pins it to the bottom at full width.
                if (window != null && animStyle != 0) {
                    window.setWindowAnimations(animStyle);
                    window.setGravity(Gravity.BOTTOM);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            return dialog;
        }

        public BaseDialog getDialog() {
            return dialog;
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        /**
         * Creates the dialog on the first call, then shows the same instance each time.
         */
        public B show() {
            create().show();
            return (B) this;
        }

        /**
         * Does nothing before create().
         */
        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
