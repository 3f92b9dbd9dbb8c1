// Stand-in for the ad SDK, which is not to be had here: no ad network, only the types Use calls.
package com.facebook.ads;

/**
 * The SDK's Ad declares loadAd and destroy; this one declares nothing.
 */
public interface Ad {
}
