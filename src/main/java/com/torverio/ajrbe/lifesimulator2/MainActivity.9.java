package com.torverio.ajrbe.lifesimulator2;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;

public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    int currentEnergy = 100;

    String currentJob="";
    int shiftTime=4;
    int currentSalary=10;

    int totalCash = 0;

    int strength=0;
    int intelligence=0;
    int charisma=0;
    int constitution=0;
    int dexterity=0;

    int dishwasherExp=0;
    int burgerExp=0;
    int storeAssistExp=0;
    int deliveryExp=0;
    int securityExp=0;
    int medTechExp=0;
    int waitorExp=0;
    int prepExp=0;
    int assistManagerExp=0;
    int taxiExp=0;
    int comSupportExp=0;
    int nurseExp=0;
    int traineeLawyerExp=0;
    int juniorWebExp=0;
    int juniorSoftwareExp=0;
    int juniorGraphicExp=0;
    int restFloorExp=0;
    int sousExp=0;
    int storeManagerExp=0;
    int limoExp=0;
    int policeExp=0;
    int defenceLawyerExp=0;
    int seniorWebExp=0;
    int seniorSoftwareExp=0;
    int seniorGraphicExp=0;
    int doctorExp=0;

    int driversLicenseProgress=0;
    int mechanicProgress=0;
    int medTechProgress=0;
    int medBachProgress=0;
    int lawBachProgress=0;
    int webBachProgress=0;
    int softwareBachProgress=0;
    int graphicBachProgress=0;
    int lawMasterProgress=0;
    int webMasterProgress=0;
    int softwareMasterProgress=0;
    int graphicMasterProgress=0;
    int medDocProgress=0;
    int lawDocProgress=0;
    int compDocProgress=0;

    int i =0;

    CountDownTimer weightsTimer, bookTimer, partyTimer, rowingTimer, treadmillTimer;

    int energyRequired=0;
    int hour = 1000;
    boolean ownedKnife=false;

    ViewGroup currentView;
    ScrollView lifeStatsScreen, loveScreen, socialScreen, familyScreen;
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
        // Every criminal job above pickpocket requires ownedKnife to be true, in addition to its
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
}
