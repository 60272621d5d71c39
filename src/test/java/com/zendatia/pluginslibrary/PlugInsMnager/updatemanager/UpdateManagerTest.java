/*
 * Checks that UpdateManager built with a download URL starts UpdateService, and that the service,
 * run by hand, saves the served body as apk/newVersion.apk in the external cache directory and
 * then opens the package installer through a content URI. A builder with no URL is refused with
 * LackParamsException.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.updatemanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    @Test
    public void downloadsTheNewVersionAndOpensTheInstaller() throws Exception {
        MockWebServer server = new MockWebServer();
        // The body is 3000 zero bytes, so a file length of 3000 shows the whole body was written.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[3000])));
        server.start();
        Application app = RuntimeEnvironment.getApplication();

        new UpdateManager.Builder(app).setDownloadUrl(server.url("/app/newest.apk").toString()).build().start();
        // Under Robolectric, start() only records the service request, so the test builds the
        // service itself and calls onHandleIntent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        UpdateService service = Robolectric.buildService(UpdateService.class, started).create().get();
        // The call runs on the test thread, so the download is complete before the server shuts
        // down.
        service.onHandleIntent(started);
        server.shutdown();

        assertEquals(3000, new File(app.getExternalCacheDir(), "apk/newVersion.apk").length());
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer data's authority shows the APK is handed over through a file provider, not
        // a raw file path.
        assertEquals("com.solbedex.example.mars_era_networkers.provider", install.getData().getAuthority());
    }

    @Test(expected = LackParamsException.class)
    public void refusesToStartWithoutUrl() {
        // build() throws when setDownloadUrl was never called.
        new UpdateManager.Builder(RuntimeEnvironment.getApplication()).build();
    }
}
