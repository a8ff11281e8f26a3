/*
 * Drives the app's start through AppHost, a JUnit rule, against one server started for the class.
 * Each test launches the app, advances time with run, then checks the front screen and the stored
 * firstRun flag.
 */
package com.weldadex.logisticsdriverszt;

import com.weldadex.logisticsbase.dialog.SharedPrefs;
import com.weldadex.logisticsdriverszt.ui.activity.LoginActivity;
import com.ys.logisticsdriverszt.R;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's start: launcher → privacy dialog on the first run → sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final AppHost host = new AppHost();

    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Test
    public void agreeingStoresConsentAndOpensLogin() {
        host.launch();
        host.run(300);
        assertNotNull("privacy dialog on the first run", host.dialog());
        host.click(R.id.tvPositive);
        host.run(1500);
        assertTrue(host.front() instanceof LoginActivity);
        // Agreeing stores firstRun as false, so the default true passed here is not what comes
        // back.
        assertFalse(SharedPrefs.getBooleanValue("firstRun", true));
    }

    @Test
    public void decliningOpensLoginAndAsksAgainNextTime() {
        host.launch();
        host.run(300);
        host.click(R.id.tvNegative);
        host.run(300);
        assertTrue(host.front() instanceof LoginActivity);
        // Declining leaves firstRun unset or true, so the next launch shows the dialog again.
        assertTrue(SharedPrefs.getBooleanValue("firstRun", true));
    }

    @Test
    public void laterStartSkipsTheDialog() {
        // Storing false before the launch is what makes this a later run.
        SharedPrefs.putBooleanValue("firstRun", false);
        host.launch();
        host.run(300);
        assertNull(host.dialog());
        host.run(1500);
        assertTrue(host.front() instanceof LoginActivity);
    }
}
