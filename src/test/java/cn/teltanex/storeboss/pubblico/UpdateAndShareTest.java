/*
 * Robolectric tests for the app's version check, its background APK download and its share dialog,
 * run against the stub server with user 10002 signed in. Each test builds a DevSwitchActivity as
 * the host screen, whose shadow yields the dialogs and started activities to check. The update
 * tests go through UpdateManager or through a broadcast that starts UpdateService, and they end by
 * inspecting the install intent. The share tests clear the static OnekeyShare.SHARES record, click
 * a platform in ShareDialog and read back the recorded maps. Results arrive asynchronously, so
 * each one is awaited with TestSupport.waitFor before it is asserted.
 */
package cn.teltanex.storeboss.pubblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.develop.activity.DevSwitchActivity;
import cn.teltanex.storeboss.pubblico.common.UpdateManager;
import cn.teltanex.storeboss.pubblico.common.UpdateService;
import cn.teltanex.storeboss.pubblico.common.YDApplication;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.ShareDialog;
import cn.teltanex.storeboss.setting.entity.VersionUpdateEntity;
import stubserver.StubServer;

/** J05 version check and APK download, J06 the share dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndShareTest {

    /**
     * The screen that hosts update dialogs and share sheets; it is rebuilt for every test, so no
     * dialog or started intent carries over between tests.
     */
    private Activity host;

    @Before
    public void setUp() {
        // The server and the sign-in are set up before the host is built, so the screen is created
        // against the stub with user 10002 already in place.
        TestSupport.server();
        TestSupport.signIn("10002", "3", "2001", "0", "0");
        // setup() runs the activity through create, start and resume, so it is visible and able to
        // show dialogs.
        host = Robolectric.buildActivity(DevSwitchActivity.class).setup().get();
    }

    /**
     * Binds the manager to the host through both getInstance and setActivity, then starts the
     * check. The answer comes later as a dialog or a toast, so callers must wait for it.
     */
    private UpdateManager checkLatest() {
        UpdateManager manager = UpdateManager.getInstance(host, false);
        manager.setActivity(host);
        manager.checkLatestVersion();
        return manager;
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // With the seeded version record, the server's version counts as newer, so the offer
        // dialog appears and shows the record's notes as its message.
        checkLatest();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题", ((TextView) offer.findViewById(R.id.tv_message)).getText().toString());
        // Confirming starts the download, and the install intent is only sent once the file is
        // written, which is why the next step waits.
        offer.findViewById(R.id.btn_sure).performClick();

        TestSupport.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent install = shadowOf(host).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at the downloaded file. The stub answers
        // "/apk/storeboss-2.apk" with the body "APK /apk/storeboss-2.apk", so matching the content
        // proves the bytes came from that URL.
        File apk = new File(install.getData().getPath());
        assertEquals("APK /apk/storeboss-2.apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void latestVersionIsSaidSo() {
        // Lowering the stored versionCode to 1 makes the server's version not newer, so the check
        // ends in a toast instead of an offer.
        StubServer.store.find("pubblico_versions", "appId", "18").addProperty("versionCode", 1);
        checkLatest();
        TestSupport.waitFor(() -> "当前应用已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // No alert dialog at all must have been shown in this case.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void updateBroadcastDownloadsInTheServiceThenOffersTheInstall() {
        // The entity travels in the broadcast as the "entity" extra and tells the service what to
        // fetch: the stub's APK URL and version code 2.
        VersionUpdateEntity entity = new VersionUpdateEntity();
        entity.downloadUrl = StubServer.base() + "/apk/storeboss-2.apk";
        entity.versionCode = 2;
        entity.isMust = "2";
        Intent update = new Intent("cn.teltanex.storeboss.UPDATE_BROADCAST");
        update.putExtra("entity", entity);
        // A receiver for this action starts UpdateService; Robolectric only records that start, so
        // the test reads it from the application shadow.
        host.sendBroadcast(update);
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());

        // The recorded start is not run automatically, so the service is built from the captured
        // intent and given start id 1 to perform the download.
        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
        // The end of the download shows in the preferences: the file path is filled in and the
        // version code is stored, here 2.
        TestSupport.waitFor(() -> !PrefsHelper.getString("update_download_filepath").isEmpty());
        assertEquals(2, PrefsHelper.getInt("update_download_versioncode"));

        // The service needs a current activity to show its question. A second start (id 2), made
        // with the download already recorded, asks to install instead of downloading again.
        YDApplication.currentActivity = host;
        service.onStartCommand(start, 0, 2);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Accepting the install also makes the service stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /**
     * Registers the package com.tencent.mm in the shadow package manager, so an installed-app
     * check finds it from this point in the test.
     */
    private static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    @Test
    public void shareToWeChatNeedsWeChatInstalled() {
        // SHARES is static and survives between tests, so it is emptied before anything is shared.
        OnekeyShare.SHARES.clear();
        ShareDialog share = new ShareDialog(host);
        // Setting the content opens the share sheet; the next line finds it as the latest dialog.
        // The image URL and the link are the third and fourth arguments.
        share.setShareContent("感冒灵颗粒", "康宁大药房", "http://img.example/g.jpg", "http://share.example/g", 0);
        // WeChat is not installed yet, so the click must end in a toast and record no share.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        TestSupport.waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(OnekeyShare.SHARES.isEmpty());

        installWeChat();
        // Reopening the sheet creates a new dialog, which is why the latest dialog is fetched
        // again.
        share.showShareOptions(0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.share_wechat).performClick();
        // Each share is recorded as a map with platform, title, url and text entries. After the
        // install this click adds the first one.
        HashMap<String, Object> sent = OnekeyShare.SHARES.get(0);
        assertEquals("Wechat", sent.get("platform"));
        assertEquals("感冒灵颗粒", sent.get("title"));
        assertEquals("http://share.example/g", sent.get("url"));
        // The sheet closes itself once a share goes out.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void shareToWeiboSendsTheEditedText() {
        OnekeyShare.SHARES.clear();
        ShareDialog share = new ShareDialog(host);
        // There is no image URL here; the Weibo path still works with only a title and a link.
        share.setShareContent("感冒灵颗粒", "康宁大药房", null, "http://share.example/g", 0);
        // Weibo opens an editor that is prefilled with a template built from the title and the
        // link, as the next assertion shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_sina).performClick();
        AlertDialog editor = ShadowAlertDialog.getLatestAlertDialog();
        EditText text = editor.findViewById(R.id.message_editor_content);
        assertEquals("在#掌上药店#发现了【感冒灵颗粒】很不错。更多信息请查看：http://share.example/g", text.getText().toString());
        // Whatever is in the editor when it is committed becomes the shared text, replacing the
        // template.
        text.setText("推荐感冒灵颗粒");
        editor.findViewById(R.id.share_dialog_commit).performClick();
        assertEquals("SinaWeibo", OnekeyShare.SHARES.get(0).get("platform"));
        assertEquals("推荐感冒灵颗粒", OnekeyShare.SHARES.get(0).get("text"));
        // The success toast comes after the share is recorded, so it is awaited last.
        TestSupport.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
