/*
 * Builds a help screen with two tabs over a ViewPager2 whose two pages are child fragments. A tap
 * on a tab header and a swipe to a page both end in switchTab, which restyles the headers so that
 * only the selected one is black and underlined. The adapter stores each page it creates in a
 * field of the outer fragment, and onResume uses these fields to call onResume on the page being
 * shown.
 */
package com.braberia.store.help;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.store.base.BaseFragment;
import com.braberia.store.databinding.FragmentHelpBinding;
import com.braberia.store.utils.Utils;

public class HelpFragment extends BaseFragment<FragmentHelpBinding> {

    /**
     * These tab indices equal the pager positions, so onPageSelected can pass its position
     * straight to switchTab.
     */
    private final int TAB_MYHELP=0;
    private final int TAB_STOREHELP=1;

    private MyHelpFragment myHelpFragment;
    private StoreHelpFragment storeHelpFragment;

    @Override
    public void initViews() {
        setTitleBar();
        setViewPager();
        setViewBackground(binding.helpfgMyhelpline,Color.BLACK,6);
        setViewBackground(binding.helpfgStorehelpline,Color.BLACK,6);
        binding.helpfgMyhelpll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header is restyled at once; setCurrentItem then fires onPageSelected if the
                // page changes, and that calls switchTab again with the same index, which gives
                // the same result.
                switchTab(TAB_MYHELP);
                binding.helpfgViewpager.setCurrentItem(0);
            }
        });
        binding.helpfgStorehelpll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(TAB_STOREHELP);
                binding.helpfgViewpager.setCurrentItem(1);
            }
        });
    }

    /**
     * Both headers are reset to grey with hidden underlines before one is highlighted, so the
     * previous selection never stays lit; any index other than 0 or 1 leaves both headers grey.
     */
    private void switchTab(int index){
        binding.helpfgMyhelptv.setTextColor(0xff666666);
        binding.helpfgStorehelptv.setTextColor(0xff666666);
        binding.helpfgMyhelpline.setVisibility(View.GONE);
        binding.helpfgStorehelpline.setVisibility(View.GONE);

        switch (index){
            case TAB_MYHELP:
                binding.helpfgMyhelptv.setTextColor(Color.BLACK);
                binding.helpfgMyhelpline.setVisibility(View.VISIBLE);
                break;
            case TAB_STOREHELP:
                binding.helpfgStorehelptv.setTextColor(Color.BLACK);
                binding.helpfgStorehelpline.setVisibility(View.VISIBLE);
                break;
        }

    }

    private void setTitleBar(){
        // The back button is hidden, so this title bar has no back action.
        binding.helpfgTitlebar.commontitlebarBack.setVisibility(View.GONE);
        binding.helpfgTitlebar.commontitlebarTitle.setText("帮约");
        // The status-bar spacer takes the height that Utils.getStatusBarHeight returns, which
        // keeps the title below the status bar.
        ViewGroup.LayoutParams layoutParams=binding.helpfgTitlebar.commontitlebarStatebar.getLayoutParams();
        layoutParams.height= Utils.getStatusBarHeight(getActivity());
        binding.helpfgTitlebar.commontitlebarStatebar.setLayoutParams(layoutParams);
    }

    private void setViewPager(){
        // The pages are this fragment's children, so they go when it goes.
        binding.helpfgViewpager.setAdapter(new HelpFgPagerAdapter(this));
        // The cast relies on the pager's first child being its internal RecyclerView, and turning
        // off over-scroll removes the edge glow shown when a swipe goes past the first or last
        // page.
        RecyclerView recyclerView = (RecyclerView) binding.helpfgViewpager.getChildAt(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.helpfgViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switchTab(position);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The call is passed only to the visible page; a field is still null until the adapter has
        // created that page, so the null checks skip it then.
        int resumePosition = binding.helpfgViewpager.getCurrentItem();//获取当前页。
        switch (resumePosition) {
            case 0:
                if (myHelpFragment!= null) {
                    myHelpFragment.onResume();
                }
                break;
            case 1:
                if (storeHelpFragment != null) {
                    storeHelpFragment.onResume();
                }
                break;
            default:
                break;
        }
    }

    class HelpFgPagerAdapter extends FragmentStateAdapter {

        public HelpFgPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            BaseFragment fragment = null;

            // Each call gives a new instance, as the adapter requires; the fields keep the latest
            // so onResume can reach them. Only positions 0 and 1 are requested, because
            // getItemCount returns 2.
            switch (position) {
                case 0: {
                    myHelpFragment = new MyHelpFragment();
                    fragment = myHelpFragment;
                    break;
                }
                case 1: {
                    storeHelpFragment = new StoreHelpFragment();
                    fragment = storeHelpFragment;
                    break;
                }
            }

            return fragment;
        }

        @Override
        public int getItemCount() {
            // A count of 2 limits createFragment to positions 0 and 1, which match the two cases
            // of its switch.
            return 2;
        }
    }


}
