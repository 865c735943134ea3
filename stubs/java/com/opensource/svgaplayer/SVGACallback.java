/*
 * Stand-in for the SVGAPlayer animation library, which no registry serves: told how an
 * SVGAImageView's playback goes, on the main thread.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onPause();

    /** All loops have played. */
    void onFinished();

    /** A loop has played and the next begins. */
    void onRepeat();

    void onStep(int frame, double percentage);
}
