/*
 * Stand-in for the AutoSize screen-adaptation library, which no registry serves: this marker
 * interface is what an Activity implements to say "do not adapt my density". Nothing reads it
 * here (no AutoSize runtime is present), so it only has to exist for the Activities that
 * implement it.
 */
package me.jessyan.autosize.internal;

/**
 * Marks an Activity or Fragment that keeps the system density instead of the adapted one.
 */
public interface CancelAdapt {
}
