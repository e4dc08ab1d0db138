/*
 * Each time a fragment attaches, its tag is removed from the owning registry's pendingTags. Only
 * when that removal succeeds is the registry's observer passed to the fragment lifecycle's a(). A
 * pending tag is therefore used up by the first fragment that attaches with it.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

public final class FragmentTagCleaner implements FragmentOnAttachListener {
    public final FragmentTagRegistry owner;

    public FragmentTagCleaner(FragmentTagRegistry fragmentTagRegistry) {
        this.owner = fragmentTagRegistry;
    }

    @Override // androidx.fragment.app.FragmentOnAttachListener
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        FragmentTagRegistry fragmentTagRegistry = this.owner;
        // Only a child whose tag was still pending gets the observer attached.
        if (fragmentTagRegistry.pendingTags.remove(fragment.getTag())) {
            fragment.getLifecycle().a(fragmentTagRegistry.observer);
        }
    }
}
