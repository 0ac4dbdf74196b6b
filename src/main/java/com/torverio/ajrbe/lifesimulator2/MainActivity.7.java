package com.torverio.ajrbe.lifesimulator2;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Activity holding the character, life-simulator and cash state. All of the state is plain fields
 * that are changed on the main thread, including the bank-interest update, which is posted back
 * with runOnUiThread.
 */
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    //Misc Variables
    LinearLayout healthWarning;
    Animation anim;
    Handler businessHandler;
    ProgressBar statsProgressBar;
    ProgressBar happinessProgress, familyProgress, socialProgress, loveProgress, goodProgress,
            badProgress, lawAbidingProgress, villainProgress, smartsProgress, selfLoveProgress;
    CountDownTimer weightsTimer, bookTimer, partyTimer, rowingTimer, treadmillTimer;

    //Character Variables
    int maxHealth = 100;
    int currentHealth = 100;
    int maxEnergy = 100;
    int currentEnergy = 100;
    int maxHunger = 100;
    int currentHunger = 100;
    String charGender = "";
    int totalCash = 0;
    int bankValue = 0;

    //Stats Variables
    int strength = 0;
    int intelligence = 0;
    int charisma = 0;
    int constitution = 0;
    int dexterity = 0;
    String relationship_status = "Single";
    /**
     * Shared tick counter for every stats timer. Each onTick and onFinish increments it, and it
     * feeds the progress-bar percentage.
     */
    int i = 0;
    /**
     * Scales how much energy, hunger and health each training session uses. The default of 1000
     * cancels the division by 1000 in the timer formulas.
     */
    int hour = 1000;

    //Life Simulator
    int statsValue = 2;
    /**
     * Delay in milliseconds between business payouts, not a cash amount. 15000 gives one payout
     * every 15 seconds.
     */
    int businessCash = 15000;
    /**
     * Cash added per business payout. At the defaults that is 50 every 15 seconds, or 200 a
     * minute.
     */
    int autoCash = 50;
    int businessEarnings = 0;
    boolean ownedBusiness = false;
    boolean criminalJob = false;
    /**
     * The showingRandom flag is checked before every event roll, so an event is only shown when
     * none is showing.
     */
    boolean warningShowing = false, showingRandom = false;
    int maxStatsValue = 100;
    int happinessValue = 0;
    int familyValue = 0;
    int socialValue = 0;
    int loveValue = 0;
    int goodValue = 0;
    int badValue = 0;
    int lawAbidingValue = 0;
    int villainValue = 0;
    int smartsValue = 0;
    int selfLoveValue = 0;
    int socialFriends = 0;
    boolean disownedFamily = false;

    /*---------------------------------------------------------------------------------------------
    |-------------------------------------- LIFE SIMULATOR ---------------------------------------|
    ----------------------------------------------------------------------------------------------*/

    //--LIFE STATS
    private void LifeStats () {
        /**
         * This method shows the life simulator stats on their progress bars and
         * prevents the stats from having negative values or going above the max value.
         */

        happinessProgress.setProgress(happinessValue);
        familyProgress.setProgress(familyValue);
        socialProgress.setProgress(socialValue);
        loveProgress.setProgress(loveValue);
        goodProgress.setProgress(goodValue);
        badProgress.setProgress(badValue);
        lawAbidingProgress.setProgress(lawAbidingValue);
        villainProgress.setProgress(villainValue);
        smartsProgress.setProgress(smartsValue);
        selfLoveProgress.setProgress(selfLoveValue);
        // Each stat is kept within 0..maxStatsValue. With the default of 100, a value of 130
        // becomes 100 and -5 becomes 0.
        if (happinessValue > maxStatsValue) {
            happinessValue = maxStatsValue;
        }
        if (happinessValue < 0) {
            happinessValue = 0;
        }
        if (familyValue > maxStatsValue) {
            familyValue = maxStatsValue;
        }
        if (familyValue < 0) {
            familyValue = 0;
        }
        if (socialValue > maxStatsValue) {
            socialValue = maxStatsValue;
        }
        if (socialValue < 0) {
            socialValue = 0;
        }
        if (loveValue > maxStatsValue) {
            loveValue = maxStatsValue;
        }
        if (loveValue < 0) {
            loveValue = 0;
        }
        if (goodValue > maxStatsValue) {
            goodValue = maxStatsValue;
        }
        if (goodValue < 0) {
            goodValue = 0;
        }
        if (badValue > maxStatsValue) {
            badValue = maxStatsValue;
        }
        if (badValue < 0) {
            badValue = 0;
        }
        if (lawAbidingValue > maxStatsValue) {
            lawAbidingValue = maxStatsValue;
        }
        if (lawAbidingValue < 0) {
            lawAbidingValue = 0;
        }
        if (villainValue > maxStatsValue) {
            villainValue = maxStatsValue;
        }
        if (villainValue < 0) {
            villainValue = 0;
        }
        if (smartsValue > maxStatsValue) {
            smartsValue = maxStatsValue;
        }
        if (smartsValue < 0) {
            smartsValue = 0;
        }
        if (selfLoveValue > maxStatsValue) {
            selfLoveValue = maxStatsValue;
        }
        if (selfLoveValue < 0) {
            selfLoveValue = 0;
        }
    }

    //--LIFE RANDOM EVENTS
    private void RandomEvents () {
        /**
         * This method rolls the game's random events. Each event is only shown when its
         * conditions on the player's state are met, the random roll succeeds and no other
         * random event is currently showing.
         */

        if (ownedBusiness) {
            // With ownedBusiness set, this event fires when the roll out of 3000 is 2 or less.
            if (GetRandomNumber(3000) <= 2 && !showingRandom) {
                ShowRandomEvent(getString(R.string.taxEvasionTitle));
            }
        }
        if (relationship_status.equals(getString(R.string.single))) {
            // The chance grows with charisma. Charisma 40 gives a threshold of 20 out of 2000.
            // Integer division makes a charisma of 0 or 1 give a threshold of 0.
            if (GetRandomNumber(2000) < charisma / 2 && !showingRandom) {
                ShowRandomEvent(getString(R.string.foundRel));
            }
        }
        if (criminalJob) {
            if (GetRandomNumber(2000) < 2 && !showingRandom) {
                ShowRandomEvent(getString(R.string.arrested));
            }
        }
        // Only female characters who are taken and have loveValue of at least 40 can get a
        // proposal. It uses the same charisma-based roll as finding a relationship.
        if (charGender.equals(getString(R.string.female)) && relationship_status.equals(getString(R.string.taken)) && loveValue >= 40) {
            if (GetRandomNumber(2000) < charisma / 2 && !showingRandom) {
                ShowRandomEvent(getString(R.string.partnerProposed));
            }
        }
        // This covers every status other than single, including engaged, whenever love is 30 or
        // less.
        if (!(relationship_status.equals(getString(R.string.single)))) {
            if (loveValue <= 30) {
                if (GetRandomNumber(3000) < 2 && !showingRandom) {
                    ShowRandomEvent(getString(R.string.partnerCheated));
                }
            }
        }
        // Engaged characters with loveValue of at least 30 roll for the wedding with the
        // charisma-based chance.
        if (relationship_status.equals(getString(R.string.engaged)) && loveValue >= 30) {
            if (GetRandomNumber(2000) < charisma / 2 && !showingRandom) {
                ShowRandomEvent(getString(R.string.weddingDay));
            }
        }
    }

    //--LIFE SIMULATOR EVENTS
    private void LifeRandomEvents () {
        /**
         * This method rolls the life simulator events. Each event is only shown when its
         * conditions are met, the random roll succeeds and no random event is currently showing.
         */

        if (!disownedFamily) {
            // These rolls are far more frequent than the ones in RandomEvents. A threshold of 2
            // out of 20 fires about twice as often as one out of 40, and each later event in this
            // method is skipped while one is showing.
            if (GetRandomNumber(20) < 2 && !showingRandom) {
                ShowLifeRandomEvent(getString(R.string.familyMeal));
            }
        }
        if (!disownedFamily) {
            if (GetRandomNumber(50) < 2 && !showingRandom) {
                ShowLifeRandomEvent(getString(R.string.familyTrouble));
            }
        }
        // Both conditions apply here. The family must not be disowned, and the status must be
        // exactly taken, which is narrower than the "not single" checks below.
        if (!disownedFamily) {
            if (relationship_status.equals(getString(R.string.taken))) {
                if (GetRandomNumber(90) < 2 && !showingRandom) {
                    ShowLifeRandomEvent(getString(R.string.relationshipDisagreements));
                }
            }
        }
        if (!disownedFamily) {
            if (!(relationship_status.equals(getString(R.string.single)))) {
                if (GetRandomNumber(600) < 2 && !showingRandom) {
                    ShowLifeRandomEvent(getString(R.string.partnerUltimatum));
                }
            }
        }
        // Date night depends only on not being single. It does not check disownedFamily.
        if (!(relationship_status.equals(getString(R.string.single)))) {
            if (GetRandomNumber(20) < 2 && !showingRandom) {
                ShowLifeRandomEvent(getString(R.string.dateNight));
            }
        }
        if (GetRandomNumber(80) < 2 && !showingRandom) {
            ShowLifeRandomEvent(getString(R.string.colleaguesStriking));
        }
        if (GetRandomNumber(60) < 2 && !showingRandom) {
            ShowLifeRandomEvent(getString(R.string.cooleaguesSkippingWork));
        }
        if (GetRandomNumber(80) < 2 && !showingRandom) {
            ShowLifeRandomEvent(getString(R.string.witnessedMugging));
        }
        if (GetRandomNumber(120) < 2 && !showingRandom) {
            ShowLifeRandomEvent(getString(R.string.musicFestival));
        }
        if (GetRandomNumber(200) < 2 && !showingRandom) {
            ShowLifeRandomEvent(getString(R.string.friendsEgging));
        }
        if (GetRandomNumber(100) < 2 && !showingRandom) {
            ShowLifeRandomEvent(getString(R.string.friendsShopping));
        }
        if (GetRandomNumber(200) < 2 && !showingRandom) {
            ShowLifeRandomEvent(getString(R.string.foundWallet));
        }
        if (GetRandomNumber(600) < 2 && !showingRandom) {
            ShowLifeRandomEvent(getString(R.string.distantRelativePassed));
        }
        if (GetRandomNumber(40) < 2 && !showingRandom) {
            ShowLifeRandomEvent(getString(R.string.freeWeekend));
        }
        // This event needs at least 200 social friends before it can roll.
        if (socialFriends >= 200) {
            if (GetRandomNumber(400) < 2 && !showingRandom) {
                ShowLifeRandomEvent(getString(R.string.advertisingOpp));
            }
        }
    }

    /*---------------------------------------------------------------------------------------------
    |----------------------------------- LIFE SIMULATOR END --------------------------------------|
    ----------------------------------------------------------------------------------------------*/

    private void ShowHealthWarning() {
        /**
         * This method shows the health warning and makes it blink with an animation.
         */

        warningShowing = true;
        // The flag is set before the view is shown so that callers checking warningShowing see the
        // warning as active.
        ShowView(healthWarning);
        anim = new AlphaAnimation(1.0f, 0); //to change visibility from visible to invisible
        anim.setDuration(600); //600 millisecond duration for each animation cycle
        anim.setInterpolator(new LinearInterpolator()); //do not alter animation rate
        anim.setRepeatCount(Animation.INFINITE); //Repeat animation indefinitely
        anim.setRepeatMode(Animation.REVERSE); //Reverse animation at the end so the warning will fade back in
        healthWarning.startAnimation(anim);
    }

    private void ClearHealthWarning() {
        /**
         * This method hides the health warning and stops its animation.
         */

        warningShowing = false;
        HideView(healthWarning);
        // The infinite animation is cleared here. Without this it would keep repeating on the
        // hidden view.
        healthWarning.clearAnimation();
    }

    //--UTILITIES
    private void ResolveMaxCash () {
        /**
         * This method sets the cash and bank values to Integer.MAX_VALUE when they reach it
         * or when they have dropped to -1000000 or below, as happens when an int overflows.
         */

        if (totalCash <= -1000000 || totalCash >= Integer.MAX_VALUE) {
            totalCash = Integer.MAX_VALUE;
        }
        if (bankValue <= -1000000 || bankValue >= Integer.MAX_VALUE) {
            bankValue = Integer.MAX_VALUE;
        }
    }

    //--THREADS
    private void BusinessThread() {
        /**
         * This method creates a handler which posts the Runnable below. While the player
         * owns a business, the Runnable adds the business earnings to the player's total cash,
         * repeating every businessCash milliseconds.
         */

        businessHandler = new Handler();
       // The first run is posted with no delay. After that the Runnable reposts itself every
       // businessCash milliseconds, even while no business is owned, so buying one later starts
       // payouts without restarting the loop.
       businessHandler.postDelayed(new Runnable() {
            @Override
           public void run() {
                if (ownedBusiness) {
                    totalCash += autoCash;
                    businessEarnings += autoCash;
                }
               businessHandler.postDelayed(this, businessCash);
           }
       }, 0);
    }

    private void BankInterest() {
        /**
         * This method creates a thread which is used to calculate the amount of money which
         * the bank provides to the player as interest. The interest which the bank provides
         * each minute is calculated by dividing the amount of cash in the players bank by a
         * thousand and then adding the quotient to the banks current value.
         */

        final Thread bankInterestThread = new Thread() {
            @Override
            public void run() {
                try {
                    // The loop ends only when the thread is interrupted. The interrupt arrives as
                    // an InterruptedException from sleep, which is logged and ends run.
                    while (!isInterrupted()) {
                        Thread.sleep(60000); // 60000 milliseconds is one minute
                        // The update is posted to the UI thread so bankValue is only changed on
                        // the same thread as the rest of the game state.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Balances of 1000 or less earn nothing. At 5000 the interest is 5
                                // per minute, and integer division drops any remainder, so 1999
                                // earns 1.
                                if (bankValue > 1000) {
                                    bankValue += (bankValue / 1000);
                                }
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    Log.e("Error", "Catch error");
                }
            }
        };
        bankInterestThread.start();
    }

    /*---------------------------------------------------------------------------------------------
    |--------------------------------------- TIMERS ----------------------------------------------|
    ----------------------------------------------------------------------------------------------*/

    private void StatsTimers () {
        /**
         * This method creates the timers that are used for the training of the stats.
         * While a timer runs, the progress bar fills up; when it finishes, one of the
         * character's stats increases and energy and food are used up.
         */

        statsProgressBar.setProgress(i);
        // Every timer lasts 1500 ms and ticks every 100 ms, so about 15 ticks fill the bar.
        weightsTimer = new CountDownTimer(1500, 100) {
            public void onTick(long millisUntilFinished) {
                i++;
                // The percentage is i * 100 / 15. For example, i = 15 gives 100 and i = 7 gives
                // 46. It only reads from 0 when i starts at 0.
                statsProgressBar.setProgress(i * 100 / (1500 / 100));
            }
            public void onFinish() {
                i++;
                statsProgressBar.setProgress(0);
                strength += statsValue;
                // Weights raise maxHunger by statsValue * 2, so 4 at the default.
                maxHunger += (statsValue * 2);
                // At hour = 1000 this is (4000 / 1000) * 6 = 24 energy. The hunger cost is half of
                // that, 12, and once hunger is at 0 or below health also drops by 12. There is no
                // lower bound applied here.
                currentEnergy = currentEnergy - (((hour * 4) / 1000) * 6);
                currentHunger = currentHunger - ((((hour * 4) / 1000) * 6) / 2);
                if (currentHunger <= 0) {
                    currentHealth = currentHealth - ((((hour * 4) / 1000) * 6) / 2);
                }
                // The layouts are re-enabled only when the session finishes. They stay unavailable
                // while the timer runs.
                EnableAllLayouts();
                ShowToast(getString(R.string.strength2));
            }
        };
        bookTimer = new CountDownTimer(1500, 100) {
            public void onTick(long millisUntilFinished) {
                i++;
                statsProgressBar.setProgress(i * 100 / (1500 / 100));
            }
            public void onFinish() {
                i++;
                statsProgressBar.setProgress(0);
                intelligence += statsValue;
                currentEnergy = currentEnergy - (((hour * 4) / 1000) * 6);
                currentHunger = currentHunger - ((((hour * 4) / 1000) * 6) / 2);
                if (currentHunger <= 0) {
                    currentHealth = currentHealth - ((((hour * 4) / 1000) * 6) / 2);
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.intelligence2));
            }
        };
        partyTimer = new CountDownTimer(1500, 100) {
            public void onTick(long millisUntilFinished) {
                i++;
                statsProgressBar.setProgress(i * 100 / (1500 / 100));
            }
            public void onFinish() {
                i++;
                statsProgressBar.setProgress(0);
                charisma += statsValue;
                currentEnergy = currentEnergy - (((hour * 4) / 1000) * 6);
                currentHunger = currentHunger - ((((hour * 4) / 1000) * 6) / 2);
                if (currentHunger <= 0) {
                    currentHealth = currentHealth - ((((hour * 4) / 1000) * 6) / 2);
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.charisma2));
            }
        };
        rowingTimer = new CountDownTimer(1500, 100) {
            public void onTick(long millisUntilFinished) {
                i++;
                statsProgressBar.setProgress(i * 100 / (1500 / 100));
            }
            public void onFinish() {
                i++;
                statsProgressBar.setProgress(0);
                constitution += statsValue;
                // Rowing raises maxHealth instead of maxHunger.
                maxHealth += (statsValue * 2);
                // Rowing and treadmill use a factor of 6 instead of 4. At hour = 1000 that costs
                // 36 energy, 18 hunger, and 18 health when starving.
                currentEnergy = currentEnergy - (((hour * 6) / 1000) * 6);
                currentHunger = currentHunger - ((((hour * 6) / 1000) * 6) / 2);
                if (currentHunger <= 0) {
                    currentHealth = currentHealth - ((((hour * 6) / 1000) * 6) / 2);
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.constitution2));
            }
        };
        treadmillTimer = new CountDownTimer(1500, 100) {
            public void onTick(long millisUntilFinished) {
                i++;
                statsProgressBar.setProgress(i * 100 / (1500 / 100));
            }
            public void onFinish() {
                i++;
                statsProgressBar.setProgress(0);
                dexterity += statsValue;
                // Treadmill raises maxEnergy by statsValue * 2.
                maxEnergy += (statsValue * 2);
                currentEnergy = currentEnergy - (((hour * 6) / 1000) * 6);
                currentHunger = currentHunger - ((((hour * 6) / 1000) * 6) / 2);
                if (currentHunger <= 0) {
                    currentHealth = currentHealth - ((((hour * 6) / 1000) * 6) / 2);
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.dexterity2));
            }
        };
    }

}
