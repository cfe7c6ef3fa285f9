package dev.jahir.frames.ui;

import android.app.Application;

/**
 * Stand-in for Frames' FramesApplication, which is not served here. The app's Application class
 * extends it; it adds nothing to android.app.Application.
 */
public class FramesApplication extends Application {
}
