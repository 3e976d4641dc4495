/*
 * Mutable pair of a tab label and the AndroidX Fragment shown under it; both stay null until their
 * setters run.
 */
package app.model;

import androidx.fragment.app.Fragment;

public class FragmentTab {

    private String label;
    private Fragment fragment;

    public FragmentTab() {}

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
