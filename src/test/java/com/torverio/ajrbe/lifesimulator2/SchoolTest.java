package com.torverio.ajrbe.lifesimulator2;

import static com.torverio.ajrbe.lifesimulator2.Game.assertPopup;
import static com.torverio.ajrbe.lifesimulator2.Game.closeNoCash;
import static com.torverio.ajrbe.lifesimulator2.Game.tap;
import static com.torverio.ajrbe.lifesimulator2.Game.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.ToIntFunction;

/** Jobs 6-7: education courses and training. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest {

    // Guards enrolling (fee) and a study session (timer, progress, energy and hunger spent, layouts back).
    @Test
    public void enrolPaysTheFeeAndEachSessionRaisesProgress() {
        // Starting with 2500 and ending at 500 means the driver's licence fee is 2000. The refusal
        // test below uses 1999 as one short of this.
        MainActivity game = Game.start("totalCash", 2500).get();
        Game.click(game, R.string.nav_education);
        tap(game, R.id.enrolDriversLicense);
        assertEquals(500, game.totalCash);
        assertPopup(game, game.getString(R.string.successToast), game.getString(R.string.enrolledSuccess));

        // A second tap on a course already enrolled starts a study session rather than charging
        // again, so cash stays at 500.
        tap(game, R.id.enrolDriversLicense);
        assertFalse(game.findViewById(R.id.topNavi).isEnabled());
        // 1600 ms lets the session timer run out. The top nav stays disabled until then.
        Game.idle(1600);
        assertEquals(1, game.driversLicenseProgress);
        // One study session costs 24 energy and 12 hunger from the starting 100.
        assertEquals(100 - 24, game.currentEnergy);
        assertEquals(100 - 12, game.currentHunger);
        assertEquals(500, game.totalCash);
        assertTrue(game.findViewById(R.id.topNavi).isEnabled());
        assertEquals(game.getString(R.string.successToast), text(game, R.id.toastMessage));
    }

    // Guards completion: the last session reaches 20, after which the course only says it is passed.
    @Test
    public void finishedCourseShowsPassedInsteadOfStudying() {
        // Starting at progress 19 means one more session reaches the cap of 20.
        MainActivity game = Game.start("enrolledDriversLicense", true, "driversLicenseProgress", 19).get();
        tap(game, R.id.enrolDriversLicense);
        Game.idle(1600);
        assertEquals(20, game.driversLicenseProgress);

        tap(game, R.id.enrolDriversLicense);
        assertPopup(game, game.getString(R.string.completedCourse), game.getString(R.string.alreadyCompleted));
        // Idling after the completed popup shows that no hidden session ran. Progress stays 20,
        // and energy reflects only the first session.
        Game.idle(1600);
        assertEquals(20, game.driversLicenseProgress);
        assertEquals(100 - 24, game.currentEnergy);
    }

    // Guards the refusals: missing prerequisite (medicine needs medical tech) and too little cash for the fee.
    @Test
    public void missingQualificationOrCashRefusesEnrolment() {
        MainActivity game = Game.start("totalCash", 5000).get();
        tap(game, R.id.enrolMedicineBach);
        assertPopup(game, game.getString(R.string.missingReqsTitle),
                game.getString(R.string.missingReqMessage, "Medical Tech Certification"));
        assertEquals(5000, game.totalCash);
        assertFalse(game.enrolledMedBach);

        // 1999 is one below the 2000 fee seen in the first test, so this checks the boundary.
        game.totalCash = 1999;
        tap(game, R.id.enrolDriversLicense);
        closeNoCash(game);
        assertEquals(1999, game.totalCash);
        assertFalse(game.enrolledDriversLicense);
    }

    // Guards each training: its fee, its timer and the stat (and max) it raises.
    @Test
    public void eachTrainingRaisesItsStatWhenItsTimerEnds() {
        MainActivity game = Game.start("totalCash", 100).get();
        game.showingRandom = true; // charisma gained here gives GeneralThread a chance to find a partner
        Game.click(game, R.string.nav_stats);
        Object[][] trainings = {
                {R.string.btn_weights, (ToIntFunction<MainActivity>) g -> g.strength},
                {R.string.btn_read_book, (ToIntFunction<MainActivity>) g -> g.intelligence},
                {R.string.btn_party, (ToIntFunction<MainActivity>) g -> g.charisma},
                {R.string.btn_rowing, (ToIntFunction<MainActivity>) g -> g.constitution},
                {R.string.btn_treadmill, (ToIntFunction<MainActivity>) g -> g.dexterity}};
        for (Object[] training : trainings) {
            // Energy is refilled before each training so that the five sessions in a row never hit
            // the energy refusal. Each one costs $20.
            game.currentEnergy = game.maxEnergy;
            int cash = game.totalCash;
            @SuppressWarnings("unchecked") ToIntFunction<MainActivity> stat = (ToIntFunction<MainActivity>) training[1];
            Game.click(game, (Integer) training[0]);
            assertEquals(cash - 20, game.totalCash);
            assertEquals(0, stat.applyAsInt(game));
            Game.idle(1600);
            // The failure message names the training whose stat did not rise by 2.
            assertEquals(game.getString((Integer) training[0]), 2, stat.applyAsInt(game));
        }
        // Together the five trainings leave each of these maxima at 104.
        assertEquals(104, game.maxHunger);
        assertEquals(104, game.maxHealth);
        assertEquals(104, game.maxEnergy);
        assertEquals(100 - 36, game.currentEnergy);
    }

    // Guards training's refusals: energy is checked first (24 for weights), then the $20 fee.
    @Test
    public void tooLittleEnergyOrCashRefusesTraining() {
        // 23 is one short of the 24 energy weights needs. Energy is checked before cash, so the
        // $100 balance is untouched.
        MainActivity game = Game.start("totalCash", 100, "currentEnergy", 23).get();
        Game.click(game, R.string.btn_weights);
        assertPopup(game, game.getString(R.string.noEnergyTitle), game.getString(R.string.noEnergyMessage));
        assertEquals(100, game.totalCash);

        game.currentEnergy = 100;
        game.totalCash = 19;
        Game.click(game, R.string.btn_weights);
        closeNoCash(game);
        // Idling past the timer shows that a refused training never started: strength stays 0.
        Game.idle(1600);
        assertEquals(0, game.strength);
        assertEquals(19, game.totalCash);
    }
}
