package com.torverio.ajrbe.lifesimulator2;

import static com.torverio.ajrbe.lifesimulator2.Game.tap;
import static com.torverio.ajrbe.lifesimulator2.Game.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 18, 19 and 22: the rewarded ad shift, in-app purchases and the banner ad (all stand-ins). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * This resets the shared purchase flag after every test, so a test that turns payment on
     * cannot leak into the next one.
     */
    @After
    public void nobodyPays() {
        BillingClient.setPurchasesComplete(false);
    }

    // Job 18: with a job, a confirmed ad pays a doubled shift and refills the stats; the closed ad reloads for the next one.
    @Test
    public void watchedAdPaysDoubleShiftAndRefills() {
        String job = RuntimeEnvironment.getApplication().getString(R.string.dishwasherJob);
        MainActivity a = Game.start("currentJob", job, "currentEnergy", 30, "currentHunger", 20, "currentHealth", 40).get();
        tap(a, R.id.goToWorkAds);
        assertEquals(a.getString(R.string.watchAdTitle), text(a, R.id.tbPopupTitle));
        tap(a, R.id.tbPopupButtonPositive);
        // The dishwasher pays 10 per hour for a 4-hour shift, and the ad doubles it: 10 x 4 x 2 =
        // 80.
        assertEquals(10 * 4 * 2, a.totalCash);
        assertEquals(100, a.currentEnergy);
        assertEquals(100, a.currentHunger);
        assertEquals(100, a.currentHealth);
        assertEquals(a.getString(R.string.earnedFromShift, 80), text(a, R.id.toastMessage));
        // A second ad straight after shows that the closed ad was reloaded. The second payment of
        // 80 brings cash to 160.
        tap(a, R.id.goToWorkAds);
        tap(a, R.id.tbPopupButtonPositive);
        assertEquals(160, a.totalCash);
    }

    // Job 18: without a job the no-job popup shows its own text (the key, not the noJob string); declining pays nothing.
    @Test
    public void adWithoutJobShowsNoJobPopupAndDecliningPaysNothing() {
        MainActivity a = Game.start().get();
        tap(a, R.id.goToWorkAds);
        assertEquals(View.VISIBLE, a.findViewById(R.id.singleButtonPopup).getVisibility());
        // The title uses the NoJob string, and the message uses youDontHaveAJob.
        assertEquals(a.getString(R.string.NoJob), text(a, R.id.sbPopupTitle));
        assertEquals(a.getString(R.string.youDontHaveAJob), text(a, R.id.sbPopupMessage));
        tap(a, R.id.sbPopupButton);

        a.currentJob = a.getString(R.string.dishwasherJob);
        tap(a, R.id.goToWorkAds);
        tap(a, R.id.tbPopupButtonNegative);
        assertEquals(View.GONE, a.findViewById(R.id.twoButtonPopup).getVisibility());
        assertEquals(0, a.totalCash);
    }

    // Job 19: once paid, each kind of pack (cash, multiplier, the home special offer with both) is granted.
    @Test
    public void paidPurchasesGrantTheirPacks() {
        MainActivity a = Game.start().get();
        // This must be set before the taps; the @After method turns it off again.
        BillingClient.setPurchasesComplete(true);
        tap(a, R.id.small_cash_button);
        assertEquals(1000, a.totalCash);
        tap(a, R.id.xlarge_multiplier_button);
        assertEquals(11, a.multiplier);
        tap(a, R.id.homeSpecialOffer);
        // The special offer adds 50 000 cash and 10 multiplier: 1000 + 50000 = 51000 and 11 + 10 =
        // 21.
        assertEquals(51000, a.totalCash);
        assertEquals(21, a.multiplier);
    }

    // Job 19: with the stand-in store nobody pays, so a started purchase grants nothing.
    @Test
    public void unpaidPurchaseGrantsNothing() {
        MainActivity a = Game.start().get();
        tap(a, R.id.massive_cash_button);
        tap(a, R.id.large_multiplier_button);
        assertEquals(0, a.totalCash);
        // A multiplier of 1 is the starting value, so no pack was granted.
        assertEquals(1, a.multiplier);
    }

    // Job 22: the banner on the home screen has loaded and shows the stand-in's placeholder.
    @Test
    public void bannerAdLoadsOnHomeScreen() {
        MainActivity a = Game.start().get();
        AdView banner = a.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Ad", banner.getText().toString());
    }
}
