package com.torverio.ajrbe.lifesimulator2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    int currentEnergy = 100, shiftTime = 4, currentSalary = 10, totalCash = 0, multiplier = 1;

    // Facebook
    boolean likedFacebookBusinessPage = false;
    LinearLayout facebookLikeLl;

    // Relationships
    String relationship_status = "Single";

    ViewGroup currentView;
    RelativeLayout twoButtonPopup;
    TextView tbPopupTitle, tbPopupMessage;
    Button tbPopupButtonPositive, tbPopupButtonNegative;

    // Business
    int autoCash = 50, cashUpgradeCost = 1000;
    boolean ownedBusiness = false;
    RelativeLayout startBusiness;

    EditText codeEntry;
    boolean cash5k = false; // If user already redeemed the code

    boolean showingRandom = false;

    LinearLayout topNavi, bottomNavi;

    // Friends
    // friend stats
    int happinessValue = 0, familyValue = 0, socialValue = 0;

    // partner activity stats
    int loveValue = 0;

    // family stats
    int goodValue = 0, smartsValue = 0;

    int socialFriends = 0;

    // IAP
    BillingClient billingClient;
    String[] movieNames = {"Y-Women", "Blinding Bright Fire Bird", "The Notepad", "Galaxy Peace", "Nottingham Mountain", "Defrosted", "The Credibles", "A Galaxy has Died", "The Grandmother", "Normal Activity", "Poison", "Triassic Garden", "Profile Picture", "Defenders of the Found Chest"};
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
}
