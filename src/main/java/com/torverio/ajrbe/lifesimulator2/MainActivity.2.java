package com.torverio.ajrbe.lifesimulator2;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen of the game. It wires the in-app store buttons to Google Play Billing, runs the
 * first-launch tutorial and loads the rewarded video ad. It also receives purchase updates through
 * PurchasesUpdatedListener, since it is set as the billing client's listener.
 */
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    //In-app purchase buttons
    Button
            small_cash_button, medium_cash_button, large_cash_button, xlarge_cash_button, xxlarge_cash_button,
            xxxlarge_cash_button, massive_cash_button, small_multiplier_button, medium_multiplier_button,
            large_multiplier_button, xlarge_multiplier_button, homeSpecialOffer;

    //Ad display variable
    private RewardedVideoAd mAd;

    /**
     * This stays false unless it is set elsewhere. onStart reads it to decide whether to start
     * BusinessThread.
     */
    boolean ownedBusiness = false;

    //Tutorial variables
    int messageNumber = 0;
    /**
     * seenTutorial becomes true only when the tutorial's final fade-out completes.
     */
    boolean seenTutorial = false;
    /**
     * These are used only by Tutorial(), which needs them to be assigned before it runs.
     */
    TextView welcomeMessageString;
    /**
     * The tutorial popup stays clickable while it is shown, and every click on it advances the
     * tutorial.
     */
    RelativeLayout tutorialPopup;

    //Billing variables
    BillingClient billingClient;
    /**
     * This list is appended to on every successful billing setup and is never cleared here.
     */
    List<String> skuList = new ArrayList<>();

    //Connect the user to Google billing in order to allow in-app purchases
    private void ConnectToBilling() {
        //Build the billing client
        billingClient = BillingClient.newBuilder(MainActivity.this).setListener(MainActivity.this).enablePendingPurchases().build();
        //Connect to the billing service
        billingClient.startConnection(new BillingClientStateListener() {
            //Check billing response once the billing setup is finished
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                //If the response of billing is okay, continue adding purchases to the store
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    //Add all in-app purchases
                    skuList.add("small_cash");
                    skuList.add("medium_cash");
                    skuList.add("large_cash");
                    skuList.add("xlarge_cash");
                    skuList.add("xxlarge_cash");
                    skuList.add("xxxlarge_cash");
                    skuList.add("massive_cash");
                    skuList.add("small_multiplier");
                    skuList.add("medium_multiplier");
                    skuList.add("large_multiplier");
                    skuList.add("xlarge_multiplier");
                    // This ID must stay equal to the "january_special_offer" case below, because
                    // that case is what attaches it to homeSpecialOffer.
                    skuList.add("january_special_offer");

                    // The query covers every ID in skuList in a single request. The response
                    // arrives on the listener below rather than being returned here.
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    //Items are one-time purchases
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                    //Query the details of all SKU's
                    billingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                    //If the query did go okay, continue
                                    if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        // A null list means no details came back, so no button is
                                        // wired. Buttons keep whatever click listener they had
                                        // before.
                                        if (skuDetailsList != null) {
                                            // Only products the store actually returned reach the
                                            // switch. A requested ID that is missing from the
                                            // result leaves its button unwired.
                                            for (final SkuDetails skuDetail : skuDetailsList) {
                                                final String sku = skuDetail.getSku();
                                                // This is checked for each product. If the
                                                // connection drops partway through the loop, the
                                                // remaining buttons are skipped until a reconnect
                                                // runs the query again.
                                                if(billingClient.isReady()) {
                                                    //Attach the matching SKU to its purchase button
                                                    switch (sku) {
                                                        //Small cash pack
                                                        case "small_cash":
                                                            // skuDetail is final and captured per iteration, so
                                                            // each button launches the purchase for its own
                                                            // product and never for the last one in the loop.
                                                            small_cash_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //Medium cash pack
                                                        case "medium_cash":
                                                            medium_cash_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //Large cash pack
                                                        case "large_cash":
                                                            large_cash_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //XLarge cash pack
                                                        case "xlarge_cash":
                                                            xlarge_cash_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //XXLarge cash pack
                                                        case "xxlarge_cash":
                                                            xxlarge_cash_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //XXXLarge cash pack
                                                        case "xxxlarge_cash":
                                                            xxxlarge_cash_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //Massive cash pack
                                                        case "massive_cash":
                                                            massive_cash_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //Small multiplier pack
                                                        case "small_multiplier":
                                                            small_multiplier_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //Medium multiplier pack
                                                        case "medium_multiplier":
                                                            medium_multiplier_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //Large multiplier pack
                                                        case "large_multiplier":
                                                            large_multiplier_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //XLarge multiplier pack
                                                        case "xlarge_multiplier":
                                                            xlarge_multiplier_button.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                        //Special offer
                                                        case "january_special_offer":
                                                            // The special offer goes to homeSpecialOffer, not a
                                                            // store button, so the offer can be bought from the
                                                            // home layout.
                                                            homeSpecialOffer.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    MakePurchase(skuDetail);
                                                                }
                                                            });
                                                            break;
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            });
                }
            }
            //If the user is not connected to billing, attempt to reconnect
            @Override
            public void onBillingServiceDisconnected() {
                // Each disconnect calls ConnectToBilling again. That builds a brand-new
                // BillingClient with a new state listener and replaces the field, so the query and
                // button wiring below run again after the next successful setup.
                ConnectToBilling();
            }
        });
    }
    //Restart the business thread if the user owns a business
    @Override
    protected void onStart() {
        super.onStart();
        // ownedBusiness starts false. onStart runs on every return to the foreground, so
        // BusinessThread is restarted each time the activity becomes visible while a business is
        // owned.
        if(ownedBusiness) {
            BusinessThread();
        }
    }

    //Start the users' tutorial as they open for the first time
    private void Tutorial() {
        //Add all the messages which the user will first encounter
        final String[] welcomeMessages = {
                getString(R.string.welcomeMessage1),
                getString(R.string.welcomeMessage2),
                getString(R.string.welcomeMessage3),
                getString(R.string.welcomeMessage4),
                getString(R.string.welcomeMessage5),
                getString(R.string.welcomeMessage6),
                getString(R.string.welcomeMessage7),
                getString(R.string.welcomeMessage8),
                getString(R.string.welcomeMessage9),
                getString(R.string.welcomeMessage10),
                getString(R.string.welcomeMessage11)
        };

        //Emergence from nothing
        final Animation in = new AlphaAnimation(0.0f, 1.0f);
        // The fade-in is reused for every message after the first. The first message is set
        // without any animation.
        in.setDuration(200);

        //Disappearance into nothing
        Animation out = new AlphaAnimation(1.0f, 0.0f);
        out.setDuration(200);

        //Disappearance into nothing entire view
        Animation tutorialOut = new AlphaAnimation(1.0f, 0.0f);
        // The whole popup fades for 400 ms, twice as long as a single text fade.
        tutorialOut.setDuration(400);

        //Once the whole message layout has disappeared, make the other buttons active again and hide tutorial
        tutorialOut.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation animation) {
                //NO ACTION
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Layouts are enabled again only after the fade finishes, so nothing underneath
                // can be clicked while the popup is still visible. seenTutorial is set here, so it
                // becomes true only after the last message has been dismissed.
                EnableAllLayouts();
                seenTutorial = true;
                HideView(tutorialPopup);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
                //NO ACTION
            }
        });
        //If the current message is not the last one, disappear and start new message
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //NO ACTION
            }
            //Set new message and reappear
            @Override
            public void onAnimationEnd(Animation animation) {
                // The index advances only when the fade-out ends. So the text changes while
                // invisible and then fades back in: 200 ms out plus 200 ms in is 400 ms per
                // message change.
                messageNumber++;
                // This relies on the click handler starting "out" only below the last index, which
                // keeps messageNumber + 1 within the array.
                welcomeMessageString.setText(welcomeMessages[messageNumber]);
                welcomeMessageString.startAnimation(in);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
                //NO ACTION
            }
        });

        //Disable clicks on all buttons
        DisableAllLayouts();
        //Display welcomeMessage layout
        ShowView(tutorialPopup);
        //Set the welcomeMessage to the correct message
        welcomeMessageString.setText(welcomeMessages[messageNumber]);
        //Make the whole tutorial layout clickable
        tutorialPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //If the last message has been reached, hide the tutorial, otherwise show the next message
                if(messageNumber == welcomeMessages.length - 1) {
                    tutorialPopup.startAnimation(tutorialOut);
                } else {
                    welcomeMessageString.startAnimation(out);
                }
            }
        });
    }

    //Pre-load the rewarded video ad
    private void LoadRewardedVideoAd() {
        // The ad unit ID comes from string resources. Loading happens in advance so the rewarded
        // video is ready to show later, and mAd must be created before this call.
        mAd.loadAd(getString(R.string.admobRewardedVideoId), new AdRequest.Builder().build());
    }

}
