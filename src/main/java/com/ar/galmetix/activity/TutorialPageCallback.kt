/*
 * Subclasses ViewPager2's page-change callback without overriding any of its methods.
 */
package com.ar.galmetix.activity

import androidx.viewpager2.widget.ViewPager2

class TutorialPageCallback : ViewPager2.OnPageChangeCallback() {
}
