package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad service: an ad, as its listeners are handed it.
 */
public interface Ad {
}
