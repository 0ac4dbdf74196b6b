package com.torverio.ajrbe.lifesimulator2;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;

public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    //Game STATS
    int shiftTime = 4;
    /**
     * Health starts at its maximum of 100 and is saved together with maxHealth so the pair is
     * restored as one.
     */
    int currentHealth = 100;
    /**
     * An empty string stands for no job. It is saved as is, so a reader cannot tell a player with
     * no job from a save that never wrote this key.
     */
    String currentJob = "";
    //Char Gender
    String charGender = "";
    //Job Experience
    int currentJobExp = 0;
    int nurseExp = 0;
    int comSupportExp = 0;
    int mechanicExp = 0;
    int medTechExp = 0;
    int taxiExp = 0;
    int dishwasherExp = 0;
    int burgerExp = 0;
    int waitorExp = 0;
    int prepExp = 0;
    int deliveryExp = 0;
    int storeAssistExp = 0;
    int securityExp = 0;
    int assistManagerExp = 0;
    int limoExp = 0;
    int traineeLawyerExp = 0;
    int juniorWebExp = 0;
    int juniorSoftwareExp = 0;
    int juniorGraphicExp = 0;
    int restFloorExp = 0;
    int sousExp = 0;
    int storeManagerExp = 0;
    int policeExp = 0;
    int surgeonExp = 0;
    int chefExp = 0;
    int defenceLawyerExp = 0;
    int seniorWebExp = 0;
    int seniorSoftwareExp = 0;
    int seniorGraphicExp = 0;
    int doctorExp = 0;
    int restGeneralExp = 0;
    int storeGeneralExp = 0;
    int chauffeurExp = 0;
    int aruExp = 0;
    int judgeExp = 0;
    int leadWebExp = 0;
    int leadSoftwareExp = 0;
    int leadGraphicExp = 0;
    int tvPresenterExp = 0;
    int oilTycoonExp = 0;
    //Player Strengths
    int strength = 0;
    int intelligence = 0;
    int charisma = 0;
    int constitution = 0;
    int dexterity = 0;
    //Shop Vars
    int businessCash = 15000;
    int autoCash = 50;
    int cashUpgradeCost = 1000;
    int timeUpgradeCost = 1000;
    //Player Relationships
    String relationship_status = "Single";
    //Player Time
    int multiplier = 1;
    //Player Health
    int maxHealth = 100;
    //Player Energy
    int maxEnergy = 100;
    /**
     * Energy and hunger each start full, equal to their 100 maximum.
     */
    int currentEnergy = 100;
    //Player Salary - This value represents base pay for the players current job
    int currentSalary = 10;
    //Total player Cash
    int totalCash = 0;
    //Player Bank Account
    int bankValue = 0;
    //Player hunger
    int maxHunger = 100;
    int currentHunger = 100;
    //Auto Power
    int autoHunger = 0;
    int autoEnergy = 0;
    //Education enrollment
    boolean enrolledDriversLicense = false;
    boolean enrolledMechanic = false;
    boolean enrolledMedTech = false;
    boolean enrolledMedBach = false;
    boolean enrolledLawBach = false;
    boolean enrolledWebBach = false;
    boolean enrolledSoftwareBach =false;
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
    //education Progress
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
    int lawDocProgress= 0;
    int businessDocProgress = 0;
    int compDocProgress = 0;
    /**
     * This counter is not written by SaveSharedPrefs, so it starts again at 0 each time the
     * activity is created.
     */
    int i = 0;
    //Business vars
    boolean ownedBusiness = false;
    int businessEarnings = 0;
    //beg
    boolean quickCashRedeemed = false;
    //Quickies
    boolean twokay = false;
    boolean givecash = false;
    boolean cash5k = false;
    //ownedHouses
    boolean ownedHouse = false;
    //Remove Ads
    boolean removeAds = false;
    boolean noAds = false;
    //Crime variables
    //Weapons
    boolean ownedKnife = false;
    boolean ownedMask = false;
    boolean ownedGun = false;
    boolean ownedCar = false;
    boolean ownedBulletProofVest = false;
    boolean ownedFakeId = false;
    //Personal Happiness
    int happinessValue = 0;
    int familyValue = 0;
    int lawAbidingValue = 0;
    int villainValue = 0;
    int smartsValue = 0;
    int loveValue = 0;
    int socialValue =0;
    int goodValue = 0;
    int badValue = 0;
    int selfLoveValue = 0;
    int socialFriends = 0;
    //crime experience
    int pickpocketExp = 0;
    int pettyThiefExp = 0;
    int burglarExp = 0;
    int drugDealerExp = 0;
    int drugFarmerExp = 0;
    int conArtistExp = 0;
    int bankRobberExp = 0;
    boolean disownedFamily =false;
    // End Crime Vars

    // Bazaar
    boolean ratedOnGp = false;
    boolean likedFacebookAppPage = false;
    boolean likedFacebookBusinessPage = false;
    /**
     * Holds the time of the last save. It is 0 until SaveSharedPrefs runs for the first time.
     */
    long endingTime = 0;
    boolean seenTutorial = false;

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

        editor.putInt("businessCash", businessCash);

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
}
