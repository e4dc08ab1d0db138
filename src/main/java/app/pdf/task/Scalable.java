/*
 * Something with a readable float scale and a reset action.
 */
package app.pdf.task;

public interface Scalable {
     void reset();

    float getScale();
}
