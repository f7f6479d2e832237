/*
 * Tests the Mine tab, MyFragment hosted as MainActivity's fourth tab, and the screens it opens:
 * messages, arrangements, helps, files, about us, log off, and the avatar change through album or
 * camera and CropImageAty. Each test logs in against StubBackend, whose login returns null on
 * success or an error message. openMine then selects the tab and waits until the account name and
 * avatar have loaded. setUp clears static state in StubBackend, the IM manager and
 * ActivityManager's activity list. view() and click() read from the fragment's view and the host's
 * started intents, so they work only after openMine has set host and fragment.
 */
package com.braberia.store.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.store.R;
import com.braberia.store.StubBackend;
import com.braberia.store.main.Constant;
import com.braberia.store.main.MainActivity;
import com.braberia.store.main.MyWebActivity;
import com.braberia.store.main.SplashActivity;
import com.braberia.store.main.StartActivity;
import com.braberia.store.message.MessageActivity;
import com.braberia.store.utils.ActivityManager;
import com.braberia.store.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * The mine tab and the screens it opens, after a login against the stub back end.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * host and fragment stay null until openMine runs.
     */
    private Application app;
    private ActivityController<MainActivity> host;
    private MyFragment fragment;

    @Before
    public void setUp() {
        StubBackend.reset();
        V2TIMManager.reset();
        // Logout and log-off finish the activities in this static list, so entries from earlier
        // tests must not remain.
        ActivityManager.activities.clear();
        app = RuntimeEnvironment.getApplication();
    }

    /** MyFragment as MainActivity's fourth tab shows it, once the account has loaded. */
    private View openMine() {
        host = Robolectric.buildActivity(MainActivity.class).setup();
        host.get().findViewById(R.id.mainaty_myll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab's fragment is looked up by its tag "f3".
        fragment = (MyFragment) host.get().getSupportFragmentManager().findFragmentByTag("f3");
        TextView name = view(R.id.myfg_username);
        ImageView avatar = view(R.id.myfg_userimg);
        // Name and avatar load asynchronously, so this waits for both before the fragment is used.
        StubBackend.await(() -> name.length() > 0 && avatar.getDrawable() != null);
        return fragment.getView();
    }

    /** The colour at the centre of what the avatar view shows. */
    private int avatarColor() {
        // A missing drawable returns 0, which never equals the opaque colours compared against.
        Drawable drawable = ((ImageView) view(R.id.myfg_userimg)).getDrawable();
        if (drawable == null) {
            return 0;
        }
        // Draws the drawable into a 40x40 bitmap and samples the centre pixel (20, 20), so scaling
        // or rounded corners do not change the result.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 40, 40);
        drawable.draw(new android.graphics.Canvas(bitmap));
        return bitmap.getPixel(20, 20);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        // A wrong type for the id shows up as a ClassCastException in the caller.
        return (T) fragment.getView().findViewById(id);
    }

    private Intent click(int id) {
        view(id).performClick();
        // Returns null when the click started no activity.
        return shadowOf(host.get()).getNextStartedActivity();
    }

    private static void opened(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        opened(type, intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void mineShowsAccountEntriesBadgeCacheAndLogsOut() throws Exception {
        // A null login result means success.
        assertNull(StubBackend.login("store01", "store123"));
        File junk = new File(app.getCacheDir(), "junk.bin");
        // A 4096-byte file makes sure the cache size shown is not "0B".
        java.nio.file.Files.write(junk.toPath(), new byte[4096]);
        View root = openMine();
        assertEquals("朝阳门店", text(root, R.id.myfg_username));
        assertEquals("账号：store01", text(root, R.id.myfg_useraccount));
        assertTrue(text(root, R.id.myfg_userdetail).startsWith("心觅婚恋·朝阳门店"));

        // Each click consumes one started intent. The about-us page is kept open so logout can be
        // shown to finish it.
        opened(MessageActivity.class, click(R.id.myfg_titlebar_rightiv));
        opened(MyArrangeActivity.class, click(R.id.myfg_arrange));
        opened(MyHelpActivity.class, click(R.id.myfg_myhelp));
        opened(FileActivity.class, click(R.id.myfg_file));
        AboutUsActivity about = open(AboutUsActivity.class, click(R.id.myfg_aboutus));

        // 未登录 IM 时不显示角标；登录后两条未读消息
        TextView badge = view(R.id.myfg_service_unread);
        // Before the IM login, the service badge stays hidden.
        assertEquals(View.GONE, badge.getVisibility());
        TUILogin.login(app, Constant.IM_SDK_APPID, "10001", "sig", null);
        V2TIMManager.deliverC2CMessage(Constant.SERVICE_ACCOUNT_ID, V2TIMManager.getMessageManager().createTextMessage("你好"));
        V2TIMManager.deliverC2CMessage(Constant.SERVICE_ACCOUNT_ID, V2TIMManager.getMessageManager().createTextMessage("在吗"));
        // Pausing and resuming makes the fragment read the unread count again; the two messages
        // from the service account give "2".
        host.pause().resume();
        // Lets any pending background work finish before the badge is checked.
        StubBackend.await(() -> true);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        // 缓存大小与清除
        assertFalse(text(root, R.id.myfg_cachesize).equals("0B"));
        view(R.id.myfg_clearcache).performClick();
        assertFalse(junk.exists());
        // Joining an empty list gives "", so this proves the cache directory was emptied, not just
        // junk.bin removed.
        assertEquals("", String.join(",", app.getCacheDir().list()));
        assertEquals("0B", text(root, R.id.myfg_cachesize));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        // 退出登录：取消不退出，确定后回到启动页
        view(R.id.myfg_logout).performClick();
        // Cancel leaves the stored user id and the open activities untouched.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.common_dialog_cancel).performClick();
        assertEquals("10001", SPUtils.getUserId());
        assertFalse(about.isFinishing());
        view(R.id.myfg_logout).performClick();
        assertEquals("确定要退出登录吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.common_dialog_content));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.common_dialog_ok).performClick();
        // OK clears token and user id to "", finishes the activities in the list and starts
        // StartActivity from the application context.
        assertEquals("", SPUtils.getLoginToken());
        assertEquals("", SPUtils.getUserId());
        assertTrue(about.isFinishing());
        opened(StartActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /** A solid-colour picture of the given size, as PNG bytes. */
    private static byte[] picture(int width, int height, int color) {
        // PNG is lossless, so the quality argument 100 has no effect; decoding gives back the
        // exact colour.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static boolean near(int a, int b) {
        // Compares only red, green and blue, each within 7, and ignores alpha, to tolerate scaling
        // and re-encoding drift.
        return Math.abs(Color.red(a) - Color.red(b)) < 8 && Math.abs(Color.green(a) - Color.green(b)) < 8
                && Math.abs(Color.blue(a) - Color.blue(b)) < 8;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newAvatarFromAlbumIsCroppedUploadedAndShown() throws Exception {
        // 同意隐私协议后取得上传签名，再登录
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Agreeing to the privacy dialog on the launch screen leads on to StartActivity and starts
        // fetching the upload signature. The wait below holds until it is stored, before login.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.privacy_dialog_agree).performClick();
        opened(StartActivity.class, shadowOf(app).getNextStartedActivity());
        StubBackend.await(() -> !SPUtils.getAksid().isEmpty());
        assertNull(StubBackend.login("store01", "store123"));
        openMine();
        // Waits until the account's existing avatar is drawn, so a later colour change can only
        // come from the upload.
        StubBackend.await(() -> avatarColor() == 0xFFB6FF24);
        view(R.id.myfg_userimg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.spv_album).performClick();
        Intent pick = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The registered stream makes the content resolver return a 240x160 blue PNG for the
        // picked URI.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture(240, 160, 0xFF3366CC)));
        shadowOf(host.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        Intent toCrop = shadowOf(host.get()).getNextStartedActivity();
        CropImageAty crop = open(CropImageAty.class, toCrop);
        crop.findViewById(R.id.cropaty_ok).performClick();
        // The crop page finishes with result code 6543 on OK, and that result is passed back to
        // the host as it would arrive.
        assertEquals(6543, shadowOf(crop).getResultCode());
        shadowOf(host.get()).receiveResult(toCrop, 6543, shadowOf(crop).getResultIntent());
        // The avatar counts as replaced once its centre colour is close to the picked picture's.
        StubBackend.await(() -> near(avatarColor(), 0xFF3366CC));

        // 服务器上的账号头像即上传的裁剪图
        String image = StubBackend.post(Constant.ACCOUNT_INFO, new JSONObject().put("userId", "10001")).getString("image");
        assertTrue(image.startsWith(StubBackend.url() + "/oss/store/avatar/"));
        try (InputStream in = new URL(image).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            // These fit the crop test's numbers: there a 300x200 picture shows at 150x100 and
            // saves at 100x100. Here 240x160 halves to 120x80, and the shorter side gives 80x80.
            assertEquals(80, uploaded.getWidth());
            assertEquals(80, uploaded.getHeight());
        }
    }

    @Test
    public void sheetCancelsAndCameraPhotoGoesToCrop() throws Exception {
        assertNull(StubBackend.login("store01", "store123"));
        openMine();
        view(R.id.myfg_userimg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.spv_cancel).performClick();
        // Cancel only closes the sheet; no activity is started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(host.get()).getNextStartedActivity());

        // 拍照：照片交给裁剪页
        view(R.id.myfg_userimg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.spv_takephoto).performClick();
        Intent capture = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The camera result carries a Bitmap in the "data" extra. The host writes it to the file
        // whose path it passes to the crop page as cropImagePath.
        shadowOf(host.get()).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Intent toCrop = shadowOf(host.get()).getNextStartedActivity();
        opened(CropImageAty.class, toCrop);
        assertTrue(new File(toCrop.getStringExtra("cropImagePath")).length() > 0);
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 320x2000 binds the rows. findViewHolderForAdapterPosition
        // returns null for an unbound position, which would throw here.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void arrangementsAndHelpsListTheirStatusAndCall() throws Exception {
        assertNull(StubBackend.login("store01", "store123"));
        openMine();
        MyArrangeActivity arrange = open(MyArrangeActivity.class, click(R.id.myfg_arrange));
        RecyclerView list = arrange.findViewById(R.id.myarrangeaty_recyclerView);
        // store01 has two arrangements; rows load asynchronously.
        StubBackend.await(() -> list.getAdapter().getItemCount() == 2);
        View row = row(list, 0);
        assertEquals("约见时间:2026年08月03日", text(row, R.id.myarrangeaty_item_time));
        assertEquals("许静(IDXM100012)", text(row, R.id.myarrangeaty_item_invitename) + text(row, R.id.myarrangeaty_item_inviteid));
        assertEquals("郑伟(IDXM100009)", text(row, R.id.myarrangeaty_item_invitedname) + text(row, R.id.myarrangeaty_item_invitedid));
        // 拨号先要电话权限：拒绝则提示，授权后拨出
        row.findViewById(R.id.myarrangeaty_item_invitedphone).performClick();
        // Closing the notice leads to the call-permission request with code 888.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.privacy_dialog_know).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(888, shadowOf(arrange).getLastRequestedPermission().requestCode);
        // -1 is PackageManager.PERMISSION_DENIED.
        arrange.onRequestPermissionsResult(888, new String[]{Manifest.permission.CALL_PHONE}, new int[]{-1});
        assertEquals("需要拨打电话权限", ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted, the tap starts ACTION_CALL straight away, unlike the web
        // page's ACTION_DIAL.
        row.findViewById(R.id.myarrangeaty_item_invitedphone).performClick();
        Intent call = shadowOf(arrange).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13911110009", call.getDataString());

        MyHelpActivity help = open(MyHelpActivity.class, click(R.id.myfg_myhelp));
        RecyclerView helps = help.findViewById(R.id.myhelpaty_recyclerView);
        StubBackend.await(() -> helps.getAdapter().getItemCount() == 2);
        row = row(helps, 0);
        assertEquals("约见时间:2026年07月21日", text(row, R.id.myhelpaty_item_time));
        assertEquals("高媛(IDXM100014)", text(row, R.id.myhelpaty_item_invitename) + text(row, R.id.myhelpaty_item_inviteid));
        row.findViewById(R.id.myhelpaty_item_invitephone).performClick();
        assertEquals("tel:13911110014", shadowOf(help).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptyListShowsEmptyViewAndLoadMoreKeepsRows() throws Exception {
        // store02 has no helps and one arrangement.
        assertNull(StubBackend.login("store02", "store456"));
        openMine();
        MyHelpActivity help = open(MyHelpActivity.class, click(R.id.myfg_myhelp));
        StubBackend.await(() -> help.findViewById(R.id.myhelpaty_emptyview).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) help.findViewById(R.id.myhelpaty_recyclerView)).getAdapter().getItemCount());

        MyArrangeActivity arrange = open(MyArrangeActivity.class, click(R.id.myfg_arrange));
        RecyclerView list = arrange.findViewById(R.id.myarrangeaty_recyclerView);
        StubBackend.await(() -> list.getAdapter().getItemCount() == 1);
        ((SmartRefreshLayout) arrange.findViewById(R.id.myarrangeaty_refreshLayout)).autoLoadMore();
        StubBackend.await(() -> true);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, arrange.findViewById(R.id.myarrangeaty_emptyview).getVisibility());
    }

    /** Moves each meeting through the statuses, as the store's other device would. */
    private static void moveAll(JSONArray meetings, String... statuses) throws Exception {
        for (String status : statuses) {
            for (int i = 0; i < meetings.length(); i++) {
                JSONObject body = new JSONObject().put("userId", SPUtils.getUserId())
                        .put("meetId", meetings.getJSONObject(i).getString("id")).put("status", status)
                        .put("appointmentTime", "2026-08-10 10:00:00");
                StubBackend.post(Constant.UPDATE_ORDER_STATE, body);
                assertNull(StubBackend.failure);
            }
        }
    }

    @Test
    public void aFailedLoadMoreOfArrangementsOrHelpsAsksForThatPageAgain() throws Exception {
        assertNull(StubBackend.login("store03", "store789"));
        // store03 has 12 meetings, fetched in one page of 100 to get their ids.
        JSONArray meetings = StubBackend.post(Constant.MY_HELP_LIST, new JSONObject().put("userId", SPUtils.getUserId())
                .put("current", "1").put("size", "100")).getJSONArray("list");
        assertEquals(12, meetings.length());
        // After statuses 1 then 2, the arrangement list shows 10 rows at first. The helper then
        // has to bring the count to all 12 through load-more.
        moveAll(meetings, "1", "2");
        openMine();
        MyArrangeActivity arrange = open(MyArrangeActivity.class, click(R.id.myfg_arrange));
        RecyclerView arranged = arrange.findViewById(R.id.myarrangeaty_recyclerView);
        StubBackend.await(() -> arranged.getAdapter().getItemCount() == 10);
        StubBackend.loadMoreAfterAFailure(arrange.findViewById(R.id.myarrangeaty_refreshLayout),
                () -> arranged.getAdapter().getItemCount() == 12);

        // After statuses 3 then 4, the help list is checked the same way: 10 at first, 12 after
        // load-more.
        moveAll(meetings, "3", "4");
        MyHelpActivity help = open(MyHelpActivity.class, click(R.id.myfg_myhelp));
        RecyclerView helps = help.findViewById(R.id.myhelpaty_recyclerView);
        StubBackend.await(() -> helps.getAdapter().getItemCount() == 10);
        StubBackend.loadMoreAfterAFailure(help.findViewById(R.id.myhelpaty_refreshLayout),
                () -> helps.getAdapter().getItemCount() == 12);
    }

    @Test
    public void aboutUsShowsInfoAgreementsAndLogOffEntry() throws Exception {
        assertNull(StubBackend.login("store01", "store123"));
        openMine();
        AboutUsActivity about = open(AboutUsActivity.class, click(R.id.myfg_aboutus));
        View root = about.getWindow().getDecorView();
        assertEquals("关于我们", text(root, R.id.commontitlebar_title));
        assertEquals("觅心门店 v1.0", text(root, R.id.aboutusaty_appinfo));
        assertTrue(text(root, R.id.aboutusaty_icp).contains("ICP"));
        // Each entry pairs the expected title extra with the expected url extra for the two
        // agreement links.
        String[][] pages = {{"用户协议", Constant.USER_AGREEMENT}, {"隐私政策", Constant.USER_PRIVACY}};
        int[] entries = {R.id.aboutusaty_web1, R.id.aboutusaty_web2};
        for (int i = 0; i < 2; i++) {
            about.findViewById(entries[i]).performClick();
            Intent web = shadowOf(about).getNextStartedActivity();
            opened(MyWebActivity.class, web);
            assertEquals(pages[i][0], web.getStringExtra("title"));
            assertEquals(pages[i][1], web.getStringExtra("url"));
        }
        about.findViewById(R.id.aboutusaty_logoff).performClick();
        opened(LogOffActivity.class, shadowOf(about).getNextStartedActivity());
        // The title bar's back button finishes the page.
        about.findViewById(R.id.commontitlebar_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void logOffNeedsReasonThenDestroysAccount() throws Exception {
        assertNull(StubBackend.login("store01", "store123"));
        openMine();
        AboutUsActivity about = open(AboutUsActivity.class, click(R.id.myfg_aboutus));
        about.findViewById(R.id.aboutusaty_logoff).performClick();
        LogOffActivity logoff = open(LogOffActivity.class, shadowOf(about).getNextStartedActivity());
        EditText reason = logoff.findViewById(R.id.logoffaty_reason);
        // An empty reason and a whitespace-only one are both rejected with the same toast.
        for (String text : new String[]{"", "   "}) {
            reason.setText(text);
            logoff.findViewById(R.id.logoffaty_commit).performClick();
            assertEquals("请填写注销原因！", ShadowToast.getTextOfLatestToast());
        }
        // After pending work drains, the user id is unchanged and nothing was started, so neither
        // blank reason reached the back end.
        StubBackend.await(() -> true);
        assertEquals("10001", SPUtils.getUserId());
        assertNull(shadowOf(app).getNextStartedActivity());

        reason.setText("门店停业");
        logoff.findViewById(R.id.logoffaty_commit).performClick();
        // Log-off success is detected by the token being cleared. Both pages then finish, and a
        // later login with the same account returns the deleted-account message.
        StubBackend.await(() -> SPUtils.getLoginToken().isEmpty());
        assertEquals("", SPUtils.getUserId());
        assertTrue(logoff.isFinishing() && about.isFinishing());
        opened(StartActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("该账号已注销", StubBackend.login("store01", "store123"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cropShowsImageSavesSquareOrCancels() throws Exception {
        File source = new File(app.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // A 300x200 solid-red PNG written to the cache is the crop source.
            out.write(picture(300, 200, 0xFFCC3344));
        }
        Intent intent = new Intent(app, CropImageAty.class).putExtra("cropImagePath", source.getPath());
        CropImageAty crop = Robolectric.buildActivity(CropImageAty.class, intent).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) crop.findViewById(R.id.cropaty_cropview)).getDrawable()).getBitmap();
        // The picture is shown at half size, 150x100.
        assertEquals(150, shown.getWidth());
        assertEquals(100, shown.getHeight());
        crop.findViewById(R.id.cropaty_ok).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(6543, shadowOf(crop).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getStringExtra("cropImagePathResult"));
        // The saved crop is square, 100x100, matching the shorter side of the shown picture, and
        // its centre keeps the source colour.
        assertEquals(100, saved.getWidth());
        assertEquals(100, saved.getHeight());
        assertTrue(near(saved.getPixel(50, 50), 0xFFCC3344));

        // A fresh page with the same intent checks the cancel path: RESULT_CANCELED with no result
        // data.
        crop = Robolectric.buildActivity(CropImageAty.class, intent).setup().get();
        crop.findViewById(R.id.cropaty_cancel).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertNull(shadowOf(crop).getResultIntent());
    }
}
