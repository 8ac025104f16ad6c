/*
 * Shows a dialog that cannot be cancelled, holding the privacy message in which the user-agreement
 * and privacy-policy titles are clickable links to pages under ServerConfig.BASE_URL. Pressing yes
 * or no calls onAccept or onDecline on the Callback passed through newInstance or setListener,
 * when one is set, and then dismisses the dialog.
 */
package app.timeline;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.text2.SpanLinks;
import app.ui.base.BaseDialogFragment;

import cn.selmevik.SelmeVikSellaTecAndroid.R;

import colorres.ColorResolver;
import http.ServerConfig;

public class PrivacyDialogFragment extends BaseDialogFragment {
  public TextView contentView;
  public Callback listener;

  public static PrivacyDialogFragment newInstance(Callback listener) {
    PrivacyDialogFragment instance = new PrivacyDialogFragment();
    instance.setListener(listener);
    return instance;
  }

  public void setListener(Callback listener) {
    this.listener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(
        STYLE_NO_TITLE,
        android.R.style.Theme_Holo_Light_Dialog_MinWidth
    );
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A transparent window background lets only the inflated layout's own background show.
    getDialog().getWindow()
        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    View view = inflater.inflate(R.layout.fragment_dialog_privacy, container, false);

    // Back press and outside taps cannot close it, so the user must press yes or no.
    setCancelable(false);

    // The bracketed titles are put into the message, and the same strings are passed to addLink to
    // find the spans, so both must match the formatted text.
    String userAgreement = "《" + getString(R.string.settings_user_agreement) + "》";
    String privacy = "《" + getString(R.string.pref_privacy_title) + "》";

    SpannableString ss = new SpannableString(
        getString(R.string.message_privacy, userAgreement, privacy)
    );
    int linkColor = ColorResolver.getColor(requireContext(), 2131099712);
    SpanLinks.addLink(ss, userAgreement, ServerConfig.BASE_URL + "/view/yonghuxieyi.html", linkColor);
    SpanLinks.addLink(ss, privacy, ServerConfig.BASE_URL + "/view/yinsibaohu.html", linkColor);

    contentView = view.findViewById(R.id.content);
    contentView.setText(ss);
    // LinkMovementMethod makes the link spans respond to taps, and the transparent highlight hides
    // the pressed colour.
    contentView.setMovementMethod(LinkMovementMethod.getInstance());
    contentView.setHighlightColor(getResources().getColor(android.R.color.transparent));

    view.findViewById(R.id.button_yes).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onAccept();
        }
        // dismissAllowingStateLoss closes the dialog even if the fragment state has already been
        // saved.
        dismissAllowingStateLoss();
      }
    });

    view.findViewById(R.id.button_no).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onDecline();
        }
        dismissAllowingStateLoss();
      }
    });

    return view;
  }

  public interface Callback {
    void onDecline();

    void onAccept();
  }
}
