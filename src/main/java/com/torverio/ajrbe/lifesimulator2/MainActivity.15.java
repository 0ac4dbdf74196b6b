package com.torverio.ajrbe.lifesimulator2;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Game state lives in plain fields on the activity, and the popup handlers below change it
 * directly when a choice button is clicked.
 */
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener
{

    //Global declaration for characters gender
    String charGender = "";

    //Global declarations for character's cash and multiplier values
    int totalCash = 0;
    /**
     * Income multiplier, kept at 1 or more: a wedding adds 1, and a breakup from a marriage takes
     * 1 away only while it is above 1.
     */
    int multiplier = 1;

    //Global declaration for characters relationship status
    String relationship_status = "Single";

    //Global declaration for characters automatic cash income
    int autoCash = 50;

    //Global declaration for character having a random event
    boolean showingRandom = false;

    //Global declaration for character happiness
    int happinessValue = 0;

    //Global declaration for character family value
    int familyValue = 0;

    //Global declaration for character love value
    int loveValue = 0;

    //Global declaration for character good value
    int goodValue = 0;

    //Global declaration for character self love value
    int selfLoveValue = 0;

    //Global declaration for character disowned family status
    boolean disownedFamily = false;

    /**
     * Popup with three choice buttons, used by ShowLifeRandomEvent; each event branch sets its
     * title, message and button handlers.
     */
    RelativeLayout lifeRandomEventPopup;
    TextView lrPopupTitle;
    TextView lrPopupMessage;
    Button lrPopupButtonOne;
    Button lrPopupButtonTwo;
    Button lrPopupButtonThree;

    /**
     * Popup with one dismiss button, used by ShowRandomEvent for events the player cannot choose.
     */
    RelativeLayout singleButtonPopup;
    TextView sbPopupTitle;
    TextView sbPopupMessage;
    Button sbPopupButton;

    /**
     * Applies a no-choice event at once, when the popup opens, not when it is dismissed. The title
     * is matched against string resources, so a title that matches none still opens the popup, but
     * its text and the state are left unchanged.
     */
    private void ShowRandomEvent(String randomEventTitle)
    {
        //Disable all button layouts
        DisableAllLayouts();

        //Set showingRandom to true
        showingRandom = true;

        //Show the single button popup layout
        singleButtonPopup.setVisibility(View.VISIBLE);

        // Each branch compares against the localised resource string, so callers must pass the
        // same getString value, not a literal.
        if(randomEventTitle.equals(getString(R.string.taxEvasionTitle)))
        {
            sbPopupTitle.setText(getString(R.string.taxEvasionTitle));
            // The penalty is twelve times the current automatic income; with the default autoCash
            // of 50, 50 * 12 = 600 is shown and deducted.
            sbPopupMessage.setText(getString(R.string.taxEvasionDesc, (autoCash * 12)));

            // No cash check is made here, so totalCash can go below zero; for example, 200 - 600 =
            // -400.
            totalCash = totalCash - (autoCash * 12);
        }

        if(randomEventTitle.equals(getString(R.string.arrested)))
        {
            sbPopupTitle.setText(getString(R.string.arrested));
            sbPopupMessage.setText(getString(R.string.arrestedMessage));

            // A flat 1000 is deducted whatever the balance, so the result may be negative.
            totalCash = totalCash - 1000;
        }

        if(randomEventTitle.equals(getString(R.string.foundRel)))
        {
            sbPopupTitle.setText(getString(R.string.foundRel));
            sbPopupMessage.setText(getString(R.string.foundRelPopupMessage));

            // Moves a single character to the taken status. Other events test this field against
            // the single, engaged and married strings.
            relationship_status = getString(R.string.taken);
        }

        if(randomEventTitle.equals(getString(R.string.partnerProposed)))
        {
            sbPopupTitle.setText(getString(R.string.partnerProposed));
            sbPopupMessage.setText(getString(R.string.partnerProposedDesc));

            relationship_status = getString(R.string.engaged);
        }

        if(randomEventTitle.equals(getString(R.string.partnerCheated)))
        {
            sbPopupTitle.setText(getString(R.string.partnerCheated));

            if(charGender.equals(getString(R.string.male))){ sbPopupMessage.setText(getString(R.string.partnerCheatedMaleDesc)); }
            if(charGender.equals(getString(R.string.female))){ sbPopupMessage.setText(getString(R.string.partnerCheatedFemaleDesc)); }

            // The married test must run before relationship_status is reset to single on the line
            // below; if the order is swapped, the multiplier never drops. The > 1 guard keeps the
            // multiplier from falling below 1.
            if(relationship_status.equals(getString(R.string.married)) && multiplier > 1)
            {
                multiplier = multiplier - 1;
            }

            // Any status, including engaged or married, ends as single after cheating.
            relationship_status = getString(R.string.single);

            //Check if they have disowned family
            if(disownedFamily)
            {
                // Losing the partner also restores the family, mirroring the ultimatum branch
                // where choosing the partner set disownedFamily.
                disownedFamily = false;
            }
        }

        if(randomEventTitle.equals(getString(R.string.sheSaidYes)))
        {
            sbPopupTitle.setText(getString(R.string.sheSaidYes));
            sbPopupMessage.setText(getString(R.string.sheSaidYesMessage));

            relationship_status = getString(R.string.engaged);
        }

        if(randomEventTitle.equals(getString(R.string.weddingDay)))
        {
            sbPopupTitle.setText(getString(R.string.weddingDay));
            sbPopupMessage.setText(getString(R.string.weddingDayDesc));

            relationship_status = getString(R.string.married);
            // This is the only place shown that raises the multiplier; each breakup from a
            // marriage takes back this single step.
            multiplier = multiplier + 1;
        }

        // The handler is replaced on every call, so only the latest event's dismiss logic runs.
        // The listener only closes the popup and clears showingRandom, because the state was
        // already changed above.
        sbPopupButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //Hide the single button popup layout
                singleButtonPopup.setVisibility(View.GONE);

                //We have completed the random event, reenable the button layouts etc
                EnableAllLayouts();

                //Random done
                showingRandom = false;
            }
        });
    }

    /**
     * Opens the three-choice popup and lets each category routine fill it. All four routines get
     * the same title, and each acts only on titles it recognises, so only one category should
     * match a given title.
     */
    private void ShowLifeRandomEvent(String lifeRandomEventTitle)
    {
        //Disable all button layouts
        DisableAllLayouts();

        //Set showingRandom to true
        showingRandom = true;

        //Show the life random event popup layout
        ShowView(lifeRandomEventPopup);

        //Check if the event passed is family or relationship based
        FamilyAndRelationships(lifeRandomEventTitle);

        //Check if the event passed is work or school based
        WorkRandoms(lifeRandomEventTitle);

        //Check if the event passed is friends based
        FriendsRandoms(lifeRandomEventTitle);

        //Check if the event passed is other based
        OtherRandoms(lifeRandomEventTitle);
    }

    /**
     * Handles family and relationship events. Each matching branch rewrites the title, the
     * message, and all three buttons' text and listeners, so no handler from an earlier event is
     * left behind.
     */
    private void FamilyAndRelationships(String eventTitle)
    {
        //Check if the event passed is a family or relationship based event
        if(eventTitle.equals(getString(R.string.familyMeal)))
        {
            lrPopupTitle.setText(getString(R.string.familyMeal));
            lrPopupMessage.setText(getString(R.string.familyMealMessage));

            lrPopupButtonOne.setText(getString(R.string.familyMealOptionOne));
            // Every handler first hides the popup, re-enables the layouts and clears
            // showingRandom. This happens before any cash check, so the popup closes even when the
            // choice cannot be paid for.
            lrPopupButtonOne.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Check if the character has enough cash to do this
                    if(GotCash(25))
                    {
                        //Increase all values
                        // +3 family
                        // +3 selfLove
                        familyValue = familyValue + 3;
                        selfLoveValue = selfLoveValue + 3;

                        // Cash is taken only after the stats are updated, inside the same branch,
                        // so a refused choice leaves everything as it was.
                        totalCash = totalCash - 25;

                        // ShowStatChanges arguments, as used throughout: a message (empty for
                        // none), then happiness, family, an unused slot, love, good, four unused
                        // slots, and finally selfLove. Here "+3" family and "+3" selfLove match
                        // the two updates above.
                        ShowStatChanges("", "0", "+3", "0", "0", "0", "0", "0", "0", "0", "+3");
                    }
                    else
                    {
                        noCash();
                    }
                }
            });

            lrPopupButtonTwo.setText(getString(R.string.familyMealOptionTwo));
            lrPopupButtonTwo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Check if the character has enough cash to do this
                    if(GotCash(100))
                    {
                        //Update all values
                        // +5 family
                        // -3 selfLove
                        // +3 happiness
                        familyValue = familyValue + 5;
                        selfLoveValue = selfLoveValue - 3;
                        happinessValue = happinessValue + 3;

                        totalCash = totalCash - 100;

                        // The happiness (+3), family (+5) and selfLove (-3) slots match the three
                        // updates above.
                        ShowStatChanges("", "+3", "+5", "0", "0", "0", "0", "0", "0", "0", "-3");
                    }
                    else
                    {
                        noCash();
                    }
                }
            });

            lrPopupButtonThree.setText(getString(R.string.familyMealOptionThree));
            lrPopupButtonThree.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Update all values
                    // -5 family
                    // -3 happiness
                    // +5 selfLove
                    familyValue = familyValue - 5;
                    happinessValue = happinessValue - 3;
                    selfLoveValue = selfLoveValue + 5;

                    // Declining costs nothing, so this option has no GotCash check.
                    ShowStatChanges("", "-3", "-5", "0", "0", "0", "0", "0", "0", "0", "+5");
                }
            });
        }

        if(eventTitle.equals(getString(R.string.familyTrouble)))
        {
            lrPopupTitle.setText(getString(R.string.familyTrouble));
            lrPopupMessage.setText(getString(R.string.familyTroubleMessage));

            lrPopupButtonOne.setText(getString(R.string.familyTroubleOptionOne));
            lrPopupButtonOne.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Update all values
                    // +3 happiness
                    // +3 family
                    // -3 selfLove
                    familyValue = familyValue + 3;
                    selfLoveValue = selfLoveValue - 3;
                    happinessValue = happinessValue + 3;

                    ShowStatChanges("", "+3", "+3", "0", "0", "0", "0", "0", "0", "0", "-3");
                }
            });

            lrPopupButtonTwo.setText(getString(R.string.familyTroubleOptionTwo));
            lrPopupButtonTwo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Update all values
                    // -5 family
                    // +5 selfLove
                    familyValue = familyValue - 5;
                    selfLoveValue = selfLoveValue + 5;

                    // Only the family and selfLove slots are set, because happiness is not touched
                    // by this option.
                    ShowStatChanges("", "0", "-5", "0", "0", "0", "0", "0", "0", "0", "+5");
                }
            });

            lrPopupButtonThree.setText(getString(R.string.familyTroubleOptionThree));
            lrPopupButtonThree.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Update all values
                    // -3 happiness
                    // -5 family
                    // +3 selfLove
                    familyValue = familyValue - 5;
                    happinessValue = happinessValue - 3;
                    selfLoveValue = selfLoveValue + 3;

                    ShowStatChanges("", "-3", "-5", "0", "0", "0", "0", "0", "0", "0", "+3");
                }
            });
        }

        if(eventTitle.equals(getString(R.string.relationshipDisagreements)))
        {
            lrPopupTitle.setText(getString(R.string.relationshipDisagreements));
            lrPopupMessage.setText(getString(R.string.relationshipDisagreementsMessage));

            lrPopupButtonOne.setText(getString(R.string.relationshipDisagreementsOptionOne));
            lrPopupButtonOne.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Update all values
                    // +3 family
                    // -3 love
                    familyValue = familyValue + 3;
                    // Love is lowered before the check below, so the test sees the new value; for
                    // example, love 2 - 3 = -1, which triggers the leaving message.
                    loveValue = loveValue - 3;

                    // For a single character the stats still change, but no stat popup is shown.
                    if(!relationship_status.equals(getString(R.string.single)))
                    {
                        // At or below zero love, the partner-left message is shown. The status
                        // itself is not changed here.
                        if(loveValue <= 0)
                        {
                            //Left
                            ShowStatChanges(getString(R.string.partnerLeftMessage),"0","+3","0","-3","0","0","0","0","0","0");
                        }
                        else
                        {
                            //Not left
                            ShowStatChanges("","0","+3","0","-3","0","0","0","0","0","0");
                        }
                    }
                }
            });

            lrPopupButtonTwo.setText(getString(R.string.relationshipDisagreementsOptionTwo));
            lrPopupButtonTwo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Update all values
                    // -3 family
                    // +3 love
                    familyValue = familyValue - 3;
                    loveValue = loveValue + 3;

                    // This choice shows its changes whatever the relationship status.
                    ShowStatChanges("","0","-3","0","+3","0","0","0","0","0","0");
                }
            });

            lrPopupButtonThree.setText(getString(R.string.relationshipDisagreementsOptionThree));
            lrPopupButtonThree.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Update all values
                    // -5 family
                    // -5 love
                    // +3 selfLove
                    familyValue = familyValue - 5;
                    // With a 5-point drop, love of 5 or less before the choice reaches the
                    // partner-left threshold of zero or below.
                    loveValue = loveValue - 5;
                    selfLoveValue = selfLoveValue + 3;

                    if(!relationship_status.equals(getString(R.string.single)))
                    {
                        if(loveValue <= 0)
                        {
                            //Left
                            ShowStatChanges(getString(R.string.partnerLeftMessage),"0","+3","0","-3","0","0","0","0","0","0");
                        }
                        else
                        {
                            //Not left
                            ShowStatChanges("","0","-5","0","-5","0","0","0","0","0","+3");
                        }
                    }
                }
            });
        }

        if(eventTitle.equals(getString(R.string.partnerUltimatum)))
        {
            lrPopupTitle.setText(getString(R.string.partnerUltimatum));
            lrPopupMessage.setText(getString(R.string.partnerUltimatumMessage));

            lrPopupButtonOne.setText(getString(R.string.partnerUltimatumOptionOne));
            lrPopupButtonOne.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Update all values
                    // +5 fam
                    // -5 love
                    // +3 happiness
                    familyValue = familyValue + 5;
                    // Siding with family costs 5 love but no check of the love threshold is made
                    // on this path.
                    loveValue = loveValue - 5;
                    happinessValue = happinessValue + 3;

                    ShowStatChanges("", "+3", "+5", "0", "-5", "0", "0", "0", "0", "0", "0");
                }
            });

            lrPopupButtonTwo.setText(getString(R.string.partnerUltimatumOptionTwo));
            lrPopupButtonTwo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Update all values
                    // -5 fam
                    // +5 love
                    // +3 happiness
                    familyValue = familyValue - 5;
                    loveValue = loveValue + 5;
                    happinessValue = happinessValue + 3;

                    ShowStatChanges("", "+3", "-5", "0", "+5", "0", "0", "0", "0", "0", "0");
                }
            });

            lrPopupButtonThree.setText(getString(R.string.partnerUltimatumOptionThree));
            lrPopupButtonThree.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Randomly end up with either the partner or the family
                    int randomNumber = GetRandomNumber(10);

                    if(randomNumber < 5)
                    {
                        //Chose partner, got disowned
                        disownedFamily = true;
                        // Being disowned sets family to zero outright instead of subtracting, so
                        // the shown change is "0" whatever the earlier value.
                        familyValue = 0;
                        loveValue = loveValue + 5;
                        happinessValue = happinessValue - 3;

                        ShowStatChanges(getString(R.string.chosePartnerMessage),"-3","0","0","+5","0","0","0","0","0","0");
                    }
                    else
                    {
                        //Chose family, left partner
                        familyValue = familyValue + 5;
                        // Love is zeroed for the same reason, and the popup's love slot shows "0".
                        loveValue = 0;
                        happinessValue = happinessValue - 3;

                        ShowStatChanges(getString(R.string.choseFamilyMessage),"-3","+5","0","0","0","0","0","0","0","0");

                        //Leaving a marriage lowers the multiplier again
                        if(relationship_status.equals(getString(R.string.married)) && multiplier > 1)
                        {
                            multiplier = multiplier - 1;
                        }

                        //Clear the disowned family status
                        if(disownedFamily)
                        {
                            // Choosing the family ends any earlier disowned state.
                            disownedFamily = false;
                        }

                        //Single now
                        relationship_status = getString(R.string.single);
                    }
                }
            });
        }

        if(eventTitle.equals(getString(R.string.dateNight)))
        {
            lrPopupTitle.setText(getString(R.string.dateNight));
            lrPopupMessage.setText(getString(R.string.dateNightMessage));

            lrPopupButtonOne.setText(getString(R.string.dateNightOptionOne));
            lrPopupButtonOne.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Check if we have enough cash to do this
                    if(GotCash(60))
                    {
                        //Update all values
                        // +3 love
                        // -3 selfLove
                        // +3 happiness
                        loveValue = loveValue + 3;
                        selfLoveValue = selfLoveValue - 3;
                        happinessValue = happinessValue + 3;

                        // Cash is deducted only on the paid path, after GotCash succeeded.
                        totalCash = totalCash - 60;

                        ShowStatChanges("","+3","0","0","+3","0","0","0","0","0","-3");
                    }
                    else
                    {
                        //Don't have enough money
                        noCash();
                    }
                }
            });

            lrPopupButtonTwo.setText(getString(R.string.dateNightOptionTwo));
            lrPopupButtonTwo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Update all values
                    // -5 love
                    // +3 selfLove
                    // -3 happiness
                    loveValue = loveValue - 5;
                    selfLoveValue = selfLoveValue + 3;
                    happinessValue = happinessValue - 3;

                    // This option shows its changes regardless of relationship status. The next
                    // option shows them only when not single.
                    ShowStatChanges("","-3","0","0","-5","0","0","0","0","0","+3");
                }
            });

            lrPopupButtonThree.setText(getString(R.string.dateNightOptionThree));
            lrPopupButtonThree.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Update all values
                    // +3 selfLove
                    // -5 love
                    // -3 happiness
                    selfLoveValue = selfLoveValue + 3;
                    // Love falls by 5 before the leave check, so love of 5 or less beforehand
                    // triggers the partner-left message.
                    loveValue = loveValue - 5;
                    happinessValue = happinessValue - 3;

                    // For a single character the stats change silently, with no popup.
                    if(!relationship_status.equals(getString(R.string.single)))
                    {
                        if(loveValue <= 0)
                        {
                            //Left
                            ShowStatChanges(getString(R.string.partnerLeftMessage),"0","0","0","0","0","0","0","0","0","0");
                        }
                        else
                        {
                            //Not left
                            ShowStatChanges("","-3","0","0","-5","0","0","0","0","0","+3");
                        }
                    }
                }
            });
        }

        // Funeral event: each option passes its own outcome message as the first argument to
        // ShowStatChanges.
        if(eventTitle.equals(getString(R.string.distantRelativePassed)))
        {
            lrPopupTitle.setText(getString(R.string.distantRelativePassed));
            lrPopupMessage.setText(getString(R.string.distantRelativePassedMessage));

            lrPopupButtonOne.setText(getString(R.string.distantRelativePassedOptionOne));
            lrPopupButtonOne.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Update all values
                    // +5 family
                    // +3 good
                    // -3 selfLove
                    familyValue = familyValue + 5;
                    goodValue = goodValue + 3;
                    selfLoveValue = selfLoveValue - 3;

                    // The good value sits in the sixth slot: "+3" here matches goodValue + 3.
                    ShowStatChanges(getString(R.string.distantRelativePassedAttended),"0","+5","0","0","+3","0","0","0","0","-3");
                }
            });

            lrPopupButtonTwo.setText(getString(R.string.distantRelativePassedOptionTwo));
            lrPopupButtonTwo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Update all values
                    // -3 family
                    // +3 selfLove
                    // -3 good
                    familyValue = familyValue - 3;
                    selfLoveValue = selfLoveValue + 3;
                    goodValue = goodValue - 3;

                    ShowStatChanges(getString(R.string.distantRelativePassedForced),"0","-3","0","0","-3","0","0","0","0","+3");
                }
            });

            lrPopupButtonThree.setText(getString(R.string.distantRelativePassedOptionThree));
            lrPopupButtonThree.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //Hide the life random event popup layout
                    HideView(lifeRandomEventPopup);

                    //We have completed the random event, reenable the button layouts etc
                    EnableAllLayouts();

                    //Random done
                    showingRandom = false;

                    //Update all values
                    // -6 family
                    // +3 selfLove
                    // -3 good
                    familyValue = familyValue - 6;
                    // Declining costs one more family point than being forced (-6 against -3). The
                    // good and selfLove effects of the two options are the same.
                    selfLoveValue = selfLoveValue + 3;
                    goodValue = goodValue - 3;

                    ShowStatChanges(getString(R.string.distantRelativePassedDeclined),"0","-6","0","0","-3","0","0","0","0","+3");
                }
            });
        }

    }

}
