package com.torverio.ajrbe.lifesimulator2;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;

public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    Handler businessHandler;

    ProgressBar happinessChangeProgress, familyChangeProgress, socialChangeProgress, loveChangeProgress, goodChangeProgress, badChangeProgress, lawAbidingChangeProgress, villainChangeProgress, smartsChangeProgress, selfLoveChangeProgress;
    TextView happinessChangeAmount, familyChangeAmount, socialChangeAmount, loveChangeAmount, goodChangeAmount, badChangeAmount, lawAbidingChangeAmount, villainChangeAmount, smartsChangeAmount, selfLoveChangeAmount, statsPopupMessage;
    LinearLayout happinessChange, familyChange, socialChange, loveChange, goodChange, badChange, lawAbidingChange, villainChange, smartsChange, selfLoveChange;
    Button closeStatsPopup;

    RelativeLayout lifeRandomEventPopup, statsPopup;
    TextView lrPopupTitle, lrPopupMessage;
    Button lrPopupButtonOne, lrPopupButtonTwo, lrPopupButtonThree;

    int totalCash = 0;

    boolean ownedBusiness = false, showingRandom = false;

    int happinessValue = 0, familyValue = 0, socialValue = 0, loveValue = 0, goodValue = 0, badValue = 0, lawAbidingValue = 0, villainValue = 0, smartsValue = 0, selfLoveValue = 0;

    /**
     * Fills the shared random event popup for the event whose title matches one of these string
     * resources, and sets all three buttons' listeners. A title matching none of them leaves the
     * popup's text and listeners unchanged. Every listener hides the popup, re-enables the layouts
     * and clears showingRandom before applying its stat and cash changes.
     */
    private void OtherRandoms(String title) {
        if (title.equals(getString(R.string.foundWallet))) {
            lrPopupTitle.setText(getString(R.string.foundWallet));
            lrPopupMessage.setText(getString(R.string.foundWalletMessage));
            lrPopupButtonOne.setText(getString(R.string.foundWalletOptionOne));
            lrPopupButtonOne.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    goodValue -= 3;
                    badValue += 3;
                    villainValue += 3;
                    happinessValue += 3;
                    totalCash += 1000;
                    // The strings here must match the deltas applied above, because the popup
                    // shows these strings while the bars show the updated fields.
                    ShowStatChanges(getString(R.string.foundWalletKept), "+3", "0", "0", "0", "-3", "+3", "0", "+3", "0", "0");
                }
            });
            lrPopupButtonTwo.setText(getString(R.string.foundWalletOptionTwo));
            lrPopupButtonTwo.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    goodValue += 3;
                    villainValue -= 3;
                    badValue -= 3;
                    // Only a low roll gives the reward branch, which adds happiness and 200 cash
                    // on top of the changes above.
                    if (GetRandomNumber(10) <= 2) {
                        happinessValue += 3;
                        totalCash += 200;
                        ShowStatChanges(getString(R.string.foundWalletReturnedReward), "+3", "0", "0", "0", "+3", "-3", "0", "-3", "0", "0");
                    } else {
                        ShowStatChanges(getString(R.string.foundWalletReturnedNoReward), "0", "0", "0", "0", "+3", "-3", "0", "-3", "0", "0");
                    }
                }
            });
            lrPopupButtonThree.setText(getString(R.string.foundWalletOptionThree));
            lrPopupButtonThree.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    goodValue += 3;
                    lawAbidingValue += 3;
                    badValue -= 3;
                    ShowStatChanges(getString(R.string.foundWalletPolice), "0", "0", "0", "0", "+3", "-3", "+3", "0", "0", "0");
                }
            });
        }
        if (title.equals(getString(R.string.freeWeekend))) {
            lrPopupTitle.setText(getString(R.string.freeWeekend));
            lrPopupMessage.setText(getString(R.string.freeWeekendMessage));
            lrPopupButtonOne.setText(getString(R.string.freeWeekendOptionOne));
            lrPopupButtonOne.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    socialValue += 3;
                    familyValue -= 3;
                    smartsValue -= 3;
                    ShowStatChanges(getString(R.string.freeWeekendFriends), "0", "-3", "+3", "0", "0", "0", "0", "0", "-3", "0");
                }
            });
            lrPopupButtonTwo.setText(getString(R.string.freeWeekendOptionTwo));
            lrPopupButtonTwo.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    socialValue -= 3;
                    familyValue += 3;
                    smartsValue -= 3;
                    ShowStatChanges(getString(R.string.freeWeekendFamily), "0", "+3", "-3", "0", "0", "0", "0", "0", "-3", "0");
                }
            });
            lrPopupButtonThree.setText(getString(R.string.freeWeekendOptionThree));
            lrPopupButtonThree.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    socialValue -= 3;
                    familyValue -= 3;
                    smartsValue += 3;
                    ShowStatChanges(getString(R.string.freeWeekendBook), "0", "-3", "-3", "0", "0", "0", "0", "0", "+3", "0");
                }
            });
        }
        if (title.equals(getString(R.string.advertisingOpp))) {
            lrPopupTitle.setText(getString(R.string.advertisingOpp));
            lrPopupMessage.setText(getString(R.string.advertisingOppMessage));
            lrPopupButtonOne.setText(getString(R.string.advertisingOppOptionOne));
            lrPopupButtonOne.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    totalCash += 1000;
                    socialValue -= 3;
                    selfLoveValue += 5;
                    ShowStatChanges(getString(R.string.advertisingOppAccept), "0", "0", "-3", "0", "0", "0", "0", "0", "0", "+5");
                }
            });
            lrPopupButtonTwo.setText(getString(R.string.advertisingOppOptionTwo));
            lrPopupButtonTwo.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    // This option has no stat changes of its own. It only chains into a follow-up
                    // event, and the popup is hidden first so the follow-up can refill and show
                    // it.
                    if (GetRandomNumber(10) <= 5) {
                        ShowLifeRandomEvent(getString(R.string.advertisingOppGood));
                    } else {
                        ShowLifeRandomEvent(getString(R.string.advertisingOppBad));
                    }
                }
            });
            lrPopupButtonThree.setText(getString(R.string.advertisingOppOptionThree));
            lrPopupButtonThree.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    socialValue += 3;
                    selfLoveValue -= 3;
                    ShowStatChanges(getString(R.string.advertisingOppDeclined), "0", "0", "+3", "0", "0", "0", "0", "0", "0", "-3");
                }
            });
        }
        if (title.equals(getString(R.string.advertisingOppGood))) {
            lrPopupTitle.setText(getString(R.string.advertisingOppGood));
            lrPopupMessage.setText(getString(R.string.advertisingOppGoodMessage));
            lrPopupButtonOne.setText(getString(R.string.advertisingOppGoodOptionOne));
            lrPopupButtonOne.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    totalCash += 100;
                    socialValue += 3;
                    goodValue += 3;
                    selfLoveValue += 5;
                    ShowStatChanges(getString(R.string.advertisingOppGoodAccept), "0", "0", "+3", "0", "+3", "0", "0", "0", "0", "+5");
                }
            });
            lrPopupButtonTwo.setText(getString(R.string.advertisingOppGoodOptionTwo));
            lrPopupButtonTwo.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    totalCash += 500;
                    socialValue += 5;
                    goodValue += 5;
                    selfLoveValue -= 5;
                    ShowStatChanges(getString(R.string.advertisingOppGoodAcceptFree), "0", "0", "+5", "0", "+5", "0", "0", "0", "0", "-5");
                }
            });
            lrPopupButtonThree.setText(getString(R.string.advertisingOppGoodOptionThree));
            lrPopupButtonThree.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    socialValue -= 3;
                    selfLoveValue += 3;
                    goodValue -= 3;
                    ShowStatChanges(getString(R.string.advertisingOppGoodDeclined), "0", "0", "-3", "0", "-3", "0", "0", "0", "0", "+3");
                }
            });
        }
        if (title.equals(getString(R.string.advertisingOppBad))) {
            lrPopupTitle.setText(getString(R.string.advertisingOppBad));
            lrPopupMessage.setText(getString(R.string.advertisingOppBadMessage));
            lrPopupButtonOne.setText(getString(R.string.advertisingOppBadOptionOne));
            lrPopupButtonOne.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    socialValue -= 3;
                    goodValue -= 3;
                    selfLoveValue += 5;
                    villainValue += 3;
                    // The share is passed as the format argument of the message resource.
                    ShowStatChanges(getString(R.string.advertisingOppBadAccept, totalCash / 20), "0", "0", "-3", "0", "-3", "0", "0", "+3", "0", "+5");
                    // The message takes its share from totalCash before this line subtracts it, so
                    // the shown amount and the amount deducted match. With 1000 cash the popup
                    // shows 50 and 950 remains. Integer division means anything below 20 cash
                    // loses nothing. Swapping the two lines would show the share of the already
                    // reduced total.
                    totalCash -= totalCash / 20;
                }
            });
            lrPopupButtonTwo.setText(getString(R.string.advertisingOppBadOptionTwo));
            lrPopupButtonTwo.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    lawAbidingValue += 5;
                    goodValue += 5;
                    selfLoveValue -= 5;
                    villainValue -= 3;
                    // The message shows a twentieth of totalCash, but this option changes no cash.
                    ShowStatChanges(getString(R.string.advertisingOppBadAccept, totalCash / 20), "0", "0", "0", "0", "+5", "0", "+5", "-3", "0", "-5");
                }
            });
            lrPopupButtonThree.setText(getString(R.string.advertisingOppBadOptionThree));
            lrPopupButtonThree.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    lawAbidingValue += 5;
                    goodValue += 5;
                    selfLoveValue -= 5;
                    villainValue -= 3;
                    // The message shows a twentieth of totalCash, but this option changes no cash.
                    ShowStatChanges(getString(R.string.advertisingOppBadAccept, totalCash / 20), "0", "0", "0", "0", "+5", "0", "+5", "-3", "0", "-5");
                }
            });
        }
    }

    /**
     * The check is inclusive: holding exactly the needed amount counts as enough.
     */
    private boolean GotCash(int needed) {
        return totalCash >= needed;
    }

    /**
     * Shows the stats popup for one outcome. The ten stat strings follow this fixed order:
     * happiness, family, social, love, good, bad, law abiding, villain, smarts, self love. A row
     * is shown only when its string is not exactly "0", so "+0" or "" would still show a row. Each
     * bar is filled from the current field value, so callers must apply their changes to the
     * fields before calling. An empty mainText hides the message line.
     */
    private void ShowStatChanges(String mainText, String happinessStat, String familyStat, String socialStat, String loveStat, String goodStat, String badStat, String lawAbideStat, String villainStat, String smarksStat, String selfloveStat) {
        DisableAllLayouts();
        // Each option handler clears showingRandom before calling here, and this line sets it
        // again, so the flag stays true while the stats popup is visible. If a handler cleared the
        // flag after this call, it would read false with the popup still on screen.
        showingRandom = true;
        ShowView(statsPopup);
        if (mainText.isEmpty()) {
            HideView(statsPopupMessage);
        } else {
            ShowView(statsPopupMessage);
            statsPopupMessage.setText(mainText);
        }
        if (!happinessStat.equals("0")) {
            ShowView(happinessChange);
            // ProgressBar clamps values to its range, so a stat that has gone negative draws as an
            // empty bar while the field keeps the negative value.
            happinessChangeProgress.setProgress(happinessValue);
            happinessChangeAmount.setText(getString(R.string.happinessChange, happinessStat));
        }
        if (!familyStat.equals("0")) {
            ShowView(familyChange);
            familyChangeProgress.setProgress(familyValue);
            familyChangeAmount.setText(getString(R.string.familyChange, familyStat));
        }
        if (!socialStat.equals("0")) {
            ShowView(socialChange);
            socialChangeProgress.setProgress(socialValue);
            socialChangeAmount.setText(getString(R.string.socialChange, socialStat));
        }
        if (!loveStat.equals("0")) {
            ShowView(loveChange);
            loveChangeProgress.setProgress(loveValue);
            loveChangeAmount.setText(getString(R.string.loveChange, loveStat));
        }
        if (!goodStat.equals("0")) {
            ShowView(goodChange);
            goodChangeProgress.setProgress(goodValue);
            goodChangeAmount.setText(getString(R.string.goodChange, goodStat));
        }
        if (!badStat.equals("0")) {
            ShowView(badChange);
            badChangeProgress.setProgress(badValue);
            badChangeAmount.setText(getString(R.string.badChange, badStat));
        }
        if (!lawAbideStat.equals("0")) {
            ShowView(lawAbidingChange);
            lawAbidingChangeProgress.setProgress(lawAbidingValue);
            lawAbidingChangeAmount.setText(getString(R.string.lawAbidingChange, lawAbideStat));
        }
        if (!villainStat.equals("0")) {
            ShowView(villainChange);
            villainChangeProgress.setProgress(villainValue);
            villainChangeAmount.setText(getString(R.string.villainChange, villainStat));
        }
        if (!smarksStat.equals("0")) {
            ShowView(smartsChange);
            smartsChangeProgress.setProgress(smartsValue);
            smartsChangeAmount.setText(getString(R.string.smartsChange, smarksStat));
        }
        if (!selfloveStat.equals("0")) {
            ShowView(selfLoveChange);
            selfLoveChangeProgress.setProgress(selfLoveValue);
            selfLoveChangeAmount.setText(getString(R.string.selfLoveChange, selfloveStat));
        }
        // Rows are never hidden at the start of this method, only when the popup is closed here.
        // Hiding them on close keeps rows from the previous outcome out of the next one. The
        // listener is replaced on every call.
        closeStatsPopup.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                EnableAllLayouts();
                showingRandom = false;
                HideView(statsPopup);
                HideAllChangeViews();
            }
        });
    }

    /**
     * Returns every stat row to hidden so the next ShowStatChanges starts from no rows shown.
     */
    private void HideAllChangeViews() {
        HideView(happinessChange);
        HideView(familyChange);
        HideView(socialChange);
        HideView(loveChange);
        HideView(goodChange);
        HideView(badChange);
        HideView(lawAbidingChange);
        HideView(villainChange);
        HideView(smartsChange);
        HideView(selfLoveChange);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Queued business callbacks are removed only when a business is owned, so businessHandler
        // is touched only in that case.
        if (ownedBusiness) {
            businessHandler.removeCallbacksAndMessages(null);
        }
        // Saves state on every pause, so progress is written even if the activity is never
        // stopped.
        SaveSharedPrefs();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The same business callback removal as in onPause, repeated here for the stop step.
        if (ownedBusiness) {
            businessHandler.removeCallbacksAndMessages(null);
        }
        // Saves again on stop, so any changes made after the last pause are also written.
        SaveSharedPrefs();
    }

    // Back navigation is deliberately disabled.
    @Override
    public void onBackPressed() {

    }

}
