package com.zennolix.whatslock.common;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads images off the main thread into views, through Picasso's cache.
 */
public class ImageUtility {
    /**
     * Picasso requires into() to be called from the main thread.
     */
    public static void loadBitmapFromUrl(Context context, String url, ImageView imageView) {
        Picasso.with(context).load(url).into(imageView);
    }

    /**
     * The string is parsed as a Uri here; loadBitmapFromUrl passes its string as is.
     */
    public static void loadBitmapFromUri(Context context, String uri, ImageView imageView) {
        Picasso.with(context).load(Uri.parse(uri)).into(imageView);
    }
}
