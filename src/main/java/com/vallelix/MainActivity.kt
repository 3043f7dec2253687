/*
 * Starts the app's single navigation host and gives it a one-destination graph built in code. The
 * host is looked up before it is created, so a recreated activity reuses the host the fragment
 * manager restored instead of adding a second one over it.
 */
package com.vallelix

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterFragment
import nl.vallelix.meerlanden.R

/**
 * The launcher: a NavHostFragment whose graph starts at the task sort and filter screen.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new host is made only when no NavHostFragment is found in the content container.
        val host = supportFragmentManager.findFragmentById(android.R.id.content) as NavHostFragment?
            ?: NavHostFragment().also {
                // setPrimaryNavigationFragment routes system back presses to this host. commitNow
                // attaches the host at once, so its navController exists when the next statement
                // reads it.
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        host.navController.graph = host.navController.createGraph(startDestination = R.id.taskSortAndFilterFragment) {
            fragment<TaskSortAndFilterFragment>(R.id.taskSortAndFilterFragment)
        }
    }
}
