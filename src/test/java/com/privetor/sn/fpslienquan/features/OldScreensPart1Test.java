package com.privetor.sn.fpslienquan.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.lienquan.feedbackLq.FeedBackLqActivity;
import com.privetor.sn.fpslienquan.features.lienquan.lienquanmodmap.LienQuanModMapActivity;
import com.privetor.sn.fpslienquan.features.lienquan.lienquanmodmap.LienQuanModMapHandlerActivity;
import com.privetor.sn.fpslienquan.features.lienquan.seemore.SeeMoreLienQuanActivity;
import com.privetor.sn.fpslienquan.features.lienquan.youtube_lq.YoutubeLienQuanActivity;
import com.privetor.sn.fpslienquan.features.settings.AboutActivity;
import com.privetor.sn.fpslienquan.features.settings.SettingsActivity;
import com.privetor.sn.fpslienquan.features.splash.WebViewActivity;
import com.privetor.sn.fpslienquan.ui.result.ResultActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import unnamed.AboutBinding;
import unnamed.ActivityFeedbackBinding;
import unnamed.ActivitySeeMoreLienQuanBinding;
import unnamed.ActivityYoutubeLienQuanBinding;
import unnamed.KvStore;
import unnamed.LegacySettingsBinding;
import unnamed.LqContentServer;
import unnamed.MemoryUtils;
import unnamed.WebViewBinding;

/** The old version's settings, about, policy, feedback, video channel, map mod and see-more screens, each started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensPart1Test {
    private static LqContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LqContentServer(0);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void pointAtServer() {
        KvStore.getInstance().getMmkv().encode(MemoryUtils.KEY_CONTENT_URL, server.url());
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void settingsShowsVersionAndOpensAbout() {
        LegacySettingsBinding b = (LegacySettingsBinding) start(SettingsActivity.class, null).binding;
        assertEquals("Version 7.5.0", b.tvVersion.getText().toString());
        b.tvAbout.performClick();
        assertEquals(AboutActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aboutShowsAppName() {
        AboutActivity a = start(AboutActivity.class, null);
        assertEquals(a.getString(R.string.app_name), ((AboutBinding) a.binding).tvNameApp.getText().toString());
    }

    @Test
    public void policyPageLoadedFromAssets() throws Exception {
        WebViewActivity a = start(WebViewActivity.class, null);
        assertEquals("file:///android_asset/policy.html", shadowOf(((WebViewBinding) a.binding).webView).getLastLoadedUrl());
        a.getAssets().open("policy.html").close();
    }

    @Test
    public void feedbackMailCarriesDeviceInfo() {
        ActivityFeedbackBinding b = (ActivityFeedbackBinding) start(FeedBackLqActivity.class, null).binding;
        b.etFeedback.setText("Lag in ranked");
        b.tvFeedback.performClick();
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(text.contains("Lag in ranked") && text.contains(Build.MODEL) && text.contains("" + Build.VERSION.SDK_INT));
    }

    @Test
    public void subscribeOpensVideoChannel() {
        ((ActivityYoutubeLienQuanBinding) start(YoutubeLienQuanActivity.class, null).binding).subButton.performClick();
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("www.youtube.com", view.getData().getHost());
    }

    @Test
    public void mapListComesFromServer() throws Exception {
        LienQuanModMapActivity a = start(LienQuanModMapActivity.class, null);
        await(() -> a.mapAdapter.getItemCount() > 0);
        assertEquals(2, a.mapAdapter.getItemCount());
        a.mapAdapter.clickListener.onItemClick(a.mapAdapter.items.get(0));
        Intent open = next();
        assertEquals(LienQuanModMapHandlerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Snow map", open.getStringExtra("title_result"));
    }

    @Test
    public void modIsWrittenThenResultOpens() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LienQuanModMapHandlerActivity.class).putExtra("title_result", "Snow map").putExtra("content_result", "applied")
                .putExtra("map_mod", "{\"files\":[{\"path\":\"Android/data/g/files/m.bytes\",\"url\":\"files/m.bytes\"}]}");
        start(LienQuanModMapHandlerActivity.class, intent);
        Intent[] result = new Intent[1];
        await(() -> (result[0] = next()) != null);
        assertEquals(ResultActivity.class.getName(), result[0].getComponent().getClassName());
        assertEquals("applied", result[0].getStringExtra("content_result"));
        File mod = new File(Environment.getExternalStorageDirectory(), "Android/data/g/files/m.bytes");
        assertEquals("map mod m.bytes", new String(Files.readAllBytes(mod.toPath())));
    }

    @Test
    public void seeMoreTabsShowVideosAndNews() throws Exception {
        SeeMoreLienQuanActivity a = start(SeeMoreLienQuanActivity.class, null);
        ActivitySeeMoreLienQuanBinding b = (ActivitySeeMoreLienQuanBinding) a.binding;
        assertEquals("Videos", b.tabLayout.getTabAt(0).getText().toString());
        assertEquals("News", b.tabLayout.getTabAt(1).getText().toString());
        await(() -> a.viewModel.videos.getValue() != null && a.viewModel.news.getValue() != null);
        assertEquals("Jungle guide", a.viewModel.videos.getValue().get(0).name);
        assertEquals("New season", a.viewModel.news.getValue().get(0).name);
    }
}
