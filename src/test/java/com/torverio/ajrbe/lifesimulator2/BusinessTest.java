package com.torverio.ajrbe.lifesimulator2;

import static com.torverio.ajrbe.lifesimulator2.Game.closeNoCash;
import static com.torverio.ajrbe.lifesimulator2.Game.shown;
import static com.torverio.ajrbe.lifesimulator2.Game.text;
import static com.torverio.ajrbe.lifesimulator2.Game.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 10 and 11: the business (start, upgrades, income over time) and buying a house. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    /**
     * Saved values come as key, value pairs, as Game.start takes them; the game opens on the
     * business screen.
     */
    private static MainActivity start(Object... saved) {
        MainActivity a = Game.start(saved).get();
        a.showingRandom = true; // no tax-evasion event may take cash during the test
        Game.click(a, R.string.nav_business);
        return a;
    }

    // Guards the player's use: start for 50 000, upgrade income and speed, and the income paid over time.
    @Test
    public void startUpgradeAndEarn() throws InterruptedException {
        MainActivity a = start("totalCash", 60000);
        Game.click(a, R.string.btn_start_business);
        // 60 000 - 50 000 leaves 10 000, and the first payment of 50 (the starting autoCash) is
        // added at once.
        assertEquals(10000 + 50, a.totalCash); // the first payment comes at once
        // The start and manager views swap only on GeneralThread's refresh, so this waits rather
        // than asserting at once.
        waitFor(() -> shown(a, R.id.businessManager) && !shown(a, R.id.startBusinessWrap));

        a.findViewById(R.id.upgradeCashButton).performClick();
        a.findViewById(R.id.upgradeTimeButton).performClick();
        // Each upgrade costs 1000. Income goes from 50 to 100, and the interval drops by 200 ms,
        // from 15 000 to 14 800.
        assertEquals(10050 - 1000 - 1000, a.totalCash);
        assertEquals(100, a.autoCash);
        assertEquals(14800, a.businessPayoutDelay);
        // The new prices also appear only after a refresh.
        waitFor(() -> text(a, R.id.upgradeTimeCost).equals(a.getString(R.string.costsecond, 3000)));
        assertEquals(a.getString(R.string.cost, 3000), text(a, R.id.upgradeCashCost));

        // The payment queued at the start still waits the original 15 000 ms, but it pays the
        // upgraded 100.
        Game.idle(15000);
        assertEquals(8050 + 100, a.totalCash);
        Game.idle(14800); // the next payment follows the upgraded interval
        assertEquals(8050 + 200, a.totalCash);
        // 50 + 100 + 100: every payment so far, including the one made at the start.
        assertEquals(250, a.businessEarnings);
    }

    // Guards the cash checks: starting, upgrading or buying a house without the price shows the no-cash popup
    // and changes nothing.
    @Test
    public void tooLittleCashIsRefused() {
        // One below the 50 000 price.
        MainActivity a = start("totalCash", 49999);
        Game.click(a, R.string.btn_start_business);
        closeNoCash(a);
        assertFalse(a.ownedBusiness);

        // Set directly, after the refused start, so each upgrade is one short of its 1000 price.
        a.totalCash = 999;
        a.findViewById(R.id.upgradeCashButton).performClick();
        closeNoCash(a);
        a.findViewById(R.id.upgradeTimeButton).performClick();
        closeNoCash(a);
        assertEquals(999, a.totalCash);
        assertEquals(50, a.autoCash);
        assertEquals(15000, a.businessPayoutDelay);

        // One below the house's 150 000 price.
        a.totalCash = 149999;
        Game.click(a, R.string.nav_houses);
        Game.click(a, R.string.btn_buy_house);
        closeNoCash(a);
        assertFalse(a.ownedHouse);
        assertEquals(149999, a.totalCash);
    }

    // Guards the max state: the last upgrade of each kind turns its button into a disabled "max"
    // (the time upgrade's label used to wait for businessPayoutDelay <= 3000, which upgradeTime
    // never reaches).
    @Test
    public void lastUpgradesShowMax() throws InterruptedException {
        // Each seeded value is one upgrade short of the max checked below: the delay reaches 5000
        // ms and the income 1000.
        MainActivity a = start("ownedBusiness", true, "totalCash", 2000, "businessCash", 5200, "autoCash", 950);
        Button time = a.findViewById(R.id.upgradeTimeButton);
        Button cash = a.findViewById(R.id.upgradeCashButton);
        time.performClick();
        cash.performClick();
        assertEquals(5000, a.businessPayoutDelay);
        assertEquals(1000, a.autoCash);
        // The buttons turn into "max" on the refresh, not on the click.
        waitFor(() -> !time.isEnabled() && !cash.isEnabled());
        assertEquals(a.getString(R.string.max), time.getText().toString());
        assertEquals(a.getString(R.string.max), cash.getText().toString());
    }

    // Guards job 11: buying a house spends 150 000, swaps the house views, and sleeping costs nothing afterwards.
    @Test
    public void buyHouseMakesSleepFree() throws InterruptedException {
        MainActivity a = Game.start("totalCash", 200000, "currentEnergy", 50).get();
        Game.click(a, R.string.nav_houses);
        Game.click(a, R.string.btn_buy_house);
        // 200 000 - 150 000.
        assertEquals(50000, a.totalCash);
        waitFor(() -> shown(a, R.id.ownHouseWrap) && !shown(a, R.id.buyHouseWrap));

        Game.click(a, R.string.nav_food);
        // Without a house the nap costs 15; here energy still rises from 50 to 70 while the cash
        // stays at 50 000.
        a.findViewById(R.id.buyQuickNap).performClick();
        assertEquals(70, a.currentEnergy);
        assertEquals(50000, a.totalCash);
        assertEquals(a.getString(R.string.free), text(a, R.id.buyQuickNap));
    }
}
