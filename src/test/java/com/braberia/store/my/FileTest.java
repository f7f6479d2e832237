/*
 * Tests three things: FileActivity's grouped list of a store's files, FilePreviewActivity
 * rendering a PDF in PDFView from a temp file in the external cache, and the download to the
 * public Downloads folder. StubBackend serves the accounts and files; login sets the session, and
 * await polls until asynchronous work meets a condition. The download is gated by storage access.
 * On Android 11 and later that is the all-files access op, set through AppOpsManager and answered
 * by the settings page's result. On Android 6 to 10 it is the WRITE_EXTERNAL_STORAGE runtime
 * permission, reached by temporarily forcing SDK_INT.
 */
package com.braberia.store.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.store.R;
import com.braberia.store.StubBackend;
import com.github.barteksc.pdfviewer.PDFView;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** The store's files (FILE_LIST), the PDF preview and the download to Downloads. */
@RunWith(RobolectricTestRunner.class)
public class FileTest {

    @Before
    public void setUp() {
        // Clears back-end state so logins and files from one test do not leak into the next.
        StubBackend.reset();
        // Environment.isExternalStorageManager() asks about the first external volume
        ShadowEnvironment.addExternalDir("emulated");
    }

    private static FileActivity openFiles(String account) throws JSONException {
        // store01 logs in with store123, and every other account is given store456.
        StubBackend.login(account, account.equals("store01") ? "store123" : "store456");
        FileActivity files = Robolectric.buildActivity(FileActivity.class).setup().get();
        // Loading is asynchronous, so this waits until either the empty view shows or at least one
        // group row is attached.
        StubBackend.await(() -> files.findViewById(R.id.fileaty_emptyview).getVisibility() == View.VISIBLE
                || ((RecyclerView) files.findViewById(R.id.fileaty_recyclerView)).getChildCount() > 0);
        return files;
    }

    private static FilePreviewActivity preview(String name, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilePreviewActivity.class)
                .putExtra("filename", name).putExtra("fileurl", url);
        return Robolectric.buildActivity(FilePreviewActivity.class, intent).setup().get();
    }

    /** The all-files access switch of the settings page (Android 11 and later). */
    private static void allFilesAccess(int mode) {
        // Sets the op for this app's own uid and package; MODE_ALLOWED and MODE_IGNORED pick which
        // download path runs.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private static String tapDownload(Activity activity) {
        // Clearing the toast first keeps the wait below from matching an earlier toast.
        ShadowToast.reset();
        activity.findViewById(R.id.commontitlebar_rightiv).performClick();
        StubBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void groupsListTheirFilesAndAFileIsPreviewedFromTheCache() throws Exception {
        FileActivity files = openFiles("store01");
        assertEquals(View.GONE, files.findViewById(R.id.fileaty_emptyview).getVisibility());
        RecyclerView groups = files.findViewById(R.id.fileaty_recyclerView);
        // store01 has two file groups, and the first group holds two files.
        assertEquals(2, groups.getAdapter().getItemCount());
        View first = groups.getChildAt(0);
        assertEquals("门店规范", ((TextView) first.findViewById(R.id.fileaty_item_title)).getText().toString());
        RecyclerView items = first.findViewById(R.id.fileaty_item_recyclerView);
        assertEquals(2, items.getChildCount());
        // The spacer is hidden on the first file and shown on later ones, so it separates items
        // without leading the list.
        assertEquals(View.GONE, items.getChildAt(0).findViewById(R.id.fileaty_item_recitem_space).getVisibility());
        assertEquals(View.VISIBLE, items.getChildAt(1).findViewById(R.id.fileaty_item_recitem_space).getVisibility());
        assertEquals("门店服务手册", ((TextView) items.getChildAt(0).findViewById(R.id.fileaty_item_recitem_name)).getText().toString());

        // A tap on the item's root view opens the preview with the file's name and full URL.
        items.getChildAt(0).findViewById(R.id.fileaty_item_recitem_rootview).performClick();
        Intent open = shadowOf(files).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("门店服务手册", open.getStringExtra("filename"));
        assertEquals(StubBackend.url() + "/files/store-handbook.pdf", open.getStringExtra("fileurl"));

        FilePreviewActivity preview = Robolectric.buildActivity(FilePreviewActivity.class, open).setup().get();
        assertEquals("门店服务手册", ((TextView) preview.findViewById(R.id.commontitlebar_title)).getText().toString());
        PDFView pdf = preview.findViewById(R.id.filepreviewaty_pdfview);
        // The PDF is fetched in the background, so the page count stays 0 until it is loaded.
        StubBackend.await(() -> pdf.getPageCount() > 0);
        assertEquals(3, pdf.getPageCount());
        // The preview writes the fetched PDF to temp.pdf in the external cache before showing it.
        assertTrue(new File(preview.getExternalCacheDir(), "temp.pdf").isFile());
    }

    @Test
    public void aStoreWithoutFilesShowsTheEmptyView() throws Exception {
        FileActivity files = openFiles("store02");
        assertEquals(View.VISIBLE, files.findViewById(R.id.fileaty_emptyview).getVisibility());
        assertEquals(0, ((RecyclerView) files.findViewById(R.id.fileaty_recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void withAllFilesAccessTheFileIsSavedToDownloadsOrTheFailureToasted() throws Exception {
        StubBackend.login("store01", "store123");
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        // On success the file is saved in Downloads under the passed name plus ".pdf".
        FilePreviewActivity ok = preview("新员工培训", StubBackend.url() + "/files/staff-training.pdf");
        assertEquals("文件已下载到Download文件夹", tapDownload(ok));
        assertEquals(5, ((PDFView) ok.findViewById(R.id.filepreviewaty_pdfview)).getPageCount());
        assertTrue(new File(downloads, "新员工培训.pdf").isFile());

        // 服务器没有的文件
        assertEquals("下载失败！", tapDownload(preview("不存在", StubBackend.url() + "/files/missing.pdf")));
        // A failed fetch leaves no partial file behind.
        assertFalse(new File(downloads, "不存在.pdf").exists());
        // 名称跳出 Download 目录：拒绝
        assertEquals("下载失败！", tapDownload(preview("../escaped", StubBackend.url() + "/files/faq.pdf")));
        // The parent of Downloads is where "../escaped.pdf" would resolve, so nothing may appear
        // there.
        assertFalse(new File(downloads.getParentFile(), "escaped.pdf").exists());
    }

    @Test
    public void withoutAccessTheDialogExplainsThenTheSettingsPageAnswers() throws Exception {
        StubBackend.login("store01", "store123");
        // Without access, tapping download shows the explanation dialog instead of downloading.
        allFilesAccess(AppOpsManager.MODE_IGNORED);
        FilePreviewActivity preview = preview("常见问题解答", StubBackend.url() + "/files/faq.pdf");
        preview.findViewById(R.id.commontitlebar_rightiv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("保存文件到手机需要获取读写内部存储权限，获取后可将文件保存到本地",
                ((TextView) dialog.findViewById(R.id.privacy_dialog_content)).getText().toString());
        dialog.findViewById(R.id.privacy_dialog_know).performClick();
        // Idling runs the queued start of the settings page once the dialog is dismissed.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        ShadowActivity.IntentForResult settings = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        // The settings intent targets this app through a package: URI.
        assertEquals("package:com.braberia.store", settings.intent.getDataString());
        // A cancelled result with access still off gives the denied toast.
        shadowOf(preview).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals("权限被拒绝", ShadowToast.getTextOfLatestToast());

        // Access is switched on before the OK result, so the granted toast follows a result in
        // which access holds.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(preview).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals("权限已授予", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onAndroid6to10TheStoragePermissionIsAskedForBeforeTheDownload() throws Exception {
        StubBackend.login("store01", "store123");
        FilePreviewActivity preview = preview("常见问题解答", StubBackend.url() + "/files/faq.pdf");
        // Lets the preview's initial load finish, then the toast is reset so only download toasts
        // count.
        StubBackend.await(() -> true);
        ShadowToast.reset();
        int sdk = Build.VERSION.SDK_INT;
        // Forcing SDK_INT to M sends the tap down the runtime-permission branch. The finally block
        // restores it so later code sees the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            preview.findViewById(R.id.commontitlebar_rightiv).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.privacy_dialog_know).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(preview).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Nothing is downloaded until the permission is answered.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The recorded code and permissions are passed back unchanged, so the activity recognises
        // its own request.
        preview.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        StubBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("文件已下载到Download文件夹", ShadowToast.getTextOfLatestToast());
    }
}
