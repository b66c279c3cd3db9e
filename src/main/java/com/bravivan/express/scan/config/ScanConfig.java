package com.bravivan.express.scan.config;

/**
 * Settings of the scan screen.
 */
public class ScanConfig {

    /**
     * Colour ViewfinderView lays over the preview outside the framing rectangle (translucent black).
     */
    public static int maskColor = 0x60000000;
}
