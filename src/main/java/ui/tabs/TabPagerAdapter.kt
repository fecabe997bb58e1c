package ui.tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.customfields.CmRecordDetailsFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The pager of a custom-module record's tabs: one fragment a tab, [fragments] and [titles] in the
 * same order, set together by the record screen ([host]) each time it builds its tabs.
 */
class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    var host: CmRecordDetailsFragment? = null
    var fragments: ArrayList<Fragment> = ArrayList()
    var titles: ArrayList<String> = ArrayList()
    var tabLayoutMediator: TabLayoutMediator? = null

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

}
