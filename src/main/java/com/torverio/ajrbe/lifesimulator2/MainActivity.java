package com.torverio.ajrbe.lifesimulator2;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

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

        // Besides the airplay field, this button is the one with id goToWorkAds; its click handler
        // is set further down.
        Button airplayBtn = (Button) findViewById(R.id.goToWorkAds);

        // The rewarded ad instance has to exist before LoadRewardedVideoAd and
        // setRewardedVideoAdListener, which both use mAd.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        LoadRewardedVideoAd();

        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest mAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(mAdRequest);

        airplayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty currentJob means the player has no job, so the ad offer is replaced by
                // a single-button notice.
                if (currentJob.equals("")){

                    SingleButtonPopup(getString(R.string.noJob), "");

                } else {
                    WatchAdConfirm();
                }
            }
        });//END airplay button click

        // Only three callbacks do any work here: closing the ad, earning the reward, and the
        // commented placeholders. The rest are left empty.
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
     * A Handler is bound to the thread that creates it; the ones declared here are not created in
     * the code shown.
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
     * statsValue starts at 2, while each stat is capped by maxStatsValue below.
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
    TextView business_total_earnings;
    TextView current_business_cash;
    TextView current_multiplier;
    TextView current_multiplier_shop;
    /**
     * The business starts with 15000 in businessCash, 50 in autoCash, and both upgrades costing
     * 1000.
     */
    int businessCash = 15000;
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


}//END class
