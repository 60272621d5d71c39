/*
 * Stand-in for the SVGA player's animation callback (no registry serves that library).
 */
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
