package com.torverio.ajrbe.lifesimulator2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: start the game as GenderSelect hands it on, tap its buttons, let its timers run. */
final class Game {

    private Game() {
    }

    /** A player who chose male and has seen the tutorial, with these extra saved values. */
    static ActivityController<MainActivity> start(Object... saved) {
        // The "stats" file is the one the game reads. A saved gender and seenTutorial skip the
        // gender choice and the tutorial.
        android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("stats", Context.MODE_PRIVATE).edit()
                .putString("myGender", "male").putBoolean("seenTutorial", true);
        // Values go in as key, value pairs, so an odd count throws. The value's type picks the put
        // method, and any other type is cast to String.
        for (int k = 0; k < saved.length; k += 2) {
            Object value = saved[k + 1];
            if (value instanceof Integer) editor.putInt((String) saved[k], (Integer) value);
            else if (value instanceof Boolean) editor.putBoolean((String) saved[k], (Boolean) value);
            else if (value instanceof Long) editor.putLong((String) saved[k], (Long) value);
            else editor.putString((String) saved[k], (String) value);
        }
        // commit writes synchronously, so the values are on disk before the activity reads them.
        editor.commit();
        // setup runs create, start and resume, so the game is on screen when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Advances the main looper's clock and runs the posts due within that time. Real threads such
     * as GeneralThread are not sped up.
     */
    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the button showing this text, as the player taps it. */
    static void clickText(Activity activity, String text) {
        // Matches on text alone and in tree order, hidden buttons included, so the first button
        // with this label wins.
        Button button = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no button " + text, button);
        button.performClick();
        // Runs whatever the click posted to the main looper.
        shadowOf(getMainLooper()).idle();
    }

    static void click(Activity activity, int labelRes) {
        clickText(activity, activity.getString(labelRes));
    }

    /** Clicks the view with this id. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Waits up to 10 s of real time for GeneralThread's half-second refresh (a real thread) to bring this about. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 100 passes of 100 ms gives 10 s; each pass idles the main looper so posted refreshes
        // run.
        for (int k = 0; k < 100 && !condition.getAsBoolean(); k++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        // Checked once more so a timeout fails with the condition still false.
        assertTrue(condition.getAsBoolean());
    }

    /** The ten life stats, in the order of the stat-changes popup's rows. */
    static int[] stats(MainActivity game) {
        return new int[]{game.happinessValue, game.familyValue, game.socialValue, game.loveValue, game.goodValue,
                game.badValue, game.lawAbidingValue, game.villainValue, game.smartsValue, game.selfLoveValue};
    }

    /** Asserts the single-button popup shows this title and message, then closes it. */
    static void assertPopup(Activity activity, String title, String message) {
        assertTrue(shown(activity, R.id.singleButtonPopup));
        assertEquals(title, text(activity, R.id.sbPopupTitle));
        assertEquals(message, text(activity, R.id.sbPopupMessage));
        tap(activity, R.id.sbPopupButton);
        assertEquals(View.GONE, activity.findViewById(R.id.singleButtonPopup).getVisibility());
    }

    /** Asserts the not-enough-cash popup shows, then closes it. */
    static void closeNoCash(Activity activity) {
        assertTrue(shown(activity, R.id.twoButtonPopup));
        assertEquals(activity.getString(R.string.noCashTitle), text(activity, R.id.tbPopupTitle));
        assertEquals(activity.getString(R.string.noCashMessage), text(activity, R.id.tbPopupMessage));
        // The negative button dismisses the popup without buying anything.
        tap(activity, R.id.tbPopupButtonNegative);
    }

    private static Button find(View view, String text) {
        // contentEquals compares any CharSequence, so styled button text still matches.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                Button found = find(((ViewGroup) view).getChildAt(k), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
