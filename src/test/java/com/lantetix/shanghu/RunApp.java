package com.lantetix.shanghu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import merchantserver.MerchantServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The short example that plays the host: launches the app's launcher, LoginActivity, against the
 * server stand-in, and writes what the screen shows: its texts on the console and a picture in
 * target/RunApp.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @Test
    public void start() throws Exception {
        MerchantServer server = AppRun.server();
        try {
            LoginActivity login = AppRun.open(LoginActivity.class, RuntimeEnvironment.getApplication()
                    .getPackageManager().getLaunchIntentForPackage("com.lantetix.shanghu"));
            System.out.println("RunApp: " + login.getClass().getSimpleName() + " shows " + AppRun.shown(login));
            View root = login.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // A relative path, resolved from the working directory. The target directory must
            // already exist for the stream to open.
            File png = new File("target/RunApp.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("RunApp: picture in " + png.getPath());
        } finally {
            server.shutdown();
        }
    }
}
