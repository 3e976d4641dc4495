/*
 * Builds one HomeworkBookFragment per homework entry up front and serves them to a view pager by
 * position. Each fragment gets its entry, the total count and a page number starting at 1.
 */
package viewImpl.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import model.value.HomeworkDetail;

import viewImpl.fragment.HomeworkBookFragment;

public class SessionPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    FragmentManager fragmentManager;
    List<HomeworkBookFragment> fragments;

    public SessionPagerAdapter(FragmentManager fm, List<HomeworkDetail> books) {
        super(fm);
        this.fragmentManager = fm;
        fragments = new ArrayList<>();
        for (int i = 0; i < books.size(); i++) {
            HomeworkBookFragment bookFragment = new HomeworkBookFragment();
            HomeworkDetail book = books.get(i);
            // For 3 entries the pages are built with (entry, 3, 1), (entry, 3, 2) and (entry, 3,
            // 3). The instance returned by newInstance is the one that is kept.
            bookFragment = bookFragment.newInstance(book, books.size(), i + 1);
            fragments.add(bookFragment);
        }

    }

    @Override
    public int getCount() {
        return (fragments != null) ? fragments.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone when notifyDataSetChanged is
        // called, so all pages are rebuilt.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
