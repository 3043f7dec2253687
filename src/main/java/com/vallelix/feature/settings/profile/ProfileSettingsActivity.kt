package com.vallelix.feature.settings.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the profile settings screen; its fragments share the activity-scoped view model.
 */
class ProfileSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ProfileNameSettingsFragment())
                .commit()
        }
    }
}
