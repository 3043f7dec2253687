/*
 * Shows a tab bar over a pager whose single page is the filter options fragment. onViewCreated
 * attaches a one-page adapter and links the tab bar to it, and the tab takes its title from
 * getPageTitle.
 */
package com.vallelix.feature.tasks.sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.vallelix.viewmodel.ViewBindingDelegate
import nl.vallelix.meerlanden.R
import nl.vallelix.vallelix.databinding.FragmentTaskSortAndFilterBinding

/**
 * The tabs of the sort and filter screens; the pages share this fragment's TaskSortAndFilterViewModel.
 */
class TaskSortAndFilterFragment : Fragment() {

    private val binding: FragmentTaskSortAndFilterBinding by ViewBindingDelegate(FragmentTaskSortAndFilterBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The childFragmentManager ties the pages to this fragment's lifecycle.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen.
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 1
            // The pager calls getItem only when its fragment manager holds no page for that
            // position, so a restored page is reused rather than made again.
            override fun getItem(position: Int): Fragment = TaskFilterOptionsFragment.newInstance()
            override fun getPageTitle(position: Int): CharSequence = getString(R.string.TAB_FILTER)
        }
        // Builds one tab per adapter page from the page titles; here that is one tab titled
        // TAB_FILTER.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
