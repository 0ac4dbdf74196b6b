package com.torverio.ajrbe.lifesimulator2;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;

public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    //Stats
    int maxHealth = 100;
    int currentHealth = 100;
    int maxEnergy = 100;
    int currentEnergy = 100;
    int maxHunger = 100;
    int currentHunger = 100;
    String charGender = "";

    //Job and income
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


    int multiplier = 1;
    String relationship_status = "Single";



    //Job exp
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

    //Membership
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
    ProgressBar healthBar;
    TextView healthBarInt, energyBarInt, hungerBarInt;
    TextView currentJobStr;
    TextView currentSalaryStr;
    TextView currentSt;
    TextView relationshipStatus;
    TextView strengthStat;
    TextView intelligenceStat;
    TextView constitutionStat;
    TextView charismaStat;
    TextView dexterityStat;
    TextView job_exp;
    TextView bank_value;
    TextView current_multiplier;
    TextView current_bank;
    TextView business_total_earnings;
    TextView upgradeTimeCost, upgradeCashCost;
    ImageView rel_partner;
    TextView rel_status;
    TextView drivers_license_desc, mechanic_desc, med_tech_desc, med_bach_desc, law_bach_desc, web_bach_desc, software_bach_desc, graphic_bach_desc;
    TextView law_master_desc, web_master_desc, software_master_desc, graphic_master_desc, med_doc_desc, law_doc_desc, comp_doc_desc;
    Button drivers_license, mechanic_cert, med_tech, med_bach, law_bach, web_bach, software_bach, graphic_bach;
    Button law_masters, web_masters, software_masters, graphic_masters, med_doc, law_doc, comp_doc;
    //Business
    Button timeupgradeButton, cashupgradeButton;
    RelativeLayout startBusiness, ownedHouseWrap;
    Button bqn, bss, blhr, bhr, bfn, treatPartner;
    LinearLayout manageBusiness, buyHouseWrap;
    TextView current_multiplier_shop, current_business_cash, myFriends;

    //Relationship
    Button proposeButton, endRel;

    //Illegal Jobs
    Button purchaseKnife, purchaseGun, purchaseBulletproofVest, purchaseCar, purchaseFakeId, purchaseMask;

    private void GeneralThread()
    {
        // Refreshes the whole screen on the UI thread every half second until interrupted
        new Thread() {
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
                                if(businessCash <=3000)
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
                            String strValue = withSuffix(bankValue);
                            bank_value.setText(getString(R.string.bankValueStrRes, strValue));
                            String str = withSuffix(totalCash);
                            current_bank.setText(getString(R.string.totalCashString, str));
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
        }.start();
    }
}
