/*
 * Text longer than 16 characters is cut to its first 16 plus "..", so a 20-character name is shown
 * as 18 characters.
 */
package com.tools.camscanner.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

// shows at most 16 characters, followed by ".." when the text is longer
public class TrimmedTextView extends AppCompatTextView {

	public TrimmedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void setText(CharSequence originalText, BufferType type) {
		// Null text is turned into an empty string, so shorter or null text is passed to the
		// superclass as a plain String.
		final String value = originalText == null ? "" : originalText.toString();
		if (value.length() > 16) {
			final CharSequence trimmedText = originalText.subSequence(0, 16);
			originalText = trimmedText + "..";
		} else {
			originalText = value;
		}

		super.setText(originalText, type);
	}
}
