package com.torverio.ajrbe.lifesimulator2;

import static com.torverio.ajrbe.lifesimulator2.Game.closeNoCash;
import static com.torverio.ajrbe.lifesimulator2.Game.shown;
import static com.torverio.ajrbe.lifesimulator2.Game.stats;
import static com.torverio.ajrbe.lifesimulator2.Game.text;
import static com.torverio.ajrbe.lifesimulator2.Game.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Jobs 12 and 13: finding a partner, proposing, treating, ending; friends and family outings. */
@RunWith(RobolectricTestRunner.class)
public class RelationshipsTest {

    /** The stats changed by exactly these amounts since before, and the stat-changes popup is up. */
    private static void assertChanged(MainActivity a, int[] before, int... changes) {
        // Works on the fresh array from stats, so before is left unchanged.
        int[] after = stats(a);
        for (int k = 0; k < 10; k++) after[k] -= before[k];
        assertArrayEquals(changes, after);
        assertTrue(shown(a, R.id.statsPopup));
    }

    private static String status(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    private static void openLove(MainActivity a) {
        Game.click(a, R.string.nav_life_stats);
        Game.click(a, R.string.btn_open_love);
    }

    private static void yes(MainActivity a) {
        // The positive button confirms the two-button popup.
        a.findViewById(R.id.tbPopupButtonPositive).performClick();
    }

    // Guards the player's use: high charisma lets GeneralThread's roll find a partner, then proposing engages.
    @Test
    public void findPartnerThenPropose() throws InterruptedException {
        MainActivity a = Game.start("charisma", 4000, "loveValue", 50, "totalCash", 1000).get();
        waitFor(() -> shown(a, R.id.singleButtonPopup)); // charisma/2 >= 2000 makes every roll succeed
        assertEquals(a.getString(R.string.foundRel), text(a, R.id.sbPopupTitle));
        assertEquals(a.getString(R.string.foundRelPopupMessage), text(a, R.id.sbPopupMessage));
        assertEquals(status(R.string.taken), a.relationship_status);
        a.findViewById(R.id.sbPopupButton).performClick();

        openLove(a);
        waitFor(() -> shown(a, R.id.proposeButton));
        a.findViewById(R.id.proposeButton).performClick();
        // 10 * 4 * 12 = 480, the same amount taken from the cash below.
        assertEquals(a.getString(R.string.proposalMessage, 10 * 4 * 12), text(a, R.id.tbPopupMessage));
        yes(a);
        assertEquals(a.getString(R.string.sheSaidYes), text(a, R.id.sbPopupTitle));
        assertEquals(status(R.string.engaged), a.relationship_status);
        assertEquals(1000 - 480, a.totalCash);
    }

    // Guards the refusals: too little love shows the sheSaidNo popup (it used to show no text of its own),
    // too little cash the no-cash popup; neither engages nor takes cash.
    @Test
    public void proposalRefusals() throws InterruptedException {
        // Love of 39 is one below the 40 that passes at the second proposal.
        MainActivity a = Game.start("relationship_status", status(R.string.taken), "loveValue", 39, "totalCash", 1000).get();
        openLove(a);
        waitFor(() -> shown(a, R.id.proposeButton));
        a.findViewById(R.id.proposeButton).performClick();
        yes(a);
        assertEquals(a.getString(R.string.sheSaidNo), text(a, R.id.sbPopupTitle));
        assertEquals(a.getString(R.string.sheSaidNoMessage), text(a, R.id.sbPopupMessage));
        assertEquals(1000, a.totalCash);
        a.findViewById(R.id.sbPopupButton).performClick();

        a.loveValue = 40;
        // One below the proposal's 480.
        a.totalCash = 479;
        a.findViewById(R.id.proposeButton).performClick();
        yes(a);
        closeNoCash(a);
        assertEquals(479, a.totalCash);
        assertEquals(status(R.string.taken), a.relationship_status);
    }

    // Guards treating (100 cash for +3 love and happiness, refused without cash) and ending a marriage
    // (confirm → single, the marriage's multiplier step taken back, partner buttons hidden).
    @Test
    public void treatThenEndMarriage() throws InterruptedException {
        // multiplier 2 with married status, so ending the marriage should take it back to 1.
        MainActivity a = Game.start("relationship_status", status(R.string.married), "multiplier", 2,
                "loveValue", 50, "happinessValue", 50, "totalCash", 150).get();
        openLove(a);
        waitFor(() -> shown(a, R.id.treatPartner) && shown(a, R.id.endRel));
        int[] before = stats(a);
        a.findViewById(R.id.treatPartner).performClick();
        yes(a);
        assertEquals(50, a.totalCash);
        // The treat costs 100, taking cash from 150 to 50, and gives +3 happiness (first stat) and
        // +3 love (fourth).
        assertChanged(a, before, 3, 0, 0, 3, 0, 0, 0, 0, 0, 0);
        a.findViewById(R.id.closeStatsPopup).performClick();
        a.findViewById(R.id.treatPartner).performClick();
        yes(a);
        closeNoCash(a);
        // 50 + 3 from the one treat; the refused treat added nothing.
        assertEquals(53, a.loveValue);

        a.findViewById(R.id.endRel).performClick();
        assertEquals(a.getString(R.string.endRelTitle), text(a, R.id.tbPopupTitle));
        yes(a);
        assertEquals(status(R.string.single), a.relationship_status);
        assertEquals(1, a.multiplier);
        waitFor(() -> !shown(a, R.id.treatPartner) && !shown(a, R.id.endRel));
    }

    // Guards job 13: each outing costs its cash or energy, applies its stats and shows them; the movies name a film.
    @Test
    public void outingsCostAndChangeStats() {
        MainActivity a = Game.start("totalCash", 1000, "happinessValue", 50, "familyValue", 50, "socialValue", 50,
                "goodValue", 50, "smartsValue", 50).get();
        int social = R.string.btn_open_social, family = R.string.btn_open_family;
        int[][] outings = { // screen, label, cash, energy, then the ten stat changes
                {social, R.string.friendsMovies, 25, 0, 3, 0, 3, 0, 0, 0, 0, 0, 0, 0},
                {social, R.string.friendsPub, 30, 0, 3, 0, 3, 0, 0, 0, 0, 0, -3, 0},
                {social, R.string.friendsShopping, 100, 0, 4, 0, 4, 0, 0, 0, 0, 0, 0, 0},
                {social, R.string.friendsHangOut, 0, 30, 3, 0, 3, 0, 0, 0, 0, 0, 0, 0},
                {family, R.string.familyMovies, 25, 0, 3, 3, 0, 0, 3, 0, 0, 0, 0, 0},
                {family, R.string.familyDayOut, 40, 0, 4, 4, 0, 0, 4, 0, 0, 0, 0, 0},
                {family, R.string.familyTime, 0, 30, 5, 5, 0, 0, 5, 0, 0, 0, 0, 0}};
        // Every outing navigates from the life-stats screen, so the screen button is found by its
        // label each time.
        for (int[] outing : outings) {
            Game.click(a, R.string.nav_life_stats);
            Game.click(a, outing[0]);
            Game.click(a, outing[1]);
            if (outing[1] == R.string.friendsMovies || outing[1] == R.string.familyMovies) {
                String shownText = text(a, R.id.tbPopupMessage);
                // The confirm message must contain one of the game's film names.
                assertTrue(shownText, Arrays.stream(a.movieNames).anyMatch(shownText::contains));
            }
            // Read while the confirm popup is up, so only the confirmed outing's cost and stats
            // count.
            int cash = a.totalCash, energy = a.currentEnergy;
            int[] before = stats(a);
            yes(a);
            assertEquals(cash - outing[2], a.totalCash);
            assertEquals(energy - outing[3], a.currentEnergy);
            // Columns 4 to 13 hold the ten stat changes.
            assertChanged(a, before, Arrays.copyOfRange(outing, 4, 14));
            a.findViewById(R.id.closeStatsPopup).performClick();
        }
    }

    // Guards the outings' checks: too little cash gives the no-cash popup, too little energy the no-energy popup.
    @Test
    public void outingsRefusedWithoutCashOrEnergy() {
        // 24 is one below the movies' 25 cash, and 29 one below the hang-out's 30 energy.
        MainActivity a = Game.start("totalCash", 24, "currentEnergy", 29).get();
        Game.click(a, R.string.nav_life_stats);
        Game.click(a, R.string.btn_open_social);
        Game.click(a, R.string.friendsMovies);
        yes(a);
        closeNoCash(a);
        Game.click(a, R.string.friendsHangOut);
        yes(a);
        assertEquals(a.getString(R.string.noEnergyTitle), text(a, R.id.sbPopupTitle));
        assertEquals(24, a.totalCash);
        assertEquals(29, a.currentEnergy);
        // Neither refused outing raised happiness.
        assertEquals(0, a.happinessValue);
    }
}
