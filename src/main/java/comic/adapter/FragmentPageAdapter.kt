/*
 * Feeds a fixed list of already built fragments to a ViewPager2, one page per list entry, in list
 * order.
 */
package comic.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPageAdapter(fragmentmanager: FragmentManager, lifecycle: Lifecycle, private val fragments: List<Fragment>) : FragmentStateAdapter(fragmentmanager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Returns the same stored instance for a position on every call instead of creating a new
        // fragment.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
