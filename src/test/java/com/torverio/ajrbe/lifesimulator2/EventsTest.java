package com.torverio.ajrbe.lifesimulator2;

import static com.torverio.ajrbe.lifesimulator2.Game.closeNoCash;
import static com.torverio.ajrbe.lifesimulator2.Game.shown;
import static com.torverio.ajrbe.lifesimulator2.Game.stats;
import static com.torverio.ajrbe.lifesimulator2.Game.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Arrays;

/** Job 14: three-choice life events after a shift, their stat changes and the stat-changes popup. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /** The life stats in the popup's row order: each has row xChange, text xChangeAmount, string xChange. */
    private static final String[] STATS = {"happiness", "family", "social", "love", "good", "bad", "lawAbiding",
            "villain", "smarts", "selfLove"};

    /** Clicks a choice and returns each stat's change, in the popup's row order. */
    private static int[] choose(MainActivity a, int button) {
        // stats returns a fresh array, so it can be reused to hold the result.
        int[] changes = stats(a);
        a.findViewById(button).performClick();
        int[] after = stats(a);
        // After minus before, so a stat lowered by the choice shows as negative.
        for (int k = 0; k < 10; k++) changes[k] = after[k] - changes[k];
        return changes;
    }

    /** The stat-changes popup shows a row for exactly the non-zero changes, each with its signed amount. */
    private static void assertPopupShows(MainActivity a, int[] changes) {
        assertTrue(shown(a, R.id.statsPopup));
        for (int k = 0; k < 10; k++) {
            // Every row must match its change: shown for a non-zero change, hidden for zero, so a
            // stale row also fails.
            assertEquals(changes[k] != 0, shown(a, id(a, STATS[k] + "Change", "id")));
            if (changes[k] != 0) {
                // The amount carries its sign, so 3 shows as "+3" and -5 as "-5".
                assertEquals(a.getString(id(a, STATS[k] + "Change", "string"), (changes[k] > 0 ? "+" : "") + changes[k]),
                        text(a, id(a, STATS[k] + "ChangeAmount", "id")));
            }
        }
    }

    private static int id(MainActivity a, String name, String type) {
        // getIdentifier returns 0 for a name with no resource. A row that breaks the xChange
        // naming pattern then fails the lookup instead of passing.
        return a.getResources().getIdentifier(name, type, a.getPackageName());
    }

    /** Opens one specific life event; only chance opens one in the game, so this calls its private method. */
    private static MainActivity openEvent(int title, Object... saved) throws Exception {
        MainActivity a = Game.start(saved).get();
        a.showingRandom = true; // no other random event may open meanwhile
        // Looked up by name at run time, so renaming the game's method breaks this test only when
        // it runs, not when it compiles.
        Method show = MainActivity.class.getDeclaredMethod("ShowLifeRandomEvent", String.class);
        show.setAccessible(true);
        // Takes the event's title text, which the popup must then show as its title.
        show.invoke(a, a.getString(title));
        assertEquals(a.getString(title), text(a, R.id.lrPopupTitle));
        return a;
    }

    /** With love at 3 the third choice makes the partner leave; the popup must show what the choice applied. */
    private static void assertPartnerLeftShows(int title, int... applied) throws Exception {
        // Love at 3 sets up the partner leaving. The stats the third choices lower start at 50.
        MainActivity a = openEvent(title, "relationship_status", RuntimeEnvironment.getApplication().getString(R.string.taken),
                "loveValue", 3, "happinessValue", 50, "familyValue", 50, "selfLoveValue", 50);
        int[] changes = choose(a, R.id.lrPopupButtonThree);
        // The expected values follow STATS' order: happiness, family, social, love, good, bad,
        // lawAbiding, villain, smarts, selfLove.
        assertArrayEquals(applied, changes);
        assertPopupShows(a, changes);
        assertEquals(a.getString(R.string.partnerLeftMessage), text(a, R.id.statsPopupMessage));
    }

    // Guards the mechanism: work shifts bring up a life event; a choice applies stat changes and the popup shows them.
    @Test
    public void shiftBringsLifeEventWhoseChoiceShowsItsChanges() {
        MainActivity a = Game.start("currentJob", RuntimeEnvironment.getApplication().getString(R.string.dishwasherJob)).get();
        // Up to 200 shifts. Energy and hunger are refilled each time so every shift can start, and
        // 3100 ms lets each shift finish.
        for (int shift = 0; shift < 200 && !shown(a, R.id.lifeRandomEventPopup); shift++) {
            a.currentEnergy = 100;
            a.currentHunger = 100;
            a.findViewById(R.id.goToWork).performClick();
            Game.idle(3100);
        }
        assertTrue(shown(a, R.id.lifeRandomEventPopup)); // about a 30% chance each shift
        // Set after the event opens, so the cash only decides whether a paid first choice goes
        // through.
        a.totalCash = 10000; // enough for any paid choice
        int[] changes = choose(a, R.id.lrPopupButtonOne);
        assertFalse(shown(a, R.id.lifeRandomEventPopup));
        // At least one stat moved; otherwise the popup check below would pass on an empty popup.
        assertNotEquals(0, Arrays.stream(changes).map(Math::abs).sum());
        assertPopupShows(a, changes);

        a.findViewById(R.id.closeStatsPopup).performClick();
        assertFalse(shown(a, R.id.statsPopup));
        // Closing hides every row, so rows from this event cannot show in the next popup.
        for (String stat : STATS) assertFalse(shown(a, id(a, stat + "Change", "id")));
    }

    // Guards relationshipDisagreements' third choice when the partner leaves: family -5, love -5, self-love +3 shown
    // as applied (it used to show the first choice's +3 family, -3 love).
    @Test
    public void disagreementPartnerLeftShowsAppliedChanges() throws Exception {
        assertPartnerLeftShows(R.string.relationshipDisagreements, 0, -5, 0, -5, 0, 0, 0, 0, 0, 3);
    }

    // Guards dateNight's third choice when the partner leaves: happiness -3, love -5, self-love +3 shown as applied
    // (it used to show no changes).
    @Test
    public void dateNightPartnerLeftShowsAppliedChanges() throws Exception {
        assertPartnerLeftShows(R.string.dateNight, -3, 0, 0, -5, 0, 0, 0, 0, 0, 3);
    }

    // Guards the shady company: signing up loses a twentieth of the cash, as its message says; reporting the scam
    // costs nothing and says so (it used to show the scam's take).
    @Test
    public void onlySigningUpWithTheScamCostsCash() throws Exception {
        // 1000 / 20 = 50 taken, leaving 950; the message shows the 50.
        MainActivity a = openEvent(R.string.advertisingOppBad, "totalCash", 1000);
        choose(a, R.id.lrPopupButtonOne);
        assertEquals(950, a.totalCash);
        assertEquals(a.getString(R.string.advertisingOppBadAccept, 50), text(a, R.id.statsPopupMessage));

        // A fresh game, so the decline starts from the same 1000 cash.
        MainActivity b = openEvent(R.string.advertisingOppBad, "totalCash", 1000);
        choose(b, R.id.lrPopupButtonTwo);
        assertEquals(1000, b.totalCash);
        assertEquals(b.getString(R.string.advertisingOppBadDeclined), text(b, R.id.statsPopupMessage));
    }

    // Guards a paid choice without the cash: the no-cash popup instead of changes, and nothing applied.
    @Test
    public void paidChoiceWithoutCashAppliesNothing() throws Exception {
        MainActivity a = openEvent(R.string.familyMeal, "totalCash", 24);
        // All ten changes are zero: no stat moved.
        assertArrayEquals(new int[10], choose(a, R.id.lrPopupButtonOne));
        closeNoCash(a);
        assertFalse(shown(a, R.id.statsPopup));
        assertEquals(24, a.totalCash);
    }
}
