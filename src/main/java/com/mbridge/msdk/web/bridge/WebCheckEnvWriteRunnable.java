/*
 * Stores the given string as web_check_env_js_file.txt in the MBRIDGE_OTHER directory from
 * DirectoryManager, deleting any earlier copy first. The work runs whenever the caller executes
 * this Runnable.
 */
package com.mbridge.msdk.web.bridge;

import com.mbridge.msdk.foundation.same.directory.DirectoryType;
import com.mbridge.msdk.foundation.same.directory.DirectoryManager;
import com.mbridge.msdk.foundation.tools.FileUtil;
import com.mbridge.msdk.foundation.tools.LogUtil;

import java.io.File;

/**
 * Replaces the cached web check environment JavaScript file with the given content.
 */
public final class WebCheckEnvWriteRunnable implements Runnable {

    public final WebCheckController controller;
    public final String content;

    public WebCheckEnvWriteRunnable(WebCheckController controller, String content) {
        this.controller = controller;
        this.content = content;
    }

    @Override
    public final void run() {
        try {
            String dirPath = DirectoryManager
                    .getDirectoryPath(DirectoryType.MBRIDGE_OTHER);
            String fileName = "web_check_env_js_file.txt";
            File file = new File(dirPath, fileName);
            // Any earlier copy is deleted before the new bytes are written under the same name.
            if (file.exists()) {
                file.delete();
            }
            // Bytes come from the platform default charset. A null content throws
            // NullPointerException, which the catch below handles.
            FileUtil.writeBytesToFile(content.getBytes(), file);
        } catch (Exception e) {
            // Any failure is only logged under the controller's tag, so run returns normally.
            LogUtil.log(WebCheckController.tag(), e.getMessage());
        }
    }
}
