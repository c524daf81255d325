/*
 * Reads the PackageInfo of the currently loaded WebView package through reflection. The static
 * initializer only parses two URI strings and discards the results.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class WebViewPackageUtil {
    /**
     * Constant 0 that is not read elsewhere in this class.
     */
    public static final int DEFAULT_VALUE = 0;

    static {
        Uri.parse("*");
        Uri.parse("");
    }

    // Reads the WebView package through the hidden WebViewFactory API.
    @SuppressLint("PrivateApi")
    public static PackageInfo getLoadedWebViewPackageInfo()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> webViewFactoryClass = Class.forName("android.webkit.WebViewFactory");
        Method method = webViewFactoryClass.getMethod("getLoadedPackageInfo");
        // invoke is given null because getLoadedPackageInfo is static. A failure in the lookup or
        // in the call itself propagates as one of the declared checked exceptions.
        return (PackageInfo) method.invoke(null);
    }
}
