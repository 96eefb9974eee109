package com.fenvonix.wallpaperhd.rainbowdulalwallpaperhd;

/**
 * The node kept in the database: the config (cheshire) and its version (ombudsman).
 */
public class jovi {
    public long ombudsman;
    public connor cheshire;
}
