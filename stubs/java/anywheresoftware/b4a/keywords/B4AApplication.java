/*
 * Stand-in for the B4A runtime's Application keyword (Common.Application): the app's package name
 * and version, read from the package manager.
 */
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class B4AApplication {
    public String getPackageName() {
        return BA.applicationContext.getPackageName();
    }

    @SuppressWarnings("deprecation")
    public int getVersionCode() {
        return packageInfo().versionCode;
    }

    public String getVersionName() {
        return packageInfo().versionName;
    }

    private static PackageInfo packageInfo() {
        try {
            return BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
