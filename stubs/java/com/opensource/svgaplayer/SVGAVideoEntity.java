/*
 * Stand-in for the SVGAPlayer animation library, which no registry serves: a decoded animation.
 * Nothing is decoded here (the renderer is not available), so it only names its source.
 */
package com.opensource.svgaplayer;

import java.net.URL;

public class SVGAVideoEntity {

    private final URL source;

    public SVGAVideoEntity(URL source) {
        this.source = source;
    }
}
