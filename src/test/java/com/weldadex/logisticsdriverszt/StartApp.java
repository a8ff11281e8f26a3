package com.weldadex.logisticsdriverszt;

import com.ys.logisticsdriverszt.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): runs the app as Android would and prints each screen that comes to
 * the front. Not a test: surefire runs it only when asked by name (-Dtest=StartApp).
 * Settings: start.privacy=agree|decline answers the first run's privacy dialog;
 * start.seconds is how long the app runs; start.png is where the picture of the last screen goes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void server() {
        System.out.println("server: " + AppHost.startServer().baseUrl());
    }

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        host.run(500);
        String privacy = System.getProperty("start.privacy", "agree");
        if (host.dialog() != null) {
            System.out.println("privacy dialog: " + privacy);
            host.click("decline".equals(privacy) ? R.id.tvNegative : R.id.tvPositive);
        }
        host.run(Long.parseLong(System.getProperty("start.seconds", "3")) * 1000);
        System.out.println("front: " + host.front().getClass().getName());
        host.snapshot(new File(System.getProperty("start.png", "target/screen.png")));
    }
}
