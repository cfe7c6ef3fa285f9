/*
 * Uses FramesArtProvider unchanged, giving the app its own concrete subclass to declare.
 */
package com.bralenia.gradient;

import dev.jahir.frames.muzei.FramesArtProvider;

public final class MuzeiService extends FramesArtProvider {
}
