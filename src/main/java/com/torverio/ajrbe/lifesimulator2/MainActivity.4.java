package com.torverio.ajrbe.lifesimulator2;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

/**
 * This is the main game screen. It holds every view reference as a field, runs the work shift
 * timer, and receives purchase results through PurchasesUpdatedListener.
 */
public class MainActivity extends AppCompatActivity
        implements PurchasesUpdatedListener {
    ProgressBar educationProgressBar;
    TextView toastMessage;
    LinearLayout topNavi;
    LinearLayout bottomNavi;
    LinearLayout healthWarning;
    ProgressBar statsProgressBar;
    ProgressBar workProgressBar;
    LinearLayout facebookLikeLl;
    TextView myFriends;
    LinearLayout happinessChange;
    TextView happinessChangeAmount;
    ProgressBar happinessProgress;
    ProgressBar happinessChangeProgress;
    LinearLayout familyChange;
    TextView familyChangeAmount;
    ProgressBar familyProgress;
    ProgressBar familyChangeProgress;
    LinearLayout socialChange;
    TextView socialChangeAmount;
    ProgressBar socialProgress;
    ProgressBar socialChangeProgress;
    LinearLayout loveChange;
    TextView loveChangeAmount;
    ProgressBar loveProgress;
    ProgressBar loveChangeProgress;
    LinearLayout goodChange;
    TextView goodChangeAmount;
    ProgressBar goodProgress;
    ProgressBar goodChangeProgress;
    LinearLayout badChange;
    TextView badChangeAmount;
    ProgressBar badProgress;
    ProgressBar badChangeProgress;
    LinearLayout lawAbidingChange;
    TextView lawAbidingChangeAmount;
    ProgressBar lawAbidingProgress;
    ProgressBar lawAbidingChangeProgress;
    LinearLayout villainChange;
    TextView villainChangeAmount;
    ProgressBar villainProgress;
    ProgressBar villainChangeProgress;
    LinearLayout smartsChange;
    TextView smartsChangeAmount;
    ProgressBar smartsProgress;
    ProgressBar smartsChangeProgress;
    LinearLayout selfLoveChange;
    TextView selfLoveChangeAmount;
    ProgressBar selfLoveProgress;
    ProgressBar selfLoveChangeProgress;
    ImageView profile_image;
    ImageView rel_profile;
    ImageView rel_partner;
    ProgressBar healthBar;
    TextView healthBarInt;
    TextView energyBarInt;
    TextView hungerBarInt;
    TextView currentJobStr;
    TextView currentSalaryStr;
    TextView currentSt;
    TextView job_exp;
    TextView strengthStat;
    TextView intelligenceStat;
    TextView constitutionStat;
    TextView dexterityStat;
    TextView charismaStat;
    Button timeupgradeButton;
    Button cashupgradeButton;
    TextView upgradeCashCost;
    TextView upgradeTimeCost;
    TextView relationshipStatus;
    TextView current_multiplier;
    TextView bank_value;
    TextView current_bank;
    RelativeLayout startBusiness;
    Button endRel;
    LinearLayout manageBusiness;
    LinearLayout buyHouseWrap;
    RelativeLayout ownedHouseWrap;
    TextView current_business_cash;
    TextView business_total_earnings;
    Button drivers_license;
    Button mechanic_cert;
    Button med_tech;
    Button med_bach;
    Button law_bach;
    Button web_bach;
    Button software_bach;
    Button graphic_bach;
    Button law_masters;
    Button web_masters;
    Button software_masters;
    Button graphic_masters;
    Button med_doc;
    Button law_doc;
    Button comp_doc;
    Button bqn;
    Button bss;
    Button bfn;
    Button bhr;
    Button blhr;
    Button purchaseKnife;
    Button purchaseFakeId;
    Button purchaseBulletproofVest;
    Button purchaseCar;
    Button purchaseGun;
    Button purchaseMask;
    TextView drivers_license_desc;
    TextView mechanic_desc;
    TextView med_tech_desc;
    TextView med_bach_desc;
    TextView law_bach_desc;
    TextView web_bach_desc;
    TextView software_bach_desc;
    TextView graphic_bach_desc;
    TextView law_master_desc;
    TextView web_master_desc;
    TextView software_master_desc;
    TextView graphic_master_desc;
    TextView med_doc_desc;
    TextView law_doc_desc;
    TextView comp_doc_desc;
    Button sbPopupButton;
    Button tbPopupButtonNegative;
    Button tbPopupButtonPositive;
    Button proposeButton;
    Button lrPopupButtonOne;
    Button lrPopupButtonTwo;
    Button lrPopupButtonThree;
    RelativeLayout statsPopup;
    Button closeStatsPopup;
    Button treatPartner;
    Button closeIdlePopup;
    RelativeLayout idlePopup;
    RelativeLayout singleButtonPopup;
    RelativeLayout twoButtonPopup;
    RelativeLayout lifeRandomEventPopup;
    RelativeLayout tutorialPopup;
    TextView current_multiplier_shop;
    TextView sbPopupMessage;
    TextView sbPopupTitle;
    TextView tbPopupMessage;
    TextView tbPopupTitle;
    TextView lrPopupMessage;
    TextView lrPopupTitle;
    TextView statsPopupMessage;
    Button large_cash_button;
    Button homeSpecialOffer;
    TextView rel_status;
    TextView welcomeMessageString;

    /**
     * The Declare methods fill the view fields from the current content view. Any field whose id
     * is missing from that layout is left null, and later calls on it will throw.
     */
    private void DeclareRelativeLayouts(){
        startBusiness = findViewById(R.id.startBusinessWrap);
        manageBusiness = findViewById(R.id.businessManager);
        ownedHouseWrap = findViewById(R.id.ownHouseWrap);
        buyHouseWrap = findViewById(R.id.buyHouseWrap);
        singleButtonPopup = findViewById(R.id.singleButtonPopup);
        twoButtonPopup = findViewById(R.id.twoButtonPopup);
        lifeRandomEventPopup = findViewById(R.id.lifeRandomEventPopup);
        statsPopup = findViewById(R.id.statsPopup);
        idlePopup = findViewById(R.id.idlePopup);
        tutorialPopup = findViewById(R.id.tutorialPopup);
    }

    private void DeclareLinearLayouts(){
        topNavi = findViewById(R.id.topNavi);
        bottomNavi = findViewById(R.id.bottomNavi);
        healthWarning = findViewById(R.id.healthWarning);
        facebookLikeLl = findViewById(R.id.facebookLikeLl);
        happinessChange = findViewById(R.id.happinessChange);
        familyChange = findViewById(R.id.familyChange);
        socialChange = findViewById(R.id.socialChange);
        loveChange = findViewById(R.id.loveChange);
        goodChange = findViewById(R.id.goodChange);
        badChange = findViewById(R.id.badChange);
        lawAbidingChange = findViewById(R.id.lawAbidingChange);
        villainChange = findViewById(R.id.villainChange);
        smartsChange = findViewById(R.id.smartsChange);
        selfLoveChange = findViewById(R.id.selfLoveChange);
    }

    private void DeclareTextViews(){
        current_business_cash = findViewById(R.id.current_business_cash);
        business_total_earnings = findViewById(R.id.business_total_earnings);
        upgradeCashCost = findViewById(R.id.upgradeCashCost);
        upgradeTimeCost = findViewById(R.id.upgradeTimeCost);
        relationshipStatus = findViewById(R.id.relationshipStatus);
        bank_value = findViewById(R.id.bank_value);
        current_bank = findViewById(R.id.current_bank);
        healthBarInt = findViewById(R.id.healthInt);
        energyBarInt = findViewById(R.id.energyInt);
        hungerBarInt = findViewById(R.id.hungerInt);
        currentJobStr = findViewById(R.id.current_job);
        currentSalaryStr = findViewById(R.id.current_salary);
        currentSt = findViewById(R.id.current_shift_time);
        job_exp = findViewById(R.id.current_job_exp);
        strengthStat = findViewById(R.id.strengthStat);
        intelligenceStat = findViewById(R.id.intelligenceStat);
        constitutionStat = findViewById(R.id.constitutionStat);
        dexterityStat = findViewById(R.id.dexterityStat);
        charismaStat = findViewById(R.id.charismaStat);
        current_multiplier = findViewById(R.id.current_multiplier);
        drivers_license_desc = findViewById(R.id.driversLicenseDesc);
        mechanic_desc = findViewById(R.id.mechanicDesc);
        med_tech_desc = findViewById(R.id.medTechDesc);
        med_bach_desc = findViewById(R.id.medicineBachDesc);
        law_bach_desc = findViewById(R.id.lawBachDesc);
        web_bach_desc = findViewById(R.id.webBachDesc);
        software_bach_desc = findViewById(R.id.softwareBachDesc);
        graphic_bach_desc = findViewById(R.id.graphicBachDesc);
        law_master_desc = findViewById(R.id.lawMastersDesc);
        web_master_desc = findViewById(R.id.webMastersDesc);
        software_master_desc = findViewById(R.id.softwareMastersDesc);
        graphic_master_desc = findViewById(R.id.graphicMastersDesc);
        med_doc_desc = findViewById(R.id.medicineDoctorateDesc);
        law_doc_desc = findViewById(R.id.lawDoctorateDesc);
        comp_doc_desc = findViewById(R.id.computerScienceDesc);
        rel_status = findViewById(R.id.rel_status);
        sbPopupMessage = findViewById(R.id.sbPopupMessage);
        sbPopupTitle = findViewById(R.id.sbPopupTitle);
        tbPopupMessage = findViewById(R.id.tbPopupMessage);
        tbPopupTitle = findViewById(R.id.tbPopupTitle);
        lrPopupMessage = findViewById(R.id.lrPopupMessage);
        lrPopupTitle = findViewById(R.id.lrPopupTitle);
        current_multiplier_shop = findViewById(R.id.current_multiplier_shop);
        toastMessage = findViewById(R.id.toastMessage);
        happinessChangeAmount = findViewById(R.id.happinessChangeAmount);
        familyChangeAmount = findViewById(R.id.familyChangeAmount);
        socialChangeAmount = findViewById(R.id.socialChangeAmount);
        loveChangeAmount = findViewById(R.id.loveChangeAmount);
        goodChangeAmount = findViewById(R.id.goodChangeAmount);
        badChangeAmount = findViewById(R.id.badChangeAmount);
        lawAbidingChangeAmount = findViewById(R.id.lawAbidingChangeAmount);
        villainChangeAmount = findViewById(R.id.villainChangeAmount);
        smartsChangeAmount = findViewById(R.id.smartsChangeAmount);
        selfLoveChangeAmount = findViewById(R.id.selfLoveChangeAmount);
        statsPopupMessage = findViewById(R.id.statsPopupMessage);
        myFriends = findViewById(R.id.myFriends);
        welcomeMessageString = findViewById(R.id.welcomeMessageString);


    }

    private void DeclareImageViews(){
        profile_image = findViewById(R.id.profile_image);
        rel_profile = findViewById(R.id.rel_profile_image);
        rel_partner = findViewById(R.id.rel_partner_image);
    }

    private void DeclareButtons(){
        timeupgradeButton = findViewById(R.id.upgradeTimeButton);
        cashupgradeButton = findViewById(R.id.upgradeCashButton);
        endRel = findViewById(R.id.endRel);
        drivers_license = findViewById(R.id.enrolDriversLicense);
        mechanic_cert = findViewById(R.id.enrolMechanic);
        med_tech = findViewById(R.id.enrolMedTech);
        med_bach = findViewById(R.id.enrolMedicineBach);
        law_bach = findViewById(R.id.enrolLawBach);
        web_bach = findViewById(R.id.enrolWebBach);
        software_bach = findViewById(R.id.enrolSoftwareBach);
        graphic_bach = findViewById(R.id.enrolGraphicBach);
        law_masters = findViewById(R.id.enrolLawMasters);
        web_masters = findViewById(R.id.enrolWebMasters);
        software_masters = findViewById(R.id.enrolSoftwareMasters);
        graphic_masters = findViewById(R.id.enrolGraphicMasters);
        med_doc = findViewById(R.id.enrolMedicineDoctorate);
        law_doc = findViewById(R.id.enrolLawDoctorate);
        comp_doc = findViewById(R.id.enrolComputerScience);
        bqn = findViewById(R.id.buyQuickNap);
        bss = findViewById(R.id.buySofaSurf);
        bfn = findViewById(R.id.buyFullNight);
        bhr = findViewById(R.id.buyHotelRoom);
        blhr = findViewById(R.id.buyLuxuryHotelRoom);
        purchaseKnife = findViewById(R.id.purchaseKnife);
        purchaseFakeId = findViewById(R.id.purchaseFakeId);
        purchaseBulletproofVest = findViewById(R.id.purchaseBulletproofVest);
        purchaseCar = findViewById(R.id.purchaseCar);
        purchaseGun = findViewById(R.id.purchaseGun);
        purchaseMask = findViewById(R.id.purchaseMask);
        sbPopupButton = findViewById(R.id.sbPopupButton);
        tbPopupButtonPositive = findViewById(R.id.tbPopupButtonPositive);
        tbPopupButtonNegative = findViewById(R.id.tbPopupButtonNegative);
        proposeButton = findViewById(R.id.proposeButton);
        lrPopupButtonOne = findViewById(R.id.lrPopupButtonOne);
        lrPopupButtonTwo = findViewById(R.id.lrPopupButtonTwo);
        lrPopupButtonThree = findViewById(R.id.lrPopupButtonThree);
        closeStatsPopup = findViewById(R.id.closeStatsPopup);
        treatPartner = findViewById(R.id.treatPartner);
        closeIdlePopup = findViewById(R.id.closeIdlePopup);

    }

    /**
     * The change bars are bound separately from the main stat bars, though each stat has both
     * kinds. A new stat needs an entry in both groups here and in the matching LinearLayout and
     * TextView lists.
     */
    private void DeclareProgressBars(){
        healthBar = findViewById(R.id.healthBar);
        educationProgressBar = findViewById(R.id.educationProgressBar);
        statsProgressBar = findViewById(R.id.statsProgressBar);
        workProgressBar = findViewById(R.id.workProgressBar);
        happinessProgress = findViewById(R.id.happinessProgress);
        familyProgress = findViewById(R.id.familyProgress);
        socialProgress = findViewById(R.id.socialProgress);
        loveProgress = findViewById(R.id.loveProgress);
        goodProgress = findViewById(R.id.goodProgress);
        badProgress = findViewById(R.id.badProgress);
        lawAbidingProgress = findViewById(R.id.lawAbidingProgress);
        villainProgress = findViewById(R.id.villainProgress);
        smartsProgress = findViewById(R.id.smartsProgress);
        selfLoveProgress = findViewById(R.id.selfLoveProgress);

        happinessChangeProgress = findViewById(R.id.happinessChangeProgress);
        familyChangeProgress = findViewById(R.id.familyChangeProgress);
        socialChangeProgress = findViewById(R.id.socialChangeProgress);
        loveChangeProgress = findViewById(R.id.loveChangeProgress);
        goodChangeProgress = findViewById(R.id.goodChangeProgress);
        badChangeProgress = findViewById(R.id.badChangeProgress);
        lawAbidingChangeProgress = findViewById(R.id.lawAbidingChangeProgress);
        villainChangeProgress = findViewById(R.id.villainChangeProgress);
        smartsChangeProgress = findViewById(R.id.smartsChangeProgress);
        selfLoveChangeProgress = findViewById(R.id.selfLoveChangeProgress);

    }

    /**
     * These lookups bind the in-app purchase buttons and the home special offer button to their
     * view ids. Like the other Declare methods, it must run after setContentView, or every field
     * stays null.
     */
    private void BillingButtons(){
        small_cash_button = findViewById(R.id.small_cash_button);
        medium_cash_button = findViewById(R.id.medium_cash_button);
        large_cash_button = findViewById(R.id.large_cash_button);
        xlarge_cash_button = findViewById(R.id.xlarge_cash_button);
        xxlarge_cash_button = findViewById(R.id.xxlarge_cash_button);
        xxxlarge_cash_button = findViewById(R.id.xxxlarge_cash_button);
        small_multiplier_button = findViewById(R.id.small_multiplier_button);
        medium_multiplier_button = findViewById(R.id.medium_multiplier_button);
        large_multiplier_button = findViewById(R.id.large_multiplier_button);
        xlarge_multiplier_button = findViewById(R.id.xlarge_multiplier_button);
        massive_cash_button = findViewById(R.id.massive_cash_button);
        homeSpecialOffer = findViewById(R.id.homeSpecialOffer);

    }

    /**
     * This starts the Play billing purchase screen for one product and must run on the UI thread
     * with this activity in the foreground.
     */
    private void MakePurchase(SkuDetails skuDetails) {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        // The result of the purchase is not returned here. The billing library reports it through
        // onPurchasesUpdated, because this activity is the PurchasesUpdatedListener. skuDetails
        // must come from a SKU query on the same billingClient.
        billingClient.launchBillingFlow(this, flowParams);

    }

    private void WorkTimer()
    {
        // This looks up the same view already held in workProgressBar. The local copy is final in
        // effect, which lets the anonymous timer below use it.
        ProgressBar workBar =  findViewById(R.id.workProgressBar);
        workBar.setProgress(i);
        // 3 second shift, ticking every 100 ms
        workTimer = new CountDownTimer(3000, 100) {
            public void onTick(long millisUntilFinished) {
                i++;
                // Multiplying by 100 before dividing keeps the integer math from truncating to
                // zero. The divisor 3000/100 = 30 is the number of ticks in a shift, so i = 15
                // gives 15*100/30 = 50 percent. i is not reset here, so the bar only starts from
                // zero if i is zero when the timer is built.
                workBar.setProgress((i*100/(3000/100)));
            }

            public void onFinish() {
                // i moves one step further at finish. The bar is then cleared to 0 whatever i
                // holds, so the visible bar always resets after a shift.
                i++;
                workBar.setProgress(0);
                // Pay is salary times shift length times the purchase multiplier. The same product
                // is recomputed for the toast below, so both must change together or the message
                // will disagree with the cash added.
                totalCash+=currentSalary*shiftTime*multiplier;
                // Java evaluates this left to right. With integer types, shiftTime*hour is divided
                // by 1000 and truncated before the *5, so small products can lose up to one unit
                // before scaling.
                currentEnergy-= shiftTime*hour/1000*5;
                // Hunger drops at three fifths of the energy rate, since *6/2 is the same as *3.
                // For example, a product of 2000 gives 2000/1000 = 2, so energy drops by 10 and
                // hunger by 6.
                currentHunger-= shiftTime*hour/1000*6/2;
                // Health only takes damage when the hunger update above has left hunger at or
                // below zero. It then falls by the same amount hunger just did, so the order of
                // these two lines matters.
                if(currentHunger <= 0){currentHealth -= shiftTime*hour/1000*6/2;}
                // The button is looked up again instead of kept in a field. findViewById returns
                // null if goToWork is not in the current content view, which would throw here.
                Button goToWork = findViewById(R.id.goToWork);
                goToWork.setEnabled(true);
                ShowToast(getString(R.string.earnedFromShift, (currentSalary*shiftTime*multiplier)));
                // The toast is shown before EndOfWork and LifeRandomEvents. If either of them
                // shows its own message or popup, it appears after the earnings message.
                EndOfWork();
                LifeRandomEvents();
            }
        };
    }

}
