/*
 * Robolectric tests of the suggested-app dialog that MainActivity shows after fetching an app
 * list. setUp points ServiceGenerator at a MockWebServer through a system property and clears
 * VdNetwork's cached vdApi, so the next call builds a client for that URL; tearDown restores the
 * property. startAndFetch queues one answer, starts MainActivity and checks the requested path. It
 * then waits a bounded time for a dialog, because the reply is handled asynchronously.
 */
package com.zennolix.whatslock;

import static com.zennolix.whatslock.Robo.click;
import static com.zennolix.whatslock.Robo.install;
import static com.zennolix.whatslock.Robo.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.zennolix.whatslock.activities.MainActivity;
import com.zennolix.whatslock.network.ServiceGenerator;
import com.zennolix.whatslock.network.VdNetwork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The file host is stood in for by MockWebServer serving the answer file of stubs/filehost. */
@RunWith(RobolectricTestRunner.class)
public class SuggestedAppTest {
    private final MockWebServer server = new MockWebServer();
    private String previousUrl;

    @Before
    public void setUp() throws Exception {
        server.start();
        // setProperty returns the earlier value, which is kept so tearDown can put it back.
        previousUrl = System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, server.url("/").toString());
        // vdApi is a static field; clearing it by reflection stops a client built for an earlier
        // server from being reused.
        Field cached = VdNetwork.class.getDeclaredField("vdApi");
        cached.setAccessible(true);
        cached.set(null, null);
        prefs().setPassword("1234");
    }

    @After
    public void tearDown() throws Exception {
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, previousUrl);
        server.shutdown();
    }

    private MainActivity startAndFetch(MockResponse answer) throws Exception {
        server.enqueue(answer);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/s/xtu9vgnt0e5tts6/tools_cl2018.txt?dl=1", request.getPath());
        // Up to 20 rounds of 100 ms sleep plus idle, about two seconds. The loop may end with no
        // dialog, and the failure test relies on that.
        for (int i = 0; i < 20 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(100);
            Robo.idle();
        }
        return main;
    }

    @Test
    public void offersTheFirstAppThatIsNotInstalled() throws Exception {
        // com.example.notes is installed, so the dialog offers the first listed app that is not
        // installed, here Sample Weather.
        install("com.example.notes", "Notes");
        String answer = new String(Files.readAllBytes(Paths.get("stubs/filehost/s/xtu9vgnt0e5tts6/tools_cl2018.txt")), "UTF-8");
        // The answer file's base URL is replaced with the mock server's, so the app image is
        // requested from it, as the next takeRequest checks.
        MainActivity main = startAndFetch(new MockResponse().setBody(answer.replace("http://localhost:8000/", server.url("/").toString())));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Sample Weather", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Today's weather at a glance.", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        RecordedRequest image = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(image.getPath().endsWith(".png"));

        // Rate closes the dialog and opens the store page of the offered package.
        click(dialog.findViewById(R.id.btn_rate));
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.example.weather", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFailedFetchOrAnErrorShowsNothing() throws Exception {
        // A 500 status and a body carrying an error block both show no dialog, even though the
        // second body lists an app.
        startAndFetch(new MockResponse().setResponseCode(500));
        assertNull(ShadowDialog.getLatestDialog());
        startAndFetch(new MockResponse().setBody("{\"error\":{\"status_code\":403,\"message\":\"no\"},"
                + "\"apps\":[{\"name\":\"A\",\"package_name\":\"com.example.a\"}]}"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
