package com.torverio.ajrbe.lifesimulator2;

import static com.torverio.ajrbe.lifesimulator2.Game.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 17, 20 and 21: the redeem code, the first-run tutorial and idle refill, and the links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The code is typed into the entry field first, because the redeem click reads whatever text
     * is there.
     */
    private static void redeem(MainActivity a, String code) {
        ((EditText) a.findViewById(R.id.redeemCodeEntry)).setText(code);
        Game.click(a, R.string.btn_redeem_code);
    }

    /** Moves the endingTime that leaving (SaveSharedPrefs) wrote back by this many minutes. */
    private static void leftMinutesAgo(int minutes) {
        // This is the application's "stats" preferences, the same store the activity writes when
        // it stops.
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("stats", Context.MODE_PRIVATE);
        // The saved time is moved back rather than advancing a clock, so the next start sees that
        // many minutes away. For example, 121 minutes is 7 260 000 ms.
        saved.edit().putLong("endingTime", saved.getLong("endingTime", 0) - minutes * 60000L).commit();
    }

    private static int visibility(MainActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    // Job 17: the current code typed in settings adds 5 000 with the success popup.
    @Test
    public void rightCodeGivesFiveThousand() {
        MainActivity a = Game.start("totalCash", 100).get();
        Game.click(a, R.string.nav_settings);
        redeem(a, a.getString(R.string.currentRedeemCode));
        assertEquals(5100, a.totalCash);
        assertEquals(a.getString(R.string.codeSuccesstTitle), text(a, R.id.sbPopupTitle));
    }

    // Job 17: a used code gives the already-redeemed popup and no cash; a wrong or empty code the invalid-code popup.
    @Test
    public void usedWrongOrEmptyCodeIsRefused() {
        // cash5k set to true marks the current code as already redeemed.
        MainActivity a = Game.start("cash5k", true).get();
        Game.click(a, R.string.nav_settings);
        redeem(a, a.getString(R.string.currentRedeemCode));
        assertEquals(a.getString(R.string.alreadyRedeemed), text(a, R.id.sbPopupTitle));
        assertEquals(a.getString(R.string.alreadyRedeemedMessage), text(a, R.id.sbPopupMessage));
        // A wrong code and an empty entry must both take the invalid-code path.
        for (String code : new String[] {"SHIFTS500", ""}) {
            // The previous popup is closed first so that the title read afterwards belongs to this
            // attempt.
            a.findViewById(R.id.sbPopupButton).performClick();
            redeem(a, code);
            assertEquals(a.getString(R.string.invalidCodeTitle), text(a, R.id.sbPopupTitle));
            assertEquals(a.getString(R.string.invalidCodeMessage), text(a, R.id.sbPopupMessage));
        }
        // Zero cash confirms that none of the three attempts paid anything.
        assertEquals(0, a.totalCash);
    }

    // Job 20: on the first run each tap steps the tutorial through its eleven messages, the last closes it for good.
    @Test
    public void tutorialStepsThroughMessagesOnceOnly() {
        ActivityController<MainActivity> game = Game.start("seenTutorial", false);
        MainActivity a = game.get();
        // The messages welcomeMessage1 to welcomeMessage11 are looked up by name, so each step's
        // text is checked in order.
        for (int n = 1; n <= 11; n++) {
            assertEquals(View.VISIBLE, visibility(a, R.id.tutorialPopup));
            int message = a.getResources().getIdentifier("welcomeMessage" + n, "string", a.getPackageName());
            assertEquals(a.getString(message), text(a, R.id.welcomeMessageString));
            a.findViewById(R.id.tutorialPopup).performClick();
            // This lets any delayed tutorial step run before the next check.
            Game.idle(500);
        }
        assertEquals(View.GONE, visibility(a, R.id.tutorialPopup));
        assertEquals(true, a.findViewById(R.id.goToWork).isEnabled());
        // Stopping the activity saves the seen tutorial, so a fresh start must not show it again.
        game.pause().stop();
        assertEquals(View.GONE, visibility(Game.start().get(), R.id.tutorialPopup));
    }

    // Job 20: reopened more than two hours after leaving with a stat below max, the idle popup refills the stats.
    @Test
    public void reopeningAfterTwoHoursRefillsStats() {
        // Stopping saves the stats and endingTime, and the later start reads them back.
        Game.start("currentEnergy", 40, "currentHunger", 70).pause().stop();
        // 121 minutes is just over the two-hour threshold. The next test uses 119 for just under
        // it.
        leftMinutesAgo(121);
        MainActivity a = Game.start().get();
        assertEquals(View.VISIBLE, visibility(a, R.id.idlePopup));
        assertEquals(100, a.currentEnergy);
        assertEquals(100, a.currentHunger);
        a.findViewById(R.id.closeIdlePopup).performClick();
        assertEquals(View.GONE, visibility(a, R.id.idlePopup));
    }

    // Job 20: no idle popup (nor refill) under two hours away, nor after two hours with every stat full.
    @Test
    public void noIdlePopupUnderTwoHoursOrWithFullStats() {
        Game.start("currentEnergy", 40).pause().stop();
        leftMinutesAgo(119);
        MainActivity a = Game.start().get();
        assertEquals(View.GONE, visibility(a, R.id.idlePopup));
        assertEquals(40, a.currentEnergy);
        // With energy full and the other stats at their defaults, nothing is below max, so no
        // popup appears even after two hours.
        Game.start("currentEnergy", 100).pause().stop();
        leftMinutesAgo(121);
        assertEquals(View.GONE, visibility(Game.start().get(), R.id.idlePopup));
    }

    // Job 21: Google Play, Facebook and the privacy policy each open their address; the Facebook promo is hidden.
    @Test
    public void linksOpenTheirAddresses() {
        MainActivity a = Game.start().get();
        Game.click(a, R.string.btn_facebook);
        // Visiting the page hides the promo straight away, not only after a restart.
        assertView(a, "https://www.facebook.com/samplestudio/");
        assertEquals(View.GONE, visibility(a, R.id.facebookLikeLl));
        Game.click(a, R.string.nav_settings);
        Game.click(a, R.string.btn_google_play);
        assertView(a, "market://details?id=com.torverio.ajrbe.lifesimulator2");
        Game.click(a, R.string.btn_privacy_policy);
        assertView(a, "http://studio.example/privacy/");
    }

    // Job 21: once the Facebook page is visited, its promo stays hidden when the game is started again.
    @Test
    public void facebookPromoStaysHiddenAfterRestart() {
        ActivityController<MainActivity> game = Game.start();
        Game.click(game.get(), R.string.btn_facebook);
        game.pause().stop();
        assertEquals(View.GONE, visibility(Game.start().get(), R.id.facebookLikeLl));
    }

    private static void assertView(MainActivity a, String address) {
        // Each call takes the next started intent, so the checks must follow the click order.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }
}
