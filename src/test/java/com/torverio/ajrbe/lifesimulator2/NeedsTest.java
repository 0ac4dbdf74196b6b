package com.torverio.ajrbe.lifesimulator2;

import static com.torverio.ajrbe.lifesimulator2.Game.closeNoCash;
import static com.torverio.ajrbe.lifesimulator2.Game.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: food, sleep and the hospital restore hunger, energy and health for cash. */
@RunWith(RobolectricTestRunner.class)
public class NeedsTest {

    // Guards the purchases: each takes its price and restores its stat.
    @Test
    public void foodSleepAndHospitalRestoreTheirStatForCash() {
        // Each need starts at 50, so every purchase has room to raise it.
        MainActivity game = Game.start("totalCash", 200, "currentHunger", 50, "currentEnergy", 50,
                "currentHealth", 50).get();
        Game.click(game, R.string.nav_food);
        Game.click(game, R.string.btn_food_small);
        // The small meal gives 20 hunger for 15; below, the nap gives 20 energy for 15 and the
        // hospital fills health for 60.
        assertEquals(70, game.currentHunger);
        assertEquals(185, game.totalCash);
        Game.click(game, R.string.btn_quick_nap);
        assertEquals(70, game.currentEnergy);
        assertEquals(170, game.totalCash);
        Game.click(game, R.string.btn_hospital);
        assertEquals(100, game.currentHealth);
        assertEquals(110, game.totalCash);
    }

    // Guards the refusals: a stat at its max names that stat in the popup; too little cash opens the no-cash popup.
    @Test
    public void fullStatOrTooLittleCashRefusesThePurchase() {
        // A new game starts with every need full, so each purchase hits the max refusal.
        MainActivity game = Game.start("totalCash", 200).get();
        int[] needs = {R.string.btn_food_small, R.string.btn_quick_nap, R.string.btn_hospital};
        // The stat names as the refusal message fills them in.
        String[] names = {"Hunger", "Energy", "Health"};
        for (int k = 0; k < needs.length; k++) {
            Game.click(game, needs[k]);
            assertEquals(View.VISIBLE, game.findViewById(R.id.singleButtonPopup).getVisibility());
            assertEquals(game.getString(R.string.maxStatTitle), text(game, R.id.sbPopupTitle));
            assertEquals(game.getString(R.string.alreadyHaveMax, names[k]), text(game, R.id.sbPopupMessage));
            game.findViewById(R.id.sbPopupButton).performClick();
        }
        assertEquals(200, game.totalCash);

        // One below the hospital's 60, with health lowered so only the cash check can refuse.
        game.totalCash = 59;
        game.currentHealth = 50;
        Game.click(game, R.string.btn_hospital);
        closeNoCash(game);
        assertEquals(50, game.currentHealth);
        assertEquals(59, game.totalCash);
    }
}
