/*
 * Stand-in for the Mintegral SDK's cache directory types.
 */
package com.mbridge.msdk.foundation.same.directory;

public enum DirectoryType {
    MBRIDGE_OTHER
}
