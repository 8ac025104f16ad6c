/*
 * Shows the splash layout, then either goes straight to the main screen or first asks for privacy
 * consent. onCreate checks the stored consent flag. If it is set, initUmeng runs and
 * startMainActivity forwards to MainActivity. Otherwise showPrivacyDialog shows a dialog after a
 * 400 ms delay: accepting stores consent, initialises and forwards, while declining closes the
 * splash, so initUmeng runs only once consent is present.
 */
package cn.selmevik.SelmeVikSellaTecAndroid;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.channel.AppHelper;
import app.timeline.PrivacyDialogFragment;

import storage.PrivacyStorage;

import window.WindowHelper;

public class SplashV2026Activity extends FragmentActivity {

    /**
     * Assigned in onCreate before showPrivacyDialog can run, which matters because that method
     * posts its delayed task on this view.
     */
    public ImageView splashImage;

    /**
     * The dialog is posted through the image view's queue 400 ms later rather than shown at once.
     */
    public final void showPrivacyDialog() {
        splashImage.postDelayed(() -> {
            PrivacyDialogFragment
                    .newInstance(new PrivacyDialogFragment.Callback() {
                        @Override
                        public void onAccept() {
                            // 用户同意后，记录同意状态并初始化
                            PrivacyStorage.setPrivacyAgreed();
                            App.getInstance().initUmeng();
                            launchMainActivity(SplashV2026Activity.this);
                        }

                        @Override
                        public void onDecline() {
                            SplashV2026Activity.this.finish();
                        }
                    }).show(getSupportFragmentManager(), "privacy_dialog");
        }, 400);
    }

    public final void startMainActivity() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        
        // Only the widget chart action is copied onto the forwarding intent, so MainActivity sees
        // it, and any other incoming action is dropped.
        if ("selmevik.action.OPEN_WIDGET_CHART".equals(getIntent().getAction())) {
            mainIntent.setAction("selmevik.action.OPEN_WIDGET_CHART");
        }
        startActivity(mainIntent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
        // Repeated after finish so the closing transition uses the same fade as set above.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.fixOrientation(this);
        setContentView(2131492937);

        WindowHelper.applyWindowStyle(this, null);
        
        splashImage = findViewById(R.id.img_splash);
        
        // Returning here keeps initUmeng and navigation from running before consent, since the
        // dialog's accept callback performs both instead.
        if (!PrivacyStorage.isPrivacyAgreed()) {
            showPrivacyDialog();
            return;
        }
        // 已同意，初始化并跳转
        App.getInstance().initUmeng();
        startMainActivity();
    }

    /**
     * Static entry point the dialog callback uses to reach this activity's forwarding method.
     */
    public static void launchMainActivity(SplashV2026Activity splashV2026Activity) {
        splashV2026Activity.startMainActivity();
    }
}
