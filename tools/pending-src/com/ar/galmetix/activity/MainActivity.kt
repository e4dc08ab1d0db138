// Build placeholder (tools/filter-src.sh): used only while the real MainActivity is out of the build.
package com.ar.galmetix.activity

class MainActivity : android.app.Activity()
