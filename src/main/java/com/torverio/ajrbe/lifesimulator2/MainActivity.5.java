package com.torverio.ajrbe.lifesimulator2;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Holds the player's job, salary and a separate experience count for each job. The counts live
 * only in these fields and start at zero for every new instance.
 */
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    // Setup current job
    String currentJob = "";

    // var for salary
    int currentSalary = 10;

    // experience holders
    int dishwasherExp = 0;
    /**
     * Each counter counts shifts worked in one job. Changing job does not reset the old job's
     * counter, so returning to a job resumes its progress toward the next multiple of 40.
     */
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
    /**
     * The armed police job counts here, under the aru name, not under policeExp.
     */
    int aruExp = 0;
    int judgeExp = 0;
    int leadWebExp = 0;
    int leadSoftwareExp = 0;
    int leadGraphicExp = 0;
    int doctorExp = 0;
    int surgeonExp = 0;
    int tvPresenterExp = 0;
    int oilTycoonExp = 0;
    /**
     * The crime jobs use the same 40-shift, ten-percent rule as every other job.
     */
    int pickpocketExp = 0;
    int pettyThiefExp = 0;
    int burglarExp = 0;
    int drugDealerExp = 0;
    int drugFarmerExp = 0;
    int conArtistExp = 0;
    int bankRobberExp = 0;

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
                // The waitor spelling matches both the string resource and the field name, so any
                // rename has to change both together.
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
}
