/*
 * Stand-in for the SVGA player's parsed animation. Nothing is fetched or parsed: it only names
 * the animation's file.
 */
package com.opensource.svgaplayer;

import java.net.URL;

public class SVGAVideoEntity {
    private final URL url;

    SVGAVideoEntity(URL url) {
        this.url = url;
    }

    public URL getUrl() {
        return url;
    }
}
