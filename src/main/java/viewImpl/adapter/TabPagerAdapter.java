/*
 * Backs a view pager with two parallel lists, one of fragments and one of tab titles, filled
 * through the add methods. Position i gives the i-th fragment and the i-th title, so every add
 * must put one entry in each list.
 */
package viewImpl.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.LinkedList;

public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private LinkedList<String> titles = new LinkedList<>();
    private LinkedList<Fragment> fragments = new LinkedList<>();

    public TabPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list only, so a title without a fragment is never
        // shown.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    public void addFragmentWithArgs(Fragment fragment, Bundle args, String title) {
        // Arguments are set before the fragment is stored, so the fragment already has them when
        // the pager first asks for it.
        fragment.setArguments(args);
        fragments.add(fragment);
        titles.add(title);

    }

    public void addFragment(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

}
