package com.torverio.ajrbe.lifesimulator2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Test helpers: start the game as GenderSelect hands it on, tap its buttons, let its timers run. */
final class Game {

    private Game() {
    }

    /** A player who chose male and has seen the tutorial, with these extra saved values. */
    static ActivityController<MainActivity> start(Object... saved) {
        android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("stats", Context.MODE_PRIVATE).edit()
                .putString("myGender", "male").putBoolean("seenTutorial", true);
        for (int k = 0; k < saved.length; k += 2) {
            Object value = saved[k + 1];
            if (value instanceof Integer) editor.putInt((String) saved[k], (Integer) value);
            else if (value instanceof Boolean) editor.putBoolean((String) saved[k], (Boolean) value);
            else if (value instanceof Long) editor.putLong((String) saved[k], (Long) value);
            else editor.putString((String) saved[k], (String) value);
        }
        editor.commit();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the button showing this text, as the player taps it. */
    static void clickText(Activity activity, String text) {
        Button button = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no button " + text, button);
        button.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void click(Activity activity, int labelRes) {
        clickText(activity, activity.getString(labelRes));
    }

    private static Button find(View view, String text) {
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
