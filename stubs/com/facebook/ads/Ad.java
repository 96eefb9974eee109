// Stand-in for the Audience Network SDK, an ad service not served here: an ad.
package com.facebook.ads;

public interface Ad {
}
