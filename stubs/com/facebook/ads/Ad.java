// Stand-in for Meta's Audience Network SDK (an ad service): only the members the app calls. Every
// load answers "no fill" on the main looper.
package com.facebook.ads;

public interface Ad {
}
