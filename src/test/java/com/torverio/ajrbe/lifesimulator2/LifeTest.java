package com.torverio.ajrbe.lifesimulator2;

import static com.torverio.ajrbe.lifesimulator2.Game.shown;
import static com.torverio.ajrbe.lifesimulator2.Game.text;
import static com.torverio.ajrbe.lifesimulator2.Game.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 15 and 16: stats draining over time, death and a new life; saving, loading and restarting. */
@RunWith(RobolectricTestRunner.class)
public class LifeTest {

    /**
     * One work shift; 3000 ms of main-looper time lets it finish.
     */
    private static void shift(MainActivity a) {
        a.findViewById(R.id.goToWork).performClick();
        Game.idle(3000);
    }

    private static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("stats", Context.MODE_PRIVATE);
    }

    // Job 15: shifts drain energy and hunger, health only once starving; warning at 50, cleared above; death starts a new life.
    @Test
    public void shiftsDrainStatsWarnAtFiftyAndDeathStartsANewLife() throws Exception {
        String job = RuntimeEnvironment.getApplication().getString(R.string.dishwasherJob);
        MainActivity a = Game.start("currentJob", job, "currentHunger", 15, "currentHealth", 62, "totalCash", 900).get();
        // Keeps random events from changing stats or covering popups during the test.
        a.showingRandom = true;
        shift(a);
        // One shift: energy 100 to 80, hunger 15 to 3, and health is untouched while hunger is
        // above 0.
        assertEquals(80, a.currentEnergy);
        assertEquals(3, a.currentHunger);
        assertEquals(62, a.currentHealth);
        shift(a);
        // The second shift takes hunger from 3 down to 0 and health from 62 to 50.
        assertEquals(50, a.currentHealth);
        // The warning follows the refresh, so this waits for it; 50 is the level that shows it.
        waitFor(() -> shown(a, R.id.healthWarning));
        assertEquals(0, a.currentHunger);
        // 51, just above the warning level, must clear it.
        a.currentHealth = 51;
        waitFor(() -> !shown(a, R.id.healthWarning));

        // With hunger already at 0, one shift takes 12 health from 12, which is death.
        a.currentHealth = 12;
        shift(a);
        waitFor(() -> shown(a, R.id.singleButtonPopup));
        assertEquals(a.getString(R.string.diedTitle), text(a, R.id.sbPopupTitle));
        assertEquals(a.getString(R.string.diedMessage), text(a, R.id.sbPopupMessage));
        a.findViewById(R.id.sbPopupButton).performClick();
        // Death hands the game back to LogoScreen and resets cash, job and the three needs.
        assertEquals(LogoScreen.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, a.totalCash);
        assertEquals("", a.currentJob);
        assertEquals(100, a.currentHealth);
        assertEquals(100, a.currentHunger);
        assertEquals(100, a.currentEnergy);
    }

    // Job 16: the save button writes the progress (with its popup) and a new MainActivity reads it all back.
    @Test
    public void saveButtonThenNextStartRestoresProgress() {
        MainActivity a = Game.start().get();
        a.showingRandom = true;
        a.totalCash = 1234;
        a.currentJob = a.getString(R.string.nurseJob);
        a.currentSalary = 42;
        a.strength = 7;
        a.currentEnergy = 33;
        a.enrolledMedBach = true;
        a.medBachProgress = 12;
        a.relationship_status = a.getString(R.string.married);
        a.ownedBusiness = true;
        a.autoCash = 150;
        a.ownedHouse = true;
        a.loveValue = 40;
        Game.click(a, R.string.btn_save_progress);
        assertEquals(a.getString(R.string.saveSuccessTitle), text(a, R.id.sbPopupTitle));
        assertEquals(a.getString(R.string.progressSavedMessage), text(a, R.id.sbPopupMessage));

        // create only, so this shows the values are loaded in onCreate.
        MainActivity b = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(1234, b.totalCash);
        assertEquals(a.getString(R.string.nurseJob), b.currentJob);
        assertEquals(42, b.currentSalary);
        assertEquals(7, b.strength);
        assertEquals(33, b.currentEnergy);
        assertEquals(true, b.enrolledMedBach);
        assertEquals(12, b.medBachProgress);
        assertEquals(a.getString(R.string.married), b.relationship_status);
        assertEquals(true, b.ownedBusiness);
        assertEquals(150, b.autoCash);
        assertEquals(true, b.ownedHouse);
        assertEquals(40, b.loveValue);
    }

    // Job 16: leaving the game saves on pause and again on stop, without the save button.
    @Test
    public void pauseAndStopSaveProgress() {
        ActivityController<MainActivity> game = Game.start();
        game.get().totalCash = 300;
        game.pause();
        // -1 as the default tells a missing key from a saved 0.
        assertEquals(300, saved().getInt("totalCash", -1));
        // Changed between pause and stop, so 400 proves that stop writes again.
        game.get().totalCash = 400;
        game.stop();
        assertEquals(400, saved().getInt("totalCash", -1));
    }

    // Job 16: restart asks first (cancel keeps everything); confirmed, it resets the progress, friends included, for good.
    @Test
    public void confirmedRestartResetsProgressAndFriendsForGood() {
        ActivityController<MainActivity> game = Game.start("totalCash", 900, "socialFriends", 7);
        MainActivity a = game.get();
        Game.click(a, R.string.btn_restart_game);
        assertEquals(a.getString(R.string.restartTitle), text(a, R.id.tbPopupTitle));
        // Cancelling keeps the progress and closes the popup.
        a.findViewById(R.id.tbPopupButtonNegative).performClick();
        assertEquals(900, a.totalCash);
        assertEquals(View.GONE, a.findViewById(R.id.twoButtonPopup).getVisibility());

        Game.click(a, R.string.btn_restart_game);
        a.findViewById(R.id.tbPopupButtonPositive).performClick();
        assertEquals(LogoScreen.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, a.totalCash);
        assertEquals(0, a.socialFriends);
        // Pause and stop save again after the reset. Game.start seeds no totals here, so b reads
        // only what the reset game saved.
        game.pause().stop();
        MainActivity b = Game.start().get();
        assertEquals(0, b.totalCash);
        assertEquals(0, b.socialFriends);
    }

    // Job 16: a destroyed game leaves nothing running: the refresh and interest threads end, and the business loop,
    // which pause leaves queued once a restart has cleared ownedBusiness, is removed.
    @Test
    public void destroyedGameStopsItsLoops() throws InterruptedException {
        // The business is owned, so its payout loop is queued when the game starts.
        ActivityController<MainActivity> game = Game.start("ownedBusiness", true);
        MainActivity a = game.get();
        Game.click(a, R.string.btn_restart_game);
        a.findViewById(R.id.tbPopupButtonPositive).performClick();
        game.pause().stop().destroy();
        // The timed join makes a stuck thread fail the assertions below instead of hanging the
        // test.
        a.generalThread.join(2000);
        a.bankInterestThread.join(2000);
        assertFalse(a.generalThread.isAlive());
        assertFalse(a.bankInterestThread.isAlive());
        // Runnables posted to a Handler carry what 0, so this finds any business loop still
        // queued.
        assertFalse(a.businessHandler.hasMessages(0));
    }
}
