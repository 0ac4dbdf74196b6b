package com.torverio.ajrbe.lifesimulator2;

import static com.torverio.ajrbe.lifesimulator2.Game.assertPopup;
import static com.torverio.ajrbe.lifesimulator2.Game.text;
import static com.torverio.ajrbe.lifesimulator2.Game.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3-5: working a shift, applying for jobs, criminal jobs and the black market. */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    private static MainActivity game() {
        MainActivity game = Game.start().get();
        game.showingRandom = true; // no random event may cover the popups under test
        return game;
    }

    // Guards the shift: pay = salary x shift x multiplier, energy/hunger cost, experience, toast, pay rise.
    @Test
    public void shiftPaysSpendsEnergyAndHungerAndRaisesPayEveryFortyShifts() {
        MainActivity game = game();
        game.currentJob = game.getString(R.string.dishwasherJob);
        game.currentSalary = 10;
        game.shiftTime = 4;
        game.multiplier = 2;
        // 39 experience means this shift brings it to 40, where the pay rise applies.
        game.dishwasherExp = 39;

        Game.click(game, R.string.btn_work);
        assertFalse(game.findViewById(R.id.goToWork).isEnabled());
        // 3100 ms lets the shift timer finish. The work button stays disabled until then.
        Game.idle(3100);

        // Salary 10 x 4 hours x multiplier 2 = 80.
        assertEquals(80, game.totalCash);
        assertEquals(100 - 20, game.currentEnergy);
        assertEquals(100 - 12, game.currentHunger);
        assertEquals(40, game.dishwasherExp);
        // The rise adds 1 to the salary, taking it from 10 to 11.
        assertEquals(11, game.currentSalary);
        assertEquals(game.getString(R.string.earnedFromShift, 80), text(game, R.id.toastMessage));
        assertPopup(game, game.getString(R.string.payRiseTitle), game.getString(R.string.payRiseMessage));
        assertTrue(game.findViewById(R.id.goToWork).isEnabled());
    }

    // Guards the refusals: no job, and one energy point short of a 4-hour shift (24 needed).
    @Test
    public void noJobOrTooLittleEnergyRefusesTheShift() {
        MainActivity game = game();
        Game.click(game, R.string.btn_work);
        assertPopup(game, game.getString(R.string.NoJob), game.getString(R.string.youDontHaveAJob));

        game.currentJob = game.getString(R.string.dishwasherJob);
        // 23 is one below the 24 energy the check requires for a 4-hour shift.
        game.currentEnergy = 23;
        Game.click(game, R.string.btn_work);
        assertPopup(game, game.getString(R.string.noEnergyTitle), game.getString(R.string.noEnergyMessage));
        // Idling past the shift time shows that the refused shift paid nothing.
        Game.idle(3100);
        assertEquals(0, game.totalCash);
    }

    // Guards applying: a met requirement gives the job (popup, home screen); an unmet one the requirements popup.
    @Test
    public void applyingGivesTheJobOnlyWhenItsRequirementIsMet() throws InterruptedException {
        MainActivity game = game();
        String burgerFlipper = game.getString(R.string.burgerFlipperJob);
        // 5 fails the burger flipper requirement and 6 passes, so this pins the threshold at
        // constitution 6.
        game.constitution = 5;
        Game.clickText(game, burgerFlipper);
        assertPopup(game, game.getString(R.string.jobRequiresTitle), game.getString(R.string.burgerFlipperRequirements));
        assertEquals("", game.currentJob);

        game.constitution = 6;
        Game.clickText(game, burgerFlipper);
        assertPopup(game, game.getString(R.string.congratsTitlte), game.getString(R.string.gotTheJobMessage, burgerFlipper));
        String shown = game.getString(R.string.currentJob, burgerFlipper);
        // The current-job label updates later, so the test polls until it matches before
        // asserting.
        waitFor(() -> shown.equals(text(game, R.id.current_job)));
        assertEquals(shown, text(game, R.id.current_job));
    }

    // Guards the Nurse job, named by a literal in applyNurse: its shifts must still count as nurse experience.
    @Test
    public void nurseNamedByLiteralEarnsNurseExperience() {
        MainActivity game = game();
        // These values meet every Nurse requirement, so the only thing under test is the job name.
        game.medBachProgress = 40;
        game.medTechExp = 20;
        game.intelligence = 20;
        game.charisma = 30;
        game.constitution = 20;
        Game.click(game, R.string.nurseJob);
        assertPopup(game, game.getString(R.string.congratsTitlte), game.getString(R.string.gotTheJobMessage, "Nurse"));

        Game.click(game, R.string.btn_work);
        Game.idle(3100);
        // This shift must be counted as nurse experience even though the job was named by a
        // literal.
        assertEquals(1, game.nurseExp);
    }

    // Guards the black market: buying the knife costs cash and unlocks Petty Thief, refused without it.
    @Test
    public void knifeFromTheBlackMarketUnlocksPettyThief() {
        MainActivity game = game();
        // The knife costs 100, so 150 leaves 50.
        game.totalCash = 150;
        // The stats are set above the Petty Thief requirements, so at the first try the knife is
        // the only thing missing.
        game.intelligence = 30;
        game.dexterity = 30;
        game.constitution = 20;
        String pettyThief = game.getString(R.string.pettyThiefJob);
        Game.click(game, R.string.nav_jobs);
        Game.click(game, R.string.btn_criminal_jobs);
        Game.clickText(game, pettyThief);
        assertPopup(game, game.getString(R.string.jobRequiresTitle), game.getString(R.string.pettyThiefRequirements));

        Game.click(game, R.string.btn_black_market);
        Game.click(game, R.string.btn_knife);
        assertEquals(50, game.totalCash);
        assertTrue(game.ownedKnife);

        // The test goes back through the jobs screen because criminal jobs is only reached from
        // there.
        Game.click(game, R.string.nav_jobs);
        Game.click(game, R.string.btn_criminal_jobs);
        Game.clickText(game, pettyThief);
        assertPopup(game, game.getString(R.string.congratsTitlte), game.getString(R.string.gotTheJobMessage, pettyThief));
        assertEquals(pettyThief, game.currentJob);
    }
}
