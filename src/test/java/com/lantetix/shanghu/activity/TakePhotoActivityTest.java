/*
 * Drives TakePhotoActivity with flag 2 (gallery pick) and flag 1 (camera capture) and answers the
 * request it starts. It then checks that the activity finishes with the picture copied to a file
 * whose path is the "data" extra. A cancelled pick passes RESULT_CANCELED on.
 */
package com.lantetix.shanghu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TakePhotoActivityTest {

    /**
     * The flag extra picks the source; setup() runs the activity to resumed, by which point it has
     * started its request.
     */
    private static TakePhotoActivity start(int flag) {
        return Robolectric.buildActivity(TakePhotoActivity.class,
                new Intent().putExtra("flag", flag)).setup().get();
    }

    @Test
    public void galleryAndCameraPicturesComeBackAsAFilePath() throws Exception {
        TakePhotoActivity gallery = start(2);
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Three bytes sit behind the picked uri; a result file of length 3 shows those bytes were
        // copied into it.
        shadowOf(gallery.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(3, new File(shadowOf(gallery).getResultIntent().getStringExtra("data")).length());

        TakePhotoActivity camera = start(1);
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture request carries its output uri in EXTRA_OUTPUT; the file written below takes
        // its last path segment as its name in the external cache dir.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes the picture where the output uri points
        try (OutputStream out = new FileOutputStream(new File(camera.getExternalCacheDir(), output.getLastPathSegment()))) {
            out.write(new byte[]{9, 9});
        }
        // The camera result carries no intent, so the picture has to be found through the output
        // uri; the file's two bytes confirm it was.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(2, new File(shadowOf(camera).getResultIntent().getStringExtra("data")).length());

        TakePhotoActivity cancelled = start(2);
        // The pending pick request is answered with RESULT_CANCELED and no data.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        // the callers (AddCard, UpdateCard, Settings...) read "data" from it without a null check
        assertNull(shadowOf(cancelled).getResultIntent().getStringExtra("data"));
    }
}
