/*
 * Checks that the Compat$$ExternalSyntheticApiModelOutline0 helpers really reach the platform. A
 * notification built through the wrapper must keep its channel id, and the wrapper must open a ZIP
 * file whose entry names are written in a non-UTF-8 charset.
 */
package com.tencent.qimei.compat;

import static org.junit.Assert.assertEquals;

import android.app.Notification;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/** The compat wrappers call their platform methods. */
@RunWith(RobolectricTestRunner.class)
public class CompatTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void notificationBuilderAndZipWrappersCallThePlatform() throws Exception {
        Notification n = Compat$$ExternalSyntheticApiModelOutline0
                .newNotificationBuilder(RuntimeEnvironment.getApplication(), "store_push").build();
        assertEquals("store_push", n.getChannelId());

        // Names are written in GBK rather than ZIP's usual UTF-8, so they read back unchanged only
        // if the wrappers pass the charset on.
        Charset gbk = Charset.forName("GBK");
        File zip = folder.newFile("files.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip), gbk)) {
            out.putNextEntry(new ZipEntry("资料/门店服务手册.pdf"));
            out.write("%PDF".getBytes(gbk));
            out.closeEntry();
        }
        List<String> expected = Collections.singletonList("资料/门店服务手册.pdf");
        // Both overloads are exercised, one taking a File and one taking a path string, and each
        // must list the same single entry.
        try (ZipFile file = Compat$$ExternalSyntheticApiModelOutline0.openZipFile(zip, gbk);
             ZipFile byName = Compat$$ExternalSyntheticApiModelOutline0.openZipFile(zip.getPath(), gbk)) {
            assertEquals(expected, file.stream().map(ZipEntry::getName).collect(Collectors.toList()));
            assertEquals(expected, byName.stream().map(ZipEntry::getName).collect(Collectors.toList()));
        }
    }
}
