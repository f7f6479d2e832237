/*
 * Runs TencentModeration against a ModerationStub that each test starts on a free loopback port.
 * The stub's URL reaches the app through the tencent.moderation.url system property. The stub
 * blocks b.jpg and bad.mp3 by URL. The tests check the pass:message pair that the callback
 * receives, and they use the stub's answered list to check which API calls reached it and in what
 * order.
 */
package com.braberia.store.utils;

import static com.braberia.store.utils.TencentModeration.TYPE_AUDIO;
import static com.braberia.store.utils.TencentModeration.TYPE_IMAGE;
import static com.braberia.store.utils.TencentModeration.TYPE_VIDEO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braberia.store.stub.ModerationStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Signed moderation requests against the moderation stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class TencentModerationTest {

    /**
     * The stub only compares these URLs with its blocked list and fetches nothing, so the port
     * never has to answer.
     */
    private static final String MEDIA = "http://127.0.0.1:9/oss/";
    private ModerationStub stub;

    @Before
    public void setUp() throws Exception {
        // The app's requests are accepted only if their signature matches this key; the
        // bad-signature test relies on that by restarting the stub with another key.
        stub = start("YOUR_SECRET_KEY");
    }

    @After
    public void tearDown() {
        stub.stop();
        // Clearing the property keeps later code in the same JVM from pointing at a server that
        // has been stopped.
        System.clearProperty("tencent.moderation.url");
    }

    private static ModerationStub start(String key) throws Exception {
        // Port 0 lets the OS pick a free port, so the URL must be read back from stub.url()
        // afterwards.
        ModerationStub stub = ModerationStub.start(0, "YOUR_SECRET_ID", key);
        stub.block(MEDIA + "b.jpg");
        stub.block(MEDIA + "bad.mp3");
        System.setProperty("tencent.moderation.url", stub.url());
        return stub;
    }

    /** The verdict, which a video or audio task gives from the thread that asks for its result. */
    private static String check(int type, String url) throws Exception {
        // A one-slot array, because the lambda can only capture an effectively final variable yet
        // must hand back its result.
        String[] out = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        TencentModeration.check(type, url, (pass, msg) -> {
            out[0] = pass + ":" + msg;
            done.countDown();
        });
        // Waits at most ten seconds, so a callback that never comes fails the test instead of
        // hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return out[0];
    }

    private static String checkAll(String... names) {
        ArrayList<String> urls = new ArrayList<>();
        for (String name : names) {
            urls.add(MEDIA + name);
        }
        String[] out = new String[1];
        // There is no latch here: out[0] is read right after the call, so the test expects the
        // callback to have run before checkMultipleImage returns.
        TencentModeration.checkMultipleImage(urls, (pass, msg) -> out[0] = pass + ":" + msg);
        return out[0];
    }

    @Test
    public void imageVideoAndAudioGetTheVerdictOfTheSignedRequest() throws Exception {
        assertEquals("true:", check(TYPE_IMAGE, MEDIA + "a.jpg"));
        assertEquals("false:图片内容违规！", check(TYPE_IMAGE, MEDIA + "b.jpg"));
        // Video and audio each need two DescribeTaskDetail calls because the stub answers PENDING
        // to the first query of a task and FINISH after that.
        assertEquals("true:", check(TYPE_VIDEO, MEDIA + "v.mp4"));
        assertEquals("false:音频内容违规！", check(TYPE_AUDIO, MEDIA + "bad.mp3"));
        // the task results are asked for until they are no longer PENDING
        assertEquals(Arrays.asList("ImageModeration", "ImageModeration",
                "CreateVideoModerationTask", "DescribeTaskDetail:PENDING", "DescribeTaskDetail:FINISH",
                "CreateAudioModerationTask", "DescribeTaskDetail:PENDING", "DescribeTaskDetail:FINISH"), stub.answered());
    }

    @Test
    public void multipleImagesReportTheBlockedOnes() {
        // b.jpg is the second URL, so the reported position counts from one.
        assertEquals("false:第2张图片违规！", checkAll("a.jpg", "b.jpg", "c.jpg"));
        assertEquals("true:", checkAll("a.jpg", "c.jpg"));
    }

    @Test
    public void aBadSignatureIsRefusedAndTheCodeReported() throws Exception {
        stub.stop();
        stub = start("ANOTHER_KEY");
        // The stub refuses the signature with HTTP 401, and the app reports that status in its
        // message.
        assertEquals("false:错误码：401", check(TYPE_IMAGE, MEDIA + "a.jpg"));
        // Nothing is recorded, because verification fails before any action is answered.
        assertEquals(0, stub.answered().size());
    }
}
