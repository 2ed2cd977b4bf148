/*
 * Holds the ordered list of detail pages and serves it to a ViewPager; callers add pages one at a
 * time or replace the whole list, and each change calls notifyDataSetChanged so the pager asks
 * getItemPosition about every page it holds.
 */
package com.soldafen.nweyepiece.photo;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the album detail, one DetailAlbumFragment per file.
 */
public class EyeAlbumPagerAdapter extends FragmentStatePagerAdapter {
    private final List<DetailAlbumFragment> fragmentList = new ArrayList<>();

    public EyeAlbumPagerAdapter(@NonNull FragmentManager fm) {
        // Only the page in view is resumed; the other pages go no further than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(DetailAlbumFragment fragment) {
        fragmentList.add(fragment);
        notifyDataSetChanged();
    }

    /** Replaces the pages with the given list (after a page was taken out). */
    public void removeFragment(FragmentTransaction transaction, List<DetailAlbumFragment> fragments) {
        // Clearing first makes the list afterwards equal the given list exactly, in its order.
        fragmentList.clear();
        fragmentList.addAll(fragments);
        notifyDataSetChanged();
    }

    public List<DetailAlbumFragment> getFragmentList() {
        return fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A page still in the list reports its new index; a page no longer there gets
        // POSITION_NONE, which makes the pager destroy it, e.g. a rebuild with fresh fragments
        // drops every old page.
        int i = fragmentList.indexOf(object);
        return i < 0 ? POSITION_NONE : i;
    }
}
