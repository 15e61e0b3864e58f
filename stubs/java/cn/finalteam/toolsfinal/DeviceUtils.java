// Stand-in for ToolsFinal (cn.finalteam:toolsfinal), which no registry serves: only the member this app calls.
package cn.finalteam.toolsfinal;

import android.os.Environment;

public class DeviceUtils {

    /** Whether external storage is mounted and writable. */
    public static boolean existSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
