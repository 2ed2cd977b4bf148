/*
 * Feeds a ViewPager with a caller-supplied list of fragments and keeps the pager in step when that
 * list is replaced. updateData and removeFragment swap the whole list and call
 * notifyDataSetChanged. getItemPosition then reports POSITION_NONE for any fragment no longer in
 * the list, so the pager destroys it. instantiateItem and destroyItem add or remove fragments
 * directly through the same FragmentManager when the state-saving base class holds a different
 * fragment than the list does.
 */
package com.soldafen.nwhome.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.soldafen.nwhome.home.fragment.CardDeviceFragment;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Sets the page order; getFragmentList hands out this same list, so changes made through it or
     * through addFragment appear only after notifyDataSetChanged is called.
     */
    private   List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager mFragmentManager;



    public CardPagerAdapter(@NonNull FragmentManager fm, List<CardDeviceFragment> list) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentManager=fm;
        // A null list leaves the adapter with no pages instead of failing.
        if(list==null) return;
        fragmentList.addAll(list);

    }

    public CardPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentManager=fm;
    }

    public void updateData(List<CardDeviceFragment> list){

        // A null list is ignored and the current pages stay; an empty list clears every page.
        if(list==null) return;

        fragmentList.clear();
        fragmentList.addAll(list);
        notifyDataSetChanged();
    }

    public void addFragment(Fragment fragment) {
        fragmentList.add(fragment);
    }

    /**
     * Replaces the page list with the given one and refreshes, as updateData does; a null list
     * makes addAll throw NullPointerException after the old pages have already been cleared.
     */
    public void removeFragment(FragmentTransaction fragmentTransaction,List<CardDeviceFragment> fragmentList) {
        this.fragmentList.clear();
        this.fragmentList.addAll(fragmentList);

        notifyDataSetChanged();
    }

    public List<Fragment> getFragmentList() {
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
    public int getItemPosition(Object object) {
        // A fragment keeps its slot only while it is attached and still in the list. For example,
        // after [A,B,C] is replaced by [A,C], C reports 1 and B reports POSITION_NONE, so the
        // pager tears B down.
        if (((Fragment) object).isAdded() && this.fragmentList.contains(object)) {
            return this.fragmentList.indexOf(object);
        }
        return POSITION_NONE;
    }
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are matched by the fragment's root view, which stays null until the fragment has
        // created it.
        return view==((Fragment) o).getView();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class may return a fragment restored from saved state or cached for this slot.
        // If that is not the instance in the list, the listed fragment is added to the container
        // synchronously and returned instead.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        final Fragment targetFragment = fragmentList.get(position);
        if (fragment == targetFragment) {
            return fragment;
        }
        mFragmentManager.beginTransaction().add(container.getId(), targetFragment).commitNowAllowingStateLoss();
        return targetFragment;
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        final Fragment fragment = (Fragment) object;
        // Fragments still in the list go through the base class, which saves their state;
        // fragments dropped from the list are removed at once without saving.
        if (fragmentList.contains(fragment)) {
            super.destroyItem(container, position, fragment);
        } else {
            mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }
}
