/*
 * Builds and shows a modal message dialog with an optional title, an optional message, a close
 * button and a confirm button. The static show method creates the builder and displays it in one
 * call. Confirm calls the listener, if one was given, before dismissing. Close only dismisses.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.ui.base.BaseDialog;

public class MessageDialogs {
    /**
     * Creates a new dialog on every call; the listener may be null, in which case confirm just
     * closes the dialog.
     */
    public static void show(Context context, String title, String message, ConfirmListener listener) {
        MessageDialog dialog = new MessageDialog(context, title, message, listener);
        dialog.show();
    }

    public static final class MessageDialog extends BaseDialog.Builder<MessageDialog> {

        public ConfirmListener listener;
        public TextView titleView;
        public TextView messageView;

        public MessageDialog(Context context, String title, String message, ConfirmListener listener) {
            super(context);

            setContentView(2131492961);
            setStyle(2131820909);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            this.listener = listener;
            this.titleView = (TextView) findViewById(2131297054);
            messageView = (TextView) findViewById(2131297058);

            // 关闭
            findViewById(2131296389).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageDialog.this.dismiss();
                }
            });

            // 确定
            findViewById(2131296429).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageDialog.this.onConfirmClick();
                }
            });

            // A null or empty message or title hides its text view entirely, so the dialog leaves
            // no blank space for it.
            if (!TextUtils.isEmpty(message)) {
                messageView.setText(message);
            }else{
                messageView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }else{
                titleView.setVisibility(View.GONE);
            }
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }

        /**
         * Runs the listener before dismissing, so the listener's code runs while the dialog is
         * still open.
         */
        public void onConfirmClick() {
            if (this.listener != null) {
                listener.onConfirm();
            }
            this.dismiss();
        }
    }
    public interface ConfirmListener {
        public void onConfirm();
    }
}
