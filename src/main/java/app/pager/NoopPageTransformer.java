/*
 * Page transformer that leaves every ViewPager page as laid out, applying no change.
 */
package app.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class NoopPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.getWidth();
    }
}
