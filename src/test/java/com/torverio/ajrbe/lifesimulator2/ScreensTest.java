package com.torverio.ajrbe.lifesimulator2;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the nav bars and sub-screen buttons show the chosen screen and hide the one before. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * These are all the screens the walk can reach. Every step asserts all of them, so a screen
     * missing from this list is never checked for being hidden.
     */
    private static final int[] SCREENS = {R.id.homeScreen, R.id.statsScreen, R.id.jobsScreen, R.id.entryLevelJobs,
            R.id.midLevelJobs, R.id.highLevelJobs, R.id.topLevelJobs, R.id.criminalJobs, R.id.blackMarket,
            R.id.foodScreen, R.id.educationScreen, R.id.shopScreen, R.id.bankScreen, R.id.businessScreen,
            R.id.housesScreen, R.id.relationshipsScreen, R.id.lifeStatsScreen, R.id.loveScreen, R.id.socialScreen,
            R.id.familyScreen, R.id.settingsScreen};

    // Guards every screen switch: after each tap exactly the chosen screen is visible.
    @Test
    public void eachButtonShowsItsScreenOnly() {
        MainActivity game = Game.start().get();
        // Each pair is {button text, screen it should show}. Sub-screen buttons live on their
        // parent screen, so the walk goes back to jobs or life stats before each one. Criminal
        // jobs leads straight on to the black market.
        int[][] walk = {{R.string.nav_stats, R.id.statsScreen}, {R.string.nav_jobs, R.id.jobsScreen},
                {R.string.btn_entry_level, R.id.entryLevelJobs}, {R.string.nav_jobs, R.id.jobsScreen},
                {R.string.btn_mid_level, R.id.midLevelJobs}, {R.string.nav_jobs, R.id.jobsScreen},
                {R.string.btn_high_level, R.id.highLevelJobs}, {R.string.nav_jobs, R.id.jobsScreen},
                {R.string.btn_top_level, R.id.topLevelJobs}, {R.string.nav_jobs, R.id.jobsScreen},
                {R.string.btn_criminal_jobs, R.id.criminalJobs}, {R.string.btn_black_market, R.id.blackMarket},
                {R.string.nav_food, R.id.foodScreen}, {R.string.nav_education, R.id.educationScreen},
                {R.string.nav_shop, R.id.shopScreen}, {R.string.nav_bank, R.id.bankScreen},
                {R.string.nav_business, R.id.businessScreen}, {R.string.nav_houses, R.id.housesScreen},
                {R.string.nav_relationships, R.id.relationshipsScreen}, {R.string.nav_life_stats, R.id.lifeStatsScreen},
                {R.string.btn_open_love, R.id.loveScreen}, {R.string.nav_life_stats, R.id.lifeStatsScreen},
                {R.string.btn_open_social, R.id.socialScreen}, {R.string.nav_life_stats, R.id.lifeStatsScreen},
                {R.string.btn_open_family, R.id.familyScreen}, {R.string.nav_settings, R.id.settingsScreen},
                {R.string.nav_home, R.id.homeScreen}};
        for (int[] step : walk) {
            Game.click(game, step[0]);
            for (int screen : SCREENS) {
                // The message names the tapped button and the screen whose visibility is wrong.
                assertEquals(game.getString(step[0]) + " -> " + game.getResources().getResourceEntryName(screen),
                        screen == step[1] ? View.VISIBLE : View.GONE, game.findViewById(screen).getVisibility());
            }
        }
    }
}
