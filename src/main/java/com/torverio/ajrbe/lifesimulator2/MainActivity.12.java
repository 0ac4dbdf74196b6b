package com.torverio.ajrbe.lifesimulator2;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;

public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    //Declared UI elements
    EditText bank_amount;

    //Declared integer values
    int autoCash = 50;
    int cashUpgradeCost = 1000;
    int timeUpgradeCost = 1000;
    int autoEnergy = 0;
    int businessEarnings = 0;
    int smartsValue = 0;
    int badValue = 0;
    int goodValue = 0;
    int lawAbidingValue = 0;
    int villainValue = 0;
    int socialValue = 0;

    //Character stats
    int maxHealth = 100;
    int currentHealth = 100;
    int maxEnergy = 100;
    int currentEnergy = 100;
    int maxHunger = 100;
    int currentHunger = 100;
    String charGender = "";
    String currentJob = "";
    int shiftTime = 4;
    int currentSalary = 10;
    int totalCash = 0;
    int bankValue = 0;
    int strength = 0;
    int intelligence = 0;
    int charisma = 0;
    int constitution = 0;
    int dexterity = 0;
    int autoHunger = 0;
    String relationship_status = "Single";

    //Job experience
    int dishwasherExp = 0;
    int burgerExp = 0;
    int storeAssistExp = 0;
    int deliveryExp = 0;
    int securityExp = 0;
    int mechanicExp = 0;
    int medTechExp = 0;
    int waitorExp = 0;
    int prepExp = 0;
    int assistManagerExp = 0;
    int taxiExp = 0;
    int comSupportExp = 0;
    int nurseExp = 0;
    int traineeLawyerExp = 0;
    int juniorWebExp = 0;
    int juniorSoftwareExp = 0;
    int juniorGraphicExp = 0;
    int restFloorExp = 0;
    int sousExp = 0;
    int storeManagerExp = 0;
    int limoExp = 0;
    int policeExp = 0;
    int defenceLawyerExp = 0;
    int seniorWebExp = 0;
    int seniorSoftwareExp = 0;
    int seniorGraphicExp = 0;
    int restGeneralExp = 0;
    int chefExp = 0;
    int storeGeneralExp = 0;
    int chauffeurExp = 0;
    int aruExp = 0;
    int judgeExp = 0;
    int leadWebExp = 0;
    int leadSoftwareExp = 0;
    int leadGraphicExp = 0;
    int doctorExp = 0;
    int surgeonExp = 0;
    int tvPresenterExp = 0;
    int oilTycoonExp = 0;

    //Course enrolment
    boolean enrolledDriversLicense = false;
    boolean enrolledMechanic = false;
    boolean enrolledMedTech = false;
    boolean enrolledMedBach = false;
    boolean enrolledLawBach = false;
    boolean enrolledWebBach = false;
    boolean enrolledSoftwareBach = false;
    boolean enrolledGraphicBach = false;
    boolean enrolledBusinessBach = false;
    boolean enrolledLawMaster = false;
    boolean enrolledBusinessMaster = false;
    boolean enrolledWebMaster = false;
    boolean enrolledSoftwareMaster = false;
    boolean enrolledGraphicMaster = false;
    boolean enrolledMedDoc = false;
    boolean enrolledLawDoc = false;
    boolean enrolledBusinessDoc = false;
    boolean enrolledCompDoc = false;

    //Course progress
    int driversLicenseProgress = 0;
    int mechanicProgress = 0;
    int medTechProgress = 0;
    int medBachProgress = 0;
    int lawBachProgress = 0;
    int webBachProgress = 0;
    int softwareBachProgress = 0;
    int graphicBachProgress = 0;
    int businessBachProgress = 0;
    int lawMasterProgress = 0;
    int businessMasterProgress = 0;
    int webMasterProgress = 0;
    int softwareMasterProgress = 0;
    int graphicMasterProgress = 0;
    int medDocProgress = 0;
    int lawDocProgress = 0;
    int businessDocProgress = 0;
    int compDocProgress = 0;
    int currentJobExp = 0;

    //Business and possessions
    int businessCash = 15000;
    boolean ownedBusiness = false;
    boolean ownedHouse = false;
    boolean criminalJob = false;
    boolean ownedKnife = false;
    boolean ownedMask = false;
    boolean ownedGun = false;
    boolean ownedCar = false;
    boolean ownedBulletProofVest = false;
    boolean ownedFakeId = false;

    //Criminal experience
    int pickpocketExp = 0;
    int pettyThiefExp = 0;
    int burglarExp = 0;
    int drugDealerExp = 0;
    int drugFarmerExp = 0;
    int conArtistExp = 0;
    int bankRobberExp = 0;

    //Life values
    boolean showingRandom = false;
    int happinessValue = 0;
    int familyValue = 0;
    int loveValue = 0;
    int selfLoveValue = 0;
    boolean disownedFamily = false;

    //Declared variables
    ViewGroup currentView;

    //Popup UI elements
    TextView sbPopupTitle;
    TextView sbPopupMessage;
    Button sbPopupButton;
    RelativeLayout singleButtonPopup;

    TextView tbPopupTitle;
    TextView tbPopupMessage;
    Button tbPopupButtonNegative;
    Button tbPopupButtonPositive;
    RelativeLayout twoButtonPopup;

    ScrollView shopScreen;

    String withdraw_amount;
    String deposit_amount;

    int withdrawAmount;
    int depositAmount;

    /**
     * Each upgrade costs triple the last (1000, 3000, 9000, ...) and takes 200 from businessCash.
     * Upgrades are refused once businessCash is 5000 or less, so from the starting 15000 at most
     * 50 can be bought.
     */
    public void upgradeTime(View view) {

        if (totalCash >= timeUpgradeCost) {
            // This check comes after the cash check, so a player who can't afford the upgrade sees
            // the no-cash popup rather than the maxed popup.
            if (businessCash <= 5000){
                SingleButtonPopup("maxTime", "");
            }
            else {
                // Both balances and the next price change together, and only on this branch. A
                // refused upgrade leaves every value as it was.
                totalCash = totalCash - timeUpgradeCost;
                businessCash = businessCash - 200;
                timeUpgradeCost = timeUpgradeCost * 3;

            }

        }
        else {
            noCash();
        }
    }

    /**
     * Moves the typed amount from bankValue to totalCash. The amount must not be more than
     * bankValue; if it is, the noBank popup is shown and neither balance changes.
     */
    public void withdrawButton(View view) {

        // The field is looked up on every tap, so this handler always reads the EditText in the
        // current layout.
        final EditText bank_amount = findViewById(R.id.bank_amount);
        withdraw_amount = bank_amount.getText().toString();

        try {
            withdrawAmount = Integer.parseInt(withdraw_amount);
        }
        catch (NumberFormatException e) {
            Log.e("Error", "Catch error");
        }

        // The check uses the last value stored in withdrawAmount, so it runs even when the parse
        // above threw.
        if(bankValue >= withdrawAmount) {
            totalCash = totalCash + withdrawAmount;
            bankValue = bankValue - withdrawAmount;
        }
        else {
            SingleButtonPopup("noBank", "");
        }

    }

    /**
     * This is the reverse of withdrawButton. The amount must not be more than totalCash; if it is,
     * the no-cash popup is shown.
     */
    public void depositButton(View view) {

        // This reads the class field bank_amount, not a fresh lookup as in withdrawButton.
        deposit_amount = bank_amount.getText().toString();

        try {
            depositAmount = Integer.parseInt(deposit_amount);
        }
        catch (NumberFormatException e) {
            Log.e("Error", "Catch error");
        }

        if(totalCash >= depositAmount) {
            totalCash = totalCash - depositAmount;
            bankValue = bankValue + depositAmount;
        }
        else {
            noCash();
        }

    }

    /**
     * The price of 150000 is fixed. Only cash on hand counts; bankValue is not used.
     */
    public void buyHouse(View view) {

        if(totalCash >= 150000) {
            totalCash = totalCash - 150000;
            ownedHouse = true;
        }
        else {
            noCash();
        }

    }

    /**
     * Maps a popup type key to its title and message. A key not listed here leaves whatever text
     * the last popup set. statName is used only by "statMax".
     */
    private void SingleButtonPopup(String popupType, String statName) {

        // The other layouts are disabled while the popup shows. The button handler below enables
        // them again.
        DisableAllLayouts();

        singleButtonPopup.setVisibility(View.VISIBLE);

        if (popupType.equals("noJob")) {
            sbPopupTitle.setText(R.string.NoJob);
            sbPopupMessage.setText(R.string.youDontHaveAJob);
        }
        if (popupType.equals("noEnergy")) {
            sbPopupTitle.setText(getString(R.string.noEnergyTitle));
            sbPopupMessage.setText(getString(R.string.noEnergyMessage));
        }
        if (popupType.equals("maxTime")) {
            sbPopupTitle.setText(getString(R.string.businessTimeMaxedTitle));
            sbPopupMessage.setText(getString(R.string.businessTimeMaxedMessage));
        }
        if (popupType.equals("noBank")) {
            sbPopupTitle.setText(getString(R.string.invalidFunds));
            sbPopupMessage.setText(getString(R.string.noCashBankMessage));
        }
        if (popupType.equals("gotJob")) {
            sbPopupTitle.setText(getString(R.string.congratsTitlte));
            // The message is built from the currentJob value at the moment the popup opens.
            sbPopupMessage.setText(getString(R.string.gotTheJobMessage, currentJob));
        }
        if (popupType.equals("statMax")) {
            sbPopupTitle.setText(getString(R.string.maxStatTitle));
            sbPopupMessage.setText(getString(R.string.alreadyHaveMax, statName));
        }
        if (popupType.equals("passed")) {
            sbPopupTitle.setText(getString(R.string.completedCourse));
            sbPopupMessage.setText(getString(R.string.alreadyCompleted));
        }
        if (popupType.equals("enrolled")) {
            sbPopupTitle.setText(R.string.successToast);
            sbPopupMessage.setText(getString(R.string.enrolledSuccess));
        }
        if (popupType.equals("codeRedeemed")) {
            sbPopupTitle.setText(getString(R.string.alreadyRedeemed));
            sbPopupMessage.setText(getString(R.string.alreadyRedeemedMessage));
        }

        // All single-button popups share this button, so each call replaces the previous click
        // listener.
        sbPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                singleButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();

            }
        });

    }

    /**
     * Shows the job-requirement popup with a message the caller has already built.
     */
    private void jobReqs(String message) {

        DisableAllLayouts();

        singleButtonPopup.setVisibility(View.VISIBLE);

        sbPopupTitle.setText(getString(R.string.jobRequiresTitle));

        sbPopupMessage.setText(message);

        sbPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                singleButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();

            }
        });

    }

    /**
     * Two-button popup shown when the player lacks cash. Both buttons close it; the positive one
     * also moves to the shop.
     */
    private void noCash() {

        DisableAllLayouts();

        twoButtonPopup.setVisibility(View.VISIBLE);

        tbPopupTitle.setText(getString(R.string.noCashTitle));

        tbPopupMessage.setText(getString(R.string.noCashMessage));

        tbPopupButtonNegative.setText(getString(R.string.noCashNeg));
        tbPopupButtonPositive.setText(getString(R.string.noCashPos));

        tbPopupButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();

            }
        });

        tbPopupButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is hidden and layouts are enabled before the screen switch, so the
                // shop is usable as soon as it appears.
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();

            // Switch to the shop screen
            HideView(currentView);

            currentView = shopScreen;

            ShowView(currentView);

            }
        });

    }

    /**
     * Death popup. Confirming it wipes all game state and returns to the logo screen.
     */
    private void showAlertDialog() {

        DisableAllLayouts();

        singleButtonPopup.setVisibility(View.VISIBLE);

        sbPopupTitle.setText(getString(R.string.diedTitle));

        sbPopupMessage.setText(getString(R.string.diedMessage));

        sbPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                singleButtonPopup.setVisibility(View.GONE);

                EnableAllLayouts();

                // State is reset before the new activity starts, so any later save writes fresh
                // values instead of the dead character's.
                ResetPrefs();

                Intent intent = new Intent(MainActivity.this, LogoScreen.class);
                startActivity(intent);

            }
        });


    }

    /**
     * Puts every field back to its declared starting value. A new game field must be added here
     * too, or it will carry over into the next life.
     */
    private void ResetPrefs() {

        maxHealth = 100;
        currentHealth = 100;
        maxEnergy = 100;
        currentEnergy = 100;
        maxHunger = 100;
        currentHunger = 100;
        charGender = "";
        currentJob = "";
        shiftTime = 4;
        currentSalary = 10;
        totalCash = 0;
        bankValue = 0;
        strength = 0;
        intelligence = 0;
        charisma = 0;
        constitution = 0;
        dexterity = 0;
        autoHunger = 0;
        autoEnergy = 0;
        // This is taken from a string resource so it matches the married and single checks, which
        // also use resources.
        relationship_status = getString(R.string.single);
        dishwasherExp = 0;
        burgerExp = 0;
        storeAssistExp = 0;
        deliveryExp = 0;
        securityExp = 0;
        mechanicExp = 0;
        medTechExp = 0;
        waitorExp = 0;
        prepExp = 0;
        assistManagerExp = 0;
        taxiExp = 0;
        comSupportExp = 0;
        nurseExp = 0;
        traineeLawyerExp = 0;
        juniorWebExp = 0;
        juniorSoftwareExp = 0;
        juniorGraphicExp = 0;
        restFloorExp = 0;
        sousExp = 0;
        storeManagerExp = 0;
        limoExp = 0;
        policeExp = 0;
        defenceLawyerExp = 0;
        seniorWebExp = 0;
        seniorSoftwareExp = 0;
        seniorGraphicExp = 0;
        restGeneralExp = 0;
        chefExp = 0;
        storeGeneralExp = 0;
        chauffeurExp = 0;
        aruExp = 0;
        judgeExp = 0;
        leadWebExp = 0;
        leadSoftwareExp = 0;
        leadGraphicExp = 0;
        doctorExp = 0;
        surgeonExp = 0;
        oilTycoonExp = 0;
        tvPresenterExp = 0;
        enrolledDriversLicense = false;
        enrolledMechanic = false;
        enrolledMedTech = false;
        enrolledMedBach = false;
        enrolledLawBach = false;
        enrolledWebBach = false;
        enrolledSoftwareBach = false;
        enrolledGraphicBach = false;
        enrolledBusinessBach = false;
        enrolledLawMaster = false;
        enrolledBusinessMaster = false;
        enrolledWebMaster = false;
        enrolledSoftwareMaster = false;
        enrolledGraphicMaster = false;
        enrolledMedDoc = false;
        enrolledLawDoc = false;
        enrolledBusinessDoc = false;
        enrolledCompDoc = false;
        driversLicenseProgress = 0;
        mechanicProgress = 0;
        medTechProgress = 0;
        medBachProgress = 0;
        lawBachProgress = 0;
        webBachProgress = 0;
        softwareBachProgress = 0;
        graphicBachProgress = 0;
        businessBachProgress = 0;
        lawMasterProgress = 0;
        businessMasterProgress = 0;
        webMasterProgress = 0;
        softwareMasterProgress = 0;
        graphicMasterProgress = 0;
        medDocProgress = 0;
        lawDocProgress = 0;
        businessDocProgress = 0;
        compDocProgress = 0;
        currentJobExp = 0;
        // The starting business cash of 15000 sets the limit on time upgrades in upgradeTime.
        businessCash = 15000;
        autoCash = 50;
        cashUpgradeCost = 1000;
        timeUpgradeCost = 1000;
        businessEarnings = 0;
        ownedBusiness = false;
        criminalJob = false;
        ownedKnife = false;
        ownedMask = false;
        ownedGun = false;
        ownedCar = false;
        ownedBulletProofVest = false;
        ownedFakeId = false;
        pickpocketExp = 0;
        pettyThiefExp = 0;
        burglarExp = 0;
        drugDealerExp = 0;
        drugFarmerExp = 0;
        conArtistExp = 0;
        bankRobberExp = 0;
        ownedHouse = false;
        disownedFamily = false;
        happinessValue = 0;
        familyValue = 0;
        socialValue = 0;
        loveValue = 0;
        goodValue = 0;
        badValue = 0;
        lawAbidingValue = 0;
        villainValue = 0;
        smartsValue = 0;
        selfLoveValue = 0;
        showingRandom = false;

    }

    /**
     * Shows the missing-qualification popup, with the requirement put into the message.
     */
    private void qualReqs(final String requirement) {

        DisableAllLayouts();

        singleButtonPopup.setVisibility(View.VISIBLE);

        sbPopupTitle.setText(getString(R.string.missingReqsTitle));

        sbPopupMessage.setText(getString(R.string.missingReqMessage, requirement));

        sbPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                singleButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();

            }
        });

    }

    /**
     * Confirmation before ending a relationship. The negative button only closes the popup.
     */
    private void endRelConfirmation() {

        DisableAllLayouts();

        twoButtonPopup.setVisibility(View.VISIBLE);

        tbPopupTitle.setText(getString(R.string.endRelTitle));

        tbPopupMessage.setText(getString(R.string.endRelMessage));

        tbPopupButtonNegative.setText(getString(R.string.endRelNeg));
        tbPopupButtonPositive.setText(getString(R.string.endRelPos));

        tbPopupButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();

            }
        });

        tbPopupButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();

                    // multiplier goes down only when the player is married, and it is never taken
                    // below 1.
                    if (relationship_status.equals(getString(R.string.married))) {
                        if (multiplier > 1) {
                            multiplier--;
                        } }
                // Ending any relationship clears disownedFamily.
                if (disownedFamily) {
                    disownedFamily = false;
                }

                // The status is set from the resource string so it stays equal to the value that
                // later comparisons use.
                relationship_status = getString(R.string.single);

            }
        });

    }

    /**
     * Restart confirmation. The positive button does the same reset and return to the logo screen
     * as the death popup.
     */
    private void restartConfirm() {

        DisableAllLayouts();

        twoButtonPopup.setVisibility(View.VISIBLE);

        tbPopupTitle.setText(getString(R.string.restartTitle));

        tbPopupMessage.setText(getString(R.string.restartMessage));

        tbPopupButtonNegative.setText(getString(R.string.restartNegative));
        tbPopupButtonPositive.setText(getString(R.string.restartPositive));

        tbPopupButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();

            }
        });

        tbPopupButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                twoButtonPopup.setVisibility(View.GONE);

                EnableAllLayouts();

                ResetPrefs();

                Intent intent = new Intent(MainActivity.this, LogoScreen.class);
                startActivity(intent);

            }
        });

    }

    /**
     * Popup shown after a code is redeemed successfully.
     */
    private void gotCashTwo() {

        DisableAllLayouts();

        singleButtonPopup.setVisibility(View.VISIBLE);

        sbPopupTitle.setText(getString(R.string.codeSuccesstTitle));

        sbPopupMessage.setText(getString(R.string.codeSuccessMessage));

        sbPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                singleButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();

            }
        });

    }

    /**
     * Popup shown when an entered code is not accepted.
     */
    private void invalidCode() {

        DisableAllLayouts();

        singleButtonPopup.setVisibility(View.VISIBLE);

        sbPopupTitle.setText(getString(R.string.invalidCodeTitle));

        sbPopupMessage.setText(getString(R.string.invalidCodeMessage));

        sbPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                singleButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();

            }
        });

    }

    /**
     * Popup confirming that progress was saved.
     */
    private void progressSaved() {

        DisableAllLayouts();

        singleButtonPopup.setVisibility(View.VISIBLE);

        sbPopupTitle.setText(getString(R.string.saveSuccessTitle));

        sbPopupMessage.setText(getString(R.string.progressSavedMessage));

        sbPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                singleButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();

            }
        });

    }

    /**
     * Popup announcing a pay rise.
     */
    private void payRise() {

        DisableAllLayouts();

        singleButtonPopup.setVisibility(View.VISIBLE);

        sbPopupTitle.setText(getString(R.string.payRiseTitle));

        sbPopupMessage.setText(getString(R.string.payRiseMessage));

        sbPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                singleButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();

            }
        });

    }

    /**
     * Asks before showing a rewarded ad. The ad is shown only if it has already loaded.
     */
    private void WatchAdConfirm() {

        DisableAllLayouts();

        twoButtonPopup.setVisibility(View.VISIBLE);

        tbPopupTitle.setText(getString(R.string.watchAdTitle));

        tbPopupMessage.setText(getString(R.string.watchAdConfirmMessage));

        tbPopupButtonNegative.setText(getString(R.string.watchAdNo));
        tbPopupButtonPositive.setText(getString(R.string.watchAdYes));

        tbPopupButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
            }
        });

        tbPopupButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();

                if (mAd.isLoaded()) {
                    mAd.show();
                }
                else {

                    // If the ad has not loaded, this only starts a load. The player has to confirm
                    // again to see it.
                    LoadRewardedVideoAd();
                }
            }
        });

    }

    /**
     * Opens the privacy policy page in whatever app handles ACTION_VIEW for web links.
     */
    public void PrivacyPolicy(View view) {

        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio.example/privacy/"));
        startActivity(in);

    }

}
