package com.fenvonix.wallpaperhd.rainbowdulalwallpaperhd;

/**
 * The remote config: the ad gates' numbers, the restore marker (orbit) and one slot string per
 * ad slot (see physicians). Public fields and the default constructor let Gson and the database
 * map it.
 */
public class connor {
    public long aerospace, grinding, samgram, cameron, albion;
    public String societal, infinite, obliged, orbit;
    public String kanishka11, kanishka12, kanishka21, kanishka22;
    public String kanishka31, kanishka32, kanishka41, kanishka42;
}
