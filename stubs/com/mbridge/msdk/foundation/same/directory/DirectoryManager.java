/*
 * Stand-in for the Mintegral SDK's directory manager: a real folder per type, made on first use,
 * under the temporary folder (on Android, the app's cache folder).
 */
package com.mbridge.msdk.foundation.same.directory;

import java.io.File;
import java.util.Locale;

public class DirectoryManager {

    public static String getDirectoryPath(DirectoryType type) {
        File dir = new File(System.getProperty("java.io.tmpdir"),
                "mbridge" + File.separator + type.name().toLowerCase(Locale.ROOT));
        dir.mkdirs();
        return dir.getPath();
    }
}
