package com.lantetix.shanghu.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets a picture for a form: with the "flag" extra 1 from the camera, with 2 from the gallery,
 * both through the host's Intents. The picture's file path goes back to the caller under "data".
 */
public class TakePhotoActivity extends Activity {

    private static final int CAMERA = 1;
    private static final int GALLERY = 2;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated while the camera or gallery is open: the earlier file is kept and nothing is
        // started again.
        if (savedInstanceState != null) {
            photo = (File) savedInstanceState.getSerializable("photo");
            return;
        }
        // A new file name per start. The internal cache is used when there is no external cache
        // directory.
        photo = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "photo_" + System.currentTimeMillis() + ".jpg");
        // A missing flag, or any value but 1, opens the gallery.
        if (getIntent().getIntExtra("flag", GALLERY) == CAMERA) {
            // The authority must match the FileProvider declared for this app, or this call fails.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, CAMERA);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photo", photo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera writes straight into photo, while a gallery pick counts only if it was copied
        // there.
        boolean got = resultCode == RESULT_OK
                && (requestCode == CAMERA || (data != null && data.getData() != null && copy(data.getData())));
        // An empty file also counts as nothing taken.
        if (got && photo.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("data", photo.getAbsolutePath()));
        } else {
            // the callers read "data" from the intent they get back: an empty one says nothing was taken
            setResult(RESULT_CANCELED, new Intent());
        }
        finish();
    }

    /** Copies the picked picture into the file that goes back to the caller. */
    private boolean copy(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(photo)) {
            byte[] buffer = new byte[8192];
            // Stops at the end of the stream, where read returns -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
