package com.torverio.ajrbe.lifesimulator2;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;

public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener
{

    /**
     * Screens are stored under three different container types. Code that shows or hides a screen
     * must use the field's own type.
     */
    ScrollView homeScreen, statsScreen, jobsScreen, entryLevelJobs, midLevelJobs, highLevelJobs, topLevelJobs, criminalJobs, blackMarket, foodScreen, shopScreen, bankScreen, settingsScreen, lifeStatsScreen, loveScreen, socialScreen, familyScreen;
    RelativeLayout educationScreen;
    LinearLayout  businessScreen, relationshipsScreen, housesScreen;

    ProgressBar happinessProgress, familyProgress, socialProgress, loveProgress, goodProgress, badProgress, lawAbidingProgress, villainProgress, smartsProgress, selfLoveProgress;
    ProgressBar happinessChangeProgress, familyChangeProgress, socialChangeProgress, loveChangeProgress, goodChangeProgress, badChangeProgress, lawAbidingChangeProgress, villainChangeProgress, smartsChangeProgress, selfLoveChangeProgress;

    /**
     * Both are read as typed text. Any numeric use of bank_amount has to cope with empty or
     * non-numeric input.
     */
    EditText bank_amount, codeEntry;

    //Max values
    int maxHealth = 100;
    /**
     * The current value is copied from the maximum when the activity is constructed. Changing
     * maxHealth later does not move currentHealth. The same applies to energy and hunger below.
     */
    int currentHealth = maxHealth;
    int maxEnergy = 100;
    int currentEnergy = maxEnergy;
    int maxHunger = 100;
    int currentHunger = maxHunger;

    //Money Info
    String currentJob ="";
    /**
     * This is the number of hours paid per shift. It feeds directly into the payout in RewardUser.
     */
    int shiftTime = 4;
    int currentSalary = 10;
    int totalCash = 0;

    /**
     * This scales every shift payout. A value of 0 makes shifts pay nothing.
     */
    int multiplier = 1;

    //Job Info and their job exp counters
    //level 1
    int dishwasherExp = 0;
    int burgerExp = 0;
    int storeAssistExp = 0;
    int deliveryExp = 0;
    int securityExp = 0;
    int mechanicExp = 0;
    int medTechExp = 0;
    //level 2
    int waitorExp = 0;
    int prepExp =0;
    int assistManagerExp = 0;
    int taxiExp = 0;
    int comSupportExp = 0;
    int nurseExp = 0;
    int traineeLawyerExp = 0;
    int juniorWebExp = 0;
    int juniorSoftwareExp = 0;
    int juniorGraphicExp = 0;
    //level 3
    int restFloorExp = 0;
    int sousExp = 0;
    int storeManagerExp = 0;
    int limoExp = 0;
    int policeExp = 0;
    int defenceLawyerExp =0;
    int seniorWebExp = 0;
    int seniorSoftwareExp = 0;
    int seniorGraphicExp = 0;
    //Level 4
    int restGeneralExp = 0;
    int chefExp = 0;
    int storeGeneralExp = 0;
    int chauffeurExp = 0;
    int aruExp = 0;
    int judgeExp = 0;
    int leadWebExp= 0;
    int leadSoftwareExp =0;
    int leadGraphicExp =0;
    //level 5
    int doctorExp = 0;
    int surgeonExp = 0;
    int tvPresenterExp = 0;
    int oilTycoonExp = 0;
    //Criminals
    int pickpocketExp = 0;
    int pettyThiefExp = 0;
    int burglarExp = 0;
    int drugDealerExp = 0;
    int drugFarmerExp = 0;
    int conArtistExp = 0;
    int bankRobberExp = 0;

    /**
     * One shared maximum is used for all twenty stat and change bars. Stat values are expected to
     * stay within 0 to this value.
     */
    int maxStatsValue = 100;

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




}
