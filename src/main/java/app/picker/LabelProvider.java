/*
 * Supplies the text for an item through a single getText call.
 */
package app.picker;

public interface LabelProvider {

    String getText();
}
