/*
 * Opens the camera screen, presses its shutter button and checks the result handed back.
 */
package com.melvirex.www.customcamera3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The licence camera: the shot is saved and its path handed back to the opening screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomCameraActivityTest extends ServerTestBase {

    @Test
    public void shotIsSavedAndPathReturned() {
        CustomCameraActivity camera = Robolectric.buildActivity(CustomCameraActivity.class).setup().get();
        camera.findViewById(R.id.btn).performClick();

        // Expects result code 1 and an img_str extra naming a file that is not empty. The path is
        // the failure message, so a missing file shows where it was looked for.
        assertEquals(1, shadowOf(camera).getResultCode());
        String path = shadowOf(camera).getResultIntent().getStringExtra("img_str");
        assertTrue(path, new File(path).length() > 0);
    }
}
