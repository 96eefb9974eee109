package com.fenvonix.wallpaperhd.rainbowdulalwallpaperhd;

/**
 * One ad slot, parsed from its config string of eight comma-separated fields:
 * network,adUnitId,countdown,showLimit,clickLimit,X,Y,Z. An empty or malformed string leaves ""
 * for every text and 0 for every number.
 */
public class physicians {
    public String deeptimoy = "", merchant = "";
    public long albeit, chaos, difference, vouchers, upon, beloved;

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
        deeptimoy = fields[0].trim();
        merchant = fields[1].trim();
        albeit = numbers[0];
        chaos = numbers[1];
        difference = numbers[2];
        vouchers = numbers[3];
        upon = numbers[4];
        beloved = numbers[5];
    }
}
