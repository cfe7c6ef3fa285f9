/*
 * Extends FramesApplication without changes: onCreate only defers to the parent and citrus does
 * nothing.
 */
package com.bralenia.gradient;

import dev.jahir.frames.ui.FramesApplication;

public final class MyApplication extends FramesApplication {

    public void citrus() {
    }

    public void onCreate() {
        super.onCreate();
    }
}
