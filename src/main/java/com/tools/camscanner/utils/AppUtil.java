/*
 * Static helpers for files, MIME types and bitmaps. They count, delete and media-scan files and
 * directories, recursing children-first. They also guess MIME types from file extensions, format
 * dates and byte sizes, decode a downsampled bitmap, and apply numbered image effects. Deleting a
 * media file goes through the MediaStore content provider, and every deleteFile call ends with
 * scanMedia so gallery-style apps see the change. applyEffect stores the RenderScript context,
 * allocations and output bitmap it creates in the caller's RsBitmapBuffers, overwriting those
 * fields on each call. MediaScanTask runs scanFiles over a directory's children on a background
 * thread.
 */
package com.tools.camscanner.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.Matrix4f;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicColorMatrix;
import android.renderscript.ScriptIntrinsicConvolve3x3;
import android.util.Log;
import android.webkit.MimeTypeMap;

import app.gallery.HiddenFileFilter;
import mime.MimeTypes;
import render.RsBitmapBuffers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

/** Helper functions for the app. */
public final class AppUtil
{
    /**
     * One HiddenFileFilter instance, created when the class loads and shared by every caller.
     */
    public static final HiddenFileFilter hiddenFileFilter = new HiddenFileFilter();

    /**
     * Counts the non-directory entries beneath folder, recursing into subdirectories; directories
     * themselves add nothing. A non-directory argument, including a path that does not exist,
     * counts as 1. An empty or unreadable directory counts as 0. Example: a folder holding a.jpg
     * and sub/ with b.jpg and c.jpg gives 1 + 2 = 3.
     */
    public static int countFiles(File folder)
    {
        int count = 0;
        if (!folder.isDirectory())
        {
            return 1;
        }
        File[] files = folder.listFiles();
        // listFiles returns null when the directory cannot be read, so such a directory
        // contributes nothing rather than throwing.
        if (files == null)
            return 0;
        for (File f : files)
        {
            if (f.isDirectory())
            {
                count += countFiles(f);
            }
            else
            {
                count++;
            }
        }
        return count;
    }

    /**
     * Decodes the image in two passes: a bounds-only pass to learn its size, then a real decode
     * with a power-of-two inSampleSize. Returns null on IOException, on OutOfMemoryError, or when
     * BitmapFactory cannot decode the stream.
     */
    public static Bitmap decodeSampledBitmap(File file)
    {
        Log.d("aaaaaa", "decodeFile: " + file.getName());
        try
        {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills
            // outWidth and outHeight. If the header can't be read, those stay negative, the loop
            // below never runs and scale remains 1.
            o.inJustDecodeBounds = true;
            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            int scale = 1;
            int REQUIRED_SIZE = 512;
            // Doubles scale while one more halving would still leave both sides at least 512, then
            // steps back one level. Example 4000x3000: scale goes 1→2→4 and stops because 4000/4/2
            // = 500 < 512; stepping back gives 2, so the decode is 2000x1500. For 2048x2048 it
            // yields 2, giving 1024x1024. An 800x600 image stays at scale 1.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE
                    && o.outHeight / scale / 2 >= REQUIRED_SIZE)
            {
                scale *= 2;
            }
            if (scale >= 2)
                scale /= 2;

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            // A fresh stream is required because the bounds pass consumed and closed the first
            // one.
            inputStream = new FileInputStream(file);
            Bitmap bitmap;
            // The finally block closes the stream even when decoding throws, including
            // OutOfMemoryError, which is caught below.
            try
            {
                bitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            }
            finally
            {
                inputStream.close();
            }
            return bitmap;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (OutOfMemoryError e)
        {
            return null;
        }
        return null;
    }

    /**
     * Deletes every file in the list and returns how many deleteFile calls succeeded, counting
     * directories as well as files. A directory's children are deleted first because deleting a
     * non-empty directory fails. Example: directory d holding x.txt gives 1 for x.txt plus 1 for
     * d, so 2. Elements must be File objects, or the cast in the loop throws ClassCastException.
     */
    public static int deleteFiles(Context context, List collection)
    {
        int count = 0;
        for (File file : (List<File>) collection)
        {
            if (file.isDirectory())
            {
                File[] children = file.listFiles();
                if (children != null)
                    count += deleteFiles(context, Arrays.asList(children));
            }
            if (deleteFile(context, file))
                count++;
        }
        return count;
    }

    /** deleteFile(Context, File) with the app's context. */
    public static boolean deleteFile(File file) {
        // Relies on MainApplication.context having been set before this is called.
        return deleteFile(com.tools.camscanner.application.MainApplication.context, file);
    }

    /**
     * Delete file or directory. Media files are removed through MediaStore and ContentResolver.
     *
     * @param context The context.
     * @param file    File to be deleted
     * @return True if it was successfully deleted, false otherwise.
     */
    public static boolean deleteFile(Context context, File file)
    {
        // A directory is removed directly with File.delete, which only succeeds when it is already
        // empty.
        boolean ret = false;
        if (file.isDirectory())
        {
            ret = file.delete();
        }
        else
        {
            try
            {
                // The type is guessed from the file name alone. A null result, for an unknown
                // extension, sends the file to the plain File.delete branch below.
                String mimeType = URLConnection.guessContentTypeFromName(file.getAbsolutePath());
                // indexOf(...) == 0 tests that the MIME type starts with the image, video or audio
                // top-level type.
                if (mimeType != null && (mimeType.indexOf("image") == 0 || mimeType.indexOf("video") == 0
                        || mimeType.indexOf("audio") == 0))
                {
                    ContentResolver cr = context.getContentResolver();

                    String canonicalPath;
                    try
                    {
                        // The canonical path resolves symlinks and relative segments, so it has
                        // the best chance of equalling the path stored in the MediaStore DATA
                        // column. If resolution fails, the absolute path is used instead.
                        canonicalPath = file.getCanonicalPath();
                    }
                    catch (IOException e)
                    {
                        canonicalPath = file.getAbsolutePath();
                    }
                    // Removes rows in the external volume's Files table whose DATA column equals
                    // the path. On this branch the result depends only on the provider's row
                    // count; File.delete is never called.
                    Uri uri = MediaStore.Files.getContentUri("external");
                    int filesDeleted = cr.delete(uri, MediaStore.Files.FileColumns.DATA + "=?",
                            new String[]{canonicalPath});

                    // When no row matched the canonical path, the absolute path is tried, but only
                    // if it differs; otherwise the second query would repeat the first and the
                    // result is false.
                    if (filesDeleted == 0)
                    {
                        String absolutePath = file.getAbsolutePath();
                        if (!absolutePath.equals(canonicalPath))
                        {
                            filesDeleted = cr.delete(uri, MediaStore.Files.FileColumns.DATA + "=?",
                                    new String[]{absolutePath});
                            // Success requires exactly one removed row; zero rows, or more than
                            // one, reports false.
                            ret = (filesDeleted == 1);
                        }
                        else
                        {
                            ret = false;
                        }
                    }
                    else
                    {
                        ret = true;
                    }

                }
                else
                    ret = file.delete();

            }
            catch (Exception e)
            {
                ret = file.delete();
            }
        }

        // The scan is requested whatever the outcome, so the media index is refreshed for both
        // successful and failed deletes.
        scanMedia(context, file);
        return ret;
    }

    /**
     * Deletes depth-first, children before their parent, so directories are empty by the time
     * their own delete runs. Results of File.delete are ignored and nothing is reported. An
     * unreadable directory is treated as having no children, but deleting it is still attempted.
     * Unlike deleteFile, this never touches MediaStore and never triggers a media scan.
     */
    public static void deleteRecursive(File file)
    {
        Log.d("ssssvvvvvv", "deleteRecursive: 1" + file.getAbsolutePath());
        if (file.isDirectory())
        {
            Log.d("ssssvvvvvv", "deleteRecursive: 2" + file.getPath());
            File[] children = file.listFiles();
            for (File child : children != null ? children : new File[0])
            {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    /**
     * Compute what the total MIME type of the set of files.
     *
     * @param files The files.
     * @return The mime type that represents all files, either the shared MIME type, a wildcard for the shared
     * top-level type, or {@code *\/*} for any file type.
     */
    public static String getCommonMimeType(AbstractCollection files)
    {
        String commonType = null;
        String bestMatch = null;

        for (File file : (AbstractCollection<File>) files)
        {
            if (!file.isDirectory())
            {
                String mimeType = getMimeType(file);

                if (commonType == null)
                {
                    try
                    {
                        bestMatch = mimeType.substring(0, mimeType.indexOf('/'));
                        commonType = mimeType;
                    }
                    catch (Exception e)
                    {
                        return "*/*";
                    }
                }
                else if (!commonType.equalsIgnoreCase(mimeType))
                {
                    // The prefix test uses bestMatch without its slash, and the earlier comparison
                    // ignores case, so image/JPEG and image/jpeg count as the same type.
                    if (mimeType.startsWith(bestMatch))
                    {
                        commonType = MimeTypes.combine(bestMatch, "*");
                    }
                    else
                    {
                        commonType = "*/*";
                        break;
                    }
                }
            }
        }

        if (commonType == null)
            commonType = "*/*";

        return commonType;
    }

    public static String formatDate(long value)
    {
        // A new formatter per call keeps this usable from several threads, since SimpleDateFormat
        // instances are not thread-safe. The pattern gives an abbreviated month, day, a comma with
        // no space, a four-digit year and 24-hour time, in the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd,yyyy HH:mm");
        Date resultdate = new Date(value);
        return sdf.format(resultdate);
    }

    /** The type shared by all the files (getCommonMimeType) for a list of them. */
    public static String getMimeType(java.util.ArrayList<File> files) {
        return getCommonMimeType(files);
    }

    /**
     * Get mime type of file.
     *
     * @param file The file/directory.
     * @return {@code *\/*} for unknown types or mime type for the extension.
     */
    public static String getMimeType(File file)
    {
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        String name = file.getName();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        String mimeType = myMime.getMimeTypeFromExtension(ext);
        if (mimeType == null)
            mimeType = "*/*";
        return mimeType;
    }

    /**
     * Zero and negative sizes return "0" with no unit. digitGroups is floor(log base 1024 of
     * size), which picks the unit; the size is divided by 1024 to that power and shown with
     * grouping and at most one decimal. Example: 1536 gives 1536/1024 = 1.5, so "1.5 KB"; 1000
     * stays in group 0 and gives "1,000 B".
     */
    public static String formatFileSize(long size)
    {
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#")
                .format(size / Math.pow(1024, digitGroups))
                + " "
                + units[digitGroups];
    }

    /**
     * Returns an effect version of originalBitmap chosen by type. 0 returns the input itself.
     * Cases 1 to 14 run RenderScript intrinsics, and 15 to 17 loop over pixels in Java. Any other
     * value returns null. No case writes into originalBitmap; cases 1 to 17 return a new bitmap.
     * For 1 to 14, the RenderScript context, both allocations and the result are left in
     * rsBitmapBuffers, replacing whatever those fields held before.
     */
    public static Bitmap applyEffect(RsBitmapBuffers rsBitmapBuffers, Context context, int type, Bitmap originalBitmap)
    {
        switch (type) {
            case 0: // No effect
                return originalBitmap;

            case 1:
                // Each RenderScript case builds the same pipeline: a context, an output bitmap
                // matching the input's size and config, an input allocation from the original, and
                // an output allocation of the same type. After the kernel runs, the output
                // allocation is copied into the new bitmap.
                rsBitmapBuffers.renderScript = RenderScript.create(context);
                rsBitmapBuffers.bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                rsBitmapBuffers.inAllocation = Allocation.createFromBitmap(rsBitmapBuffers.renderScript, originalBitmap);
                rsBitmapBuffers.outAllocation = Allocation.createTyped(rsBitmapBuffers.renderScript, rsBitmapBuffers.inAllocation.getType());

                ScriptIntrinsicConvolve3x3 convolve3x3 = ScriptIntrinsicConvolve3x3.create(rsBitmapBuffers.renderScript, Element.U8_4(rsBitmapBuffers.renderScript));
                convolve3x3.setInput(rsBitmapBuffers.inAllocation);
                // The nine weights sum to 1.7, so a flat region of value 100 becomes 170. Edges
                // are blurred, and channels are clamped to 255 by the U8_4 element.
                convolve3x3.setCoefficients(new float[]{0.2f, 0.3f, 0.2f, 0.1f, 0.1f, 0.1f, 0.2f, 0.3f, 0.2f});
                convolve3x3.forEach(rsBitmapBuffers.outAllocation);
                rsBitmapBuffers.outAllocation.copyTo(rsBitmapBuffers.bitmap);

                return rsBitmapBuffers.bitmap;

            case 2:
                rsBitmapBuffers.renderScript = RenderScript.create(context);
                rsBitmapBuffers.bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                rsBitmapBuffers.inAllocation = Allocation.createFromBitmap(rsBitmapBuffers.renderScript, originalBitmap);
                rsBitmapBuffers.outAllocation = Allocation.createTyped(rsBitmapBuffers.renderScript, rsBitmapBuffers.inAllocation.getType());

                ScriptIntrinsicConvolve3x3 vin = ScriptIntrinsicConvolve3x3.create(rsBitmapBuffers.renderScript, Element.U8_4(rsBitmapBuffers.renderScript));
                vin.setInput(rsBitmapBuffers.inAllocation);
                // These weights sum to 1, so flat regions keep their colour while differences
                // along the diagonal are amplified; the result is clamped to 0..255.
                vin.setCoefficients(new float[]{-2.0f, -1.0f, 0.0f, -1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 2.0f});
                vin.forEach(rsBitmapBuffers.outAllocation);
                rsBitmapBuffers.outAllocation.copyTo(rsBitmapBuffers.bitmap);

                return rsBitmapBuffers.bitmap;

            case 3:

                rsBitmapBuffers.renderScript = RenderScript.create(context);
                rsBitmapBuffers.bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                rsBitmapBuffers.inAllocation = Allocation.createFromBitmap(rsBitmapBuffers.renderScript,originalBitmap);
                rsBitmapBuffers.outAllocation = Allocation.createTyped(rsBitmapBuffers.renderScript,rsBitmapBuffers.inAllocation.getType());

                ScriptIntrinsicColorMatrix scriptIntrinsicColorMatrix = ScriptIntrinsicColorMatrix.create(rsBitmapBuffers.renderScript, Element.U8_4(rsBitmapBuffers.renderScript));

                // ScriptIntrinsicColorMatrix multiplies each pixel's RGBA vector by this 4x4
                // matrix. The same kind of pass, with different matrices, is used in cases 3 to
                // 14.
                scriptIntrinsicColorMatrix.setColorMatrix(new Matrix4f(new float[]{0.309f,0.409f,0.309f,0,0.609f,0.309f,0.409f,0,0.42f,0.42f,0.2f,0,0,0,0,1}));
                scriptIntrinsicColorMatrix.forEach(rsBitmapBuffers.inAllocation, rsBitmapBuffers.outAllocation);
                rsBitmapBuffers.outAllocation.copyTo(rsBitmapBuffers.bitmap);
                return rsBitmapBuffers.bitmap;

            case 4:

                rsBitmapBuffers.renderScript = RenderScript.create(context);
                rsBitmapBuffers.bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                rsBitmapBuffers.inAllocation = Allocation.createFromBitmap(rsBitmapBuffers.renderScript,originalBitmap);
                rsBitmapBuffers.outAllocation = Allocation.createTyped(rsBitmapBuffers.renderScript,rsBitmapBuffers.inAllocation.getType());

                ScriptIntrinsicColorMatrix purple = ScriptIntrinsicColorMatrix.create(rsBitmapBuffers.renderScript, Element.U8_4(rsBitmapBuffers.renderScript));

                purple.setColorMatrix(new Matrix4f(new float[]{1.728147f, -0.412105f, 0.541145f, 0, 0.28937826f, 1.1883553f, -1.1763717f, 0, -1.0175253f, 0.22374965f, 1.6352267f, 0, 0,0,0,1}));
                purple.forEach(rsBitmapBuffers.inAllocation, rsBitmapBuffers.outAllocation);
                rsBitmapBuffers.outAllocation.copyTo(rsBitmapBuffers.bitmap);
                return rsBitmapBuffers.bitmap;

            case 5:

                rsBitmapBuffers.renderScript = RenderScript.create(context);
                rsBitmapBuffers.bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                rsBitmapBuffers.inAllocation = Allocation.createFromBitmap(rsBitmapBuffers.renderScript,originalBitmap);
                rsBitmapBuffers.outAllocation = Allocation.createTyped(rsBitmapBuffers.renderScript,rsBitmapBuffers.inAllocation.getType());

                ScriptIntrinsicColorMatrix lightpurpleeffect = ScriptIntrinsicColorMatrix.create(rsBitmapBuffers.renderScript, Element.U8_4(rsBitmapBuffers.renderScript));

                lightpurpleeffect.setColorMatrix(new Matrix4f(new float[]{1.2f, 0.1f, 0.2f, 0.7f, 0.7f, 1f, 0f, -0.5f, -0.7f, 0.2f, 0.5f, 1.3f, 0,-0.1f,0,0.9f}));
                lightpurpleeffect.forEach(rsBitmapBuffers.inAllocation, rsBitmapBuffers.outAllocation);
                rsBitmapBuffers.outAllocation.copyTo(rsBitmapBuffers.bitmap);
                return rsBitmapBuffers.bitmap;

            case 6:

                rsBitmapBuffers.renderScript = RenderScript.create(context);
                rsBitmapBuffers.bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                rsBitmapBuffers.inAllocation = Allocation.createFromBitmap(rsBitmapBuffers.renderScript,originalBitmap);
                rsBitmapBuffers.outAllocation = Allocation.createTyped(rsBitmapBuffers.renderScript,rsBitmapBuffers.inAllocation.getType());

                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(rsBitmapBuffers.renderScript, Element.U8_4(rsBitmapBuffers.renderScript));


                colorMatrix.setColorMatrix(new Matrix4f(new float[]{1.229946f, 0.020952377f, 0.38324407f, 0.0f, 0.4501389f, 1.1873742f, -0.10693325f, -0.34008488f, 0.13167344f, 1.0636892f, 0.0f,0.0f,0,0,11.91f,11.91f,11.91f,0f}));
                colorMatrix.forEach(rsBitmapBuffers.inAllocation, rsBitmapBuffers.outAllocation);
                rsBitmapBuffers.outAllocation.copyTo(rsBitmapBuffers.bitmap);
                return rsBitmapBuffers.bitmap;

            case 7: // brightest

                rsBitmapBuffers.renderScript = RenderScript.create(context);
                rsBitmapBuffers.bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                rsBitmapBuffers.inAllocation = Allocation.createFromBitmap(rsBitmapBuffers.renderScript,originalBitmap);
                rsBitmapBuffers.outAllocation = Allocation.createTyped(rsBitmapBuffers.renderScript,rsBitmapBuffers.inAllocation.getType());

                ScriptIntrinsicColorMatrix brightest = ScriptIntrinsicColorMatrix.create(rsBitmapBuffers.renderScript, Element.U8_4(rsBitmapBuffers.renderScript));


                // A diagonal matrix scales R, G and B by 1.44 and keeps alpha. A channel of 100
                // becomes 144, while 200 would be 288 and clamps to 255.
                brightest.setColorMatrix(new Matrix4f(new float[]{1.44f, 0f, 0f, 0f, 0f, 1.44f, 0f, 0f, 0f, 0f, 1.44f, 0f, 0f, 0f, 0f, 1f}));
                brightest.forEach(rsBitmapBuffers.inAllocation, rsBitmapBuffers.outAllocation);
                rsBitmapBuffers.outAllocation.copyTo(rsBitmapBuffers.bitmap);
                return rsBitmapBuffers.bitmap;

            case 8:

                rsBitmapBuffers.renderScript = RenderScript.create(context);
                rsBitmapBuffers.bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                rsBitmapBuffers.inAllocation = Allocation.createFromBitmap(rsBitmapBuffers.renderScript,originalBitmap);
                rsBitmapBuffers.outAllocation = Allocation.createTyped(rsBitmapBuffers.renderScript,rsBitmapBuffers.inAllocation.getType());

                ScriptIntrinsicColorMatrix test = ScriptIntrinsicColorMatrix.create(rsBitmapBuffers.renderScript, Element.U8_4(rsBitmapBuffers.renderScript));


                test.setColorMatrix(new Matrix4f(new float[]{-2f, -1f, 1f, -2f, 0f, -2f, 0f, 1f, 0f, 0f, -1f, 1f, 0f, 0f, 0f, 1f}));
                test.forEach(rsBitmapBuffers.inAllocation, rsBitmapBuffers.outAllocation);
                rsBitmapBuffers.outAllocation.copyTo(rsBitmapBuffers.bitmap);
                return rsBitmapBuffers.bitmap;

            case 9:

                rsBitmapBuffers.renderScript = RenderScript.create(context);
                rsBitmapBuffers.bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                rsBitmapBuffers.inAllocation = Allocation.createFromBitmap(rsBitmapBuffers.renderScript,originalBitmap);
                rsBitmapBuffers.outAllocation = Allocation.createTyped(rsBitmapBuffers.renderScript,rsBitmapBuffers.inAllocation.getType());

                ScriptIntrinsicColorMatrix shadow = ScriptIntrinsicColorMatrix.create(rsBitmapBuffers.renderScript, Element.U8_4(rsBitmapBuffers.renderScript));


                // The diagonal keeps red, green and alpha at 1 and scales blue by 1.3; the small
                // off-diagonal terms mix in a little of other channels.
                shadow.setColorMatrix(new Matrix4f(new float[]{1f, 0f, 0.1f, -0.1f, 0f, 1f, 0.2f, 0f, 0f, 0f, 1.3f, 0f, 0f, 0f, 0f, 1f}));
                shadow.forEach(rsBitmapBuffers.inAllocation, rsBitmapBuffers.outAllocation);
                rsBitmapBuffers.outAllocation.copyTo(rsBitmapBuffers.bitmap);
                return rsBitmapBuffers.bitmap;


            case 10:

                rsBitmapBuffers.renderScript = RenderScript.create(context);
                rsBitmapBuffers.bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                rsBitmapBuffers.inAllocation = Allocation.createFromBitmap(rsBitmapBuffers.renderScript,originalBitmap);
                rsBitmapBuffers.outAllocation = Allocation.createTyped(rsBitmapBuffers.renderScript,rsBitmapBuffers.inAllocation.getType());

                ScriptIntrinsicColorMatrix soft = ScriptIntrinsicColorMatrix.create(rsBitmapBuffers.renderScript, Element.U8_4(rsBitmapBuffers.renderScript));


                soft.setColorMatrix(new Matrix4f(new float[]{-0.3597053f, 0.37725273f, 0.66384166f, 0.0f, 1.5668082f, 0.4566682f, 1.1261392f, 0.0f, -0.14710288f, 0.22607906f, -0.7299808f, 0.0f, 0f,0.0f,0,1f}));
                soft.forEach(rsBitmapBuffers.inAllocation, rsBitmapBuffers.outAllocation);
                rsBitmapBuffers.outAllocation.copyTo(rsBitmapBuffers.bitmap);
                return rsBitmapBuffers.bitmap;


            case 11:

                rsBitmapBuffers.renderScript = RenderScript.create(context);
                rsBitmapBuffers.bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                rsBitmapBuffers.inAllocation = Allocation.createFromBitmap(rsBitmapBuffers.renderScript,originalBitmap);
                rsBitmapBuffers.outAllocation = Allocation.createTyped(rsBitmapBuffers.renderScript,rsBitmapBuffers.inAllocation.getType());

                ScriptIntrinsicColorMatrix sharp = ScriptIntrinsicColorMatrix.create(rsBitmapBuffers.renderScript, Element.U8_4(rsBitmapBuffers.renderScript));


                // Diagonal scaling per channel: a grey pixel of (200, 200, 200) becomes (60, 130,
                // 98), and alpha is unchanged.
                sharp.setColorMatrix(new Matrix4f(new float[]{0.3f, 0f, 0f, 0f, 0f, 0.65f, 0f, 0f, 0f, 0f, 0.49f, 0f, 0f, 0f, 0f, 1f}));
                sharp.forEach(rsBitmapBuffers.inAllocation, rsBitmapBuffers.outAllocation);
                rsBitmapBuffers.outAllocation.copyTo(rsBitmapBuffers.bitmap);
                return rsBitmapBuffers.bitmap;

            case 12:

                rsBitmapBuffers.renderScript = RenderScript.create(context);
                rsBitmapBuffers.bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                rsBitmapBuffers.inAllocation = Allocation.createFromBitmap(rsBitmapBuffers.renderScript,originalBitmap);
                rsBitmapBuffers.outAllocation = Allocation.createTyped(rsBitmapBuffers.renderScript,rsBitmapBuffers.inAllocation.getType());

                ScriptIntrinsicColorMatrix blackcurrentwhite = ScriptIntrinsicColorMatrix.create(rsBitmapBuffers.renderScript, Element.U8_4(rsBitmapBuffers.renderScript));


                // Red is zeroed, green scaled by 0.78 and blue kept, so (200, 200, 200) becomes
                // (0, 156, 200).
                blackcurrentwhite.setColorMatrix(new Matrix4f(new float[]{0f, 0f, 0f, 0f, 0f, 0.78f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f}));
                blackcurrentwhite.forEach(rsBitmapBuffers.inAllocation, rsBitmapBuffers.outAllocation);
                rsBitmapBuffers.outAllocation.copyTo(rsBitmapBuffers.bitmap);
                return rsBitmapBuffers.bitmap;

            case 13:

                rsBitmapBuffers.renderScript = RenderScript.create(context);
                rsBitmapBuffers.bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                rsBitmapBuffers.inAllocation = Allocation.createFromBitmap(rsBitmapBuffers.renderScript,originalBitmap);
                rsBitmapBuffers.outAllocation = Allocation.createTyped(rsBitmapBuffers.renderScript,rsBitmapBuffers.inAllocation.getType());

                ScriptIntrinsicColorMatrix warm = ScriptIntrinsicColorMatrix.create(rsBitmapBuffers.renderScript, Element.U8_4(rsBitmapBuffers.renderScript));


                warm.setColorMatrix(new Matrix4f(new float[]{2.1027913f, -0.29821262f, 0.42128146f, 0.0f, 0.22289757f, 1.687012f, -0.8834213f, 0.0f, -0.7656889f, 0.17120072f, 2.0221398f, 0.0f, 0.0f, 0.0f, 0.0f, 1f}));
                warm.forEach(rsBitmapBuffers.inAllocation, rsBitmapBuffers.outAllocation);
                rsBitmapBuffers.outAllocation.copyTo(rsBitmapBuffers.bitmap);
                return rsBitmapBuffers.bitmap;

            case 14:

                rsBitmapBuffers.renderScript = RenderScript.create(context);
                rsBitmapBuffers.bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                rsBitmapBuffers.inAllocation = Allocation.createFromBitmap(rsBitmapBuffers.renderScript,originalBitmap);
                rsBitmapBuffers.outAllocation = Allocation.createTyped(rsBitmapBuffers.renderScript,rsBitmapBuffers.inAllocation.getType());

                ScriptIntrinsicColorMatrix cool = ScriptIntrinsicColorMatrix.create(rsBitmapBuffers.renderScript, Element.U8_4(rsBitmapBuffers.renderScript));


                cool.setColorMatrix(new Matrix4f(new float[]{1.2748853f, -0.22851132f, 0.44108868f, 0.0f, 0.32366425f, 0.9551408f, -0.7059358f, 0.0f, -0.6985495f, 0.17337048f, 1.164847f, 0.0f, 0.0f, 0.0f, 0.0f, 1f}));
                cool.forEach(rsBitmapBuffers.inAllocation, rsBitmapBuffers.outAllocation);
                rsBitmapBuffers.outAllocation.copyTo(rsBitmapBuffers.bitmap);
                return rsBitmapBuffers.bitmap;

            case 15: // random white speckles
                // Copies all pixels into an array, row by row, so index k = i * width + j
                // addresses row i, column j.
                int width = originalBitmap.getWidth();
                int height = originalBitmap.getHeight();
                int[] pixels = new int[width*height];
                originalBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                Random random = new Random();
                int R, G, B, k;
                for (int i = 0; i < height; i++) {
                    for (int j = 0; j < width; j++) {
                        k = i * width + j;
                        R = Color.red(pixels[k]);
                        G = Color.green(pixels[k]);
                        B = Color.blue(pixels[k]);
                        // A fresh threshold in 0..254 is drawn per pixel, and the pixel turns
                        // white only if all three channels exceed it. Bright pixels whiten most
                        // often: grey 200 is whitened when the draw is below 200, about 78% of the
                        // time. The Random is unseeded, so every call gives a different pattern.
                        int x = random.nextInt(255);
                        if(R > x && G > x && B > x){
                            pixels[k] = Color.rgb(255,255,255);
                        }
                    }
                }
                // The output uses RGB_565, so alpha is discarded and colours are quantised, unlike
                // cases 1 to 14 and 16, which keep the input's config.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                return bitmap;

            case 16: // noisy
                width = originalBitmap.getWidth();
                height = originalBitmap.getHeight();
                pixels = new int[width * height];
                originalBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                random = new Random();
                for (int i = 0; i < height; i++) {
                    for (int j = 0; j < width; j++) {
                        k = i * width + j;
                        // ORing with Color.rgb, whose alpha is 0xFF, makes every pixel fully
                        // opaque. It can only set bits, so channels never decrease: a red of 0x40
                        // ORed with 0x21 gives 0x61.
                        pixels[k] = pixels[k] | Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                    }
                }
                bitmap = Bitmap.createBitmap(width, height, originalBitmap.getConfig());
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                return bitmap;

            case 17: // grayscale

                bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());

                width = originalBitmap.getWidth();
                height = originalBitmap.getHeight();

                int A, gray, pixel;

                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {

                        // getPixel and setPixel are called once per pixel here, rather than
                        // through the bulk array copy used by cases 15 and 16.
                        pixel = originalBitmap.getPixel(x, y);

                        A = Color.alpha(pixel);
                        R = Color.red(pixel);
                        G = Color.green(pixel);
                        B = Color.blue(pixel);

                        // Luminance weights from ITU-R BT.601, truncated to int: (100, 150, 200)
                        // gives 29.9 + 88.05 + 22.8 = 140.75, so 140. Alpha is carried over
                        // unchanged.
                        gray = (int) ((0.299 * R) + (0.587 * G) + (0.114 * B));

                        bitmap.setPixel(x, y, Color.argb(A, gray, gray, gray));
                    }
                }
                return bitmap;
        }
        // Reached only for a type outside 0..17, so callers must handle a null result.
        return null;
    }

    /**
     * Requests a media scan for every listed file and, recursively, for each directory's children
     * before the directory itself. A null list does nothing. Elements must be File objects, or the
     * cast in the loop throws.
     */
    public static void scanFiles(Context context, List selected_files)
    {
        if (selected_files != null)
        {
            for (File file : (List<File>) selected_files)
            {
                if (file.isDirectory())
                {
                    File[] children = file.listFiles();
                    if (children != null)
                        scanFiles(context, Arrays.asList(children));
                }
                scanMedia(context, file);
            }
        }
    }

    /**
     * Scan the file in media store so that it's reflected in apps like gallery and music player.
     *
     * @param context Context
     * @param file    File
     */
    public static void scanMedia(Context context, File file)
    {
        // Two scan requests are made: the ACTION_MEDIA_SCANNER_SCAN_FILE broadcast and a
        // MediaScannerConnection scan with no MIME types, whose completion goes to
        // ScanCompletedLogger. Both run asynchronously, so this method returns before scanning
        // finishes.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, new ScanCompletedLogger());
    }

    /**
     * Checked IOException whose message contains only the file's name, not its full path.
     */
    public static class DirectoryNotEmptyException extends IOException
    {
        private static final long serialVersionUID = 1L;

        public DirectoryNotEmptyException(File file)
        {
            super("Directory " + file.getName() + " is not empty");
        }
    }

	/**
	 * Checked IOException naming the file that already exists; like the class above, the message
	 * uses only the name.
	 */
	public static class FileAlreadyExistsException extends IOException
    {
        private static final long serialVersionUID = 1L;

        public FileAlreadyExistsException(File file)
        {
            super("File " + file.getName() + " already exists in destination");
        }
    }

    /**
     * Background task that media-scans the children of the first directory passed to execute,
     * through scanFiles. A null argument, or a plain file, ends the task without scanning
     * anything.
     */
    public static final class MediaScanTask extends AsyncTask<File, Void, Void>
    {
        public Context appContext;

        public MediaScanTask(Context context)
        {
            // The application context is stored instead of the caller's, so a running task does
            // not keep an Activity alive.
            this.appContext = context.getApplicationContext();
        }

        @Override
        public final Void doInBackground(File... file)
        {
            // Only the first argument is used; executing with no arguments throws
            // ArrayIndexOutOfBoundsException.
            File f = file[0];
            if (f == null)
            {
                return null;
            }
            if (f.isDirectory() && f.listFiles() != null)
            {
                scanFiles(appContext, Arrays.asList(f.listFiles()));
            }
            return null;
        }
    }

    /**
     * Single-method callback that signals completion without passing any result.
     */
    public interface FinishListener
    {
        public void onFinished();
    }


}
