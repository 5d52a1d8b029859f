package com.pelrorix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (README), not a test: starts the backend stand-in and LoginActivity under Robolectric,
 * types the user id and password given (-Dlogin.id, -Dlogin.password) and taps Login as a user
 * does, then prints the texts of the screen it reaches (and of the dialog shown over it) and
 * writes that screen to target/screen.png. Surefire runs it only when asked by name:
 * {@code mvn -q -B test-compile surefire:test -Dtest=Launcher -Dlogin.id=.. -Dlogin.password=..}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws IOException {
        LoginActivity login = AppDriver.start();
        AppDriver.type(login.findViewById(R.id.username), System.getProperty("login.id", ""));
        AppDriver.type(login.findViewById(R.id.password), System.getProperty("login.password", ""));
        AppDriver.tap(login.findViewById(R.id.rl_login));
        Intent started = shadowOf(login).peekNextStartedActivity();
        Activity screen = started == null || started.getComponent() == null ? login : AppDriver.next(login);
        View root = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        System.out.println("texts: " + AppDriver.texts(root));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + AppDriver.dialogText());
        }
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File(System.getProperty("test.out.dir", "target"), "screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png);
    }
}
