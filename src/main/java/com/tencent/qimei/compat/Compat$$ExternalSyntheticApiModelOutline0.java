/*
 * Static one-line wrappers, each forwarding to a single platform or Material component call. They
 * build a notification for a channel, read or provide autofill data for a TextInputLayout, and
 * open a ZipFile with a chosen charset. They also toggle a focus highlight and set handwriting
 * offsets and a delegator callback on a SearchBar. noOp and doNothing have empty bodies. None of
 * the wrappers checks the API level, so callers must make sure the device supports the call being
 * forwarded.
 */
package com.tencent.qimei.compat;

import android.app.Notification;
import android.content.Context;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.ZipFile;

// Thin wrappers around platform APIs that are only available on newer API levels
public final class Compat$$ExternalSyntheticApiModelOutline0 {
    /**
     * This constructor needs API 26 or higher.
     */
    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        // channelId names the notification channel that the built notification will be posted to.
        return new Notification.Builder(context, channelId);
    }

    public static AutofillId getAutofillId(TextInputLayout textInputLayout) {
        return textInputLayout.getAutofillId();
    }

    /**
     * The charset decodes the names and comments of the zip entries; both overloads open the
     * archive for reading and pass on any IOException.
     */
    public static ZipFile openZipFile(File file, Charset charset) throws IOException {
        return new ZipFile(file, charset);
    }

    public static ZipFile openZipFile(String name, Charset charset) throws IOException {
        return new ZipFile(name, charset);
    }

    public static void noOp() {
    }

    public static void setDefaultFocusHighlightEnabled(NavigationBarItemView navigationBarItemView, boolean enabled) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(enabled);
    }

    /**
     * The handwriting methods here and below need API 34 or higher.
     */
    public static void setHandwritingBoundsOffsets(SearchBar searchBar, float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        // The offsets widen the area around the bar that accepts stylus handwriting, measured in
        // pixels.
        searchBar.setHandwritingBoundsOffsets(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public static void setHandwritingDelegatorCallback(SearchBar searchBar, Runnable runnable) {
        // The runnable is called when handwriting starts over this delegator view.
        searchBar.setHandwritingDelegatorCallback(runnable);
    }

    public static void provideAutofillStructure(TextInputLayout textInputLayout, ViewStructure viewStructure, int flags) {
        // The flags are passed through unchanged.
        textInputLayout.onProvideAutofillStructure(viewStructure, flags);
    }

    public static void doNothing() {
    }

    public static void provideAutofillVirtualStructure(TextInputLayout textInputLayout, ViewStructure viewStructure, int flags) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags);
    }
}
