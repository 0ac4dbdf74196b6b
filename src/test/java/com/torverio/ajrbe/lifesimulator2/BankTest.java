package com.torverio.ajrbe.lifesimulator2;

import static com.torverio.ajrbe.lifesimulator2.Game.closeNoCash;
import static com.torverio.ajrbe.lifesimulator2.Game.text;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the bank's deposit, withdraw, their refusals and the interest thread. */
@RunWith(RobolectricTestRunner.class)
public class BankTest {

    /**
     * Types the amount into the bank field, then taps the button whose label is this string;
     * Game.click idles the main looper, so the balances can be read straight after.
     */
    private static void type(MainActivity a, String amount, int button) {
        ((EditText) a.findViewById(R.id.bank_amount)).setText(amount);
        Game.click(a, button);
    }

    // Guards the player's use: the typed amount moves from cash to the bank and back.
    @Test
    public void depositThenWithdrawMoveTheTypedAmount() {
        MainActivity a = Game.start("totalCash", 1000).get();
        Game.click(a, R.string.nav_bank);
        type(a, "400", R.string.btn_deposit);
        // 1000 - 400 leaves 600 in cash and 400 in the bank; the withdrawal of 150 below then
        // gives 750 and 250.
        assertEquals(600, a.totalCash);
        assertEquals(400, a.bankValue);
        type(a, "150", R.string.btn_withdraw);
        assertEquals(750, a.totalCash);
        assertEquals(250, a.bankValue);
    }

    // Guards an amount that does not parse: it moves nothing (it used to move the last amount again).
    @Test
    public void emptyAmountMovesNothing() {
        MainActivity a = Game.start("totalCash", 1000).get();
        Game.click(a, R.string.nav_bank);
        type(a, "400", R.string.btn_deposit);
        // Each empty entry follows a real move of the same kind. If it replayed the last amount,
        // the test would end at 500 cash and 500 banked instead of 750 and 250.
        type(a, "", R.string.btn_deposit);
        type(a, "150", R.string.btn_withdraw);
        type(a, "", R.string.btn_withdraw);
        assertEquals(750, a.totalCash);
        assertEquals(250, a.bankValue);
    }

    // Guards the refusals: more than the balance gives the invalid-funds popup, more than the cash the no-cash popup.
    @Test
    public void amountsBeyondBalanceOrCashAreRefused() {
        MainActivity a = Game.start("totalCash", 100, "bankValue", 200).get();
        Game.click(a, R.string.nav_bank);
        // 201 is one over the balance of 200.
        type(a, "201", R.string.btn_withdraw);
        assertEquals(View.VISIBLE, a.findViewById(R.id.singleButtonPopup).getVisibility());
        assertEquals(a.getString(R.string.invalidFunds), text(a, R.id.sbPopupTitle));
        assertEquals(a.getString(R.string.noCashBankMessage), text(a, R.id.sbPopupMessage));
        // The refusal popup is closed so the deposit's own refusal can be checked next.
        a.findViewById(R.id.sbPopupButton).performClick();

        // 101 is one over the cash of 100.
        type(a, "101", R.string.btn_deposit);
        closeNoCash(a);
        assertEquals(100, a.totalCash);
        assertEquals(200, a.bankValue);
    }

    // Guards the interest: after a real minute a balance over 1000 gains a thousandth, one of 1000 gains nothing.
    // The only slow test: BankInterest sleeps 60 s of real time, so this polls up to 90 s for the first payment.
    @Test
    public void interestIsPaidEachMinuteOnBalancesOver1000() throws InterruptedException {
        long started = System.currentTimeMillis();
        MainActivity poor = Game.start("bankValue", 1000).get();
        MainActivity rich = Game.start("bankValue", 5000).get();
        // Stops as soon as the rich balance moves, or after 90 s. Each pass idles the main looper
        // so anything the thread posted there runs.
        while (rich.bankValue == 5000 && System.currentTimeMillis() - started < 90_000) {
            Thread.sleep(250);
            shadowOf(getMainLooper()).idle();
        }
        // Proves the payment did not come early: one sleep of 60 s, with a second of slack.
        assertTrue(System.currentTimeMillis() - started >= 59_000);
        // A further second gives both games' threads time to finish this minute's pass before the
        // balances are read.
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        // 5000 + 5000 / 1000 = 5005; the balance of exactly 1000 below gains nothing.
        assertEquals(5005, rich.bankValue);
        assertEquals(1000, poor.bankValue);
    }
}
