package com.torverio.ajrbe.lifesimulator2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Main screen of the game. It wires the in-app store buttons to Google Play Billing, runs the
 * first-launch tutorial and loads the rewarded video ad. It also receives purchase updates through
 * PurchasesUpdatedListener, since it is set as the billing client's listener.
 */
public class MainActivity extends AppCompatActivity
        implements PurchasesUpdatedListener{

    Animation anim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Hides the status and navigation bars; IMMERSIVE_STICKY lets a swipe show them briefly,
        // then they hide again on their own.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // The checks further down in onCreate read fields such as charGender,
        // likedFacebookBusinessPage, endingTime and seenTutorial. They see only the declared
        // defaults unless one of these calls changes them first, so keep these calls above those
        // checks.
        BillingButtons();
        ConnectToBilling();
        DeclareViews();
        LoadSharedPreferences();
        WorkTimer();
        GeneralThread();
        ResolveMaxCash();
        BankInterest();
        StatsTimers();
        EducationTimers();
        SetProgressMax();

        // Defaults to false, so the like layout stays visible unless a stored or earlier value has
        // set this flag.
        if (likedFacebookBusinessPage == true){
            HideView(facebookLikeLl);
        }

        // charGender starts as "", which matches neither string. In that case neither branch runs
        // and both image views keep the drawable from the layout.
        if (charGender.equals(getString(R.string.female))){
            profile_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.female));
            rel_profile.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.female));
        }else if (charGender.equals(getString(R.string.male))){
            profile_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.male));
            rel_profile.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.male));
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        MobileAds.initialize(this, getString(R.string.admobAppId));

        // The watch-an-ad-for-a-shift button, id goToWorkAds; its click handler is set further down.
        Button watchAdButton = findViewById(R.id.goToWorkAds);

        // The rewarded ad instance has to exist before LoadRewardedVideoAd and
        // setRewardedVideoAdListener, which both use mAd.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        LoadRewardedVideoAd();

        mAdView = findViewById(R.id.adView);
        AdRequest mAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(mAdRequest);

        watchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty currentJob means the player has no job, so the ad offer is replaced by
                // a single-button notice.
                if (currentJob.equals("")){

                    SingleButtonPopup("noJob", "");

                } else {
                    WatchAdConfirm();
                }
            }
        });//END watch ad button click

        // Only two callbacks do any work here: closing the ad and earning the reward. The rest are
        // left empty.
        mAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                //nothing
            }

            @Override
            public void onRewardedVideoAdOpened() {
                //nothing
            }

            @Override
            public void onRewardedVideoStarted() {
                //nothing
            }

            @Override
            public void onRewardedVideoAdClosed() {

                // A rewarded video is used up once shown, so a new one is requested on close to
                // have the next one ready.
                LoadRewardedVideoAd();
                //LAST LOGIC OUT OF THE AD
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // The reward is granted here, on onRewarded, and not on close. A player who closes
                // the ad early gets nothing.
                RewardUser();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                //nothing right now
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });

        // currentView must always point at the screen that is visible, starting with homeScreen.
        ShowView(homeScreen);
        currentView = homeScreen;

        bankScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping empty space on the bank screen dismisses the keyboard opened for the
                // amount field.
                HideKeyboard(bank_amount);

            }//END onClick
        });//END bankScreen click

        settingsScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same as the bank screen, but for the code entry field in settings.
                HideKeyboard(codeEntry);

            }//END scrollview click
        });//END settings click listener

        //Set Timer for Idle Prompt
        if (endingTime > 0 && seenTutorial)
        {
            // idleTime is in milliseconds, because endingTime is compared directly with
            // System.currentTimeMillis().
            currentSystemTime = System.currentTimeMillis();
            // endingTime > 0 is used as the sign that an ending time was recorded. The default 0
            // skips the idle check on a first run.
            idleTime = currentSystemTime - endingTime;
            Log.e("Idle Time: ", "" + idleTime);

            // 7200000 ms is 2 hours, since 2 × 60 × 60 × 1000 = 7200000. The refill and popup
            // happen only when at least one of energy, hunger or health is below its maximum. If
            // all three are already full, no popup is shown.
            if (idleTime > 7200000 && (currentEnergy < maxEnergy || currentHunger < maxHunger || currentHealth < maxHealth)) {

                // All three stats are set to full, not just the ones that were low.
                currentEnergy = maxEnergy;
                currentHunger = maxHunger;
                currentHealth = maxHealth;

                ShowView(idlePopup);
                // The close listener is attached only when the popup is actually shown. It
                // re-enables the layouts before hiding the popup.
                closeIdlePopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        EnableAllLayouts();
                        HideView(idlePopup);

                    }//END onClick
                });//END close idle pop up button
            }//END if idle time > 2 hours
        }//END idle timer

        // If the tutorial has not been seen, the idle check above is skipped and the tutorial runs
        // instead.
        if (!seenTutorial) {
            Tutorial();
        }

    }//END onCreate

    /**
     * Stays 0 until set, and the idle check in onCreate treats 0 as "no previous session".
     */
    long endingTime;

    /**
     * Health, energy and hunger each have a current value and a max, both starting at 100. The
     * idle refill copies max into current.
     */
    int maxHealth = 100;
    int currentHealth = 100;
    int maxEnergy = 100;
    int currentEnergy = 100;
    int maxHunger = 100;
    int currentHunger = 100;
    /**
     * Compared against the R.string.female and R.string.male strings. The empty default matches
     * neither.
     */
    String charGender = "";
    /**
     * The empty string means "no job" and blocks the work-ad button.
     */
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
    /**
     * Starts at 1, so that multiplying by it leaves values unchanged until it is raised.
     */
    int multiplier = 1;
    boolean noAds = false;
    boolean ratedOnGp = false;
    boolean likedFacebookAppPage = false;
    boolean likedFacebookBusinessPage = false;
    int autoHunger = 0;
    int autoEnergy = 0;
    /**
     * Starts as "Single".
     */
    String relationship_status = "Single";

    //JOB EXPERIENCE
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

    //EDUCATION ENROLMENT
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

    //EDUCATION PROGRESS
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

    TextView welcomeMessageString;

    //LAYOUTS
    ViewGroup currentView;
    ScrollView homeScreen;
    ScrollView bankScreen;
    ScrollView shopScreen;
    ScrollView statsScreen;
    ScrollView familyScreen;
    ScrollView socialScreen;
    ScrollView loveScreen;
    ScrollView jobsScreen;
    ScrollView entryLevelJobs;
    ScrollView midLevelJobs;
    ScrollView highLevelJobs;
    ScrollView topLevelJobs;
    ScrollView criminalJobs;
    ScrollView foodScreen;
    LinearLayout housesScreen;
    LinearLayout buyHouseWrap;
    RelativeLayout ownedHouseWrap;
    RelativeLayout educationScreen;
    ScrollView blackMarket;
    LinearLayout healthWarning;
    LinearLayout facebookLikeLl;
    ScrollView settingsScreen;
    RelativeLayout tutorialPopup;
    RelativeLayout singleButtonPopup;
    RelativeLayout twoButtonPopup;
    RelativeLayout lifeRandomEventPopup;
    RelativeLayout idlePopup;
    RelativeLayout statsPopup;
    ScrollView lifeStatsScreen;
    LinearLayout topNavi;
    LinearLayout bottomNavi;
    LinearLayout relationshipsScreen;
    ImageView profile_image;
    ImageView rel_profile;
    ImageView rel_partner;
    TextView rel_status;
    TextView relationshipStatus;
    TextView myFriends;
    Button treatPartner;
    Button proposeButton;

    //POPUP ITEMS
    Button closeIdlePopup;
    Button closeStatsPopup;
    TextView statsPopupMessage;
    Button lrPopupButtonOne;
    Button lrPopupButtonTwo;
    Button lrPopupButtonThree;
    TextView lrPopupMessage;
    TextView lrPopupTitle;
    /**
     * A Handler is bound to the thread that creates it; ShowToast creates this one on the UI
     * thread.
     */
    Handler toastHandler;
    TextView toastMessage;

    //CHARACTER STATS
    TextView strengthStat;
    TextView intelligenceStat;
    TextView charismaStat;
    TextView constitutionStat;
    TextView dexterityStat;

    //BANK
    EditText bank_amount;
    TextView bank_value;
    TextView current_bank;
    String deposit_amount;
    String withdraw_amount;

    //SETTINGS
    EditText codeEntry;

    //AUTO PROGRESS BARS
    ProgressBar healthBar;
    TextView healthBarInt;
    TextView hungerBarInt;
    TextView energyBarInt;
    ProgressBar happinessProgress;
    ProgressBar familyProgress;
    ProgressBar socialProgress;
    ProgressBar loveProgress;
    ProgressBar goodProgress;
    ProgressBar badProgress;
    ProgressBar lawAbidingProgress;
    ProgressBar villainProgress;
    ProgressBar smartsProgress;
    ProgressBar selfLoveProgress;
    //STAT PROMPT
    LinearLayout happinessChange;
    LinearLayout familyChange;
    LinearLayout socialChange;
    LinearLayout loveChange;
    LinearLayout goodChange;
    LinearLayout badChange;
    LinearLayout lawAbidingChange;
    LinearLayout villainChange;
    LinearLayout smartsChange;
    LinearLayout selfLoveChange;
    ProgressBar happinessChangeProgress;
    ProgressBar familyChangeProgress;
    ProgressBar socialChangeProgress;
    ProgressBar loveChangeProgress;
    ProgressBar goodChangeProgress;
    ProgressBar badChangeProgress;
    ProgressBar lawAbidingChangeProgress;
    ProgressBar villainChangeProgress;
    ProgressBar smartsChangeProgress;
    ProgressBar selfLoveChangeProgress;
    TextView happinessChangeAmount;
    TextView familyChangeAmount;
    TextView socialChangeAmount;
    TextView loveChangeAmount;
    TextView goodChangeAmount;
    TextView badChangeAmount;
    TextView lawAbidingChangeAmount;
    TextView villainChangeAmount;
    TextView smartsChangeAmount;
    TextView selfLoveChangeAmount;
    ProgressBar statsProgressBar;

    //JOB PROGRESS BAR
    ProgressBar workProgressBar;

    //EDUCATION PROGRESS BAR
    ProgressBar educationProgressBar;

    //COUNTDOWN TIMERS
    CountDownTimer workTimer;
    CountDownTimer partyTimer;
    CountDownTimer weightsTimer;
    CountDownTimer rowingTimer;
    CountDownTimer treadmillTimer;
    CountDownTimer drivers_license_timer;
    CountDownTimer mechanic_timer;
    CountDownTimer med_tech_timer;
    CountDownTimer med_bach_timer;
    CountDownTimer law_bach_timer;
    CountDownTimer web_bach_timer;
    CountDownTimer software_bach_timer;
    CountDownTimer graphic_bach_timer;
    CountDownTimer law_masters_timer;
    CountDownTimer web_masters_timer;
    CountDownTimer software_masters_timer;
    CountDownTimer graphic_masters_timer;
    CountDownTimer medicine_doc_timer;
    CountDownTimer law_doc_timer;
    CountDownTimer comp_doc_timer;
    CountDownTimer bookTimer;

    //EDUCATION ITEMS
    Button drivers_license;
    TextView drivers_license_desc;
    Button mechanic_cert;
    TextView mechanic_desc;
    Button med_tech;
    TextView med_tech_desc;
    Button med_bach;
    TextView med_bach_desc;
    Button law_bach;
    TextView law_bach_desc;
    Button web_bach;
    TextView web_bach_desc;
    Button software_bach;
    TextView software_bach_desc;
    Button graphic_bach;
    TextView graphic_bach_desc;
    Button law_masters;
    TextView law_master_desc;
    Button web_masters;
    TextView web_master_desc;
    Button software_masters;
    TextView software_master_desc;
    Button graphic_masters;
    TextView graphic_master_desc;
    Button med_doc;
    TextView med_doc_desc;
    Button law_doc;
    TextView law_doc_desc;
    Button comp_doc;
    TextView comp_doc_desc;

    TextView currentJobStr;
    TextView currentSalaryStr;
    TextView currentSt;
    TextView job_exp;
    int i = 0;
    int number;
    int energyRequired = 0;
    int hour = 1000;

    int currentJobExp = 0;
    /**
     * statsValue, 2 at the start, is what one training session adds to the stat it trains.
     */
    int statsValue = 2;
    int cashStolen;

    long currentSystemTime;
    long idleTime;

    BillingClient billingClient;

    //FIREBASE
    FirebaseAnalytics firebaseAnalytics;

    //BUSINESS BUILDER
    LinearLayout businessScreen;
    LinearLayout manageBusiness;
    RelativeLayout startBusiness;
    Handler businessHandler;
    // Kept so that onDestroy can interrupt them.
    Thread generalThread;
    Thread bankInterestThread;
    TextView business_total_earnings;
    TextView current_business_cash;
    TextView current_multiplier;
    TextView current_multiplier_shop;
    /**
     * The business starts paying autoCash (50) every businessPayoutDelay (15000) milliseconds, with
     * both upgrades costing 1000.
     */
    int businessPayoutDelay = 15000;
    int autoCash = 50;
    int cashUpgradeCost = 1000;
    int timeUpgradeCost = 1000;
    int businessEarnings = 0;
    boolean ownedBusiness = false;
    /**
     * Starts as not redeemed.
     */
    boolean quickCashRedeemed = false;
    int depositAmount;
    int withdrawAmount;

    boolean twokay = false;
    boolean givecash = false;
    boolean cash5k = false;
    boolean ownedHouse = false;
    boolean removeAds = false;
    boolean criminalJob = false;
    boolean ownedKnife = false;
    boolean ownedMask = false;
    boolean ownedGun = false;
    boolean ownedCar = false;
    boolean ownedBulletProofVest = false;
    boolean ownedFakeId = false;

    int pickpocketExp = 0;
    int pettyThiefExp = 0;
    int burglarExp = 0;
    int drugDealerExp = 0;
    int drugFarmerExp = 0;
    int conArtistExp = 0;
    int bankRobberExp = 0;

    boolean warningShowing = false;
    boolean showingRandom = false;

    /**
     * The shared upper limit for the ten life stats, which all start at 0.
     */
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
    /**
     * Starts as false.
     */
    boolean disownedFamily = false;

    int messageNumber = 0;

    /**
     * Fixed list of movie titles. Code that picks from it must keep its index within
     * movieNames.length, which is currently 14.
     */
    String[] movieNames = {"Y-Women","Blinding Bright Fire Bird","The Notepad","Galaxy Peace","Nottingham Mountain","Defrosted","The Credibles","A Galaxy has Died","The Grandmother","Normal Activity","Poison","Triassic Garden","Profile Picture","Defenders of the Found Chest"};

    //TUTORIAL VARIABLES
    boolean seenTutorial = false;
    Button tbPopupButtonPositive;
    Button tbPopupButtonNegative;
    TextView tbPopupMessage;
    TextView tbPopupTitle;
    Button sbPopupButton;
    TextView sbPopupMessage;
    TextView sbPopupTitle;

    //BILLING VARIABLES
    Button cashupgradeButton;
    Button timeupgradeButton;
    Button homeSpecialOffer;
    TextView upgradeCashCost;
    TextView upgradeTimeCost;
    Button bhr;
    Button bfn;
    Button bqn;
    Button bss;
    Button blhr;
    Button endRel;
    /**
     * Starts empty. It is a new ArrayList for each activity instance, so it is not shared between
     * instances.
     */
    List<String> skuList = new ArrayList<>();
    Button small_cash_button;
    Button medium_cash_button;
    Button large_cash_button;
    Button massive_cash_button;
    Button xlarge_cash_button;
    Button small_multiplier_button;
    Button medium_multiplier_button;
    Button large_multiplier_button;
    Button xlarge_multiplier_button;
    Button xxlarge_cash_button;
    Button xxxlarge_cash_button;

    //BLACKMARKET
    Button purchaseKnife;
    Button purchaseMask;
    Button purchaseGun;
    Button purchaseCar;
    Button purchaseFakeId;
    Button purchaseBulletproofVest;

    //ADMOB
    AdView mAdView;
    /**
     * Set in onCreate before any ad call. Using it before onCreate runs would throw a
     * NullPointerException.
     */
    private RewardedVideoAd mAd;

    //Connect the user to Google billing in order to allow in-app purchases
    private void ConnectToBilling() {
        //Build the billing client
        billingClient = BillingClient.newBuilder(MainActivity.this).setListener(MainActivity.this).enablePendingPurchases().build();
        //Connect to the billing service
        billingClient.startConnection(new BillingClientStateListener() {
            //Check billing response once the billing setup is finished
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                //If the response of billing is okay, continue adding purchases to the store
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    //Add all in-app purchases
                    skuList.add("small_cash");
                    skuList.add("medium_cash");
                    skuList.add("large_cash");
                    skuList.add("xlarge_cash");
                    skuList.add("xxlarge_cash");
                    skuList.add("xxxlarge_cash");
                    skuList.add("massive_cash");
                    skuList.add("small_multiplier");
                    skuList.add("medium_multiplier");
                    skuList.add("large_multiplier");
                    skuList.add("xlarge_multiplier");
                    // This ID must stay equal to the "january_special_offer" case below, because
                    // that case is what attaches it to homeSpecialOffer.
                    skuList.add("january_special_offer");

                    // The query covers every ID in skuList in a single request. The response
                    // arrives on the listener below rather than being returned here.
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    //Items are one-time purchases
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                    //Query the details of all SKU's
                    billingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                    //If the query did go okay, continue
                                    if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        // A null list means no details came back, so no button is
                                        // wired. Buttons keep whatever click listener they had
                                        // before.
                                        if (skuDetailsList != null) {
                                            // Only products the store actually returned reach the
                                            // switch. A requested ID that is missing from the
                                            // result leaves its button unwired.
                                            for (final SkuDetails skuDetail : skuDetailsList) {
                                                final String sku = skuDetail.getSku();
                                                // This is checked for each product. If the
                                                // connection drops partway through the loop, the
                                                // remaining buttons are skipped until a reconnect
                                                // runs the query again.
                                                if(billingClient.isReady()) {
                                                    //Attach the matching SKU to its purchase button
                                                    switch (sku) {
                                                        //Small cash pack
                                                        case "small_cash":
                                                            // skuDetail is final and captured per iteration, so
                                                            // each button launches the purchase for its own
                                                            // product and never for the last one in the loop.
                                                            small_cash_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //Medium cash pack
                                                        case "medium_cash":
                                                            medium_cash_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //Large cash pack
                                                        case "large_cash":
                                                            large_cash_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //XLarge cash pack
                                                        case "xlarge_cash":
                                                            xlarge_cash_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //XXLarge cash pack
                                                        case "xxlarge_cash":
                                                            xxlarge_cash_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //XXXLarge cash pack
                                                        case "xxxlarge_cash":
                                                            xxxlarge_cash_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //Massive cash pack
                                                        case "massive_cash":
                                                            massive_cash_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //Small multiplier pack
                                                        case "small_multiplier":
                                                            small_multiplier_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //Medium multiplier pack
                                                        case "medium_multiplier":
                                                            medium_multiplier_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //Large multiplier pack
                                                        case "large_multiplier":
                                                            large_multiplier_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //XLarge multiplier pack
                                                        case "xlarge_multiplier":
                                                            xlarge_multiplier_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //Special offer
                                                        case "january_special_offer":
                                                            // The special offer goes to homeSpecialOffer, not a
                                                            // store button, so the offer can be bought from the
                                                            // home layout.
                                                            homeSpecialOffer.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            });
                }
            }
            //If the user is not connected to billing, attempt to reconnect
            @Override
            public void onBillingServiceDisconnected() {
                // Each disconnect calls ConnectToBilling again. That builds a brand-new
                // BillingClient with a new state listener and replaces the field, so the query and
                // button wiring below run again after the next successful setup.
                ConnectToBilling();
            }
        });
    }
    //Restart the business thread if the user owns a business
    @Override
    protected void onStart() {
        super.onStart();
        // ownedBusiness starts false. onStart runs on every return to the foreground, so
        // BusinessThread is restarted each time the activity becomes visible while a business is
        // owned.
        if(ownedBusiness) {
            BusinessThread();
        }
    }

    //Start the users' tutorial as they open for the first time
    private void Tutorial() {
        //Add all the messages which the user will first encounter
        final String[] welcomeMessages = {
                getString(R.string.welcomeMessage1),
                getString(R.string.welcomeMessage2),
                getString(R.string.welcomeMessage3),
                getString(R.string.welcomeMessage4),
                getString(R.string.welcomeMessage5),
                getString(R.string.welcomeMessage6),
                getString(R.string.welcomeMessage7),
                getString(R.string.welcomeMessage8),
                getString(R.string.welcomeMessage9),
                getString(R.string.welcomeMessage10),
                getString(R.string.welcomeMessage11)
        };

        //Emergence from nothing
        final Animation in = new AlphaAnimation(0.0f, 1.0f);
        // The fade-in is reused for every message after the first. The first message is set
        // without any animation.
        in.setDuration(200);

        //Disappearance into nothing
        Animation out = new AlphaAnimation(1.0f, 0.0f);
        out.setDuration(200);

        //Disappearance into nothing entire view
        Animation tutorialOut = new AlphaAnimation(1.0f, 0.0f);
        // The whole popup fades for 400 ms, twice as long as a single text fade.
        tutorialOut.setDuration(400);

        //Once the whole message layout has disappeared, make the other buttons active again and hide tutorial
        tutorialOut.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation animation) {
                //NO ACTION
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Layouts are enabled again only after the fade finishes, so nothing underneath
                // can be clicked while the popup is still visible. seenTutorial is set here, so it
                // becomes true only after the last message has been dismissed.
                EnableAllLayouts();
                seenTutorial = true;
                HideView(tutorialPopup);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
                //NO ACTION
            }
        });
        //If the current message is not the last one, disappear and start new message
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //NO ACTION
            }
            //Set new message and reappear
            @Override
            public void onAnimationEnd(Animation animation) {
                // The index advances only when the fade-out ends. So the text changes while
                // invisible and then fades back in: 200 ms out plus 200 ms in is 400 ms per
                // message change.
                messageNumber++;
                // This relies on the click handler starting "out" only below the last index, which
                // keeps messageNumber + 1 within the array.
                welcomeMessageString.setText(welcomeMessages[messageNumber]);
                welcomeMessageString.startAnimation(in);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
                //NO ACTION
            }
        });

        //Disable clicks on all buttons
        DisableAllLayouts();
        //Display welcomeMessage layout
        ShowView(tutorialPopup);
        //Set the welcomeMessage to the correct message
        welcomeMessageString.setText(welcomeMessages[messageNumber]);
        //Make the whole tutorial layout clickable
        tutorialPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //If the last message has been reached, hide the tutorial, otherwise show the next message
                if(messageNumber == welcomeMessages.length - 1) {
                    tutorialPopup.startAnimation(tutorialOut);
                } else {
                    welcomeMessageString.startAnimation(out);
                }
            }
        });
    }

    //Pre-load the rewarded video ad
    private void LoadRewardedVideoAd() {
        // The ad unit ID comes from string resources. Loading happens in advance so the rewarded
        // video is ready to show later, and mAd must be created before this call.
        mAd.loadAd(getString(R.string.admobRewardedVideoId), new AdRequest.Builder().build());
    }

    // Refills stats, pays a doubled shift, and raises the salary by 5% every 30 shifts of the current job
    private void RewardUser()
    {

        // Energy, health and hunger are reset to their maximums before any pay or experience is
        // handled. A reward always fully restores the player, whatever the job.
        currentEnergy = maxEnergy;
        currentHealth = maxHealth;
        currentHunger = maxHunger;

        // Pay is salary times shift hours times multiplier, then doubled. With the starting values
        // that is 10 * 4 * 1 * 2 = 80.
        totalCash = totalCash + (currentSalary * shiftTime * multiplier * 2);

        // This repeats the payout expression from the line above. Both must change together, or
        // the toast will show a different amount from what was added to totalCash.
        ShowToast(getString(R.string.earnedFromShift,(currentSalary * shiftTime * multiplier * 2)));

        // Only the first matching branch runs, so each reward adds experience to exactly one job.
        // If currentJob matches no job string, the player is still refilled and paid, but no
        // experience or raise is given. Jobs are matched on localized resource text, so currentJob
        // must hold the same getString value that is compared here.
        if(currentJob.equals(getString(R.string.dishwasherJob))){
            // Each job keeps its own counter, and counters are not reset when the job changes.
            // Returning to a job carries on toward its next multiple of 30 from where it stopped.
            dishwasherExp ++;
            // Integer division makes the raise floor(salary / 20), which is 5% rounded down. At
            // the starting salary of 10, 10 / 20 = 0, so the raise adds nothing until the salary
            // reaches 20. At 20 it adds 1.
            if(dishwasherExp % 30 == 0){
                // Entry-level jobs get only the 5% raise. From the waiter branch onward every job
                // also calls payRise() on the same 30-shift boundary.
                currentSalary = currentSalary + currentSalary/20;
            }
        }
        else if(currentJob.equals(getString(R.string.burgerFlipperJob))){
            burgerExp ++;
            if(burgerExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
            }

        }
        else if(currentJob.equals(getString(R.string.storeAssistantJob))){
            storeAssistExp ++;
            if(storeAssistExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
            }
        }
        else if(currentJob.equals(getString(R.string.deliveryDriverJob))){
            deliveryExp ++;
            if(deliveryExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
            }
        }
        else if(currentJob.equals(getString(R.string.securityGuardJob))){
            securityExp ++;
            if(securityExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
            }
        }
        else if(currentJob.equals(getString(R.string.mechanicJob))){
            mechanicExp ++;
            if(mechanicExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
            }
        }
        else if(currentJob.equals(getString(R.string.medicalTechJob))){
            medTechExp ++;
            if(medTechExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
            }
        }
        else if(currentJob.equals(getString(R.string.waitorJob))){
            waitorExp ++;
            if(waitorExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                // payRise() runs after the salary has already been raised here. Anything it does
                // with currentSalary sees the new value.
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.prepCookJob))){
            prepExp ++;
            if(prepExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.assistantManagerJob))){
            assistManagerExp ++;
            if(assistManagerExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.taxiDriverJob))){
            taxiExp ++;
            if(taxiExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.communitySupportJob))){
            comSupportExp ++;
            if(comSupportExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.nurseJob))){
            nurseExp ++;
            if(nurseExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.traineeLawyerJob))){
            traineeLawyerExp ++;
            if(traineeLawyerExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.juniorWebDevJob))){
            juniorWebExp ++;
            if(juniorWebExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.juniorSoftwareDevJob))){
            juniorSoftwareExp ++;
            if(juniorSoftwareExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.juniorGraphicDesJob))){
            juniorGraphicExp ++;
            if(juniorGraphicExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.floorManagerJob))){
            restFloorExp ++;
            if(restFloorExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.sousChefJob))){
            sousExp ++;
            if(sousExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.storeManagerJob))){
            storeManagerExp ++;
            if(storeManagerExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.limoDriverJob))){
            limoExp ++;
            if(limoExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.policeOfficerJob))){
            policeExp ++;
            if(policeExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }        else if(currentJob.equals(getString(R.string.defenceLawyerJob))){
            defenceLawyerExp ++;
            if(defenceLawyerExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.seniorWebDevJob))){
            seniorWebExp ++;
            if(seniorWebExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.seniorSoftwareDevJob))){
            seniorSoftwareExp ++;
            if(seniorSoftwareExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.seniorGraphicDesJob))){
            seniorGraphicExp ++;
            if(seniorGraphicExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.generalManagerJob))){
            restGeneralExp ++;
            if(restGeneralExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.headChefJob))){
            chefExp++;
            if(chefExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.storeOwnerJob))){
            storeGeneralExp ++;
            if(storeGeneralExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.chaufferJob))){
            chauffeurExp ++;
            if(chauffeurExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.armedPoliceJob))){
            aruExp ++;
            if(aruExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }        else if(currentJob.equals(getString(R.string.judgeJob))){
            judgeExp ++;
            if(judgeExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.leadWebDevJob))){
            leadWebExp ++;
            if(leadWebExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.leadSoftwareDevJob))){
            leadSoftwareExp ++;
            if(leadSoftwareExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.leadGraphicDesJob))){
            leadGraphicExp ++;
            if(leadGraphicExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.doctorJob))){
            doctorExp++;
            if(doctorExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.surgeonJob))){
            surgeonExp++;
            if(surgeonExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.tvPresenterJob))){
            tvPresenterExp++;
            if(tvPresenterExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.oilTycoonJob))){
            oilTycoonExp++;
            if(oilTycoonExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }



        else if(currentJob.equals(getString(R.string.pickpocketJob))){
            // Criminal jobs follow the same rule: 5% plus payRise() every 30 shifts.
            pickpocketExp++;
            if(pickpocketExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.pettyThiefJob))){
            pettyThiefExp++;
            if(pettyThiefExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }

        else if(currentJob.equals(getString(R.string.burglarJob))){
            burglarExp++;
            if(burglarExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.drugDealerJob))){
            drugDealerExp++;
            if(drugDealerExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.drugFarmerJob))){
            drugFarmerExp++;
            if(drugFarmerExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.conArtistJob))){
            conArtistExp++;
            if(conArtistExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }
        else if(currentJob.equals(getString(R.string.bankRobberJob))){
            bankRobberExp++;
            if(bankRobberExp % 30 == 0){
                currentSalary = currentSalary + currentSalary/20;
                payRise();
            }
        }


    }


    /**
     * Every progress bar field is dereferenced here, so this must run after the bars have been
     * assigned, or it throws NullPointerException. A change in maxStatsValue reaches the bars only
     * when this is called again.
     */
    private void SetProgressMax() {

        //Sets all progress max values
        happinessProgress.setMax(maxStatsValue);
        familyProgress.setMax(maxStatsValue);
        socialProgress.setMax(maxStatsValue);
        loveProgress.setMax(maxStatsValue);
        goodProgress.setMax(maxStatsValue);
        badProgress.setMax(maxStatsValue);
        lawAbidingProgress.setMax(maxStatsValue);
        villainProgress.setMax(maxStatsValue);
        smartsProgress.setMax(maxStatsValue);
        selfLoveProgress.setMax(maxStatsValue);

        // The change bars use the same scale as the stat bars so that the two line up visually.
        happinessChangeProgress.setMax(maxStatsValue);
        familyChangeProgress.setMax(maxStatsValue);
        socialChangeProgress.setMax(maxStatsValue);
        loveChangeProgress.setMax(maxStatsValue);
        goodChangeProgress.setMax(maxStatsValue);
        badChangeProgress.setMax(maxStatsValue);
        lawAbidingChangeProgress.setMax(maxStatsValue);
        villainChangeProgress.setMax(maxStatsValue);
        smartsChangeProgress.setMax(maxStatsValue);
        selfLoveChangeProgress.setMax(maxStatsValue);
    }



    /**
     * These are assignments from the inflated layout. They only find views once the activity's
     * content view has been set. Until this runs, every view field is null.
     */
    private void DeclareViews()
    {
        DeclareRelativeLayouts();
        DeclareLinearLayouts();
        DeclareTextViews();
        DeclareImageViews();
        DeclareButtons();
        DeclareProgressBars();
        DeclareScrollViews();

        // These two fields are assigned directly here rather than in a helper method.
        bank_amount = findViewById(R.id.bank_amount);
        codeEntry = findViewById(R.id.redeemCodeEntry);
    }

    /**
     * findViewById infers its type from the field being assigned. If a layout element's class
     * differs from the field type, assignment throws ClassCastException. Despite the method name,
     * this also assigns the RelativeLayout and LinearLayout screens.
     */
    private void DeclareScrollViews(){
        homeScreen = findViewById(R.id.homeScreen);
        statsScreen = findViewById(R.id.statsScreen);
        jobsScreen = findViewById(R.id.jobsScreen);
        entryLevelJobs = findViewById(R.id.entryLevelJobs);
        midLevelJobs = findViewById(R.id.midLevelJobs);
        highLevelJobs = findViewById(R.id.highLevelJobs);
        topLevelJobs = findViewById(R.id.topLevelJobs);
        criminalJobs = findViewById(R.id.criminalJobs);
        blackMarket = findViewById(R.id.blackMarket);


        foodScreen = findViewById(R.id.foodScreen);
        educationScreen = findViewById(R.id.educationScreen);
        shopScreen = findViewById(R.id.shopScreen);
        businessScreen = findViewById(R.id.businessScreen);
        relationshipsScreen = findViewById(R.id.relationshipsScreen);
        bankScreen = findViewById(R.id.bankScreen);
        housesScreen = findViewById(R.id.housesScreen);
        settingsScreen = findViewById(R.id.settingsScreen);
        lifeStatsScreen = findViewById(R.id.lifeStatsScreen);
        loveScreen = findViewById(R.id.loveScreen);
        socialScreen = findViewById(R.id.socialScreen);
        familyScreen = findViewById(R.id.familyScreen);
    }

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

    /**
     * Adds experience for the current job; every 40 shifts in the same job
     * raise the salary by ten percent.
     */
    private void EndOfWork() {
        // Branches are checked in order and only the first match counts. If two of these resource
        // strings had the same text, the later branch could never run. An empty or unmatched
        // currentJob changes nothing and gives no raise.
        if (currentJob.equals(getString(R.string.dishwasherJob))) {
            // add dishwasher experience
            dishwasherExp = dishwasherExp + 1;

            // check for pay rise
            if (dishwasherExp % 40 == 0) {
                // Integer division rounds the raise down, for example 10 becomes 11, then 12, then
                // 13. At 19 the raise is 1, giving 20, and at 20 it is 2. Any salary from 0 to 9
                // gives a raise of 0, so it never grows. A negative salary moves further below
                // zero. Repeated raises can pass the int limit and wrap to a negative value.
                currentSalary = currentSalary + (currentSalary / 10);
                // Runs after the salary update, so payRise sees the raised value.
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.burgerFlipperJob))) {
            // add burger experience
            burgerExp = burgerExp + 1;

            // check for pay rise
            if (burgerExp % 40 == 0) {
                // Same rule as every branch: the first raise comes at the 40th shift, then the
                // 80th and so on. Shift 39 gives no raise.
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.storeAssistantJob))) {
            // add store assistant experience
            storeAssistExp = storeAssistExp + 1;

            // check for pay rise
            if (storeAssistExp % 40 == 0) {
                // Each job has its own counter, but they all share one salary. A raise earned in
                // one job carries over to every later job.
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.deliveryDriverJob))) {
            // add delivery driver experience
            deliveryExp = deliveryExp + 1;

            // check for pay rise
            if (deliveryExp % 40 == 0) {
                // As in every branch, the raise is added to the current salary. It compounds, so
                // ten raises from 10 give 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, well below
                // the exact ten-percent figure of about 25.9.
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.securityGuardJob))) {
            // add security guard experience
            securityExp = securityExp + 1;

            // check for pay rise
            if (securityExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.mechanicJob))) {
            // add mechanic experience
            mechanicExp = mechanicExp + 1;

            // check for pay rise
            if (mechanicExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.medicalTechJob))) {
            // add medical tech experience
            medTechExp = medTechExp + 1;

            // check for pay rise
            if (medTechExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.waitorJob))) {
            // add waitor experience
            waitorExp = waitorExp + 1;

            // check for pay rise
            if (waitorExp % 40 == 0) {
                // The waitor spelling is also the saved key "waitorExp", which older saves need.
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.prepCookJob))) {
            // add prep cook experience
            prepExp = prepExp + 1;

            // check for pay rise
            if (prepExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.assistantManagerJob))) {
            // add assistant manager experience
            assistManagerExp = assistManagerExp + 1;

            // check for pay rise
            if (assistManagerExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.taxiDriverJob))) {
            // add taxi driver experience
            taxiExp = taxiExp + 1;

            // check for pay rise
            if (taxiExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.communitySupportJob))) {
            // add com support worker experience
            comSupportExp = comSupportExp + 1;

            // check for pay rise
            if (comSupportExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.nurseJob))) {
            // add nurse experience
            nurseExp = nurseExp + 1;

            // check for pay rise
            if (nurseExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.traineeLawyerJob))) {
            // add trainee lawyer experience
            traineeLawyerExp = traineeLawyerExp + 1;

            // check for pay rise
            if (traineeLawyerExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.juniorWebDevJob))) {
            // add junior web dev experience
            juniorWebExp = juniorWebExp + 1;

            // check for pay rise
            if (juniorWebExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.juniorSoftwareDevJob))) {
            // add junior software dev experience
            juniorSoftwareExp = juniorSoftwareExp + 1;

            // check for pay rise
            if (juniorSoftwareExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.juniorGraphicDesJob))) {
            // add junior graphic designer experience
            juniorGraphicExp = juniorGraphicExp + 1;

            // check for pay rise
            if (juniorGraphicExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.floorManagerJob))) {
            // add floor manager worker experience
            restFloorExp = restFloorExp + 1;

            // check for pay rise
            if (restFloorExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.sousChefJob))) {
            // add sous chef experience
            sousExp = sousExp + 1;

            // check for pay rise
            if (sousExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.storeManagerJob))) {
            // add store manager experience
            storeManagerExp = storeManagerExp + 1;

            // check for pay rise
            if (storeManagerExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.limoDriverJob))) {
            // add limo driver experience
            limoExp = limoExp + 1;

            // check for pay rise
            if (limoExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.policeOfficerJob))) {
            // add police officer experience
            policeExp = policeExp + 1;

            // check for pay rise
            if (policeExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.defenceLawyerJob))) {
            // add defence lawyer experience
            defenceLawyerExp = defenceLawyerExp + 1;

            // check for pay rise
            if (defenceLawyerExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.seniorWebDevJob))) {
            // add Senior Web Dev experience
            seniorWebExp = seniorWebExp + 1;

            // check for pay rise
            if (seniorWebExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.seniorSoftwareDevJob))) {
            // add Senior Software Dev experience
            seniorSoftwareExp = seniorSoftwareExp + 1;

            // check for pay rise
            if (seniorSoftwareExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.seniorGraphicDesJob))) {
            // add Senior Graphic Designer experience
            seniorGraphicExp = seniorGraphicExp + 1;

            // check for pay rise
            if (seniorGraphicExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.generalManagerJob))) {
            // add general manager worker experience
            restGeneralExp = restGeneralExp + 1;

            // check for pay rise
            if (restGeneralExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.headChefJob))) {
            // add head chef experience
            chefExp = chefExp + 1;

            // check for pay rise
            if (chefExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.storeOwnerJob))) {
            // add store owner experience
            storeGeneralExp = storeGeneralExp + 1;

            // check for pay rise
            if (storeGeneralExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.chaufferJob))) {
            // add chauffer experience
            chauffeurExp = chauffeurExp + 1;

            // check for pay rise
            if (chauffeurExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.armedPoliceJob))) {
            // add ARU experience
            aruExp = aruExp + 1;

            // check for pay rise
            if (aruExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.judgeJob))) {
            // add judge experience
            judgeExp = judgeExp + 1;

            // check for pay rise
            if (judgeExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.leadWebDevJob))) {
            // add Lead Web Dev experience
            leadWebExp = leadWebExp + 1;

            // check for pay rise
            if (leadWebExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.leadSoftwareDevJob))) {
            // add Lead Software Dev experience
            leadSoftwareExp = leadSoftwareExp + 1;

            // check for pay rise
            if (leadSoftwareExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.leadGraphicDesJob))) {
            // add Lead Graphic Designer experience
            leadGraphicExp = leadGraphicExp + 1;

            // check for pay rise
            if (leadGraphicExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.doctorJob))) {
            // add Doctor experience
            doctorExp = doctorExp + 1;

            // check for pay rise
            if (doctorExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.surgeonJob))) {
            // add Surgeon experience
            surgeonExp = surgeonExp + 1;

            // check for pay rise
            if (surgeonExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.tvPresenterJob))) {
            // add TV Presenter experience
            tvPresenterExp = tvPresenterExp + 1;

            // check for pay rise
            if (tvPresenterExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.oilTycoonJob))) {
            // add Oil Tycoon experience
            oilTycoonExp = oilTycoonExp + 1;

            // check for pay rise
            if (oilTycoonExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.pickpocketJob))) {
            // add Pickpocket experience
            pickpocketExp = pickpocketExp + 1;

            // check for pay rise
            if (pickpocketExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.pettyThiefJob))) {
            // add Petty Thief experience
            pettyThiefExp = pettyThiefExp + 1;

            // check for pay rise
            if (pettyThiefExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.burglarJob))) {
            // add Burglar experience
            burglarExp = burglarExp + 1;

            // check for pay rise
            if (burglarExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.drugDealerJob))) {
            // add Drug Dealer experience
            drugDealerExp = drugDealerExp + 1;

            // check for pay rise
            if (drugDealerExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.drugFarmerJob))) {
            // add Drug Farmer experience
            drugFarmerExp = drugFarmerExp + 1;

            // check for pay rise
            if (drugFarmerExp % 40 == 0) {
                // Drug farmer and drug dealer have separate counters, so shifts in one never count
                // toward the other.
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.conArtistJob))) {
            // add Con Artist experience
            conArtistExp = conArtistExp + 1;

            // check for pay rise
            if (conArtistExp % 40 == 0) {
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
        else if (currentJob.equals(getString(R.string.bankRobberJob))) {
            // add Bank Robber experience
            bankRobberExp = bankRobberExp + 1;

            // check for pay rise
            if (bankRobberExp % 40 == 0) {
                // The last branch. A job string added to the resources gains no experience or
                // raises unless it also gets a branch here.
                currentSalary = currentSalary + (currentSalary / 10);
                payRise();
            }
        }
    }

    private void GeneralThread()
    {
        // Refreshes the whole screen on the UI thread every half second until interrupted
        generalThread = new Thread() {
            public void run()
            {
                try
                {
                    // The loop only ends when interrupted; the resulting InterruptedException from
                    // sleep is caught outside the loop, which stops the thread for good.
                    while(!(isInterrupted()))
                    {
                        // The sleep comes before the first refresh, so the screen first updates
                        // about half a second after this thread starts.
                        Thread.sleep(500);
                        // Everything below touches views, so it runs on the UI thread; the
                        // background thread only sleeps and schedules. Each pass holds the UI
                        // thread for the whole block, so heavy work added here delays input
                        // handling.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The immersive-sticky flags are applied again on every tick, so
                                // the navigation and status bars are hidden again after anything
                                // brings them back.
                                MainActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                            // This runs before the business and upgrade labels below are set, so
                            // those labels show the values it leaves behind on the same tick.
                            ResolveMaxCash();
                            if(ownedBusiness)
                            {
                                startBusiness.setVisibility(View.GONE);
                                manageBusiness.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                startBusiness.setVisibility(View.VISIBLE);
                                manageBusiness.setVisibility(View.GONE);
                            }
                            // Clamps each stat to its maximum once per tick. Between ticks, other
                            // code can leave a value above its cap, for example 130 of 100, and
                            // the text drawn before the next clamp can show it.
                            if(currentHunger > maxHunger)
                            {
                                currentHunger = maxHunger;
                            }
                            if(currentHealth > maxHealth)
                            {
                                currentHealth = maxHealth;
                            }
                            if(currentEnergy > maxEnergy)
                            {
                                currentEnergy = maxEnergy;
                            }
                            // The upgrade buttons are only disabled here, never enabled again.
                            // Once one shows the max label, it stays that way for the life of the
                            // activity.
                            if(ownedBusiness)
                            {
                                if(businessPayoutDelay <=5000)
                                {
                                    // getString and MainActivity.this.getString resolve the same
                                    // way here, because the anonymous Runnable has no getString of
                                    // its own.
                                    timeupgradeButton.setText(getString(R.string.max));
                                    timeupgradeButton.setEnabled(false);
                                }
                                if(autoCash >= 1000)
                                {
                                    cashupgradeButton.setText(MainActivity.this.getString(R.string.max));
                                    cashupgradeButton.setEnabled(false);
                                }
                            }
                            current_business_cash.setText(MainActivity.this.getString(R.string.currentIncome,autoCash));
                            business_total_earnings.setText(getString(R.string.totalEarnings,businessEarnings));
                            upgradeCashCost.setText(MainActivity.this.getString(R.string.cost,cashUpgradeCost));
                            upgradeTimeCost.setText(MainActivity.this.getString(R.string.costsecond,timeUpgradeCost));
                            // The relationship status is also a localized string. Only the single
                            // value hides the end button. Any other value counts as being in a
                            // relationship, even one that matches none of the four states handled
                            // below.
                            if(relationship_status.equals(getString(R.string.single)))
                            {
                                rel_partner.setImageResource(R.drawable.no_relationship);
                                endRel.setVisibility(View.GONE);
                            }
                            else
                            {
                                endRel.setVisibility(View.VISIBLE);
                                // The partner image is the opposite gender of the character. If
                                // charGender matches neither string, for example while it is still
                                // empty, the previous image stays.
                                if(charGender.equals(getString(R.string.male)))
                                {
                                    rel_partner.setImageResource(R.drawable.female);
                                }
                                else if(charGender.equals(getString(R.string.female)))
                                {
                                    rel_partner.setImageResource(R.drawable.male);
                                }
                            }
                            // Proposing is offered only when the status is taken and the character
                            // is male. Engaged or married hides it.
                            if (relationship_status.equals(getString(R.string.taken)) && charGender.equals(getString(R.string.male))) {
                                ShowView(proposeButton);
                            } else {
                                HideView(proposeButton);
                            }

                            if (!relationship_status.equals(getString(R.string.single))) {
                                ShowView(treatPartner);
                            } else {
                                HideView(treatPartner);
                            }
                            relationshipStatus.setText(getString(R.string.relationshipStatus,relationship_status));
                            // Bank and cash amounts go through withSuffix before formatting, while
                            // other numbers are shown in full.
                            bank_value.setText(getString(R.string.bankValueStrRes, withSuffix(bankValue)));
                            current_bank.setText(getString(R.string.totalCashString, withSuffix(totalCash)));
                            //Stats
                            strengthStat.setText(MainActivity.this.getString(R.string.Strength, strength));
                            intelligenceStat.setText(MainActivity.this.getString(R.string.Intelligence, intelligence));
                            constitutionStat.setText(MainActivity.this.getString(R.string.Constitution, constitution));
                            dexterityStat.setText(MainActivity.this.getString(R.string.Dexterity,dexterity));
                            charismaStat.setText(MainActivity.this.getString(R.string.Charisma, charisma));
                            //Job Stats
                            if (currentJob.equals(getString(R.string.dishwasherJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, dishwasherExp));
                            } else if (currentJob.equals(getString(R.string.burgerFlipperJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, burgerExp));
                            } else if (currentJob.equals(getString(R.string.storeAssistantJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, storeAssistExp));
                            } else if (currentJob.equals(getString(R.string.deliveryDriverJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, deliveryExp));
                            } else if (currentJob.equals(getString(R.string.securityGuardJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, securityExp));
                            } else if (currentJob.equals(getString(R.string.mechanicJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, mechanicExp));
                            } else if (currentJob.equals(getString(R.string.medicalTechJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, medTechExp));
                            } else if (currentJob.equals(getString(R.string.waitorJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, waitorExp));
                            } else if (currentJob.equals(getString(R.string.prepCookJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, prepExp));
                            } else if (currentJob.equals(getString(R.string.assistantManagerJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, assistManagerExp));
                            } else if (currentJob.equals(getString(R.string.taxiDriverJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, taxiExp));
                            } else if (currentJob.equals(getString(R.string.communitySupportJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, comSupportExp));
                            } else if (currentJob.equals(getString(R.string.nurseJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, nurseExp));
                            } else if (currentJob.equals(getString(R.string.traineeLawyerJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, traineeLawyerExp));
                            } else if (currentJob.equals(getString(R.string.juniorWebDevJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, juniorWebExp));
                            } else if (currentJob.equals(getString(R.string.juniorSoftwareDevJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, juniorSoftwareExp));
                            } else if (currentJob.equals(getString(R.string.juniorGraphicDesJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, juniorGraphicExp));
                            } else if (currentJob.equals(getString(R.string.floorManagerJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, restFloorExp));
                            } else if (currentJob.equals(getString(R.string.sousChefJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, sousExp));
                            } else if (currentJob.equals(getString(R.string.storeManagerJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, storeManagerExp));
                            } else if (currentJob.equals(getString(R.string.limoDriverJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, limoExp));
                            } else if (currentJob.equals(getString(R.string.policeOfficerJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, policeExp));
                            } else if (currentJob.equals(getString(R.string.defenceLawyerJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, defenceLawyerExp));
                            } else if (currentJob.equals(getString(R.string.seniorWebDevJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, seniorWebExp));
                            } else if (currentJob.equals(getString(R.string.seniorSoftwareDevJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, seniorSoftwareExp));
                            } else if (currentJob.equals(getString(R.string.seniorGraphicDesJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, seniorGraphicExp));
                            } else if (currentJob.equals(getString(R.string.generalManagerJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, restGeneralExp));
                            } else if (currentJob.equals(getString(R.string.headChefJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, chefExp));
                            } else if (currentJob.equals(getString(R.string.storeOwnerJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, storeGeneralExp));
                            } else if (currentJob.equals(getString(R.string.chaufferJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, chauffeurExp));
                            } else if (currentJob.equals(getString(R.string.armedPoliceJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, aruExp));
                            } else if (currentJob.equals(getString(R.string.judgeJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, judgeExp));
                            } else if (currentJob.equals(getString(R.string.leadWebDevJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, leadWebExp));
                            } else if (currentJob.equals(getString(R.string.leadSoftwareDevJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, leadSoftwareExp));
                            } else if (currentJob.equals(getString(R.string.leadGraphicDesJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, leadGraphicExp));
                            } else if (currentJob.equals(getString(R.string.doctorJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, doctorExp));
                            } else if (currentJob.equals(getString(R.string.surgeonJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, surgeonExp));
                            } else if (currentJob.equals(getString(R.string.oilTycoonJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, oilTycoonExp));
                            } else if (currentJob.equals(getString(R.string.tvPresenterJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, tvPresenterExp));
                            } else if (currentJob.equals(getString(R.string.pickpocketJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, pickpocketExp));
                            } else if (currentJob.equals(getString(R.string.pettyThiefJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, pettyThiefExp));
                            } else if (currentJob.equals(getString(R.string.burglarJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, burglarExp));
                            } else if (currentJob.equals(getString(R.string.drugDealerJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, drugDealerExp));
                            } else if (currentJob.equals(getString(R.string.drugFarmerJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, drugFarmerExp));
                            } else if (currentJob.equals(getString(R.string.conArtistJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, conArtistExp));
                            } else if (currentJob.equals(getString(R.string.bankRobberJob))) {
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, bankRobberExp));
                            }
                            // An empty currentJob means unemployed. Experience is forced to 0
                            // here, after the chain above, because no branch matches an empty
                            // name.
                            if (currentJob.isEmpty()) {
                                currentJobStr.setText(R.string.jobUnemployed);
                                job_exp.setText(MainActivity.this.getString(R.string.JobExperience, 0));
                            } else {
                                currentJobStr.setText(getString(R.string.currentJob, currentJob));
                            }
                            if (currentJob.isEmpty()) {
                                currentSalaryStr.setText(R.string.salaryNA);
                            } else
                                currentSalaryStr.setText(MainActivity.this.getString(R.string.currentSalary, currentSalary));

                            if (currentJob.isEmpty()) {
                                currentSt.setText(R.string.shiftTimeNA);
                            } else
                                currentSt.setText(MainActivity.this.getString(R.string.currentShiftTime, shiftTime));
                            // The same multiplier is shown in two places, the main screen and the
                            // shop, so both labels stay in step.
                            current_multiplier.setText(getString(R.string.currentMultiplier,multiplier));
                            current_multiplier_shop.setText(getString(R.string.currentMultiplier,multiplier));
                            healthBarInt.setText(getString(R.string.healthValue,currentHealth,maxHealth));
                            energyBarInt.setText(getString(R.string.energyValue,currentEnergy,maxEnergy));
                            hungerBarInt.setText(getString(R.string.hungerValue,currentHunger,maxHunger));
                            // The maximum is set before the progress, so a raised maxHealth is in
                            // place before the bar is filled to currentHealth.
                            healthBar.setMax(maxHealth);
                            healthBar.setProgress(currentHealth);
                            // The bar never shows negative progress, even when currentHealth has
                            // dropped below zero; currentHealth itself is left as it is here.
                            if(healthBar.getProgress() <= 0)
                            {
                                healthBar.setProgress(0);
                            }
                            // Hunger is floored at zero here, but only after the hunger text above
                            // has been drawn. A negative value can therefore show for one tick.
                            if(currentHunger <= 0)
                            {
                                currentHunger = 0;
                            }
                            // Health at or below zero calls the dialog on every tick while it
                            // stays there, not only the first time.
                            if(currentHealth <= 0)
                            {
                                showAlertDialog();
                            }
                            // Enrolment only switches the button text to the attend label. The
                            // label is never set back here, so leaving a course needs to reset it
                            // elsewhere.
                            if(enrolledDriversLicense)
                            {
                                drivers_license.setText(R.string.attend);
                            }
                            if(enrolledMechanic)
                            {
                                mechanic_cert.setText(R.string.attend);
                            }
                            if(enrolledMedTech)
                            {
                                med_tech.setText(R.string.attend);
                            }
                            if(enrolledMedBach)
                            {
                                med_bach.setText(R.string.attend);
                            }
                            if(enrolledLawBach)
                            {
                                law_bach.setText(R.string.attend);
                            }
                            if(enrolledWebBach)
                            {
                                web_bach.setText(R.string.attend);
                            }
                            if(enrolledSoftwareBach)
                            {
                                software_bach.setText(R.string.attend);
                            }
                            if(enrolledGraphicBach)
                            {
                                graphic_bach.setText(R.string.attend);
                            }
                            if(enrolledLawMaster)
                            {
                                law_masters.setText(R.string.attend);
                            }
                            if(enrolledWebMaster)
                            {
                                web_masters.setText(R.string.attend);
                            }
                            if(enrolledSoftwareMaster)
                            {
                                software_masters.setText(R.string.attend);
                            }
                            if(enrolledGraphicMaster)
                            {
                                graphic_masters.setText(R.string.attend);
                            }
                            if(enrolledMedDoc)
                            {
                                med_doc.setText(R.string.attend);
                            }
                            if(enrolledLawDoc)
                            {
                                law_doc.setText(R.string.attend);
                            }
                            if(enrolledCompDoc)
                            {
                                comp_doc.setText(R.string.attend);
                            }
                            // Each course counts as complete only at an exact target: 20 for
                            // certificates, 40 for bachelors, 60 for masters and 90 for
                            // doctorates. Progress that goes past the target, for example 41 of
                            // 40, shows as progress again instead of complete.
                            if(driversLicenseProgress == 20)
                            {
                                drivers_license_desc.setText(R.string.complete);
                            }
                            else
                            {
                                drivers_license_desc.setText(getString(R.string.driversLicenseProgress,driversLicenseProgress));
                            }
                            if(mechanicProgress == 20)
                            {
                                mechanic_desc.setText(R.string.complete);
                            }
                            else
                            {
                                mechanic_desc.setText(getString(R.string.mechanicProgress,mechanicProgress));
                            }
                            if(medTechProgress == 20)
                            {
                                med_tech_desc.setText(R.string.complete);
                            }
                            else
                            {
                                med_tech_desc.setText(getString(R.string.medTechProgress,medTechProgress));
                            }
                            if(medBachProgress == 40)
                            {
                                med_bach_desc.setText(R.string.complete);
                            }
                            else
                            {
                                med_bach_desc.setText(getString(R.string.medBachProgress,medBachProgress));
                            }
                            if(lawBachProgress == 40)
                            {
                                law_bach_desc.setText(R.string.complete);
                            }
                            else
                            {
                                law_bach_desc.setText(getString(R.string.lawBachProgress,lawBachProgress));
                            }
                            if(webBachProgress == 40)
                            {
                                web_bach_desc.setText(R.string.complete);
                            }
                            else
                            {
                                web_bach_desc.setText(getString(R.string.webBachProgress,webBachProgress));
                            }
                            if(softwareBachProgress == 40)
                            {
                                software_bach_desc.setText(R.string.complete);
                            }
                            else
                            {
                                software_bach_desc.setText(getString(R.string.softwareBachProgress,softwareBachProgress));
                            }
                            if(graphicBachProgress == 40)
                            {
                                graphic_bach_desc.setText(R.string.complete);
                            }
                            else
                            {
                                graphic_bach_desc.setText(getString(R.string.graphicBachProgress,graphicBachProgress));
                            }
                            if(lawMasterProgress == 60)
                            {
                                law_master_desc.setText(R.string.complete);
                            }
                            else
                            {
                                law_master_desc.setText(getString(R.string.lawMasterProgress,lawMasterProgress));
                            }
                            if(webMasterProgress == 60)
                            {
                                web_master_desc.setText(R.string.complete);
                            }
                            else
                            {
                                web_master_desc.setText(getString(R.string.webMasterProgress,webMasterProgress));
                            }
                            if(softwareMasterProgress == 60)
                            {
                                software_master_desc.setText(R.string.complete);
                            }
                            else
                            {
                                software_master_desc.setText(getString(R.string.softwareMasterProgress,softwareMasterProgress));
                            }
                            if(graphicMasterProgress == 60)
                            {
                                graphic_master_desc.setText(R.string.complete);
                            }
                            else
                            {
                                graphic_master_desc.setText(getString(R.string.graphicMasterProgress,graphicMasterProgress));
                            }
                            if(medDocProgress == 90)
                            {
                                med_doc_desc.setText(R.string.complete);
                            }
                            else
                            {
                                med_doc_desc.setText(getString(R.string.medDocProgress,medDocProgress));
                            }
                            if(lawDocProgress == 90)
                            {
                                law_doc_desc.setText(R.string.complete);
                            }
                            else
                            {
                                law_doc_desc.setText(getString(R.string.lawDocProgress,lawDocProgress));
                            }
                            if(compDocProgress == 90)
                            {
                                comp_doc_desc.setText(R.string.complete);
                            }
                            else
                            {
                                comp_doc_desc.setText(getString(R.string.compDocProgress,compDocProgress));
                            }
                            // These four checks are independent ifs, and at most one string can
                            // match. A status matching none of them keeps whatever rel_status
                            // showed before.
                            if(relationship_status.equals(getString(R.string.single)))
                            {
                                rel_status.setText(getString(R.string.noRelationship));
                            }
                            if(relationship_status.equals(getString(R.string.taken)))
                            {
                                rel_status.setText(R.string.inAReationship);
                            }
                            if(relationship_status.equals(getString(R.string.engaged)))
                            {
                                rel_status.setText(R.string.currentlyEngaged);
                            }
                            if(relationship_status.equals(getString(R.string.married)))
                            {
                                rel_status.setText(R.string.currentlyMarried);
                            }
                            // Owning a house relabels the five purchase buttons as free. Like the
                            // shop buttons below, nothing here reverts them if ownership is lost.
                            if(ownedHouse)
                            {
                                bqn.setText(R.string.free);
                                bss.setText(R.string.free);
                                bfn.setText(R.string.free);
                                bhr.setText(R.string.free);
                                blhr.setText(R.string.free);
                            }
                            if(ownedHouse)
                            {
                                ownedHouseWrap.setVisibility(View.VISIBLE);
                                buyHouseWrap.setVisibility(View.GONE);
                            }
                            else
                            {
                                ownedHouseWrap.setVisibility(View.GONE);
                                buyHouseWrap.setVisibility(View.VISIBLE);
                            }
                            // criminalJob is worked out again on every tick from the job name. It
                            // is true only for the seven jobs listed here, so any new illegal job
                            // needs adding both here and to the experience chain above.
                            criminalJob = (currentJob.equals(getString(R.string.pickpocketJob)) || currentJob.equals(getString(R.string.pettyThiefJob))
                                    || currentJob.equals(getString(R.string.burglarJob)) || currentJob.equals(getString(R.string.drugDealerJob)) || currentJob.equals(getString(R.string.drugFarmerJob))
                                    || currentJob.equals(getString(R.string.conArtistJob)) || currentJob.equals(getString(R.string.bankRobberJob)));
                            //Purchase shop
                            if(ownedKnife)
                            {
                                purchaseKnife.setEnabled(false);
                                purchaseKnife.setText(R.string.owned);
                            }
                            if(ownedBulletProofVest)
                            {
                                purchaseBulletproofVest.setEnabled(false);
                                purchaseBulletproofVest.setText(R.string.owned);
                            }
                            if(ownedGun)
                            {
                                purchaseGun.setEnabled(false);
                                purchaseGun.setText(R.string.owned);
                            }
                            if(ownedCar)
                            {
                                purchaseCar.setEnabled(false);
                                purchaseCar.setText(R.string.owned);
                            }
                            if(ownedFakeId)
                            {
                                purchaseFakeId.setEnabled(false);
                                purchaseFakeId.setText(R.string.owned);
                            }
                            if(ownedMask)
                            {
                                purchaseMask.setEnabled(false);
                                purchaseMask.setText(R.string.owned);
                            }

                            // warningShowing keeps the warning from being shown or cleared again
                            // on every tick. The two checks split at 50: 50 or less shows it, and
                            // 51 or more clears it.
                            if(currentHealth <= 50 && !warningShowing)
                            {
                                ShowHealthWarning();
                            }
                            if(currentHealth > 50 && warningShowing)
                            {
                                ClearHealthWarning();
                            }
                            // Random events and life stats run after the screen has been drawn, so
                            // their changes appear on the next tick, half a second later.
                            RandomEvents();
                            LifeStats();
                            myFriends.setText(getString(R.string.myFriendsStr,socialFriends));
                            }
                        });
                    }
                }
                catch (InterruptedException e)
                {
                    // Reached when the thread is interrupted during its sleep. Nothing restarts
                    // the loop, so a new thread has to be started to resume refreshing.
                    Log.e("Catch","error");
                }
            }
        };
        generalThread.start();
    }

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
         * repeating every businessPayoutDelay milliseconds.
         */

        businessHandler = new Handler();
       // The first run is posted with no delay. After that the Runnable reposts itself every
       // businessPayoutDelay milliseconds, even while no business is owned, so buying one later
       // starts payouts without restarting the loop.
       businessHandler.postDelayed(new Runnable() {
            @Override
           public void run() {
                if (ownedBusiness) {
                    totalCash += autoCash;
                    businessEarnings += autoCash;
                }
               businessHandler.postDelayed(this, businessPayoutDelay);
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

        bankInterestThread = new Thread() {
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

    // Each education step costs a fixed 4 hours of energy and hunger, regardless of shiftTime.
    private void EducationTimers(){

        // Shows whatever i holds at build time. Nothing in this method resets i first.
        educationProgressBar.setProgress(i);

        // Each timer runs 1500 ms and ticks every 100 ms, so about 15 ticks.
        drivers_license_timer = new CountDownTimer(1500,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;
                // 1500/100 = 15, so the bar shows i*100/15: tick 3 gives 20, tick 15 gives 100. If
                // i is not 0 when the timer starts, the bar can pass 100.
                educationProgressBar.setProgress((i*100/(1500/100)));
            }

            @Override
            public void onFinish() {
                i++;
                // The bar is cleared on finish so the next course starts empty. The i++ just
                // before it changes only the shared counter.
                educationProgressBar.setProgress(0);
                driversLicenseProgress++;
                // 4*1000/1000*6 = 24 energy per course step, no matter what shiftTime is.
                currentEnergy -= (4*hour)/1000*6;
                // Hunger drops by half the energy cost: 24/2 = 12.
                currentHunger -= ((4*hour)/1000*6)/2;
                // Health is checked after hunger is reduced, so the step that first brings hunger
                // to 0 or below also costs 12 health. Every later step costs the same while hunger
                // stays at 0 or below.
                if (currentHunger <= 0) {
                    currentHealth -= ((4*hour)/1000*6)/2;
                }
                // Layouts are re-enabled only here, after the stat changes, so the player cannot
                // start another action in the middle of a step.
                EnableAllLayouts();
                ShowToast(getString(R.string.successToast));
            }



        };


        // Same 1500/100 timing and 24/12/12 costs as the drivers license timer. Only the progress
        // counter it increments is different.
        mechanic_timer = new CountDownTimer(1500,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;
                educationProgressBar.setProgress((i*100/(1500/100)));
            }

            @Override
            public void onFinish() {
                i++;
                educationProgressBar.setProgress(0);
                mechanicProgress++;
                currentEnergy -= (4*hour)/1000*6;
                currentHunger -= ((4*hour)/1000*6)/2;
                if (currentHunger <= 0) {
                    currentHealth -= ((4*hour)/1000*6)/2;
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.successToast));
            }



        };


        // Same timing and costs as above; it increments medTechProgress.
        med_tech_timer = new CountDownTimer(1500,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;
                educationProgressBar.setProgress((i*100/(1500/100)));
            }

            @Override
            public void onFinish() {
                i++;
                educationProgressBar.setProgress(0);
                medTechProgress++;
                currentEnergy -= (4*hour)/1000*6;
                currentHunger -= ((4*hour)/1000*6)/2;
                if (currentHunger <= 0) {
                    currentHealth -= ((4*hour)/1000*6)/2;
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.successToast));
            }



        };


        // Same timing and costs as above; it increments medBachProgress.
        med_bach_timer = new CountDownTimer(1500,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;
                educationProgressBar.setProgress((i*100/(1500/100)));
            }

            @Override
            public void onFinish() {
                i++;
                educationProgressBar.setProgress(0);
                medBachProgress++;
                currentEnergy -= (4*hour)/1000*6;
                currentHunger -= ((4*hour)/1000*6)/2;
                if (currentHunger <= 0) {
                    currentHealth -= ((4*hour)/1000*6)/2;
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.successToast));
            }



        };


        // Same timing and costs as above; it increments lawBachProgress.
        law_bach_timer = new CountDownTimer(1500,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;
                educationProgressBar.setProgress((i*100/(1500/100)));
            }

            @Override
            public void onFinish() {
                i++;
                educationProgressBar.setProgress(0);
                lawBachProgress++;
                currentEnergy -= (4*hour)/1000*6;
                currentHunger -= ((4*hour)/1000*6)/2;
                if (currentHunger <= 0) {
                    currentHealth -= ((4*hour)/1000*6)/2;
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.successToast));
            }



        };


        // Same timing and costs as above; it increments webBachProgress.
        web_bach_timer = new CountDownTimer(1500,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;
                educationProgressBar.setProgress((i*100/(1500/100)));
            }

            @Override
            public void onFinish() {
                i++;
                educationProgressBar.setProgress(0);
                webBachProgress++;
                currentEnergy -= (4*hour)/1000*6;
                currentHunger -= ((4*hour)/1000*6)/2;
                if (currentHunger <= 0) {
                    currentHealth -= ((4*hour)/1000*6)/2;
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.successToast));
            }



        };


        // Same timing and costs as above; it increments softwareBachProgress.
        software_bach_timer = new CountDownTimer(1500,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;
                educationProgressBar.setProgress((i*100/(1500/100)));
            }

            @Override
            public void onFinish() {
                i++;
                educationProgressBar.setProgress(0);
                softwareBachProgress++;
                currentEnergy -= (4*hour)/1000*6;
                currentHunger -= ((4*hour)/1000*6)/2;
                if (currentHunger <= 0) {
                    currentHealth -= ((4*hour)/1000*6)/2;
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.successToast));
            }



        };


        // Same timing and costs as above; it increments graphicBachProgress.
        graphic_bach_timer = new CountDownTimer(1500,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;
                educationProgressBar.setProgress((i*100/(1500/100)));
            }

            @Override
            public void onFinish() {
                i++;
                educationProgressBar.setProgress(0);
                graphicBachProgress++;
                currentEnergy -= (4*hour)/1000*6;
                currentHunger -= ((4*hour)/1000*6)/2;
                if (currentHunger <= 0) {
                    currentHealth -= ((4*hour)/1000*6)/2;
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.successToast));
            }



        };


        // Same timing and costs as above; it increments lawMasterProgress.
        law_masters_timer = new CountDownTimer(1500,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;
                educationProgressBar.setProgress((i*100/(1500/100)));
            }

            @Override
            public void onFinish() {
                i++;
                educationProgressBar.setProgress(0);
                lawMasterProgress++;
                currentEnergy -= (4*hour)/1000*6;
                currentHunger -= ((4*hour)/1000*6)/2;
                if (currentHunger <= 0) {
                    currentHealth -= ((4*hour)/1000*6)/2;
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.successToast));
            }



        };


        // Same timing and costs as above; it increments webMasterProgress.
        web_masters_timer = new CountDownTimer(1500,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;
                educationProgressBar.setProgress((i*100/(1500/100)));
            }

            @Override
            public void onFinish() {
                i++;
                educationProgressBar.setProgress(0);
                webMasterProgress++;
                currentEnergy -= (4*hour)/1000*6;
                currentHunger -= ((4*hour)/1000*6)/2;
                if (currentHunger <= 0) {
                    currentHealth -= ((4*hour)/1000*6)/2;
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.successToast));
            }



        };


        // Same timing and costs as above; it increments softwareMasterProgress.
        software_masters_timer = new CountDownTimer(1500,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;
                educationProgressBar.setProgress((i*100/(1500/100)));
            }

            @Override
            public void onFinish() {
                i++;
                educationProgressBar.setProgress(0);
                softwareMasterProgress++;
                currentEnergy -= (4*hour)/1000*6;
                currentHunger -= ((4*hour)/1000*6)/2;
                if (currentHunger <= 0) {
                    currentHealth -= ((4*hour)/1000*6)/2;
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.successToast));
            }



        };


        // Same timing and costs as above; it increments graphicMasterProgress.
        graphic_masters_timer = new CountDownTimer(1500,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;
                educationProgressBar.setProgress((i*100/(1500/100)));
            }

            @Override
            public void onFinish() {
                i++;
                educationProgressBar.setProgress(0);
                graphicMasterProgress++;
                currentEnergy -= (4*hour)/1000*6;
                currentHunger -= ((4*hour)/1000*6)/2;
                if (currentHunger <= 0) {
                    currentHealth -= ((4*hour)/1000*6)/2;
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.successToast));
            }



        };


        // Same timing and costs as above; it increments medDocProgress.
        medicine_doc_timer = new CountDownTimer(1500,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;
                educationProgressBar.setProgress((i*100/(1500/100)));
            }

            @Override
            public void onFinish() {
                i++;
                educationProgressBar.setProgress(0);
                medDocProgress++;
                currentEnergy -= (4*hour)/1000*6;
                currentHunger -= ((4*hour)/1000*6)/2;
                if (currentHunger <= 0) {
                    currentHealth -= ((4*hour)/1000*6)/2;
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.successToast));
            }



        };


        // Same timing and costs as above; it increments lawDocProgress.
        law_doc_timer = new CountDownTimer(1500,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;
                educationProgressBar.setProgress((i*100/(1500/100)));
            }

            @Override
            public void onFinish() {
                i++;
                educationProgressBar.setProgress(0);
                lawDocProgress++;
                currentEnergy -= (4*hour)/1000*6;
                currentHunger -= ((4*hour)/1000*6)/2;
                if (currentHunger <= 0) {
                    currentHealth -= ((4*hour)/1000*6)/2;
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.successToast));
            }



        };


        // Same timing and costs as above; it increments compDocProgress.
        comp_doc_timer = new CountDownTimer(1500,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;
                educationProgressBar.setProgress((i*100/(1500/100)));
            }

            @Override
            public void onFinish() {
                i++;
                educationProgressBar.setProgress(0);
                compDocProgress++;
                currentEnergy -= (4*hour)/1000*6;
                currentHunger -= ((4*hour)/1000*6)/2;
                if (currentHunger <= 0) {
                    currentHealth -= ((4*hour)/1000*6)/2;
                }
                EnableAllLayouts();
                ShowToast(getString(R.string.successToast));
            }



        };
    }

    /**
     * Click handler for going to work. Shows a popup when there is no job or not enough energy;
     * otherwise starts workTimer.
     */
    public void startWork(View view) {
        if (currentJob.equals("")){
            SingleButtonPopup("noJob", "");
        } else {
            // With shiftTime 4 and hour 1000: (4*1000)/1000*6 = 24. The division comes first, so
            // shift lengths that are not whole hours truncate.
            energyRequired = (shiftTime * hour)/1000 * 6;

            final Button work = findViewById(R.id.goToWork);

            // Strictly greater, so a player with exactly 24 energy can still work a 4-hour shift.
            if (energyRequired > currentEnergy){
                SingleButtonPopup("noEnergy", "");
            } else {
                // The shared tick counter is cleared before the timer starts so progress counts
                // from zero.
                i=0;
                // The work button is disabled before start() so a second tap cannot launch the
                // timer again while it runs.
                work.setEnabled(false);
                workTimer.start();
            }

        }
    }

    /**
     * Screen switch. The guard skips hiding and re-showing a screen that is already current. All
     * open* methods below follow this pattern.
     */
    public void openStats(View view) {
        if (currentView != statsScreen){
            HideView(currentView);
            currentView = statsScreen;
            ShowView(currentView);
        }
    }

    public void openJobs(View view) {
        if (currentView != jobsScreen){
            HideView(currentView);
            currentView = jobsScreen;
            ShowView(currentView);
        }

    }

    public void openFood(View view) {
        if (currentView != foodScreen){
            HideView(currentView);
            currentView = foodScreen;
            ShowView(currentView);
        }

    }

    public void openEducation(View view) {
        if (currentView != educationScreen){
            HideView(currentView);
            currentView = educationScreen;
            ShowView(currentView);
        }

    }

    public void openShop(View view) {
        if (currentView != shopScreen){
            HideView(currentView);
            currentView = shopScreen;
            ShowView(currentView);
        }
    }

    public void openSettings(View view) {
        if (currentView != settingsScreen){
            HideView(currentView);
            currentView = settingsScreen;
            ShowView(currentView);
        }

    }

    public void openRelationships(View view){
        if (currentView != relationshipsScreen){
            HideView(currentView);
            currentView = relationshipsScreen;
            ShowView(currentView);
        }

    }

    public void openBusiness(View view) {
        if (currentView != businessScreen){
            HideView(currentView);
            currentView = businessScreen;
            ShowView(currentView);
        }

    }

    public void openBank(View view) {
        if (currentView != bankScreen){
            HideView(currentView);
            currentView = bankScreen;
            ShowView(currentView);
        }

    }

    public void openHouses(View view) {
        if (currentView != housesScreen){
            HideView(currentView);
            currentView = housesScreen;
            ShowView(currentView);
        }

    }

    /**
     * Shared by OpenHome and available to code that has no View to pass in.
     */
    private void GoHome() {
        if (currentView != homeScreen){
            HideView(currentView);
            currentView = homeScreen;
            ShowView(currentView);
        }
    }

    /**
     * Click handler wrapper; the View argument is not used.
     */
    public void OpenHome(View view) {
        GoHome();
    }

    /**
     * The job tier screens are separate views. Moving between tiers replaces currentView, so
     * returning to a tier means opening it again.
     */
    public void entryLevel(View view) {
        if (currentView != entryLevelJobs){
            HideView(currentView);
            currentView = entryLevelJobs;
            ShowView(currentView);
        }
    }

    public void midLevel(View view) {
        if (currentView != midLevelJobs){
            HideView(currentView);
            currentView = midLevelJobs;
            ShowView(currentView);
        }
    }

    public void highLevel(View view) {
        if (currentView != highLevelJobs){
            HideView(currentView);
            currentView = highLevelJobs;
            ShowView(currentView);
        }
    }

    public void topLevel(View view) {
        if (currentView != topLevelJobs){
            HideView(currentView);
            currentView = topLevelJobs;
            ShowView(currentView);
        }
    }

    public void openCriminalJobs(View view) {
        if (currentView != criminalJobs){
            HideView(currentView);
            currentView = criminalJobs;
            ShowView(currentView);
        }
    }

    public void openBlackMarket(View view) {
        if (currentView != blackMarket){
            HideView(currentView);
            currentView = blackMarket;
            ShowView(currentView);
        }
    }
    public void openLifeStats(View view){
        // The guard skips hiding and re-showing the screen that is already open, so a repeated tap
        // does nothing.
        if(currentView!=lifeStatsScreen){
            HideView(currentView);
            // currentView is reassigned between the two calls so that the old screen is the one
            // hidden and the new one the one shown.
            currentView = lifeStatsScreen;
            ShowView(currentView);
        }
    }
    public void openLove(View view){
        if(currentView!=loveScreen){
            HideView(currentView);
            currentView = loveScreen;
            ShowView(currentView);
        }
    }
    public void openSocial(View view){
        if(currentView!=socialScreen){
            HideView(currentView);
            currentView = socialScreen;
            ShowView(currentView);
        }
    }
    public void openFamily(View view){
        if(currentView!=familyScreen){
            HideView(currentView);
            currentView = familyScreen;
            ShowView(currentView);
        }
    }

    public void weights(View view){
        // With hour at 1000 this is (4000/1000)*6 = 24 energy. The division is integer, so hour
        // must be a multiple of 250 for the four-hour activities to scale exactly; an hour below
        // 250 makes the cost 0.
        energyRequired = ((hour*4)/1000)*6;
        // Energy is checked before cash, so a player short of both sees only the energy popup. The
        // check is strict: exactly enough energy passes.
        if(energyRequired>currentEnergy){
            SingleButtonPopup("noEnergy", "");
        } else if (totalCash >= 20){
            // Cash is taken before the timer starts, so the fee is paid even if the activity is
            // later interrupted. The check above keeps totalCash from going below zero here.
            totalCash=totalCash-20;
            // The shared counter is reset before every activity starts. Only one activity can run
            // at a time for this to hold, which DisableAllLayouts is called to enforce.
            i=0;
            DisableAllLayouts();
            // weightsTimer must already be assigned when this runs. Calling start on a null field
            // throws a NullPointerException.
            weightsTimer.start();
        }else{
	    noCash();
	}
    }
    public void readBook(View view){
        energyRequired = ((hour*4)/1000)*6;
        if(energyRequired>currentEnergy){
            SingleButtonPopup("noEnergy", "");
        } else if (totalCash >= 20){
            totalCash=totalCash-20;
            i=0;
            DisableAllLayouts();
            bookTimer.start();
        }else{
	    noCash();
	}
    }
    public void attendParty(View view){
        energyRequired = ((hour*4)/1000)*6;
        if(energyRequired>currentEnergy){
            SingleButtonPopup("noEnergy", "");
        } else if (totalCash >= 20){
            totalCash=totalCash-20;
            i=0;
            DisableAllLayouts();
            partyTimer.start();
        }else{
	    noCash();
	}
    }
    public void rowingMachine(View view){
        // Six-hour activities cost ((1000*6)/1000)*6 = 36 energy at the default hour of 1000. The
        // integer division truncates before the multiply by 6.
        energyRequired = ((hour*6)/1000)*6;
        if(energyRequired>currentEnergy){
            SingleButtonPopup("noEnergy", "");
        } else if (totalCash >= 20){
            totalCash=totalCash-20;
            i=0;
            DisableAllLayouts();
            rowingTimer.start();
        }else{
	    noCash();
	}
    }
    public void treadmill(View view){
        energyRequired = ((hour*6)/1000)*6;
        if(energyRequired>currentEnergy){
            SingleButtonPopup("noEnergy", "");
        }else if (totalCash >= 20){
            totalCash=totalCash-20;
            i=0;
            DisableAllLayouts();
            treadmillTimer.start();
        }else{
	    noCash();
	}
    }

    //Job Applications etc
    public void applyDishwasher(View view){
            // Every successful application overwrites currentJob, currentSalary and shiftTime
            // together, even when the new job pays less than the current one.
            currentJob = getString(R.string.dishwasherJob);
            currentSalary = 7;
            shiftTime=4;
            SingleButtonPopup("gotJob", "");
    }
    public void applyBurgerFlipper(View view){
        if(constitution>=6){
            currentJob = getString(R.string.burgerFlipperJob);
            currentSalary = 8;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.burgerFlipperRequirements));
        }
    }
    public void applyStoreAssistant(View view){
        if(charisma>=6){
            currentJob = getString(R.string.storeAssistantJob);
            currentSalary = 7;
            shiftTime=6;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.storeAssistantRequirements));
        }
    }
    public void applyDeliveryDriver(View view){
        if(dexterity>=6){
            currentJob = getString(R.string.deliveryDriverJob);
            currentSalary = 8;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.deliveryDriverRequirements));
        }
    }
    public void applySecurityGuard(View view){
        if(strength>=6){
            currentJob = getString(R.string.securityGuardJob);
            currentSalary = 9;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.securityGuardRequirements));
        }
    }
    public void applyMechanic(View view){
        // Course progress is compared with ==, not >=. Any progress value other than exactly 20
        // fails this check, while the stat thresholds are inclusive minimums.
        if(mechanicProgress==20&&strength>=12&&dexterity>=12&&charisma>=12){
            currentJob = getString(R.string.mechanicJob);
            currentSalary = 14;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.mechanicRequirements));
        }
    }
    public void applyMedTech(View view){
        if(medTechProgress==20&&intelligence>=12&&constitution>=12&&dexterity>=12){
            currentJob = getString(R.string.medicalTechJob);
            currentSalary = 14;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.medTechRequirements));
        }
    }
    public void applyWaitor(View view){
        // The experience requirement comes from the job one step below in this career line. For
        // example, waitor needs 20 dishwasher experience.
        if(dishwasherExp>=20&&charisma>=12){
            currentJob = getString(R.string.waitorJob);
            currentSalary = 11;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.waitorRequirements));
        }
    }
    public void applyPrepCook(View view){
        if(burgerExp>=20&&constitution>=12){
            currentJob = getString(R.string.prepCookJob);
            currentSalary = 12;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.prepCookRequirements));
        }
    }
    public void applyAssistantManager(View view){
        if(storeAssistExp>=20&&charisma>=15){
            currentJob = getString(R.string.assistantManagerJob);
            currentSalary = 13;
            shiftTime=6;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.assistantManagerRequirements));
        }
    }
    public void applyTaxiDriver(View view){
        if(deliveryExp>=20&&dexterity>=15){
            currentJob = getString(R.string.taxiDriverJob);
            currentSalary = 12;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.taxiDriverRequirements));
        }
    }
    public void applyCommunitySupport(View view){
        if(securityExp>=20&&strength>=15){
            currentJob = getString(R.string.communitySupportJob);
            currentSalary = 14;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.communitySupportRequirements));
        }
    }
    public void applyNurse(View view){
        // Nurse needs exactly 40 progress on the medicine bachelors degree as well as 20 medical
        // tech experience. The requirements text here is a literal string rather than a string
        // resource, so it must be kept in step with the condition by hand.
        if(medBachProgress==40&&medTechExp>=20&&intelligence>=20&&charisma>=30&&constitution>=20){
            // The job name is a literal here, unlike most jobs, which read theirs from string
            // resources.
            currentJob = "Nurse";
            currentSalary = 20;
            shiftTime=9;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs("Medicine Bachelors Degree\n20 Medical Tech experience\n20 Intelligence\n30 Charisma\n20 Constitution");
        }
    }
    public void applyTraineeLawyer(View view){
        // Trainee lawyer requires exactly 40 law bachelors progress. Like the nurse job, the name
        // and requirements text are literals that must match this condition.
        if(lawBachProgress==40&&intelligence>=40&&charisma>=30&&dexterity>=30){
            currentJob = "Trainee Lawyer";
            currentSalary = 22;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs("Law Bachelors Degree\n40 Intelligence\n30 Charisma\n30 Dexterity");
        }
    }
    public void applyJuniorWeb(View view){
        if(webBachProgress==40&&intelligence>=40&&charisma>=30){
            currentJob = getString(R.string.juniorWebDevJob);
            currentSalary = 19;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.juniorWebDevRequirements));
        }
    }
    public void applyJuniorSoftware(View view){
        if(softwareBachProgress==40&&intelligence>=40&&charisma>=30){
            currentJob = getString(R.string.juniorSoftwareDevJob);
            currentSalary = 20;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.juniorSoftwareDevRequirements));
        }
    }
    public void applyJuniorGraphic(View view){
        if(graphicBachProgress==40&&intelligence>=40&&charisma>=30){
            currentJob = getString(R.string.juniorGraphicDesJob);
            currentSalary = 18;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.juniorGraphicDesRequirements));
        }
    }
    public void applyFloorManager(View view){
        if(waitorExp>=30&&constitution>=20&&charisma>=30){
            currentJob = getString(R.string.floorManagerJob);
            currentSalary = 18;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.floorManagerRequirements));
        }
    }
    public void applySousChef(View view){
        if(prepExp>=30&&constitution>=30&&dexterity>=30){
            currentJob = getString(R.string.sousChefJob);
            currentSalary = 18;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.sousChefRequirements));
        }
    }
    public void applyStoreManager(View view){
        if(assistManagerExp>=30&&charisma>=40&&dexterity>=30){
            currentJob = getString(R.string.storeManagerJob);
            currentSalary = 18;
            shiftTime=6;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.storeManagerRequirements));
        }
    }
    public void applyLimoDriver(View view){
        // Limo driver also needs driversLicenseProgress to be exactly 20, on top of taxi
        // experience.
        if(driversLicenseProgress==20&&taxiExp>=30&&charisma>=40&&dexterity>=30){
            currentJob = getString(R.string.limoDriverJob);
            currentSalary = 19;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.limoDriverRequirements));
        }
    }
    public void applyPoliceOfficer(View view){
        if(comSupportExp>=30&&strength>=40&&dexterity>=30&&intelligence>=40){
            currentJob = getString(R.string.policeOfficerJob);
            currentSalary = 20;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.policeOfficerRequirements));
        }
    }
    public void applyDefenceLawyer(View view){
        // Master level courses are checked against exactly 60 progress, and bachelor level ones
        // against exactly 40.
        if(lawMasterProgress==60&&traineeLawyerExp>=30&&intelligence>=60&&charisma>=50&&dexterity>=40){
            currentJob = getString(R.string.defenceLawyerJob);
            currentSalary = 35;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.defenceLawyerRequirements));
        }
    }
    public void applySeniorWeb(View view){
        if(webMasterProgress == 60&&juniorWebExp>=30&&intelligence>=60&&charisma>=50){
            currentJob = getString(R.string.seniorWebDevJob);
            currentSalary = 30;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.seniorWebDevRequirements));
        }
    }
    public void applySeniorSoftware(View view){
        if(softwareMasterProgress == 60&&juniorSoftwareExp>=30&&intelligence>=60&&charisma>=50){
            currentJob = getString(R.string.seniorSoftwareDevJob);
            currentSalary = 32;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.seniorSoftwareDevRequirements));
        }
    }
    public void applySeniorGraphic(View view){
        if(graphicMasterProgress == 60&&juniorGraphicExp>=30&&intelligence>=60&&charisma>=50){
            currentJob = getString(R.string.seniorGraphicDesJob);
            currentSalary = 28;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.seniorGraphicDesignRequirements));
        }
    }
    public void applyGeneralManager(View view){
        if(restFloorExp>=50&&constitution>=50&&charisma>=50){
            currentJob = getString(R.string.generalManagerJob);
            currentSalary = 25;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.generalManagerRequirements));
        }
    }
    public void applyHeadChef(View view){
        if(sousExp>=50&&constitution>=50&&dexterity>=50){
            currentJob = getString(R.string.headChefJob);
            currentSalary = 28;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.headChefRequirements));
        }
    }
    public void applyStoreOwner(View view){
        if(storeManagerExp>=50&&charisma>=60&&dexterity>=40){
            currentJob = getString(R.string.storeOwnerJob);
            currentSalary = 25;
            shiftTime=6;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.storeOwnerRequirements));
        }
    }
    public void applyChauffer(View view){
        // Chauffer requires the same exact driving licence progress of 20 as limo driver, plus 50
        // limo experience.
        if(driversLicenseProgress==20&&limoExp>=50&&charisma>=60&&dexterity>=50){
            currentJob = getString(R.string.chaufferJob);
            currentSalary = 28;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.chaufferRequirements));
        }
    }
    public void applyArmedPolice(View view){
        if(policeExp>=50&&strength>=80&&dexterity>=60&&intelligence>=60){
            currentJob = getString(R.string.armedPoliceJob);
            currentSalary = 32;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.armedPoliceRequirements));
        }
    }
    public void applyJudge(View view){
        // Doctorate level courses are checked against exactly 90 progress.
        if(lawDocProgress==90&&defenceLawyerExp>=50&&intelligence>=100&&charisma>=80&&dexterity>=60){
            currentJob = getString(R.string.judgeJob);
            currentSalary = 70;
            shiftTime=9;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.judgeRequirements));
        }
    }
    public void applyLeadWeb(View view){
        // The three lead roles share one doctorate progress field, compDocProgress. Each differs
        // only in which senior experience field it checks.
        if(compDocProgress==90&&seniorWebExp>=50&&intelligence>=90&&charisma>=80){
            currentJob = getString(R.string.leadWebDevJob);
            currentSalary = 60;
            shiftTime=7;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.leadWebDevRequirements));
        }
    }
    public void applyLeadSoftware(View view){
        if(compDocProgress==90&&seniorSoftwareExp>=50&&intelligence>=90&&charisma>=80){
            currentJob = getString(R.string.leadSoftwareDevJob);
            currentSalary = 64;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.leadSoftwareDevRequirements));
        }
    }
    public void applyLeadGraphic(View view){
        if(compDocProgress==90&&seniorGraphicExp>=50&&intelligence>=90&&charisma>=80){
            currentJob = getString(R.string.leadGraphicDesJob);
            currentSalary = 56;
            shiftTime=6;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.leadGraphicDesRequirements));
        }
    }
    public void applyDoctor(View view){
        // Doctor and surgeon share medDocProgress at exactly 90. The surgeon job additionally
        // needs 50 doctor experience.
        if(medDocProgress==90&&nurseExp>=60&&intelligence>=90&&charisma>=80&&constitution>=50){
            currentJob = getString(R.string.doctorJob);
            currentSalary = 65;
            shiftTime=9;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.doctorRequirements));
        }
    }
    public void applySurgeon(View view){
        if(medDocProgress==90&&doctorExp>=50&&intelligence>=120&&charisma>=100&&constitution>=100){
            currentJob = getString(R.string.surgeonJob);
            currentSalary = 90;
            shiftTime=10;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.surgeonRequirements));
        }
    }
    public void applyTvPresenter(View view){
        // TV presenter and oil tycoon have no course or experience requirement. They are gated
        // only by stats.
        if(intelligence>=120&&charisma>=300&&constitution>=150&&dexterity>=200){
            currentJob = getString(R.string.tvPresenterJob);
            currentSalary = 150;
            shiftTime=4;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.tvPresenterRequirements));
        }
    }
    public void applyOilTycoon(View view){
        if(intelligence>=200&&charisma>=300&&constitution>=200&&dexterity>=300){
            currentJob = getString(R.string.oilTycoonJob);
            currentSalary = 250;
            shiftTime=10;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.oilTycoonRequirements));
        }
    }
    //criminal
    public void applyPickpocket(View view){
        // Pickpocket needs only 10 intelligence and no item.
        if(intelligence>=10){
            currentJob = getString(R.string.pickpocketJob);
            currentSalary = 10;
            shiftTime=6;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.pickpocketRequirements));
        }
    }
    public void applyPettyThief(View view){
        // Petty thief, burglar and drug dealer require ownedKnife to be true, in addition to their
        // stat minimums.
        if(ownedKnife&&intelligence>=30&&dexterity>=30&&constitution>=20){
            currentJob = getString(R.string.pettyThiefJob);
            currentSalary = 14;
            shiftTime=6;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.pettyThiefRequirements));
        }
    }
    public void applyBurglar(View view){
        if(ownedKnife&&intelligence>=60&&dexterity>=50&&constitution>=40){
            currentJob = getString(R.string.burglarJob);
            currentSalary = 20;
            shiftTime=8;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.burglarRequirements));
        }
    }
    public void applyDrugDealer(View view){
        if(ownedKnife&&strength>=80&&charisma>=75&&intelligence>=75){
            currentJob = getString(R.string.drugDealerJob);
            currentSalary = 30;
            shiftTime=7;
            SingleButtonPopup("gotJob", "");
        }
        else{
            jobReqs(getString(R.string.drugDealerRequirements));
        }
    }

    // Crime job applications
    public void applyDrugFarmer(View view) {
        if (ownedGun && strength >= 100 && intelligence >= 100 && constitution >= 100) {
            // Job, salary and shift length are replaced together, so the previous job's pay and
            // shift length do not carry over.
            currentJob = getString(R.string.drugFarmerJob);
            currentSalary = 50;
            shiftTime = 8;
            SingleButtonPopup("gotJob", "");
        } else
            jobReqs(getString(R.string.drugFarmerRequirements));
    }

    public void applyConArtist(View view) {
        if (ownedCar && ownedFakeId && charisma >= 200 && intelligence >= 150 && strength >= 150) {
            currentJob = getString(R.string.conArtistJob);
            currentSalary = 100;
            shiftTime = 8;
            SingleButtonPopup("gotJob", "");
        } else
            jobReqs(getString(R.string.conArtistRequirements));
    }

    public void applyBankRobber(View view) {
        // The bank robber job needs four owned items plus strength and dexterity of at least 200,
        // intelligence of at least 150 and constitution of at least 100.
        if (ownedCar && ownedGun && ownedMask && ownedBulletProofVest && strength >= 200 && dexterity>= 200 && intelligence >= 150 && constitution >= 100) {
            currentJob = getString(R.string.bankRobberJob);
            currentSalary = 300;
            shiftTime = 6;
            SingleButtonPopup("gotJob", "");
        } else
            jobReqs(getString(R.string.bankRobberRequirements));
    }

    // Items available for purchase
    public void purchaseKnife(View view) {
        if (totalCash >= 100) {
            totalCash -= 100;
            ownedKnife = true;
        }
    }

    public void purchaseMask(View view) {
        if (totalCash >= 150) {
            totalCash -= 150;
            ownedMask = true;
        }
    }

    public void purchaseFakeId(View view) {
        if (totalCash >= 500) {
            totalCash -= 500;
            ownedFakeId = true;
        }
    }

    public void purchaseBulletproofVest(View view) {
        if (totalCash >= 800) {
            totalCash -= 800;
            ownedBulletProofVest = true;
        }
    }

    public void purchaseGun(View view) {
        if (totalCash >= 1000) {
            totalCash -= 1000;
            ownedGun = true;
        }
    }

    public void purchaseCar(View view) {
        if (totalCash >= 2000) {
            totalCash -= 2000;
            ownedCar = true;
        }
    }

    //Food Purchases
    public void eatSmallFood(View view) {
        // The full-hunger check only matches exactly maxHunger. Below that, the whole amount is
        // added, so hunger can go past the maximum.
        if (currentHunger == maxHunger) {
            SingleButtonPopup("statMax", "Hunger");
        } else if (totalCash >= 15) {
            // Price and hunger gain pair up across the food tiers: 15/20, 25/40, 40/60, 55/80,
            // 80/100.
            totalCash -= 15;
            currentHunger += 20;
        } else
            noCash();
    }

    public void eatMediumFood(View view) {
        if (currentHunger == maxHunger) {
            SingleButtonPopup("statMax", "Hunger");
        } else if (totalCash >= 25) {
            totalCash -= 25;
            currentHunger += 40;
        } else
            noCash();
    }

    public void eatLargeFood(View view) {
        if (currentHunger == maxHunger) {
            SingleButtonPopup("statMax", "Hunger");
        } else if (totalCash >= 40) {
            totalCash -= 40;
            currentHunger += 60;
        } else
            noCash();
    }

    public void eatAwesomeFood(View view) {
        if (currentHunger == maxHunger) {
            SingleButtonPopup("statMax", "Hunger");
        } else if (totalCash >= 55) {
            totalCash -= 55;
            currentHunger += 80;
        } else
            noCash();
    }

    public void eatSuperiorFood(View view) {
        if (currentHunger == maxHunger) {
            SingleButtonPopup("statMax", "Hunger");
        } else if (totalCash >= 80) {
            totalCash -= 80;
            currentHunger += 100;
        } else
            noCash();
    }

    // Sleep purchases and activities, free if you own a house
    public void haveQuickNap(View view) {
        if (currentEnergy == maxEnergy) {
            SingleButtonPopup("statMax", "Energy");
        } else if (ownedHouse) {
            currentEnergy += 20;
        } else if (totalCash >= 15) {
            totalCash -= 15;
            currentEnergy += 20;
        } else
            noCash();
    }

    public void haveSofaSurf(View view) {
        if (currentEnergy == maxEnergy) {
            SingleButtonPopup("statMax", "Energy");
        } else if (ownedHouse) {
            currentEnergy += 40;
        } else if (totalCash >= 25) {
            totalCash -= 25;
            currentEnergy += 40;
        } else
            noCash();
    }

    public void haveFullNightSleep(View view) {
        if (currentEnergy == maxEnergy) {
            SingleButtonPopup("statMax", "Energy");
        } else if (ownedHouse) {
            currentEnergy += 60;
        } else if (totalCash >= 40) {
            totalCash -= 40;
            currentEnergy += 60;
        } else
            noCash();
    }

    public void haveHotelRoom(View view) {
        if (currentEnergy == maxEnergy) {
            SingleButtonPopup("statMax", "Energy");
        } else if (ownedHouse) {
            currentEnergy += 80;
        } else if (totalCash >= 55) {
            totalCash -= 55;
            currentEnergy += 80;
        } else
            noCash();
    }

    public void haveLuxuryHotelRoom(View view) {
        if (currentEnergy == maxEnergy) {
            SingleButtonPopup("statMax", "Energy");
        } else if (ownedHouse) {
            currentEnergy += 100;
        } else if (totalCash >= 80) {
            totalCash -= 80;
            currentEnergy += 100;
        } else
            noCash();
    }

    // Hospital functions
    public void attendHospital(View view) {
        // A hospital visit costs a flat 60, however much health is missing, and always restores
        // health to full.
        if (currentHealth == maxHealth) {
            SingleButtonPopup("statMax", "Health");
        } else if (totalCash >= 60) {
            totalCash -= 60;
            currentHealth = maxHealth;
        } else
            noCash();
    }

    // School and qualification things
    public void enrolDriversLicense(View view) {
        // The finished check comes first, so a completed course never charges again or starts
        // another session. Twenty is the finished value for certificate courses.
        if (driversLicenseProgress == 20) {
            SingleButtonPopup("passed", "");
        } else if (enrolledDriversLicense == true) {
            // With hour = 1000 this is ((4000 / 1000) * 6) = 24 energy. The division is integer,
            // so any hour below 250 gives 0 and studying would cost nothing.
            energyRequired = (((hour * 4) / 1000) * 6);
            // Energy is only compared here, not subtracted. Starting the timer is the only effect
            // when enough energy is available.
            if (currentEnergy >= energyRequired) {
                // The counter is reset before the countdown starts so each study session counts
                // from zero rather than from where the last one stopped.
                i = 0;
                // Layouts are disabled before the timer starts, so no other action can be taken
                // while a session runs.
                DisableAllLayouts();
                drivers_license_timer.start();
            } else
                SingleButtonPopup("noEnergy", "");
        } else if (totalCash >= 2000) {
            totalCash -= 2000;
            enrolledDriversLicense = true;
            SingleButtonPopup("enrolled", "");
        } else
            noCash();
    }

    public void enrolMechanic(View view) {
        if (mechanicProgress == 20) {
            SingleButtonPopup("passed", "");
        } else if (enrolledMechanic == true) {
            energyRequired = (((hour * 4) / 1000) * 6);
            if (currentEnergy >= energyRequired) {
                i = 0;
                DisableAllLayouts();
                mechanic_timer.start();
            } else
                SingleButtonPopup("noEnergy", "");
        } else if (totalCash >= 2000) {
            totalCash -= 2000;
            enrolledMechanic = true;
            SingleButtonPopup("enrolled", "");
        } else
            noCash();
    }

    public void enrolMedTech(View view) {
        if (medTechProgress == 20) {
            SingleButtonPopup("passed", "");
        } else if (enrolledMedTech == true) {
            energyRequired = (((hour * 4) / 1000) * 6);
            if (currentEnergy >= energyRequired) {
                i = 0;
                DisableAllLayouts();
                med_tech_timer.start();
            } else
                SingleButtonPopup("noEnergy", "");
        } else if (totalCash >= 2000) {
            totalCash -= 2000;
            enrolledMedTech = true;
            SingleButtonPopup("enrolled", "");
        } else
            noCash();
    }

    /**
     * Bachelor-level courses finish at 40 progress. This one also needs a completed medical tech
     * certificate, which is progress of exactly 20, before it can be bought.
     */
    public void enrolMedicineBach(View view) {
        if (medBachProgress == 40) {
            SingleButtonPopup("passed", "");
        } else if (enrolledMedBach == true) {
            energyRequired = (((hour * 4) / 1000) * 6);
            if (currentEnergy >= energyRequired) {
                i = 0;
                DisableAllLayouts();
                med_bach_timer.start();
            } else
                SingleButtonPopup("noEnergy", "");
        } else if (medTechProgress == 20) {
            if (totalCash >= 5000) {
                totalCash -= 5000;
                enrolledMedBach = true;
                SingleButtonPopup("enrolled", "");
            } else
                noCash();
        } else
            qualReqs("Medical Tech Certification");
    }

    /**
     * Law, web, software and graphic bachelors have no prerequisite, only the 5000 fee.
     */
    public void enrolLawBach(View view) {
        if (lawBachProgress == 40) {
            SingleButtonPopup("passed", "");
        } else if (enrolledLawBach == true) {
            energyRequired = (((hour * 4) / 1000) * 6);
            if (currentEnergy >= energyRequired) {
                i = 0;
                DisableAllLayouts();
                law_bach_timer.start();
            } else
                SingleButtonPopup("noEnergy", "");
        } else if (totalCash >= 5000) {
            totalCash -= 5000;
            enrolledLawBach = true;
            SingleButtonPopup("enrolled", "");
        } else
            noCash();
    }

    public void enrolWebBach(View view) {
        if (webBachProgress == 40) {
            SingleButtonPopup("passed", "");
        } else if (enrolledWebBach == true) {
            energyRequired = (((hour * 4) / 1000) * 6);
            if (currentEnergy >= energyRequired) {
                i = 0;
                DisableAllLayouts();
                web_bach_timer.start();
            } else
                SingleButtonPopup("noEnergy", "");
        } else if (totalCash >= 5000) {
            totalCash -= 5000;
            enrolledWebBach = true;
            SingleButtonPopup("enrolled", "");
        } else
            noCash();
    }

    public void enrolSoftwareBach(View view) {
        if (softwareBachProgress == 40) {
            SingleButtonPopup("passed", "");
        } else if (enrolledSoftwareBach == true) {
            energyRequired = (((hour * 4) / 1000) * 6);
            if (currentEnergy >= energyRequired) {
                i = 0;
                DisableAllLayouts();
                software_bach_timer.start();
            } else
                SingleButtonPopup("noEnergy", "");
        } else if (totalCash >= 5000) {
            totalCash -= 5000;
            enrolledSoftwareBach = true;
            SingleButtonPopup("enrolled", "");
        } else
            noCash();
    }

    public void enrolGraphicBach(View view) {
        if (graphicBachProgress == 40) {
            SingleButtonPopup("passed", "");
        } else if (enrolledGraphicBach == true) {
            energyRequired = (((hour * 4) / 1000) * 6);
            if (currentEnergy >= energyRequired) {
                i = 0;
                DisableAllLayouts();
                graphic_bach_timer.start();
            } else
                SingleButtonPopup("noEnergy", "");
        } else if (totalCash >= 5000) {
            totalCash -= 5000;
            enrolledGraphicBach = true;
            SingleButtonPopup("enrolled", "");
        } else
            noCash();
    }

    /**
     * Masters courses finish at 60 and need the matching bachelors completed at exactly 40, with a
     * 15000 fee.
     */
    public void enrolLawMasters(View view) {
        if (lawMasterProgress == 60) {
            SingleButtonPopup("passed", "");
        } else if (enrolledLawMaster == true) {
            energyRequired = (((hour * 4) / 1000) * 6);
            if (currentEnergy >= energyRequired) {
                i = 0;
                DisableAllLayouts();
                law_masters_timer.start();
            } else
                SingleButtonPopup("noEnergy", "");
        } else if (lawBachProgress == 40) {
            if (totalCash >= 15000) {
                totalCash -= 15000;
                enrolledLawMaster = true;
                SingleButtonPopup("enrolled", "");
            } else
                noCash();
        } else
            qualReqs("Law Bachelors Degree");
    }

    public void enrolWebMasters(View view) {
        if (webMasterProgress == 60) {
            SingleButtonPopup("passed", "");
        } else if (enrolledWebMaster == true) {
            energyRequired = (((hour * 4) / 1000) * 6);
            if (currentEnergy >= energyRequired) {
                i = 0;
                DisableAllLayouts();
                web_masters_timer.start();
            } else
                SingleButtonPopup("noEnergy", "");
        } else if (webBachProgress == 40) {
            if (totalCash >= 15000) {
                totalCash -= 15000;
                enrolledWebMaster = true;
                SingleButtonPopup("enrolled", "");
            } else
                noCash();
        } else
            qualReqs("Web Bachelors Degree");
    }

    public void enrolSoftwareMasters(View view) {
        if (softwareMasterProgress == 60) {
            SingleButtonPopup("passed", "");
        } else if (enrolledSoftwareMaster == true) {
            energyRequired = (((hour * 4) / 1000) * 6);
            if (currentEnergy >= energyRequired) {
                i = 0;
                DisableAllLayouts();
                software_masters_timer.start();
            } else
                SingleButtonPopup("noEnergy", "");
        } else if (softwareBachProgress == 40) {
            if (totalCash >= 15000) {
                totalCash -= 15000;
                enrolledSoftwareMaster = true;
                SingleButtonPopup("enrolled", "");
            } else
                noCash();
        } else
            qualReqs("Software Bachelors Degree");
    }

    public void enrolGraphicMasters(View view) {
        if (graphicMasterProgress == 60) {
            SingleButtonPopup("passed", "");
        } else if (enrolledGraphicMaster == true) {
            energyRequired = (((hour * 4) / 1000) * 6);
            if (currentEnergy >= energyRequired) {
                i = 0;
                DisableAllLayouts();
                graphic_masters_timer.start();
            } else
                SingleButtonPopup("noEnergy", "");
        } else if (graphicBachProgress == 40) {
            if (totalCash >= 15000) {
                totalCash -= 15000;
                enrolledGraphicMaster = true;
                SingleButtonPopup("enrolled", "");
            } else
                noCash();
        } else
            qualReqs("Graphic Design Bachelors Degree");
    }

    /**
     * Doctorates finish at 90 and cost 30000. Medicine needs the medicine bachelors, while law
     * needs the law masters.
     */
    public void enrolMedicineDoctorate(View view) {
        if (medDocProgress == 90) {
            SingleButtonPopup("passed", "");
        } else if (enrolledMedDoc == true) {
            energyRequired = (((hour * 4) / 1000) * 6);
            if (currentEnergy >= energyRequired) {
                i = 0;
                DisableAllLayouts();
                medicine_doc_timer.start();
            } else
                SingleButtonPopup("noEnergy", "");
        } else if (medBachProgress == 40) {
            if (totalCash >= 30000) {
                totalCash -= 30000;
                enrolledMedDoc = true;
                SingleButtonPopup("enrolled", "");
            } else
                noCash();
        } else
            qualReqs("Medicine Bachelors Degree");
    }

    public void enrolLawDoctorate(View view) {
        if (lawDocProgress == 90) {
            SingleButtonPopup("passed", "");
        } else if (enrolledLawDoc == true) {
            energyRequired = (((hour * 4) / 1000) * 6);
            if (currentEnergy >= energyRequired) {
                i = 0;
                DisableAllLayouts();
                law_doc_timer.start();
            } else
                SingleButtonPopup("noEnergy", "");
        } else if (lawMasterProgress == 60) {
            if (totalCash >= 30000) {
                totalCash -= 30000;
                enrolledLawDoc = true;
                SingleButtonPopup("enrolled", "");
            } else
                noCash();
        } else
            qualReqs("Law Masters Degree");
    }

    /**
     * The computer science doctorate accepts any one of the three finished masters degrees: web,
     * software or graphic.
     */
    public void enrolComputerScience(View view) {
        if (compDocProgress == 90) {
            SingleButtonPopup("passed", "");
        } else if (enrolledCompDoc == true) {
            energyRequired = (((hour * 4) / 1000) * 6);
            if (currentEnergy >= energyRequired) {
                i = 0;
                DisableAllLayouts();
                comp_doc_timer.start();
            } else
                SingleButtonPopup("noEnergy", "");
        } else if (webMasterProgress == 60 || softwareMasterProgress == 60 || graphicMasterProgress == 60) {
            if (totalCash >= 30000) {
                totalCash -= 30000;
                enrolledCompDoc = true;
                SingleButtonPopup("enrolled", "");
            } else
                noCash();
        } else
            qualReqs("Web Masters Degree, Software Masters Degree or Graphic Masters Degree");
    }
    public void Movies(View v) {
        Random rng = new Random();

        DisableAllLayouts();
        showingRandom = true;

        twoButtonPopup.setVisibility(View.VISIBLE);
        tbPopupTitle.setText(getString(R.string.friendsMovies));
        tbPopupMessage.setText(getString(R.string.friendsMoviesMessage, movieNames[rng.nextInt(movieNames.length)]));

        tbPopupButtonNegative.setText(getString(R.string.proposeNo));
        tbPopupButtonPositive.setText(getString(R.string.proposeYes));

        tbPopupButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;
            }
        });
        tbPopupButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;
                if (GotCash(25)) {
                    totalCash -= 25;
                    happinessValue += 3;
                    socialValue += 3;

                    socialFriends += 1;
                    ShowStatChanges(getString(R.string.friendsMoviesConfirm),
                            "+3",
                            "0",
                            "+" + 3,
                            "0",
                            "0",
                            "0",
                            "0",
                            "0",
                            "0",
                            "0");
                } else {
                    noCash();
                }
            }
        });
    }

    public void Pub(View v) {
        DisableAllLayouts();
        showingRandom = true;

        twoButtonPopup.setVisibility(View.VISIBLE);
        tbPopupTitle.setText(getString(R.string.friendsPub));
        tbPopupMessage.setText(getString(R.string.friendsPubMessage));

        tbPopupButtonNegative.setText(getString(R.string.proposeNo));
        tbPopupButtonPositive.setText(getString(R.string.proposeYes));

        tbPopupButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;
            }
        });
        tbPopupButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;
                if (GotCash(30)) {
                    totalCash -= 30;
                    happinessValue += 3;
                    socialValue += 3;

                    socialFriends += 1;
                    smartsValue -= 3;
                    ShowStatChanges(getString(R.string.friendsPubConfirm),
                            "+3",
                            "0",
                            "+" + 3,
                            "0",
                            "0",
                            "0",
                            "0",
                            "0",
                            "-3",
                            "0");
                } else {
                    noCash();
                }
            }
        });
    }

    public void Shopping(View v) {
        DisableAllLayouts();
        showingRandom = true;

        twoButtonPopup.setVisibility(View.VISIBLE);
        tbPopupTitle.setText(getString(R.string.friendsShoppingChoice));
        tbPopupMessage.setText(getString(R.string.friendsShoppingChoiceMessage));

        tbPopupButtonNegative.setText(getString(R.string.proposeNo));
        tbPopupButtonPositive.setText(getString(R.string.proposeYes));

        tbPopupButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;
            }
        });
        tbPopupButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;

                if (GotCash(100)) {
                    totalCash -= 100;
                    happinessValue += 4;
                    socialValue += 4;

                    socialFriends += 2;
                    ShowStatChanges(getString(R.string.friendsShoppingChoiceConfirm),
                            "+4",
                            "0",
                            "+" + 4,
                            "0",
                            "0",
                            "0",
                            "0",
                            "0",
                            "0",
                            "0");
                } else {
                    noCash();
                }
            }
        });
    }

    public void HangOut(View v) {
        DisableAllLayouts();
        showingRandom = true;

        twoButtonPopup.setVisibility(View.VISIBLE);
        tbPopupTitle.setText(getString(R.string.friendsHangOut));
        tbPopupMessage.setText(getString(R.string.friendsHangOutMessage));

        tbPopupButtonNegative.setText(getString(R.string.proposeNo));
        tbPopupButtonPositive.setText(getString(R.string.proposeYes));

        tbPopupButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;
            }
        });
        tbPopupButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;
                if (currentEnergy >= 30) {
                    currentEnergy -= 30;
                    happinessValue += 3;
                    socialValue += 3;

                    ShowStatChanges(getString(R.string.friendsHangOutConfirm),
                            "+3",
                            "0",
                            "+" + 3,
                            "0",
                            "0",
                            "0",
                            "0",
                            "0",
                            "0",
                            "0");
                } else {
                    SingleButtonPopup("noEnergy", "");
                }
            }
        });
    }

    public void FamilyMovies(View v) {
        Random rng = new Random();

        DisableAllLayouts();
        showingRandom = true;

        twoButtonPopup.setVisibility(View.VISIBLE);
        tbPopupTitle.setText(getString(R.string.familyMovies));
        tbPopupMessage.setText(getString(R.string.familyMoviesMessage, movieNames[rng.nextInt(movieNames.length)]));

        tbPopupButtonNegative.setText(getString(R.string.proposeNo));
        tbPopupButtonPositive.setText(getString(R.string.proposeYes));

        tbPopupButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;
            }
        });
        tbPopupButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;
                if (GotCash(25)) {
                    totalCash -= 25;
                    happinessValue += 3;
                    familyValue += 3;

                    goodValue += 3;
                    ShowStatChanges(getString(R.string.familyMoviesConfirm),
                            "+3",
                            "+3",
                            "0",
                            "0",
                            "+3",
                            "0",
                            "0",
                            "0",
                            "0",
                            "0");
                } else {
                    noCash();
                }
            }
        });
    }

    public void FamilyDayOut(View v) {
        DisableAllLayouts();
        showingRandom = true;

        twoButtonPopup.setVisibility(View.VISIBLE);
        tbPopupTitle.setText(getString(R.string.familyDayOut));
        tbPopupMessage.setText(getString(R.string.familyDayOutMessage));

        tbPopupButtonNegative.setText(getString(R.string.proposeNo));
        tbPopupButtonPositive.setText(getString(R.string.proposeYes));

        tbPopupButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;
            }
        });
        tbPopupButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;
                if (GotCash(40)) {
                    totalCash -= 40;
                    happinessValue += 4;
                    familyValue += 4;

                    goodValue += 4;
                    ShowStatChanges(getString(R.string.familyDayOutConfirm),
                            "+4",
                            "+4",
                            "0",
                            "0",
                            "+4",
                            "0",
                            "0",
                            "0",
                            "0",
                            "0");
                } else {
                    noCash();
                }
            }
        });
    }

    public void FamilyTime(View v) {
        DisableAllLayouts();
        showingRandom = true;

        twoButtonPopup.setVisibility(View.VISIBLE);
        tbPopupTitle.setText(getString(R.string.familyTime));
        tbPopupMessage.setText(getString(R.string.familyTimeMessage));

        tbPopupButtonNegative.setText(getString(R.string.proposeNo));
        tbPopupButtonPositive.setText(getString(R.string.proposeYes));

        tbPopupButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;
            }
        });
        tbPopupButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;

                if (currentEnergy >= 30) {
                    currentEnergy -= 30;
                    happinessValue += 5;
                    familyValue += 5;

                    goodValue += 5;
                    ShowStatChanges(getString(R.string.familyTimeConfirm),
                            "+5",
                            "+5",
                            "0",
                            "0",
                            "+5",
                            "0",
                            "0",
                            "0",
                            "0",
                            "0");
                } else {
                    SingleButtonPopup("noEnergy", "");
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String sku = purchase.getSku();

                    switch (sku) {
                        case "small_cash":
                            totalCash += 1000;
                            break;
                        case "medium_cash":
                            totalCash += 2000;
                            break;
                        case "large_cash":
                            totalCash += 5000;
                            break;
                        case "xlarge_cash":
                            totalCash += 10000;
                            break;
                        case "xxlarge_cash":
                            totalCash += 20000;
                            break;
                        case "xxxlarge_cash":
                            totalCash += 50000;
                            break;
                        case "massive_cash":
                            totalCash += 200000;
                            break;
                        case "small_multiplier":
                            multiplier += 1;
                            break;
                        case "medium_multiplier":
                            multiplier += 2;
                            break;
                        case "large_multiplier":
                            multiplier += 5;
                            break;
                        case "xlarge_multiplier":
                            multiplier += 10;
                            break;
                        case "january_special_offer":
                            totalCash += 50000;
                            multiplier += 10;
                            break;
                    }

                    Toast.makeText(this, "Purchased, order ID is \n" + purchase.getOrderId(), Toast.LENGTH_LONG).show();
                    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                Log.e("Billing", "Purchase Acknowledged");
                            }
                        }
                    };

                    ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                Log.e("Billing", "Purchase Consumed");
                            } else {
                                Log.e("Billing", "Not consumed, not sure why");
                            }
                        }
                    };
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().
                            setPurchaseToken(purchase.getPurchaseToken()).build();
                    billingClient.acknowledgePurchase(params, acknowledgePurchaseResponseListener);

                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    billingClient.consumeAsync(consumeParams, consumeResponseListener);
                }
            }
        }
    }

    public void googlePlay(View v) {
        // Google Play Code start
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.torverio.ajrbe.lifesimulator2")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.torverio.ajrbe.lifesimulator2")));
        }
        // Google Play Code end
    }

    public void facebook(View v) {
        String url = "https://www.facebook.com/samplestudio/";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);

        likedFacebookBusinessPage = true;

        // Hide the facebook promo
        HideView(facebookLikeLl);
    }

    public void restartGame(View v) {
        restartConfirm();
    }

    public void redeemCode(View view) {

        String enteredCode = codeEntry.getText().toString();
        if (enteredCode.equals(getString(R.string.currentRedeemCode))) {
            // Correct Code
            if (cash5k) {
                // Already redeemed code
                SingleButtonPopup("codeRedeemed", "");
            } else {
                // Not redeemed already
                totalCash += 5000;
                cash5k = true;
                gotCashTwo();
            }
        } else {
            // Incorrect Code
            invalidCode();
        }
    }

    // Save progress pop-up (it saves the progress before it too)
    public void saveProgress(View view) {
        SaveSharedPrefs();
        progressSaved();
    }

    private void DisableAllLayouts() {
        disableLayout(currentView);
        disableLayout(topNavi);
        disableLayout(bottomNavi);
    }

    private void EnableAllLayouts() {
        enableLayout(currentView);
        enableLayout(topNavi);
        enableLayout(bottomNavi);
    }

    public void endRelationship(View v) {
        if (!relationship_status.equals(getString(R.string.single))) {
            endRelConfirmation();
        }
    }

    public void Propose(View v) {
        DisableAllLayouts();
        showingRandom = true;

        twoButtonPopup.setVisibility(View.VISIBLE);
        tbPopupTitle.setText(getString(R.string.proposeTitle));
        tbPopupMessage.setText(getString(R.string.proposalMessage, (currentSalary * shiftTime * 12)));

        tbPopupButtonNegative.setText(getString(R.string.proposeNo));
        tbPopupButtonPositive.setText(getString(R.string.proposeYes));

        tbPopupButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;
            }
        });
        tbPopupButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;

                if (totalCash >= (currentSalary * shiftTime * 12)) {
                    // Have enough money

                    // Love stat decides yes or no
                    if (loveValue >= 40) {
                        totalCash -= (currentSalary * shiftTime * 12);
                        ShowRandomEvent(getString(R.string.sheSaidYes));
                    } else {
                        ShowRandomEvent(getString(R.string.sheSaidNo));
                    }
                } else {
                    // Don't have enough money
                    noCash();
                }
            }
        });
    }

    public void TreatPartner(View v) {
        DisableAllLayouts();
        showingRandom = true;
        twoButtonPopup.setVisibility(View.VISIBLE);
        tbPopupTitle.setText(getString(R.string.treat_partner));

        tbPopupMessage.setText(getString(R.string.treat_partner_message));

        tbPopupButtonNegative.setText(getString(R.string.proposeNo));
        tbPopupButtonPositive.setText(getString(R.string.proposeYes));

        tbPopupButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;
            }
        });
        tbPopupButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonPopup.setVisibility(View.GONE);
                EnableAllLayouts();
                showingRandom = false;
                if (GotCash(100)) {
                    totalCash -= 100;
                    loveValue += 3;
                    happinessValue += 3;

                    ShowStatChanges(getString(R.string.treat_partner_confirm),
                            "+3",
                            "0",
                            "0",
                            "+3",
                            "0",
                            "0",
                            "0",
                            "0",
                            "0",
                            "0");
                } else {
                    noCash();
                }
            }
        });
    }
    public void startBusiness(View v) {
        if (totalCash >= 50000) {
            totalCash -= 50000;
            ownedBusiness = true;
            BusinessThread();
        } else {
            noCash();
        }
    }

    public void upgradeCash(View view) {
        if (totalCash >= cashUpgradeCost) {
            totalCash -= cashUpgradeCost;
            autoCash += 50;
            cashUpgradeCost = cashUpgradeCost * 3;
        } else {
            noCash();
        }
    }

    /**
     * Each upgrade costs triple the last (1000, 3000, 9000, ...) and takes 200 from
     * businessPayoutDelay. Upgrades are refused once businessPayoutDelay is 5000 or less, so from the
     * starting 15000 at most 50 can be bought.
     */
    public void upgradeTime(View view) {

        if (totalCash >= timeUpgradeCost) {
            // This check comes after the cash check, so a player who can't afford the upgrade sees
            // the no-cash popup rather than the maxed popup.
            if (businessPayoutDelay <= 5000){
                SingleButtonPopup("maxTime", "");
            }
            else {
                // Both balances and the next price change together, and only on this branch. A
                // refused upgrade leaves every value as it was.
                totalCash = totalCash - timeUpgradeCost;
                businessPayoutDelay = businessPayoutDelay - 200;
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
            // An amount that does not parse moves nothing, rather than the last amount again.
            withdrawAmount = 0;
        }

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
            depositAmount = 0;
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
     * Puts every field of the current life back to its declared starting value; purchases, redeemed
     * codes and the tutorial flag carry over. A new game field must be added here too, or it will
     * carry over into the next life.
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
        // The starting payout delay of 15000 sets the limit on time upgrades in upgradeTime.
        businessPayoutDelay = 15000;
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
        socialFriends = 0;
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

    //Disables a view and all of its descendants
    private static void disableLayout(ViewGroup group){
        group.setEnabled(false);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only ViewGroups can have children, so they recurse; leaf views are switched off
            // directly.
            if (child instanceof ViewGroup) {
                disableLayout((ViewGroup) child);
            } else {
                child.setEnabled(false);
            }
        }
    }

    //Enables a view and all of its descendants
    private static void enableLayout(ViewGroup group){
        group.setEnabled(true);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                enableLayout((ViewGroup) child);
            } else {
                child.setEnabled(true);
            }
        }
    }
    
    /**
     * Writes the whole game state in a single editor transaction. A field with no put here is not
     * kept across restarts.
     */
    private void SaveSharedPrefs(){

        // The save moment is recorded as wall-clock milliseconds, so any elapsed time worked out
        // from it later follows changes to the device clock, not only real time passed.
        endingTime = System.currentTimeMillis();
        // All game state is kept in the one private preferences file named "stats"; anything that
        // reads the save has to open this same name or it will see an empty file and default
        // values.
        SharedPreferences app_prefs = getSharedPreferences("stats", MODE_PRIVATE);
        // Every put below goes into this one editor and only takes effect at the apply call at the
        // end, so a save either lands with all its fields or, if the process dies first, with none
        // of them.
        SharedPreferences.Editor editor = app_prefs.edit();

        // Each key string is the contract with whatever reads the save back; renaming a key here
        // without doing the same on the reading side silently resets that stat to its read
        // default.
        editor.putLong("endingTime", endingTime);

        editor.putInt("maxHealth", maxHealth);

        editor.putInt("currentHealth", currentHealth);

        editor.putInt("maxEnergy", maxEnergy);

        editor.putInt("currentEnergy", currentEnergy);

        editor.putInt("maxHunger", maxHunger);

        editor.putInt("currentHunger", currentHunger);

        editor.putString("currentJob", currentJob);

        editor.putInt("shiftTime", shiftTime);

        editor.putInt("currentSalary", currentSalary);

        editor.putInt("totalCash", totalCash);

        editor.putInt("strength", strength);

        editor.putInt("intelligence", intelligence);
        editor.putInt("charisma", charisma);

        editor.putInt("constitution", constitution);

        editor.putInt("dexterity", dexterity);

        // The gender is written under the key "myGender", not under the field's own name; any
        // reader must use this key.
        editor.putString("myGender", charGender);
        // The order of these puts has no effect on the stored result, since preferences are keyed
        // by name.
        editor.putInt("dishwasherExp", dishwasherExp);
        editor.putInt("burgerExp", burgerExp);
        editor.putInt("storeAssistExp", storeAssistExp);
        editor.putInt("deliveryExp", deliveryExp);
        editor.putInt("securityExp",securityExp);
        editor.putInt("waitorExp", waitorExp);
        editor.putInt("prepExp",prepExp);
        editor.putInt("assistManagerExp", assistManagerExp);
        editor.putInt("taxiExp",taxiExp);
        editor.putInt("comSupportExp",comSupportExp);
        editor.putInt("restFloorExp", restFloorExp);
        editor.putInt("sousExp", sousExp);
        editor.putInt("storeManagerExp", storeManagerExp);
        editor.putInt("limoExp", limoExp);
        editor.putInt("policeExp", policeExp);
        editor.putInt("restGeneralExp", restGeneralExp);
        editor.putInt("chefExp", chefExp);
        editor.putInt("storeGeneralExp", storeGeneralExp);
        editor.putInt("chauffeurExp", chauffeurExp);
        editor.putInt("aruExp",aruExp);
        editor.putBoolean("enrolledDriversLicense", enrolledDriversLicense);
        editor.putBoolean("enrolledMechanic", enrolledMechanic);
        editor.putBoolean("enrolledMedTech", enrolledMedTech);
        editor.putBoolean("enrolledMedBach", enrolledMedBach);
        editor.putBoolean("enrolledLawBach", enrolledLawBach);
        editor.putBoolean("enrolledWebBach", enrolledWebBach);
        editor.putBoolean("enrolledSoftwareBach", enrolledSoftwareBach);
        editor.putBoolean("enrolledGraphicBach", enrolledGraphicBach);
        editor.putBoolean("enrolledBusinessBach", enrolledBusinessBach);
        editor.putBoolean("enrolledLawMaster", enrolledLawMaster);
        editor.putBoolean("enrolledBusinessMaster", enrolledBusinessMaster);
        editor.putBoolean("enrolledWebMaster", enrolledWebMaster);
        editor.putBoolean("enrolledSoftwareMaster", enrolledSoftwareMaster);
        editor.putBoolean("enrolledGraphicMaster", enrolledGraphicMaster);
        editor.putBoolean("enrolledMedDoc", enrolledMedDoc);
        editor.putBoolean("enrolledLawDoc", enrolledLawDoc);
        editor.putBoolean("enrolledBusinessDoc", enrolledBusinessDoc);
        editor.putBoolean("enrolledCompDoc", enrolledCompDoc);
        editor.putInt("driversLicenseProgress", driversLicenseProgress);
        editor.putInt("mechanicProgress", mechanicProgress);
        editor.putInt("medTechProgress", medTechProgress);
        editor.putInt("medBachProgress", medBachProgress);
        editor.putInt("lawBachProgress", lawBachProgress);
        editor.putInt("webBachProgress", webBachProgress);
        editor.putInt("softwareBachProgress", softwareBachProgress);
        editor.putInt("graphicBachProgress", graphicBachProgress);
        editor.putInt("businessBachProgress", businessBachProgress);
        editor.putInt("lawMasterProgress", lawMasterProgress);
        editor.putInt("businessMasterProgress", businessMasterProgress);
        editor.putInt("webMasterProgress", webMasterProgress);
        editor.putInt("softwareMasterProgress", softwareMasterProgress);
        editor.putInt("graphicMasterProgress", graphicMasterProgress);
        editor.putInt("medDocProgress", medDocProgress);
        editor.putInt("lawDocProgress", lawDocProgress);
        editor.putInt("businessDocProgress", businessDocProgress);
        editor.putInt("compDocProgress", compDocProgress);
        // The multiplier is stored as a plain int alongside the stats it scales, so a restored
        // save keeps the same rate.
        editor.putInt("multiplier", multiplier);
        editor.putInt("currentJobExp", currentJobExp);
        editor.putInt("mechanicExp", mechanicExp);
        editor.putInt("medTechExp", medTechExp);
        editor.putInt("nurseExp", nurseExp);
        editor.putInt("traineeLawyerExp", traineeLawyerExp);
        editor.putInt("juniorWebExp", juniorWebExp);
        editor.putInt("juniorSoftwareExp", juniorSoftwareExp);
        editor.putInt("juniorGraphicExp", juniorGraphicExp);
        editor.putInt("defenceLawyerExp", defenceLawyerExp);
        editor.putInt("seniorWebExp", seniorWebExp);
        editor.putInt("seniorSoftwareExp", seniorSoftwareExp);
        editor.putInt("seniorGraphicExp", seniorGraphicExp);
        editor.putInt("judgeExp", judgeExp);
        editor.putInt("leadWebExp", leadWebExp);
        editor.putInt("leadSoftwareExp", leadSoftwareExp);
        editor.putInt("leadGraphicExp", leadGraphicExp);
        editor.putInt("doctorExp", doctorExp);
        editor.putInt("surgeonExp", surgeonExp);
        editor.putInt("tvPresenterExp", tvPresenterExp);
        editor.putInt("oilTycoonExp", oilTycoonExp);

        // Two separate ad flags are kept, noAds here and removeAds further down; they are stored
        // under separate keys and neither is derived from the other.
        editor.putBoolean("noAds",noAds);

        editor.putInt("autoEnergy", autoEnergy);
        editor.putInt("autoHunger", autoHunger);

        editor.putInt("bankValue", bankValue);

        editor.putInt("businessCash", businessPayoutDelay);

        editor.putInt("autoCash", autoCash);

        editor.putInt("cashUpgradeCost", cashUpgradeCost);
        editor.putInt("timeUpgradeCost", timeUpgradeCost);

        editor.putInt("businessEarnings",businessEarnings);

        editor.putBoolean("ownedBusiness", ownedBusiness);

        editor.putString("relationship_status", relationship_status);

        editor.putBoolean("quickCashRedeemed", quickCashRedeemed);

        // These one-time flags are what keep their rewards from being granted again after a
        // restart; dropping one from the save would let that reward be claimed again.
        editor.putBoolean("twokay", twokay);
        editor.putBoolean("givecash", givecash);
        editor.putBoolean("cash5k", cash5k);

        editor.putBoolean("ownedHouse",ownedHouse);

        editor.putBoolean("removeAds", removeAds);
        //Crime
        editor.putBoolean("ownedKnife", ownedKnife);
        editor.putBoolean("ownedMask", ownedMask);
        editor.putBoolean("ownedGun", ownedGun);
        editor.putBoolean("ownedCar", ownedCar);
        editor.putBoolean("ownedBulletProofVest", ownedBulletProofVest);
        editor.putBoolean("ownedFakeId",ownedFakeId);

        editor.putInt("pickpocketExp", pickpocketExp);
        editor.putInt("pettyThiefExp", pettyThiefExp);
        editor.putInt("burglarExp", burglarExp);
        editor.putInt("drugDealerExp", drugDealerExp);
        editor.putInt("drugFarmerExp", drugFarmerExp);
        editor.putInt("conArtistExp", conArtistExp);
        editor.putInt("bankRobberExp", bankRobberExp);

        // As with the one-time rewards above, these flags are written so the same bonus is not
        // offered again after a reload.
        editor.putBoolean("ratedOnGp", ratedOnGp);
        editor.putBoolean("likedFacebookAppPage", likedFacebookAppPage);
        editor.putBoolean("likedFacebookBusinessPage", likedFacebookBusinessPage);

        editor.putInt("happinessValue", happinessValue);
        editor.putInt("familyValue", familyValue);
        editor.putInt("loveValue", loveValue);
        editor.putInt("socialValue", socialValue);
        editor.putInt("goodValue", goodValue);
        editor.putInt("badValue", badValue);
        editor.putInt("lawAbidingValue", lawAbidingValue);
        editor.putInt("villainValue", villainValue);
        editor.putInt("selfLoveValue", selfLoveValue);
        editor.putInt("smartsValue", smartsValue);
        editor.putInt("socialFriends", socialFriends);

        editor.putBoolean("disownedFamily",disownedFamily);

        editor.putBoolean("seenTutorial", seenTutorial);
        
        // apply() updates the in-memory preferences at once and writes to disk in the background
        // without returning a result, so a failed write is not reported here.
        editor.apply();
    }

    // Shared Preferences
    private void LoadSharedPreferences() {
        // Mode 0 is Context.MODE_PRIVATE. The file name "stats" and every key string below must
        // match the code that writes these values, or the load silently falls back to defaults.
        SharedPreferences savedStats = getSharedPreferences("stats", 0);

        // Timing Stuff
        endingTime = savedStats.getLong("endingTime", endingTime);

        // health
        maxHealth = savedStats.getInt("maxHealth", maxHealth);
        // Each default is the field's current value, so a key that was never saved keeps the
        // initializer from the declaration. This method relies on field initializers having run
        // first, which they always have inside an instance method.
        currentHealth = savedStats.getInt("currentHealth", currentHealth);

        // Energy
        maxEnergy = savedStats.getInt("maxEnergy", maxEnergy);
        currentEnergy = savedStats.getInt("currentEnergy", currentEnergy);

        // Hunger
        maxHunger = savedStats.getInt("maxHunger", maxHunger);
        currentHunger = savedStats.getInt("currentHunger", currentHunger);

        // Job Stuff
        currentJob = savedStats.getString("currentJob", currentJob);
        shiftTime = savedStats.getInt("shiftTime", shiftTime);
        currentSalary = savedStats.getInt("currentSalary", currentSalary);
        // totalCash and the other money values are ints. Amounts beyond about 2.1 billion cannot
        // be held here and would wrap to negative if added past that limit.
        totalCash = savedStats.getInt("totalCash", totalCash);

        // Attributes
        strength = savedStats.getInt("strength", strength);
        intelligence = savedStats.getInt("intelligence", intelligence);
        charisma = savedStats.getInt("charisma", charisma);
        constitution = savedStats.getInt("constitution", constitution);
        dexterity = savedStats.getInt("dexterity", dexterity);

        // Character Stuff
        charGender = savedStats.getString("myGender", charGender);

        // Job experience levels
        dishwasherExp = savedStats.getInt("dishwasherExp", dishwasherExp);
        burgerExp = savedStats.getInt("burgerExp", burgerExp);
        storeAssistExp = savedStats.getInt("storeAssistExp", storeAssistExp);
        deliveryExp = savedStats.getInt("deliveryExp", deliveryExp);
        securityExp = savedStats.getInt("securityExp", securityExp);
        waitorExp = savedStats.getInt("waitorExp", waitorExp);
        prepExp = savedStats.getInt("prepExp", prepExp);
        assistManagerExp = savedStats.getInt("assistManagerExp", assistManagerExp);
        taxiExp = savedStats.getInt("taxiExp", taxiExp);
        comSupportExp = savedStats.getInt("comSupportExp", comSupportExp);
        restFloorExp = savedStats.getInt("restFloorExp", restFloorExp);
        sousExp = savedStats.getInt("sousExp", sousExp);
        storeManagerExp = savedStats.getInt("storeManagerExp", storeManagerExp);
        limoExp = savedStats.getInt("limoExp", limoExp);
        policeExp = savedStats.getInt("policeExp", policeExp);
        restGeneralExp = savedStats.getInt("restGeneralExp", restGeneralExp);
        chefExp = savedStats.getInt("chefExp", chefExp);
        storeGeneralExp = savedStats.getInt("storeGeneralExp", storeGeneralExp);
        chauffeurExp = savedStats.getInt("chauffeurExp", chauffeurExp);
        aruExp = savedStats.getInt("aruExp", aruExp);


        // Education
        enrolledDriversLicense = savedStats.getBoolean("enrolledDriversLicense", enrolledDriversLicense);
        enrolledMechanic = savedStats.getBoolean("enrolledMechanic", enrolledMechanic);
        enrolledMedTech = savedStats.getBoolean("enrolledMedTech", enrolledMedTech);
        enrolledMedBach = savedStats.getBoolean("enrolledMedBach", enrolledMedBach);
        enrolledLawBach = savedStats.getBoolean("enrolledLawBach", enrolledLawBach);
        enrolledWebBach = savedStats.getBoolean("enrolledWebBach", enrolledWebBach);
        enrolledSoftwareBach = savedStats.getBoolean("enrolledSoftwareBach", enrolledSoftwareBach);
        enrolledGraphicBach = savedStats.getBoolean("enrolledGraphicBach", enrolledGraphicBach);
        enrolledBusinessBach = savedStats.getBoolean("enrolledBusinessBach", enrolledBusinessBach);
        enrolledLawMaster = savedStats.getBoolean("enrolledLawMaster", enrolledLawMaster);
        enrolledBusinessMaster = savedStats.getBoolean("enrolledBusinessMaster", enrolledBusinessMaster);
        enrolledWebMaster = savedStats.getBoolean("enrolledWebMaster", enrolledWebMaster);
        enrolledSoftwareMaster = savedStats.getBoolean("enrolledSoftwareMaster", enrolledSoftwareMaster);
        enrolledGraphicMaster = savedStats.getBoolean("enrolledGraphicMaster", enrolledGraphicMaster);
        enrolledMedDoc = savedStats.getBoolean("enrolledMedDoc", enrolledMedDoc);
        enrolledLawDoc = savedStats.getBoolean("enrolledLawDoc", enrolledLawDoc);
        enrolledBusinessDoc = savedStats.getBoolean("enrolledBusinessDoc", enrolledBusinessDoc);
        enrolledCompDoc = savedStats.getBoolean("enrolledCompDoc", enrolledCompDoc);

        // Education Progress
        driversLicenseProgress = savedStats.getInt("driversLicenseProgress", driversLicenseProgress);
        mechanicProgress = savedStats.getInt("mechanicProgress", mechanicProgress);
        medTechProgress = savedStats.getInt("medTechProgress", medTechProgress);
        medBachProgress = savedStats.getInt("medBachProgress", medBachProgress);
        lawBachProgress = savedStats.getInt("lawBachProgress", lawBachProgress);
        webBachProgress = savedStats.getInt("webBachProgress", webBachProgress);
        softwareBachProgress = savedStats.getInt("softwareBachProgress", softwareBachProgress);
        graphicBachProgress = savedStats.getInt("graphicBachProgress", graphicBachProgress);
        businessBachProgress = savedStats.getInt("businessBachProgress", businessBachProgress);
        lawMasterProgress = savedStats.getInt("lawMasterProgress", lawMasterProgress);
        businessMasterProgress = savedStats.getInt("businessMasterProgress", businessMasterProgress);
        webMasterProgress = savedStats.getInt("webMasterProgress", webMasterProgress);
        softwareMasterProgress = savedStats.getInt("softwareMasterProgress", softwareMasterProgress);
        graphicMasterProgress = savedStats.getInt("graphicMasterProgress", graphicMasterProgress);
        medDocProgress = savedStats.getInt("medDocProgress", medDocProgress);
        lawDocProgress = savedStats.getInt("lawDocProgress", lawDocProgress);
        businessDocProgress = savedStats.getInt("businessDocProgress", businessDocProgress);
        compDocProgress = savedStats.getInt("compDocProgress", compDocProgress);

        // Multiplier Stuff
        multiplier = savedStats.getInt("multiplier", multiplier);

        // current Job EXP
        currentJobExp = savedStats.getInt("currentJobExp", currentJobExp);

        //  Blue Collar Job EXP
        mechanicExp = savedStats.getInt("mechanicExp", mechanicExp);

        //  White Collar Job EXP
        medTechExp = savedStats.getInt("medTechExp", medTechExp);
        nurseExp = savedStats.getInt("nurseExp", nurseExp);
        traineeLawyerExp = savedStats.getInt("traineeLawyerExp", traineeLawyerExp);
        juniorWebExp = savedStats.getInt("juniorWebExp", juniorWebExp);
        juniorSoftwareExp = savedStats.getInt("juniorSoftwareExp", juniorSoftwareExp);
        juniorGraphicExp = savedStats.getInt("juniorGraphicExp", juniorGraphicExp);
        defenceLawyerExp = savedStats.getInt("defenceLawyerExp", defenceLawyerExp);
        seniorWebExp = savedStats.getInt("seniorWebExp", seniorWebExp);
        seniorSoftwareExp = savedStats.getInt("seniorSoftwareExp", seniorSoftwareExp);
        seniorGraphicExp = savedStats.getInt("seniorGraphicExp", seniorGraphicExp);
        judgeExp = savedStats.getInt("judgeExp", judgeExp);
        leadWebExp = savedStats.getInt("leadWebExp", leadWebExp);
        leadSoftwareExp = savedStats.getInt("leadSoftwareExp", leadSoftwareExp);
        leadGraphicExp = savedStats.getInt("leadGraphicExp", leadGraphicExp);
        doctorExp = savedStats.getInt("doctorExp", doctorExp);
        surgeonExp = savedStats.getInt("surgeonExp", surgeonExp);


        // Richyass Job EXP
        tvPresenterExp = savedStats.getInt("tvPresenterExp", tvPresenterExp);
        oilTycoonExp = savedStats.getInt("oilTycoonExp", oilTycoonExp);

        // Criminal Job EXP
        pickpocketExp = savedStats.getInt("pickpocketExp", pickpocketExp);
        pettyThiefExp = savedStats.getInt("pettyThiefExp", pettyThiefExp);
        burglarExp = savedStats.getInt("burglarExp", burglarExp);
        drugDealerExp = savedStats.getInt("drugDealerExp", drugDealerExp);
        drugFarmerExp = savedStats.getInt("drugFarmerExp", drugFarmerExp);
        conArtistExp = savedStats.getInt("conArtistExp", conArtistExp);
        bankRobberExp = savedStats.getInt("bankRobberExp", bankRobberExp);

        // Ads Removed
        noAds = savedStats.getBoolean("noAds", noAds);

        // Items
        autoEnergy = savedStats.getInt("autoEnergy", autoEnergy);
        autoHunger = savedStats.getInt("autoHunger", autoHunger);

        // Business
        bankValue = savedStats.getInt("bankValue", bankValue);
        // businessPayoutDelay defaults to 15000 and autoCash to 50. A player with no saved business
        // data starts from those figures.
        businessPayoutDelay = savedStats.getInt("businessCash", businessPayoutDelay);
        autoCash = savedStats.getInt("autoCash", autoCash);
        cashUpgradeCost = savedStats.getInt("cashUpgradeCost", cashUpgradeCost);
        timeUpgradeCost = savedStats.getInt("timeUpgradeCost", timeUpgradeCost);
        businessEarnings = savedStats.getInt("businessEarnings", businessEarnings);
        // ownedBusiness is loaded alongside the business numbers. The numbers are read even when
        // it is false, so they keep their defaults or the last saved values.
        ownedBusiness = savedStats.getBoolean("ownedBusiness", ownedBusiness);

        // Player Rel*&!*
        relationship_status = savedStats.getString("relationship_status", relationship_status);

        // QuickCash
        quickCashRedeemed = savedStats.getBoolean("quickCashRedeemed", quickCashRedeemed);
        twokay = savedStats.getBoolean("twokay", twokay);
        givecash = savedStats.getBoolean("givecash", givecash);
        cash5k = savedStats.getBoolean("cash5k", cash5k);

        //ownedHouse
        ownedHouse = savedStats.getBoolean("ownedHouse", ownedHouse);

        removeAds = savedStats.getBoolean("removeAds", removeAds);
        ownedKnife = savedStats.getBoolean("ownedKnife", ownedKnife);
        ownedMask = savedStats.getBoolean("ownedMask", ownedMask);
        ownedGun = savedStats.getBoolean("ownedGun", ownedGun);
        ownedCar = savedStats.getBoolean("ownedCar", ownedCar);
        ownedBulletProofVest = savedStats.getBoolean("ownedBulletProofVest", ownedBulletProofVest);
        ownedFakeId = savedStats.getBoolean("ownedFakeId", ownedFakeId);
        ratedOnGp = savedStats.getBoolean("ratedOnGp", ratedOnGp);

        // Statistics
        happinessValue = savedStats.getInt("happinessValue", happinessValue);
        familyValue = savedStats.getInt("familyValue", familyValue);
        loveValue = savedStats.getInt("loveValue", loveValue);
        socialValue = savedStats.getInt("socialValue", socialValue);
        goodValue = savedStats.getInt("goodValue", goodValue);
        badValue = savedStats.getInt("badValue", badValue);
        lawAbidingValue = savedStats.getInt("lawAbidingValue", lawAbidingValue);
        villainValue = savedStats.getInt("villainValue", villainValue);
        selfLoveValue = savedStats.getInt("selfLoveValue", selfLoveValue);
        smartsValue = savedStats.getInt("smartsValue", smartsValue);
        socialFriends = savedStats.getInt("socialFriends", socialFriends);
        disownedFamily = savedStats.getBoolean("disownedFamily", disownedFamily);

        likedFacebookBusinessPage = savedStats.getBoolean("likedFacebookBusinessPage", likedFacebookBusinessPage);

        // Tutorial
        seenTutorial = savedStats.getBoolean("seenTutorial", seenTutorial);
    }

    // Formats a number with a k/M/B/T... suffix from 1000 upwards
    public static String withSuffix(int count) {
        // Values below 1000, including zero and every negative number, come back as plain digits.
        // This also keeps exp at 1 or more, so charAt(exp-1) never gets index -1.
        if (count < 1000) return "" + count;
        // The integer part of the base-1000 logarithm picks the suffix. For example, 1500 gives
        // exp 1 and prints "1.50 k", and 2500000 gives exp 2 and prints "2.50 M". The largest int
        // is about 2.1 billion, so exp never goes past 3 ("B") and the later letters in the table
        // are never reached.
        int exp = (int) (Math.log(count) / Math.log(1000));
        // This uses the device locale, so the decimal separator can be a comma instead of a dot. A
        // space always separates the number from the suffix.
        return String.format(Locale.getDefault(),"%.2f %c",
                count / Math.pow(1000, exp),
                "kMBTabcdefg".charAt(exp-1));
    }

    // Set Show View
    private void ShowView(View viewThatsInvisible) {
        // VISIBLE restores both drawing and layout space for a view hidden by HideView.
        viewThatsInvisible.setVisibility(View.VISIBLE);
    }

    // Set Hide View
    private void HideView(View viewThatsVisible) {
        // GONE also removes the view from layout, so surrounding views can shift into its space.
        // INVISIBLE would keep the space reserved.
        viewThatsVisible.setVisibility(View.GONE);
    }

    // Hide the STUPID KEYBOARD
    private void HideKeyboard(EditText keyboardToHide) {
        // getSystemService is called on this activity, so the activity must already be created
        // when the keyboard is hidden.
        InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the given EditText, so that field must be attached to a
        // window. The flags value 0 requests no special hide behavior.
        imm.hideSoftInputFromWindow(keyboardToHide.getWindowToken(),0);
    }

    // Will generate a toast notification with custom text
    private void ShowToast(String message) {
        // Show Toast Using a Custom Toast
        ShowView(toastMessage);
        // The view is made visible before its text is set. Both happen in the same UI-thread pass,
        // so only the new text is drawn.
        toastMessage.setText(message);
        // The no-argument Handler attaches to the calling thread's Looper. ShowToast must
        // therefore run on the UI thread, since the hide callback touches a view.
        // A hide still pending from an earlier toast is cancelled, so it cannot cut this one short.
        if (toastHandler != null) {
            toastHandler.removeCallbacksAndMessages(null);
        }
        toastHandler = new Handler();
        // Each call posts its own hide 800 ms later.
        toastHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HideView(toastMessage);
            }
        }, 800);
    }

    //Helper method to get a random int from 0 to max-1
    private int GetRandomNumber(int max) {
        // A new Random is created on every call rather than shared. The result is also stored in
        // the field number before it is returned.
        Random random = new Random();
        // max - 1 + 1 is just max, so the result runs from 0 to max-1. Random.nextInt throws
        // IllegalArgumentException when max is zero or negative, so callers must pass at least 1.
        number = random.nextInt(max - 1 + 1);
        return number;
    }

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

        if(randomEventTitle.equals(getString(R.string.sheSaidNo)))
        {
            sbPopupTitle.setText(getString(R.string.sheSaidNo));
            sbPopupMessage.setText(getString(R.string.sheSaidNoMessage));
        }

        if(randomEventTitle.equals(getString(R.string.weddingDay)))
        {
            sbPopupTitle.setText(getString(R.string.weddingDay));
            sbPopupMessage.setText(getString(R.string.weddingDayDesc));

            relationship_status = getString(R.string.married);
            // Marriage raises the multiplier by one; each breakup from a marriage takes back this
            // single step.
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
                        // none), then happiness, family, social, love, good, bad, lawAbiding,
                        // villain, smarts and selfLove. Here "+3" family and "+3" selfLove match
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
                            ShowStatChanges(getString(R.string.partnerLeftMessage),"0","-5","0","-5","0","0","0","0","0","+3");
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
                        // Being disowned sets family to zero outright instead of subtracting, and
                        // its slot is "0", so no family row is shown.
                        familyValue = 0;
                        loveValue = loveValue + 5;
                        happinessValue = happinessValue - 3;

                        ShowStatChanges(getString(R.string.chosePartnerMessage),"-3","0","0","+5","0","0","0","0","0","0");
                    }
                    else
                    {
                        //Chose family, left partner
                        familyValue = familyValue + 5;
                        // Love is zeroed the same way, and with its slot "0" no love row is shown.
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
                            ShowStatChanges(getString(R.string.partnerLeftMessage),"-3","0","0","-5","0","0","0","0","0","+3");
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
                    // Declining costs three more family points than being forced (-6 against
                    // -3). The good and selfLove effects of the two options are the same.
                    selfLoveValue = selfLoveValue + 3;
                    goodValue = goodValue - 3;

                    ShowStatChanges(getString(R.string.distantRelativePassedDeclined),"0","-6","0","0","-3","0","0","0","0","+3");
                }
            });
        }

    }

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

                    // The roll uses a range of 10 here, so the bound 3 sets these odds. The
                    // failure branch reuses the declined message and deltas from option three.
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
                    ShowStatChanges(getString(R.string.advertisingOppBadDeclined), "0", "0", "0", "0", "+5", "0", "+5", "-3", "0", "-5");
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
                    ShowStatChanges(getString(R.string.advertisingOppBadDeclined), "0", "0", "0", "0", "+5", "0", "+5", "-3", "0", "-5");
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
    private void ShowStatChanges(String mainText, String happinessStat, String familyStat, String socialStat, String loveStat, String goodStat, String badStat, String lawAbideStat, String villainStat, String smartsStat, String selfloveStat) {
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
        if (!smartsStat.equals("0")) {
            ShowView(smartsChange);
            smartsChangeProgress.setProgress(smartsValue);
            smartsChangeAmount.setText(getString(R.string.smartsChange, smartsStat));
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

    // The refresh and interest threads loop until interrupted and the business loop reposts
    // itself, so all three stop with the activity; a new one starts them again.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        generalThread.interrupt();
        bankInterestThread.interrupt();
        if (businessHandler != null) {
            businessHandler.removeCallbacksAndMessages(null);
        }
    }

    // Back navigation is deliberately disabled.
    @Override
    public void onBackPressed() {

    }


}//END class
