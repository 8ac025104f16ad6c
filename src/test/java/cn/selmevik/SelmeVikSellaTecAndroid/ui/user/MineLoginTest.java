/*
 * Tests the SMS login page against the local server: the captcha image loads, the SMS code is
 * requested, and typing the right code logs in while a wrong one is refused. askForSmsCode brings
 * the page to the point where only the SMS code is missing. It reads both the captcha and the SMS
 * code back from the server, so the test never has to read an image. The fallback from one-tap
 * login to the SMS page is checked separately on a bare Activity.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.LoginHelper;
import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZUser;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MineLoginTest {
    static final String PHONE = "13812345678";

    @Rule
    public ServerRule rule = new ServerRule();

    /** Opens the SMS login page, fills phone and image captcha, asks for the SMS code, ticks the agreement. */
    private LoginV2026Activity askForSmsCode() {
        LoginV2026Activity page = Robolectric.buildActivity(LoginV2026Activity.class).setup().get();
        ImageView captcha = page.findViewById(R.id.iv_image_code);
        // The captcha counts as loaded once the image view holds a bitmap. Only then does the
        // server's lastCaptcha belong to this page.
        ServerRule.idleUntil("the image captcha", () -> captcha.getDrawable() instanceof BitmapDrawable);
        ((EditText) page.findViewById(R.id.et_activity_login_phone)).setText(PHONE);
        ((EditText) page.findViewById(R.id.et_image_code)).setText(rule.server.lastCaptcha());
        page.findViewById(R.id.tv_obtain_phone_code).performClick();
        // A positive countdown shows the SMS request was accepted, and the server must then hold a
        // code for this phone.
        ServerRule.idleUntil("the SMS code countdown", () -> page.countdown > 0);
        assertNotNull(rule.server.smsCode(PHONE));
        // Clicking the privacy line ticks the agreement. Any requests still outstanding are waited
        // out before the page is returned.
        page.findViewById(R.id.tv_privacy).performClick();
        ServerRule.idleUntilRequestsDone();
        return page;
    }

    @Test
    public void oneTapIsUnavailableSoTheSmsPageOpens() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // With no user stored, checkLogin returns false, and passing true makes it start the SMS
        // login page.
        assertFalse(LoginHelper.checkLogin(true, screen));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginV2026Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void phoneAndSmsCodeLogIn() {
        LoginV2026Activity page = askForSmsCode();
        ((EditText) page.findViewById(R.id.et_sms_code)).setText(rule.server.smsCode(PHONE));
        // There is no submit click. Entering the code alone is expected to log in and close the
        // page.
        ServerRule.idleUntil("the login page to close", page::isFinishing);

        CZUser user = App.getInstance().getUser();
        assertEquals(PHONE, user.getPhone());
        assertNotNull(user.getToken());
        // checkLogin with false now passes, because a user is stored.
        assertTrue(LoginHelper.checkLogin(false, page));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginV2026Activity page = askForSmsCode();
        // The wrong code is whichever of two six-digit values differs from the real one, so it can
        // never match by chance.
        String wrong = "000000".equals(rule.server.smsCode(PHONE)) ? "111111" : "000000";
        ((EditText) page.findViewById(R.id.et_sms_code)).setText(wrong);
        ServerRule.idleUntilRequestsDone();

        assertFalse(page.isFinishing());
        assertNull(App.getInstance().getUser());
        // The server still holds a code for the phone, and it is not the one typed.
        assertNotEquals(wrong, rule.server.smsCode(PHONE));
    }
}
