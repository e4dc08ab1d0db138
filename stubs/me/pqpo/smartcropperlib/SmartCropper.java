// Stand-in for SmartCropper's entry class (JitPack-only, native): holds the shared edge detector.
package me.pqpo.smartcropperlib;

import cropper.CropperEngine;

public class SmartCropper {

    public static CropperEngine a;
}
