/*
 * Checks the launch path that starts at SplashV2026Activity. It covers the privacy dialog the
 * splash shows, and what accepting or declining does to the stored consent and to the next started
 * activity. It also checks that a stored consent skips the dialog and carries the launch intent's
 * action on to MainActivity.
 */
package cn.selmevik.SelmeVikSellaTecAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import storage.PrivacyStorage;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private DialogFragment showConsent(SplashV2026Activity splash) {
        // The dialog is looked up only after 400 ms of looper time has passed, because the test
        // expects the splash to show it after that delay; an earlier lookup would return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("privacy_dialog");
    }

    @Test
    public void consentAcceptedOpensMainWithFiveTabs() {
        SplashV2026Activity splash = Robolectric.buildActivity(SplashV2026Activity.class).setup().get();
        // Right after setup nothing has been started, so the splash waits for consent before
        // moving on.
        assertNull(shadowOf(splash).getNextStartedActivity());
        DialogFragment dialog = showConsent(splash);
        assertNotNull(dialog);

        dialog.getDialog().findViewById(R.id.button_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PrivacyStorage.isPrivacyAgreed());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must close itself once it has handed over to MainActivity.
        assertTrue(splash.isFinishing());

        // The intent recorded by the shadow is replayed into a new MainActivity, the way the
        // system would start it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        LinearLayout bar = main.findViewById(R.id.ll_bottom);
        assertEquals(5, bar.getChildCount());
        assertNotNull(main.getTabFragment(MainActivity.TAB_HOME));
        bar.getChildAt(MainActivity.TAB_MINE).performClick();
        assertTrue(bar.getChildAt(MainActivity.TAB_MINE).isSelected());
        // Selecting the mine tab hides the home fragment instead of removing it, so the same
        // fragment is still returned by getTabFragment.
        assertTrue(main.getTabFragment(MainActivity.TAB_HOME).isHidden());
    }

    @Test
    public void consentDeclinedClosesWithoutStarting() {
        SplashV2026Activity splash = Robolectric.buildActivity(SplashV2026Activity.class).setup().get();
        showConsent(splash).getDialog().findViewById(R.id.button_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        assertFalse(PrivacyStorage.isPrivacyAgreed());
        // Declining both closes the splash and leaves the consent unstored, so the next launch
        // asks again.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedConsentGoesStraightToMainKeepingTheWidgetAction() {
        // Consent is stored before the splash is built, so its setup takes the direct path without
        // a dialog.
        PrivacyStorage.setPrivacyAgreed();
        Intent launch = new Intent(Intent.ACTION_MAIN).setAction(MainActivity.ACTION_OPEN_WIDGET_CHART);
        ActivityController<SplashV2026Activity> controller = Robolectric.buildActivity(SplashV2026Activity.class, launch);
        SplashV2026Activity splash = controller.setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The widget action must survive the hop through the splash.
        assertEquals(MainActivity.ACTION_OPEN_WIDGET_CHART, next.getAction());
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("privacy_dialog"));
    }
}
