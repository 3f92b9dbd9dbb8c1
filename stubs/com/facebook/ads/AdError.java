// Stand-in for the ad SDK, which is not to be had here: the stand-in never fails, so only the
// member Use calls.
package com.facebook.ads;

/**
 * An interface here; the SDK's AdError is a class.
 */
public interface AdError {
    String getErrorMessage();
}
