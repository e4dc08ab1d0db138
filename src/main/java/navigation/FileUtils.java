/*
 * Static helpers that read and write a whole file as UTF-8 text, unwrap a Kotlin Result failure,
 * and hold attribute-id arrays for navigation resources. readFile and writeFile close their stream
 * on both success and failure, and rethrow any error unchanged, including checked I/O exceptions,
 * without declaring them.
 */
package navigation;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import kotlin.Result;

public class FileUtils {
    public static final int[] actionAttrs = {
            android.R.attr.name, R.attr.action, R.attr.data, R.attr.dataPattern, R.attr.targetPackage
    };
    public static final int[] graphAttrs = {R.attr.graph};
    public static final int[] navGraphAttrs = {R.attr.navGraph};

    public static String readFile(File file) {
        try {
            Charset charset = Charsets.UTF_8;
            Intrinsics.checkNotNullParameter(charset, "charset");
            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
            String stringWriter2;
            try {
                StringWriter stringWriter = new StringWriter();
                // Reads in 8192-char chunks until read returns -1; an empty file yields an empty
                // string.
                char[] cArr = new char[8192];
                for (int read = inputStreamReader.read(cArr); read >= 0; read = inputStreamReader.read(cArr)) {
                    stringWriter.write(cArr, 0, read);
                }
                stringWriter2 = stringWriter.toString();
                Intrinsics.checkNotNullExpressionValue(stringWriter2, "buffer.toString()");
            } catch (Throwable e) {
                try {
                    // Rethrows the original failure. closeFinally then closes the reader, and if
                    // closing also fails it attaches that error to the first one as suppressed.
                    throw e;
                } finally {
                    CloseableKt.closeFinally(inputStreamReader, e);
                }
            }
            // On success the reader is closed with no pending cause, so a failure to close
            // propagates by itself.
            CloseableKt.closeFinally(inputStreamReader, null);
            return stringWriter2;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public static final Object unwrap(Object obj) {
        // A Result.Failure is replaced by a new failure wrapping the same exception. Any other
        // value, including a successful result, passes through unchanged.
        return obj instanceof Result.Failure ? ResultKt.createFailure(((Result.Failure) obj).exception) : obj;
    }

    public static void writeFile(File file, String str) {
        try {
            Charset charset = Charsets.UTF_8;
            Intrinsics.checkNotNullParameter(charset, "charset");
            // The whole string is encoded first, and FileOutputStream truncates an existing file,
            // so afterwards the file holds exactly these bytes.
            byte[] bytes = str.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(bytes);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, e);
                }
            }
            CloseableKt.closeFinally(fileOutputStream, null);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
