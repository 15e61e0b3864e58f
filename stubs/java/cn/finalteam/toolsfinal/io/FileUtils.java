// Stand-in for ToolsFinal (cn.finalteam:toolsfinal), which no registry serves: only the member this app calls.
package cn.finalteam.toolsfinal.io;

import java.io.File;

public class FileUtils {

    /** Makes the directory and its parents; true when the directory exists afterwards. */
    public static boolean mkdirs(File directory) {
        if (directory == null) {
            return false;
        }
        return directory.isDirectory() || directory.mkdirs();
    }
}
