/*
 * Gathers XPopup display options on one PopupInfo and hands that object to a custom popup view,
 * which the caller then shows. Each setter writes one PopupInfo field and returns the builder for
 * chaining.
 */
package popup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

/**
 * Builds popups the XPopup way: options first, then asCustom(view).show().
 */
public class PopupFactory {

    public static class Builder {
        public final Context context;
        public final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            popupInfo.isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder isCenterHorizontal(boolean center) {
            popupInfo.isCenterHorizontal = center;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            popupInfo.hasShadowBg = shadow;
            return this;
        }

        /**
         * Assigns the builder's own PopupInfo, not a copy, so popups made from the same builder
         * share it and later setter calls still change them; show is left to the caller.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
