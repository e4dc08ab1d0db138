/*
 * Lets the user pick a tag for one document, named by the "_path" intent extra. The string that
 * TaskExecutor returns for that path is split on '#' and each piece is passed to tagViewTop. Two
 * source containers feed it: tagViewBottom holds the six DefaultTags labels, and tagViewUser holds
 * the '#'-joined user tags from "_user_tags" in preferences. Clicking a source tag passes its text
 * to tagViewTop.a. Removing a position from tagViewTop resets tapCount, which otherwise allows
 * only one bottom-list pick. bindView must run before getView, because it sets binding.
 */
package com.tools.camscanner.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import app.calculator.ActionClickListener3;
import app.layout.RootBinding;
import app.listeners.ActionClickListener;
import app.listeners.MenuClickListener;

import prefs.PrefsHelper;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagContainerLayoutWithWhiteBackGround;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.base.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

import database.TaskExecutor;

public class AddTagActivity extends BaseActivity {
    public RootBinding binding;
    public EditText etTagView;
    public PrefsHelper prefsHelper;
    public TagContainerLayout tagViewBottom;
    public TagContainerLayout tagViewUser;
    public TagContainerLayoutWithWhiteBackGround tagViewTop;
    public TaskExecutor tagStore;
    /**
     * Counts bottom-list clicks since the last removal from tagViewTop; only a click made while it
     * is 0 reaches tagViewTop.a.
     */
    public int tapCount = 0;
    public static final int DEFAULT_TAG_COUNT = 0;
    public String documentPath;
    public DefaultTags defaultTags = new DefaultTags();
    /**
     * A raw list of the strings parsed from "_user_tags" in initialize, shown in tagViewUser in
     * saved order.
     */
    public ArrayList userTags = new ArrayList();

    @Override
    public final void bindView() {
        View view = getLayoutInflater().inflate(R.layout.activity_add_tag, null, false);
        // Each required child view must be present, otherwise report the missing one
        int id = R.id.done;
        if (ViewBindings.findChildViewById(view, R.id.done) != null) {
            // id is set before each lookup, so a failed check leaves it naming that view; e.g. a
            // layout without fab_add_tag falls through with id equal to R.id.fab_add_tag.
            id = R.id.et_tag_view;
            if (ViewBindings.findChildViewById(view, R.id.et_tag_view) != null) {
                id = R.id.fab_add_tag;
                if (ViewBindings.findChildViewById(view, R.id.fab_add_tag) != null) {
                    id = R.id.ic_addnote;
                    if (ViewBindings.findChildViewById(view, R.id.ic_addnote) != null) {
                        id = R.id.layout_done;
                        if (ViewBindings.findChildViewById(view, R.id.layout_done) != null) {
                            id = R.id.mToolBar;
                            if (ViewBindings.findChildViewById(view, R.id.mToolBar) != null) {
                                // This lookup uses a resource id from the com.appnext.banners R
                                // class, not the app's own R.
                                id = com.appnext.banners.R.id.relativeLayout;
                                if (ViewBindings.findChildViewById(view, com.appnext.banners.R.id.relativeLayout) != null) {
                                    id = R.id.tagViewBottom;
                                    if (ViewBindings.findChildViewById(view, R.id.tagViewBottom) != null) {
                                        id = R.id.tagViewTop;
                                        if ((TagContainerLayoutWithWhiteBackGround) ViewBindings.findChildViewById(view, R.id.tagViewTop)
                                                != null) {
                                            id = R.id.tagViewUser;
                                            if (ViewBindings.findChildViewById(view, R.id.tagViewUser) != null) {
                                                id = R.id.tv_all_tags;
                                                if (ViewBindings.findChildViewById(view, R.id.tv_all_tags) != null) {
                                                    // The inflated root must be a RelativeLayout or the
                                                    // cast throws; binding.root is what getView later
                                                    // returns.
                                                    this.binding = new RootBinding((RelativeLayout) view);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the checks above finds no view, so the message carries that
        // view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getView() {
        return this.binding.root;
    }

    @Override
    public final void initialize() {
        setUpToolBar(R.id.mToolBar, getResources().getString(R.string.set_tag));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getToolbar().setNavigationOnClickListener(new ActionClickListener3(this, 1));
        this.prefsHelper = new PrefsHelper(this);
        // The intent must carry extras, since getExtras returns null otherwise and this call would
        // throw; a missing "_path" leaves documentPath null.
        this.documentPath = getIntent().getExtras().getString("_path");
        this.tagViewBottom = (TagContainerLayout) findViewById(R.id.tagViewBottom);
        this.tagViewUser = (TagContainerLayout) findViewById(R.id.tagViewUser);
        this.tagViewTop = (TagContainerLayoutWithWhiteBackGround) findViewById(R.id.tagViewTop);
        this.tagStore = new TaskExecutor(this);
        // A null result shows nothing in tagViewTop; otherwise empty pieces are skipped, so "A##B"
        // passes only A and B.
        String a = this.tagStore.a(this.documentPath);
        if (a != null) {
            System.out.println("1207 checking db " + a);
            for (String str : a.split("#")) {
                if (str != null && !str.equalsIgnoreCase("")) {
                    this.tagViewTop.a(str);
                }
            }
        }
        this.etTagView = (EditText) findViewById(R.id.et_tag_view);
        ((TextView) findViewById(R.id.done)).setOnClickListener(new ActionClickListener(this, 1));
        this.tagViewBottom.setTagTextColor(getResources().getColor(android.R.color.white));
        this.tagViewUser.setTagTextColor(getResources().getColor(android.R.color.white));
        // "NA" is the stored default meaning no user tags; the check ignores case, so "na" also
        // counts as none.
        if (!this.prefsHelper.preferences.getString("_user_tags", "NA").equalsIgnoreCase("NA")) {
            for (String str : this.prefsHelper.preferences.getString("_user_tags", "NA").split("#")) {
                // Only pieces exactly equal to "NA" are dropped; "Work#Home" yields Work and Home,
                // while empty pieces are kept.
                if (!str.equals("NA")) {
                    this.userTags.add(str);
                }
            }
        }
        Iterator it = this.userTags.iterator();
        while (it.hasNext()) {
            this.tagViewUser.a((String) it.next());
        }
        Iterator<String> it2 = this.defaultTags.iterator();
        while (it2.hasNext()) {
            // Each of the six fixed labels is passed to tagViewBottom in list order.
            this.tagViewBottom.a(it2.next());
        }
        this.tagViewBottom.setOnTagClickListener(new co.lujun.androidtagview.a_2.b_2() {
            @Override
            public final void b(int i, String str2) {
                // The old value is read before the increment, so the first click sees 0 and passes
                // its tag on while later clicks see 1, 2 and so on and only show the toast; the
                // count keeps rising until a top tag is removed.
                int i2 = AddTagActivity.this.tapCount;
                AddTagActivity.this.tapCount++;
                if (i2 <= 0) {
                    AddTagActivity.this.tagViewTop.a(str2);
                } else {
                    Log.d("Hello A11", "onTagClick: not added only 1 tag " + str2 + " // " + i);
                    Toast.makeText(AddTagActivity.this, "You can add only 1 Tag of particular document", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public final void a(int i) {
            }

            @Override
            public final void c() {
            }
        });
        this.tagViewUser.setOnTagClickListener(new co.lujun.androidtagview.a_2.b_2() {
            @Override
            public final void a(int i) {
                TagContainerLayout tagContainerLayout = AddTagActivity.this.tagViewUser;
                // Positions outside 0 to size-1 of G throw before anything is removed.
                if (i < 0 || i >= tagContainerLayout.G.size()) {
                    throw new RuntimeException("Illegal position!");
                }
                tagContainerLayout.G.remove(i);
                tagContainerLayout.removeViewAt(i);
                // Views after the removed one are re-tagged with their new index so stored
                // positions stay in step with G; e.g. removing index 1 from [A, B, C] re-tags C
                // from 2 to 1.
                for (int i2 = i; i2 < tagContainerLayout.G.size(); i2++) {
                    ((View) tagContainerLayout.G.get(i2)).setTag(Integer.valueOf(i2));
                }
                tagContainerLayout.postInvalidate();
            }

            @Override
            public final void b(int i, String str2) {
                // User tags go straight to tagViewTop.a without reading or changing tapCount.
                AddTagActivity.this.tagViewTop.a(str2);
            }

            @Override
            public final void c() {
            }
        });
        this.tagViewTop.setOnTagClickListener(new co.lujun.androidtagview.a_2.b_2() {
            @Override
            public final void a(int i) {
                TagContainerLayoutWithWhiteBackGround tagContainerLayoutWithWhiteBackGround = AddTagActivity.this.tagViewTop;
                // The same bounds check and re-tagging as for tagViewUser, applied to the top
                // container.
                if (i < 0 || i >= tagContainerLayoutWithWhiteBackGround.G.size()) {
                    throw new RuntimeException("Illegal position!");
                }
                tagContainerLayoutWithWhiteBackGround.G.remove(i);
                tagContainerLayoutWithWhiteBackGround.removeViewAt(i);
                for (int i2 = i; i2 < tagContainerLayoutWithWhiteBackGround.G.size(); i2++) {
                    ((View) tagContainerLayoutWithWhiteBackGround.G.get(i2)).setTag(Integer.valueOf(i2));
                }
                tagContainerLayoutWithWhiteBackGround.postInvalidate();
                // Clearing the count lets the next bottom-list click pass its tag to tagViewTop
                // again.
                AddTagActivity.this.tapCount = 0;
            }

            @Override
            public final void b(int i, String str2) {
            }

            @Override
            public final void c() {
            }
        });
        ((FloatingActionButton) findViewById(R.id.fab_add_tag)).setOnClickListener(new MenuClickListener(this, 1));
    }

    /** A tag typed in the new-tag dialog joins the user's tags, which are kept '#'-joined in "_user_tags". */
    public final void onTagCreated(String tag) {
        tagViewUser.a(tag);
        // When nothing is saved, or the value reads "NA" in any case, the new tag becomes the
        // whole value; otherwise it is appended after '#', e.g. "Work" then "Home" gives
        // "Work#Home".
        String saved = prefsHelper.preferences.getString("_user_tags", "NA");
        // commit writes synchronously; a tag that itself contains '#' will load back as several
        // tags, since initialize splits on '#'.
        prefsHelper.editor.putString("_user_tags", saved.equalsIgnoreCase("NA") ? tag : saved + "#" + tag).commit();
    }
}
