/*
 * Writes the given string to mraid_js.txt in the directory DirectoryManager reports for
 * MBRIDGE_OTHER, deleting any existing copy first. As a Runnable, the write happens only when the
 * caller runs or schedules it.
 */
package com.mbridge.msdk.web.bridge;

import com.mbridge.msdk.foundation.same.directory.DirectoryType;
import com.mbridge.msdk.foundation.same.directory.DirectoryManager;
import com.mbridge.msdk.foundation.tools.FileUtil;
import com.mbridge.msdk.foundation.tools.LogUtil;

import java.io.File;

/**
 * Replaces the cached MRAID JavaScript file with the given content.
 */
public final class MraidJsWriteRunnable implements Runnable {

    public final MraidJsController controller;
    public final String content;

    public MraidJsWriteRunnable(MraidJsController controller, String content) {
        this.controller = controller;
        this.content = content;
    }

    @Override
    public final void run() {
        try {
            final String sDLModulePath = DirectoryManager
                    .getDirectoryPath(DirectoryType.MBRIDGE_OTHER);
            // The name is fixed, so every run targets the same cached file.
            final String JSControllerName = "mraid_js.txt";
            final File file = new File(sDLModulePath, JSControllerName);
            if (file.exists())
                file.delete();
            // getBytes uses the platform default charset. A null content throws here and is caught
            // below.
            FileUtil.writeBytesToFile(content.getBytes(), file);
        } catch (Exception e) {
            // Failures are only logged, so run never throws to the thread that executes it.
            LogUtil.log("MraidJSController", e.getMessage());
        }
    }
}
