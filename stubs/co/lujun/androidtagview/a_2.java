// Stand-in for co.lujun:androidtagview's TagView holder of the tag click callback.
package co.lujun.androidtagview;

public final class a_2 {
    /** Tag click callback: b = tap (position, text), a = remove (position), c = drag. */
    public interface b_2 {
        void a(int position);

        void b(int position, String text);

        void c();
    }
}
