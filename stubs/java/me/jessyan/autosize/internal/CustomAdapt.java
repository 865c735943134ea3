/*
 * Stand-in for the AutoSize screen-adaptation library, which no registry serves: the interface an
 * Activity implements to choose its own adaptation (base on width or height, and the design size
 * in dp, where 0 means the global design size). No AutoSize runtime reads it here; the
 * implementing Activity just answers the two questions.
 */
package me.jessyan.autosize.internal;

/**
 * Per-screen adaptation settings.
 */
public interface CustomAdapt {

    /**
     * @return true to adapt on the screen width, false to adapt on the height
     */
    boolean isBaseOnWidth();

    /**
     * @return the design size in dp along the chosen side, or 0 for the global design size
     */
    float getSizeInDp();
}
