package com.torverio.ajrbe.lifesimulator2;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Activity that holds the player's stats and drives the three-choice random-event popup; each
 * event rebinds the popup's buttons with its own outcomes.
 */
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Every stat here is a plain int with no clamping in this class, so repeated choices can push
     * values below zero or past any display range.
     */
    int currentHealth = 100;

    int currentSalary = 10;

    int totalCash = 0;

    /**
     * Each choice handler sets this back to false, so it must stay true only while the
     * random-event popup is on screen.
     */
    boolean showingRandom = false;

    RelativeLayout lifeRandomEventPopup;
    TextView lrPopupTitle;
    TextView lrPopupMessage;
    Button lrPopupButtonOne;
    Button lrPopupButtonTwo;
    Button lrPopupButtonThree;

    int happinessValue = 0;
    int socialValue = 0;
    int goodValue = 0;
    int badValue = 0;
    int lawAbidingValue = 0;
    int villainValue = 0;
    int selfLoveValue = 0;

    /**
     * Kept as a field so the mugging outcome can pass the amount it took into the formatted
     * message.
     */
    int cashStolen;

    /**
     * Fills the popup for a work event. The event is picked by comparing the title with the
     * localized string resources, so a caller must pass exactly getString of one of these ids. Any
     * other title leaves the popup text and listeners as they were.
     */
    private void WorkRandoms(String eventTitle)
    {
        // Each branch replaces all three buttons' listeners. Listeners from the previous event
        // never survive into this one.
        if (eventTitle.equals(getString(R.string.colleaguesStriking)))
        {
            lrPopupTitle.setText(getString(R.string.colleaguesStriking));
            lrPopupMessage.setText(getString(R.string.colleaguesStrikingMessage));

            lrPopupButtonOne.setText(getString(R.string.colleaguesStrikingOptionOne));
            // Every handler starts the same way: hide the popup, re-enable the layouts, clear
            // showingRandom. Only then does it apply the stat changes. Leaving out any of the
            // three leaves the game stuck behind the popup.
            lrPopupButtonOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //TODO: Make into method
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    goodValue += 3;
                    selfLoveValue -= 3;
                    socialValue += 3;

                    // Outcome depends on the random roll. Changing the bound or the argument
                    // changes the success odds.
                    if (GetRandomNumber(100) <= 20)
                    {
                        // Integer division makes the raise at least 1. A salary below 10 gets +1;
                        // otherwise it grows by a tenth rounded down, e.g. 10 becomes 11 and 25
                        // becomes 27.
                        if(currentSalary/10 < 1)
                        {
                            currentSalary++;
                        } else {
                            currentSalary += currentSalary/10;
                        }
                        happinessValue += 3;
                        // The stat strings repeat the changes applied above. Whenever a delta
                        // changes, update both places together.
                        ShowStatChanges(getString(R.string.strikeSuccessMessage),
                                "+3", "0","+3", "0", "+3", "0", "0", "0", "0", "-3");
                    } else {
                        happinessValue -= 3;
                        ShowStatChanges(getString(R.string.strikeFailedMessage),
                                "-3", "0","+3", "0", "+3", "0", "0", "0", "0", "-3");
                    }
                }
            });

            lrPopupButtonTwo.setText(getString(R.string.colleaguesStrikingOptionTwo));
            lrPopupButtonTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //TODO: Make into method
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    goodValue -= 3;
                    selfLoveValue += 3;
                    socialValue -= 3;

                    ShowStatChanges(getString(R.string.soloStrikeMessage), "0", "0","-3", "0", "-3", "0", "0", "0", "0", "+3");
                }
            });

            lrPopupButtonThree.setText(getString(R.string.colleaguesStrikingOptionThree));
            lrPopupButtonThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //TODO: Make into method
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    goodValue += 5;
                    selfLoveValue -= 3;
                    socialValue -= 3;
                    happinessValue += 3;

                    // An empty message means only the stat changes are shown.
                    ShowStatChanges("", "+3", "0", "-3", "0", "+5", "0", "0", "0", "0", "-3");
                }
            });
        }

        if (eventTitle.equals(getString(R.string.cooleaguesSkippingWork)))
        {
            lrPopupTitle.setText(getString(R.string.cooleaguesSkippingWork));
            lrPopupMessage.setText(getString(R.string.cooleaguesSkippingWorkMessage));

            lrPopupButtonOne.setText(getString(R.string.cooleaguesSkippingWorkOptionOne));
            lrPopupButtonOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //TODO: Make into method
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;

                    // The cost is checked before any stat moves. If the player can't pay, nothing
                    // changes except the no-cash notice.
                    if (GotCash(50))
                    {
                        //TODO: Work random
                        goodValue -= 3;
                        selfLoveValue += 3;
                        socialValue += 3;
                        badValue += 3;
                        // Subtract the same amount that GotCash checked, or the balance can go
                        // below what was verified.
                        totalCash -= 50;

                        ShowStatChanges("", "0", "0","+3", "0", "-3", "+3", "0", "0", "0", "+3");
                    } else {
                        noCash();
                    }
                }
            });

            lrPopupButtonTwo.setText(getString(R.string.cooleaguesSkippingWorkOptionTwo));
            lrPopupButtonTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //TODO: Make into method
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    goodValue += 3;
                    socialValue -= 3;
                    // These changes apply whatever the boss decides; only happiness depends on the
                    // roll.
                    badValue -= 3;

                    if (GetRandomNumber(100) <= 20)
                    {
                        happinessValue += 3;
                        ShowStatChanges(getString(R.string.bossAgreedMessage), "+3", "0", "-3", "0", "+3", "-3", "0", "0", "0", "0");
                    } else {
                        happinessValue -= 3;
                        ShowStatChanges(getString(R.string.bossRefusedMessage), "-3", "0", "-3", "0", "+3", "-3", "0", "0", "0", "0");
                    }
                }
            });

            lrPopupButtonThree.setText(getString(R.string.cooleaguesSkippingWorkOptionThree));
            lrPopupButtonThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //TODO: Make into method
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    goodValue += 5;
                    selfLoveValue -= 3;
                    socialValue -= 3;

                     ShowStatChanges("", "0", "0", "-3", "0", "+5", "0", "0", "0", "0", "-3");
                }
            });
        }

        if (eventTitle.equals(getString(R.string.witnessedMugging)))
        {
            lrPopupTitle.setText(getString(R.string.witnessedMugging));
            lrPopupMessage.setText(getString(R.string.witnessedMuggingMessage));

            lrPopupButtonOne.setText(getString(R.string.witnessedMuggingOptionOne));
            lrPopupButtonOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    goodValue += 3;
                    badValue -= 3;
                    lawAbidingValue -= 3;
                    selfLoveValue -= 3;
                    // The health loss applies on both outcomes, and before the roll.
                    currentHealth -= 30;

                    if (GetRandomNumber(100) <= 10)
                    {
                        ShowStatChanges(getString(R.string.muggerDefeatedMessage), "0", "0","0", "0", "+3", "-3", "-3", "0", "0", "-3");
                        // The reward is added after ShowStatChanges is called; the cash figure
                        // isn't among the strings passed.
                        totalCash += 100;
                    } else {
                        // A tenth of the cash, rounded down, e.g. 155 loses 15. Below 10 nothing
                        // is taken, yet the message still reports the amount, which is zero.
                        cashStolen = totalCash/10;
                        totalCash -= cashStolen;
                        // The stolen amount fills the format argument of the message resource, so
                        // that string must keep a matching placeholder.
                        ShowStatChanges(getString(R.string.muggerTurnedMessage, cashStolen),
                                "0", "0","0", "0", "+3", "-3", "-3", "0", "0", "-3");
                    }
                }
            });

            lrPopupButtonTwo.setText(getString(R.string.witnessedMuggingOptionTwo));
            lrPopupButtonTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    goodValue += 3;
                    lawAbidingValue += 3;
                    badValue -= 3;

                    ShowStatChanges("", "0", "0","0", "0", "+3", "-3", "+3", "0", "0", "0");
                }
            });

            lrPopupButtonThree.setText(getString(R.string.witnessedMuggingOptionThree));
            lrPopupButtonThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    goodValue -= 3;
                    badValue += 3;
                    lawAbidingValue -= 3;
                    villainValue += 3;
                    selfLoveValue += 3;
                    ShowStatChanges("", "0", "0","0", "0", "-3", "+3", "-3", "+3", "0", "+3");
                }
            });
        }
    }

    /**
     * Same pattern as WorkRandoms, for events with friends. An unmatched title leaves the popup
     * unchanged.
     */
    private void FriendsRandoms(String eventTitle)
    {
        if (eventTitle.equals(getString(R.string.musicFestival)))
        {
            lrPopupTitle.setText(getString(R.string.musicFestival));
            lrPopupMessage.setText(getString(R.string.musicFestivalMessage));

            lrPopupButtonOne.setText(getString(R.string.musicFestivalOptionOne));
            lrPopupButtonOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    // Pay first, then apply the stats. Both run only if GotCash(50) passed.
                    if (GotCash(50))
                    {
                        totalCash -= 50;
                        selfLoveValue -= 3;
                        happinessValue += 3;
                        socialValue += 3;
                        ShowStatChanges(getString(R.string.musicFestivalAttended), "+3", "0", "+3", "0", "0", "0", "0", "0", "0", "-3");
                    } else {
                        noCash();
                    }

                }
            });

            lrPopupButtonTwo.setText(getString(R.string.musicFestivalOptionTwo));
            lrPopupButtonTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;

                    selfLoveValue += 3;
                    happinessValue -= 3;
                    socialValue -= 3;
                    // Options two and three have identical effects and differ only in the message.
                    ShowStatChanges(getString(R.string.musicFestivalNoPay), "-3", "0", "-3", "0", "0", "0", "0", "0", "0", "+3");
                }
            });

            lrPopupButtonThree.setText(getString(R.string.musicFestivalOptionThree));
            lrPopupButtonThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;

                    selfLoveValue += 3;
                    happinessValue -= 3;
                    socialValue -= 3;
                    ShowStatChanges(getString(R.string.musicFestivalDeclined), "-3", "0", "-3", "0", "0", "0", "0", "0", "0", "+3");
                }
            });
        }

        if (eventTitle.equals(getString(R.string.friendsEgging)))
        {
            lrPopupTitle.setText(getString(R.string.friendsEgging));
            lrPopupMessage.setText(getString(R.string.friendsEggingMessage));

            lrPopupButtonOne.setText(getString(R.string.friendsEggingOptionOne));
            lrPopupButtonOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;

                    //TODO: Egged happinessValue
                    int cashLost = totalCash/20;
                    totalCash -= cashLost;
                    socialValue += 3;
                    goodValue -= 3;
                    lawAbidingValue -= 3;
                    villainValue += 3;
                    // cashLost fills the message's format argument.
                    ShowStatChanges(getString(R.string.friendsEggingAttended, cashLost), "0", "0", "+3", "0", "-3", "0", "-3", "+3", "0", "0");
                }
            });

            lrPopupButtonTwo.setText(getString(R.string.friendsEggingOptionTwo));
            lrPopupButtonTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;

                    //TODO: Egged happinessValue
                    socialValue += 3;
                    goodValue += 3;
                    lawAbidingValue += 3;
                    villainValue -= 3;
                    ShowStatChanges(getString(R.string.friendsEggingGrowUp), "0", "0", "+3", "0", "+3", "0", "+3", "-3", "0", "0");
                }
            });

            lrPopupButtonThree.setText(getString(R.string.friendsEggingOptionThree));
            lrPopupButtonThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;

                    //TODO: Egged happinessValue
                    socialValue -= 3;
                    goodValue += 3;
                    lawAbidingValue += 3;
                    villainValue -= 3;
                    ShowStatChanges(getString(R.string.friendsEggingDeclined), "0", "0", "-3", "0", "+3", "0", "+3", "-3", "0", "0");
                }
            });
        }

        if (eventTitle.equals(getString(R.string.friendsShopping)))
        {
            lrPopupTitle.setText(getString(R.string.friendsShopping));
            lrPopupMessage.setText(getString(R.string.friendsShoppingMessage));

            lrPopupButtonOne.setText(getString(R.string.friendsShoppingOptionOne));
            lrPopupButtonOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    // This option costs 100. The check and the subtraction must use the same
                    // amount.
                    if(GotCash(100))
                    {
                        totalCash -= 100;
                        socialValue += 5;
                        happinessValue += 3;
                        selfLoveValue += 3;
                        ShowStatChanges(getString(R.string.friendsShoppingAttended), "+3", "0", "+5", "0", "0", "0", "0", "0", "0", "+3");
                    } else {
                        noCash();
                    }
                }
            });

            lrPopupButtonTwo.setText(getString(R.string.friendsShoppingOptionTwo));
            lrPopupButtonTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;

                    // The roll uses a range of 10 here, not the 100 used elsewhere, so the bound 3
                    // sets these odds. The failure branch reuses the declined message and deltas
                    // from option three.
                    if(GetRandomNumber(10) <= 3)
                    {
                        socialValue += 5;
                        happinessValue += 3;
                        selfLoveValue += 3;
                        ShowStatChanges(getString(R.string.friendsShoppingBroke), "+3", "0", "+5", "0", "0", "0", "0", "0", "0", "+3");
                    } else {
                        socialValue -= 3;
                        happinessValue -= 3;
                        selfLoveValue -= 3;
                        ShowStatChanges(getString(R.string.friendsShoppingDeclined), "-3", "0", "-3", "0", "0", "0", "0", "0", "0", "-3");
                    }
                }
            });

            lrPopupButtonThree.setText(getString(R.string.friendsShoppingOptionThree));
            lrPopupButtonThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HideView(lifeRandomEventPopup);
                    EnableAllLayouts();
                    showingRandom = false;
                    socialValue -= 3;
                    happinessValue -= 3;
                    selfLoveValue -= 3;
                    ShowStatChanges(getString(R.string.friendsShoppingDeclined), "-3", "0", "-3", "0", "0", "0", "0", "0", "0", "-3");
                }
            });
        }
    }
}
