package com.torverio.ajrbe.lifesimulator2;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Activity holding the whole game state: stats, cash, job, course enrolment and progress, and
 * owned items, all kept as plain fields.
 */
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    // Study countdowns, one per course
    CountDownTimer comp_doc_timer;
    CountDownTimer drivers_license_timer;
    CountDownTimer graphic_bach_timer;
    CountDownTimer graphic_masters_timer;
    CountDownTimer law_bach_timer;
    CountDownTimer law_doc_timer;
    CountDownTimer law_masters_timer;
    CountDownTimer mechanic_timer;
    CountDownTimer med_bach_timer;
    CountDownTimer med_tech_timer;
    CountDownTimer medicine_doc_timer;
    Button purchaseBulletproofVest;
    Button purchaseCar;
    Button purchaseFakeId;
    Button purchaseGun;
    Button purchaseKnife;
    Button purchaseMask;
    CountDownTimer software_bach_timer;
    CountDownTimer software_masters_timer;
    CountDownTimer web_bach_timer;
    CountDownTimer web_masters_timer;

    // Base stats and their max values
    int maxHealth = 100;
    int currentHealth = 100;
    int maxEnergy = 100;
    int currentEnergy = 100;
    int maxHunger = 100;
    int currentHunger = 100;
    String currentJob = "";
    int shiftTime = 4;
    int currentSalary = 10;
    int totalCash = 0;
    // Stats that are upgraded by work and training, and don't deplete
    int strength = 0;
    int intelligence = 0;
    int charisma = 0;
    int constitution = 0;
    int dexterity = 0;

    boolean enrolledDriversLicense = false;
    boolean enrolledMechanic = false;
    boolean enrolledMedTech = false;
    boolean enrolledMedBach = false;
    boolean enrolledLawBach = false;
    boolean enrolledWebBach = false;
    boolean enrolledSoftwareBach = false;
    boolean enrolledGraphicBach = false;
    boolean enrolledLawMaster = false;
    boolean enrolledWebMaster = false;
    boolean enrolledSoftwareMaster = false;
    boolean enrolledGraphicMaster = false;
    boolean enrolledMedDoc = false;
    boolean enrolledLawDoc = false;
    boolean enrolledCompDoc = false;
    int driversLicenseProgress = 0;
    int mechanicProgress = 0;
    int medTechProgress = 0;
    int medBachProgress = 0;
    int lawBachProgress = 0;
    int webBachProgress = 0;
    int softwareBachProgress = 0;
    int graphicBachProgress = 0;
    int lawMasterProgress = 0;
    int webMasterProgress = 0;
    int softwareMasterProgress = 0;
    int graphicMasterProgress = 0;
    int medDocProgress = 0;
    int lawDocProgress = 0;
    int compDocProgress = 0;

    int i = 0; // Reset before each countdown starts
    int energyRequired = 0; //Used to store the amount of energy required for studies
    /**
     * Game time is scaled from this value, so changing it also changes every study energy cost
     * computed from it below.
     */
    int hour = 1000; // 1000 milliseconds = 1 hour for ease in game mechanics

    boolean ownedHouse = false;

    // crime resources etc
    boolean ownedKnife = false;
    boolean ownedMask = false;
    boolean ownedGun = false;
    boolean ownedCar = false;
    boolean ownedBulletProofVest = false;
    boolean ownedFakeId = false;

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
}
