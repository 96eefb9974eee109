package com.fenvonix.wallpaperhd.rainbowdulalwallpaperhd;

/**
 * One ad slot, parsed from its config string of eight comma-separated fields:
 * network,adUnitId,countdown,showLimit,clickLimit,skip,every,drawLimit. An empty or malformed
 * string leaves "" for every text and 0 for every number.
 */
public class physicians {
    public String network = "", adUnitId = "";
    public long countdown, showLimit, clickLimit, skip, every, drawLimit;

    public physicians(String slot) {
        String[] fields = slot.split(",", -1);
        if (fields.length != 8) {
            return;
        }
        long[] numbers = new long[6];
        try {
            for (int i = 0; i < numbers.length; i++) {
                numbers[i] = Long.parseLong(fields[i + 2].trim());
            }
        } catch (NumberFormatException e) {
            return;
        }
        network = fields[0].trim();
        adUnitId = fields[1].trim();
        countdown = numbers[0];
        showLimit = numbers[1];
        clickLimit = numbers[2];
        skip = numbers[3];
        every = numbers[4];
        drawLimit = numbers[5];
    }
}
