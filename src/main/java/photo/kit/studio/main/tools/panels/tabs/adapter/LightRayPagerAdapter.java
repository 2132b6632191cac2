package photo.kit.studio.main.tools.panels.tabs.adapter;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/** The light-ray pager's tabs; the editor asks which pack is open. */
public class LightRayPagerAdapter extends TattooPagerAdapter {
    public LightRayPagerAdapter(ViewPager viewPager, Context context) {
        super(viewPager, context);
    }
}
