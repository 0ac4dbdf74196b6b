package com.torverio.ajrbe.lifesimulator2;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import java.util.Locale;
import java.util.Random;

/**
 * All player state lives in plain fields of this activity and is filled by LoadSharedPreferences.
 * As a PurchasesUpdatedListener, it also receives the billing library's purchase callbacks.
 */
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    // Time Handling and Things
    long endingTime = 0L;

    // Player Stats
    int maxHealth = 100, currentHealth = 100,
            maxEnergy = 100, currentEnergy = 100,
            maxHunger = 100, currentHunger = 100;

    //Player Chars and Info
    String charGender = "",
            currentJob = "";

    /**
     * shiftTime, currentSalary and totalCash are ints that default to 4, 10 and 0 unless a saved
     * value replaces them.
     */
    int shiftTime = 4,
            currentSalary = 10,
            totalCash =  0,
            bankValue = 0;

    // Player Attributes
    int strength = 0,
            intelligence = 0,
            charisma = 0,
            constitution = 0,
            dexterity = 0;

    /**
     * This factor defaults to 1 and is restored from the "multiplier" key.
     */
    int multiplier = 1;

    /**
     * noAds and removeAds are separate flags with separate keys, so each is loaded on its own.
     */
    boolean noAds = false, ratedOnGp = false, likedFacebookBusinessPage = false;
    /**
     * These are loaded from the "autoHunger" and "autoEnergy" keys and start at 0 on a fresh save.
     */
    int autoHunger = 0, autoEnergy = 0;

    // Relationships
    String relationship_status = "Single";

    // Player Job Experience
    int dishwasherExp = 0, burgerExp = 0, storeAssistExp = 0, deliveryExp = 0, securityExp = 0,
            mechanicExp = 0, medTechExp = 0, waitorExp = 0, prepExp = 0,
            assistManagerExp = 0, taxiExp = 0, comSupportExp = 0,
            nurseExp = 0, traineeLawyerExp = 0, juniorWebExp = 0, juniorSoftwareExp = 0, juniorGraphicExp = 0,
            restFloorExp = 0, sousExp = 0, storeManagerExp = 0, limoExp = 0, policeExp = 0,
            defenceLawyerExp = 0, seniorWebExp = 0, seniorSoftwareExp = 0, seniorGraphicExp = 0,
            restGeneralExp = 0, chefExp = 0, storeGeneralExp = 0, chauffeurExp = 0, aruExp = 0,
            judgeExp = 0, leadWebExp = 0, leadSoftwareExp = 0, leadGraphicExp = 0,
            doctorExp = 0, surgeonExp = 0,
            tvPresenterExp = 0, oilTycoonExp = 0;

    // Player Education Stuff
    boolean enrolledDriversLicense = false, enrolledMechanic = false, enrolledMedTech = false,
            enrolledMedBach = false, enrolledLawBach = false, enrolledWebBach = false,
            enrolledSoftwareBach = false, enrolledGraphicBach = false, enrolledBusinessBach = false,
            enrolledLawMaster = false, enrolledBusinessMaster = false, enrolledWebMaster = false,
            enrolledSoftwareMaster = false, enrolledGraphicMaster = false,
            enrolledMedDoc = false, enrolledLawDoc = false, enrolledBusinessDoc = false, enrolledCompDoc = false;

    /**
     * The progress counters default to 0 and are each read from a key with the same name as the
     * field.
     */
    int driversLicenseProgress = 0, mechanicProgress = 0, medTechProgress = 0,
            medBachProgress = 0, lawBachProgress = 0, webBachProgress = 0,
            softwareBachProgress = 0, graphicBachProgress = 0, businessBachProgress = 0,
            lawMasterProgress = 0, businessMasterProgress = 0, webMasterProgress = 0,
            softwareMasterProgress = 0, graphicMasterProgress = 0,
            medDocProgress    = 0, lawDocProgress    = 0, businessDocProgress   = 0, compDocProgress= 0;

    // Experience to Def Increase Level etc
    int currentJobExp = 0;

    // Player Business
    int businessCash  = 15000, autoCash = 50, cashUpgradeCost = 1000, timeUpgradeCost = 1000,
            businessEarnings  = 0;
    /**
     * These one-time flags are restored from keys named exactly like the fields. Their false
     * defaults apply until a value is saved.
     */
    boolean ownedBusiness = false, quickCashRedeemed = false, twokay = false,
            givecash = false, cash5k = false;

    // Player Assets houses and vehicles
    boolean ownedHouse = false;

    // Shop Stuff
    boolean removeAds = false;

    // Criminal WeaPon and Equipment Ownership
    boolean ownedKnife   = false,
            ownedMask    = false,
            ownedGun     = false,
            ownedCar     = false,
            ownedBulletProofVest = false,
            ownedFakeId  = false;

    // Player Illegal Job Experience
    int pickpocketExp = 0 ,
            pettyThiefExp = 0,
            burglarExp = 0,
            drugDealerExp = 0,
            drugFarmerExp = 0,
            conArtistExp = 0,
            bankRobberExp = 0;

    // Player Statistics
    int happinessValue = 0,
            familyValue = 0,
            socialValue = 0,
            loveValue = 0,
            goodValue = 0,
            badValue = 0,
            lawAbidingValue = 0,
            villainValue = 0,
            smartsValue = 0,
            selfLoveValue = 0,
            socialFriends = 0;

    /**
     * disownedFamily and seenTutorial both start false and are restored from keys with matching
     * names.
     */
    boolean disownedFamily = false, seenTutorial = false;

    /**
     * This holds the last value returned by GetRandomNumber.
     */
    int number;
    /**
     * This is replaced on every ShowToast call, so it refers only to the newest Handler.
     */
    Handler toastHandler;
    /**
     * This must be assigned before ShowToast runs, since ShowToast uses it without a null check.
     */
    TextView toastMessage;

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
        // businessCash defaults to 15000 and autoCash to 50. A player with no saved business data
        // starts from those figures.
        businessCash = savedStats.getInt("businessCash", businessCash);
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
        int exp = (int) (Math.log(count) / Math.log((double) 1000));
        // This uses the device locale, so the decimal separator can be a comma instead of a dot. A
        // space always separates the number from the suffix.
        return String.format(Locale.getDefault(),"%.2f %c",
                count / Math.pow((double) 1000, exp),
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
        toastHandler = new Handler();
        // Each call posts its own hide 800 ms later, and earlier hides are not cancelled. When
        // toasts are shown in quick succession, any pending hide from an earlier call still fires
        // on schedule.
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

}
