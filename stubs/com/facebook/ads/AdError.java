// Stand-in for the Audience Network SDK, an ad service not served here: a failed load. The
// stand-in has no failures to report.
package com.facebook.ads;

public class AdError {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
