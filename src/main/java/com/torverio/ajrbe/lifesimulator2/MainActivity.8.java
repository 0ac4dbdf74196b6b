package com.torverio.ajrbe.lifesimulator2;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Activity for the life simulator. Navigation keeps exactly one screen as currentView; each open*
 * method hides it before showing the next one. It also receives billing purchase updates as a
 * PurchasesUpdatedListener.
 */
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    ScrollView bankScreen;
    ScrollView blackMarket;
    LinearLayout businessScreen;
    ScrollView criminalJobs;
    ViewGroup currentView;
    ProgressBar educationProgressBar;
    RelativeLayout educationScreen;
    ScrollView entryLevelJobs;
    ScrollView foodScreen;
    ScrollView highLevelJobs;
    ScrollView homeScreen;
    LinearLayout housesScreen;
    ScrollView jobsScreen;
    ScrollView midLevelJobs;
    LinearLayout relationshipsScreen;
    ScrollView settingsScreen;
    ScrollView shopScreen;
    ScrollView statsScreen;
    ScrollView topLevelJobs;
    CountDownTimer workTimer;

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

    /**
     * Player stats start at 100. They are plain ints with no lower bound here, so the deductions
     * below can push them under zero.
     */
    int currentHealth = 100;
    int currentEnergy = 100;
    int currentHunger = 100;
    /**
     * An empty string means the player has no job; startWork checks for it with equals("").
     */
    String currentJob = "";
    /**
     * Shift length in hours. Energy cost per shift is shiftTime * hour / 1000 * 6, so 4 hours
     * costs 24 energy.
     */
    int shiftTime = 4;
    int driversLicenseProgress = 0;
    int mechanicProgress = 0;
    int medTechProgress = 0;
    int medBachProgress = 0;
    int lawBachProgress = 0;
    int webBachProgress = 0;
    int softwareBachProgress = 0;
    int graphicBachProgress = 0;
    int lawMasterProgress=0;
    int webMasterProgress=0;
    int softwareMasterProgress=0;
    int graphicMasterProgress=0;
    int medDocProgress=0;
    int lawDocProgress=0;
    int compDocProgress=0;
    /**
     * One tick counter shared by the work flow and every education timer, so only one of them
     * should be counting at a time. startWork sets it back to 0; EducationTimers does not.
     */
    int i = 0;
    int energyRequired = 0;
    /**
     * Milliseconds per in-game hour. Every cost formula divides by 1000 before multiplying by 6.
     * With 1000 an hour counts as 1; with 500, 4 hours cost (2000/1000)*6 = 12; below 250,
     * 4*hour/1000 truncates to 0 and a step costs nothing.
     */
    int hour = 1000;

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
}
