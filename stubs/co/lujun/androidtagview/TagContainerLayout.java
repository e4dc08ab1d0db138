// Stand-in for co.lujun:androidtagview's TagContainerLayout (JCenter only, not served): a plain
// row of tag labels with the members AddTagActivity and its listeners call.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TagContainerLayout extends LinearLayout {
    /** The tag views, in order; each view's tag is its index. */
    public final List<View> G = new ArrayList<>();
    private int tagTextColor = 0xFF000000;
    private a_2.b_2 listener;

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds a tag at the end. */
    public void a(String text) {
        addTag(text);
    }

    public void addTag(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(tagTextColor);
        view.setPadding(12, 6, 12, 6);
        view.setTag(G.size());
        view.setOnClickListener(v -> {
            if (listener != null) listener.b((Integer) v.getTag(), ((TextView) v).getText().toString());
        });
        view.setOnLongClickListener(v -> {
            if (listener != null) listener.a((Integer) v.getTag());
            return true;
        });
        G.add(view);
        addView(view);
    }

    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        for (View view : G) tags.add(((TextView) view).getText().toString());
        return tags;
    }

    public void setTagTextColor(int color) {
        tagTextColor = color;
    }

    public void setOnTagClickListener(a_2.b_2 listener) {
        this.listener = listener;
    }
}
