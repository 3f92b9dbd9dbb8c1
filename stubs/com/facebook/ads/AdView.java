// Stand-in for the ad SDK, which is not to be had here: a type only, as Use declares no more.
package com.facebook.ads;

/**
 * Not a view here, unlike the SDK's AdView.
 */
public class AdView {
}
