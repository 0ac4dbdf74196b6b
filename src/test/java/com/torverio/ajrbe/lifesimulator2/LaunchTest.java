package com.torverio.ajrbe.lifesimulator2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 1: splash, gender choice on the first run, the game with that gender's picture; later runs skip the choice. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Intent splashThenNext() {
        LogoScreen logo = Robolectric.buildActivity(LogoScreen.class).setup().get();
        // The splash must not hand on before 1900 ms, and must have handed on by 2000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(logo).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(logo).getNextStartedActivity();
    }

    @Test
    public void firstRunChoosesGenderThenLaterRunsSkipIt() {
        Intent toGender = splashThenNext();
        assertEquals(GenderSelect.class.getName(), toGender.getComponent().getClassName());
        // The intent is passed on just as the splash handed it over.
        GenderSelect select = Robolectric.buildActivity(GenderSelect.class, toGender).setup().get();
        // On the first run, GenderSelect waits for a choice.
        assertNull(shadowOf(select).getNextStartedActivity());

        Game.clickText(select, select.getString(R.string.btn_choose_female));
        Intent toGame = shadowOf(select).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toGame.getComponent().getClassName());

        MainActivity game = Robolectric.buildActivity(MainActivity.class, toGame).setup().get();
        ImageView profile = game.findViewById(R.id.profile_image);
        // The female picture shows that the choice carried through to the game.
        assertEquals(R.drawable.female, shadowOf(profile.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, game.findViewById(R.id.homeScreen).getVisibility());

        // Within this test the saved preferences persist, so a second launch sends GenderSelect
        // straight on to the game.
        GenderSelect again = Robolectric.buildActivity(GenderSelect.class, splashThenNext()).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
