/*
 * Checks the help pages: the feedback screen's copy button, the usage-notes text and its
 * image-note dialog, and the two links on the login page's agreement line. The link test reaches
 * the login page the way a user does, through the Mine tab's account line, using MineAccountTest's
 * helpers. It then follows each link into ActivityBrowser and reads the URL that its WebView
 * loaded.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.ActivityBrowser;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.user.LoginV2026Activity;

@RunWith(RobolectricTestRunner.class)
public class MineHelpTest {
    @Test
    public void feedbackCopiesItsAddress() {
        CZFeedBackActivity feedback = Robolectric.buildActivity(CZFeedBackActivity.class).setup().get();
        feedback.findViewById(R.id.btn_copy_email).performClick();
        // The copy is completed through the main looper, so the looper is idled before the
        // clipboard is read.
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) feedback.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold the feedback address as plain text.
        assertEquals("feedback@vendor.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void usageNotesOpenWithTheirImageNotes() {
        CZShiYongShuoMingActivity notes = Robolectric.buildActivity(CZShiYongShuoMingActivity.class).setup().get();
        String text = ((TextView) notes.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text.contains(notes.getString(R.string.shiyong_shuoming_01)));
        // The notes are expected to split into exactly 20 lines on newlines. Adding or removing a
        // line of notes changes this count.
        assertEquals(20, text.split("\n").length);

        notes.findViewById(R.id.tv_zhuan_pan_note).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void agreementAndPrivacyOpenInTheInAppBrowser() {
        MineFragment mine = MineAccountTest.openMineTab();
        MineAccountTest.click(mine.tvAccount);
        Intent login = shadowOf(mine.requireActivity()).getNextStartedActivity();
        LoginV2026Activity page = Robolectric.buildActivity(LoginV2026Activity.class, login).setup().get();
        TextView privacy = page.findViewById(R.id.tv_privacy);
        android.text.Spanned text = (android.text.Spanned) privacy.getText();
        // The loop below pairs span i with pages[i], so the spans must come back in the same order
        // as that array.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] pages = {"/view/yinsibaohu.html", "/view/yonghuxieyi.html"};
        for (int i = 0; i < 2; i++) {
            // Calling onClick directly runs the span's handler without needing a touch on the
            // text.
            links[i].onClick(privacy);
            Intent intent = shadowOf(page).getNextStartedActivity();
            ActivityBrowser browser = Robolectric.buildActivity(ActivityBrowser.class, intent).setup().get();
            WebView web = browser.findViewById(R.id.webview);
            // Only the URL's ending is checked, so any base address in front of the page path
            // passes.
            assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(pages[i]));
        }
    }
}
