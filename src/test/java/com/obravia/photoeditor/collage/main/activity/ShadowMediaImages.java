/*
 * Replaces MediaStore.Images.Media.getBitmap in tests with a direct read: the resolver opens the
 * uri and BitmapFactory decodes the stream.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/** Test shadow: MediaStore's getBitmap opens the uri and decodes it, as the platform does. */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaImages {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // try-with-resources closes the stream after decoding. An open failure surfaces as
        // IOException, and undecodable data makes decodeStream return null.
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
