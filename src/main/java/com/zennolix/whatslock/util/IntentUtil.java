/*
 * Starts view, home and share intents. Store links first try the market scheme, and view falls
 * back to the web store address when no activity handles it. The share methods wrap an ACTION_SEND
 * in a chooser titled by the caller, so the user picks the target each time.
 */
package com.zennolix.whatslock.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {
    private static final String STORE_WEB = "https://play.google.com/store/apps/";

    /**
     * Opens the app's page in the store app, or in the browser when no store app is installed.
     */
    public static void openAppStore(Context context, String packageName) {
        // For a package p, the first try is details?id=p on the market scheme and the fallback is
        // the same query under STORE_WEB.
        view(context, "market://details?id=" + packageName, STORE_WEB + "details?id=" + packageName);
    }

    public static void linkAppStoreDeveloper(Context context, String developerName) {
        // Uri.encode escapes the developer name, a space becoming %20 for example, so that names
        // with spaces or symbols stay a single query value in both URLs.
        view(context, "market://search?q=pub:" + Uri.encode(developerName),
                STORE_WEB + "developer?id=" + Uri.encode(developerName));
    }

    public static void openWebView(Context context, String url) {
        // There is no fallback here, so a URL that no installed app handles throws
        // ActivityNotFoundException to the caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void startHome(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK lets this start from a non-activity context such as a service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void shareImage(Context context, Uri image, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, image);
        context.startActivity(Intent.createChooser(intent, title));
    }

    public static void shareLink(Context context, String link, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        context.startActivity(Intent.createChooser(intent, title));
    }

    private static void view(Context context, String url, String fallbackUrl) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // The fallback start is not guarded, so when neither a store app nor a browser exists
            // the exception reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)));
        }
    }
}
