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
     * The String is the notification channel id; this constructor needs API 26 or higher.
     */
    public static Notification.Builder newNotificationBuilder(Context context, String str) {
        return new Notification.Builder(context, str);
    }

    /**
     * Needs API 26 or higher.
     */
    public static AutofillId getAutofillId(TextInputLayout textInputLayout) {
        return textInputLayout.getAutofillId();
    }

    /**
     * Decoding entry names with a given charset needs API 24 or higher; the constructor throws
     * IOException when the archive cannot be opened.
     */
    public static ZipFile openZipFile(File file, Charset charset) throws IOException {
        return new ZipFile(file, charset);
    }

    public static ZipFile openZipFile(String str, Charset charset) throws IOException {
        return new ZipFile(str, charset);
    }

    public static void noOp() {
    }

    /**
     * Needs API 26 or higher.
     */
    public static void setDefaultFocusHighlightEnabled(NavigationBarItemView navigationBarItemView, boolean z) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(z);
    }

    /**
     * The handwriting methods on this line and the next need API 34 or higher.
     */
    public static void setHandwritingBoundsOffsets(SearchBar searchBar, float f, float f2, float f3, float f4) {
        searchBar.setHandwritingBoundsOffsets(f, f2, f3, f4);
    }

    public static void setHandwritingDelegatorCallback(SearchBar searchBar, Runnable runnable) {
        searchBar.setHandwritingDelegatorCallback(runnable);
    }

    /**
     * Both autofill structure calls, here and below, need API 26 or higher.
     */
    public static void provideAutofillStructure(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        textInputLayout.onProvideAutofillStructure(viewStructure, i);
    }

    public static void doNothing() {
    }

    public static void provideAutofillVirtualStructure(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, i);
    }
}
