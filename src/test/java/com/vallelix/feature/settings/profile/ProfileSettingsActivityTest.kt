/*
 * Robolectric tests of the profile settings screen. A user is seeded in the app's database before
 * each launch. Fields are then edited through focus changes or by setting text directly, and
 * results are read back from the layouts' errors and from the stored active user.
 */
package com.vallelix.feature.settings.profile

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.vallelix.VallelixApplication
import com.vallelix.module.data.model.api.response.UserResponse
import nl.vallelix.meerlanden.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileSettingsActivityTest {

    private val db = (RuntimeEnvironment.getApplication() as VallelixApplication).component.dbHandler()
    private lateinit var activity: ProfileSettingsActivity

    @Before
    fun setUp() {
        db.replaceUser(UserResponse("u1", "Ann", "Smith"), true)
        activity = Robolectric.buildActivity(ProfileSettingsActivity::class.java).setup().get()
        // Runs the work queued on the main looper, so the screen has loaded the seeded user before
        // a test reads its fields.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun edit(id: Int) = activity.findViewById<EditText>(id)
    private fun layout(id: Int) = activity.findViewById<TextInputLayout>(id)
    private fun string(id: Int) = activity.getString(id)

    // Types the text into the field, then moves the focus to the other field.
    private fun enter(id: Int, other: Int, text: String) {
        edit(id).requestFocus()
        edit(id).setText(text)
        // The field checks under test run on focus loss, so focus moves to the other field and the
        // looper is drained before any error is read.
        edit(other).requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun save() {
        activity.findViewById<View>(R.id.saveButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun opensWithNamesAndChecksFieldsOnFocusLoss() {
        val first = R.id.firstNameTextInputEditText
        val family = R.id.familyNameTextInputEditText
        assertEquals("Ann", edit(first).text.toString())
        assertEquals("Smith", edit(family).text.toString())

        enter(first, family, "")
        assertEquals(string(R.string.FIRST_NAME_REQUIRED), layout(R.id.firstNameTextInputLayout).error)
        enter(first, family, "Bo")
        assertNull(layout(R.id.firstNameTextInputLayout).error)

        // Two spaces count as empty, so input made only of whitespace gets the required error.
        enter(family, first, "  ")
        assertEquals(string(R.string.FAMILY_NAME_REQUIRED), layout(R.id.familyNameTextInputLayout).error)
        enter(family, first, "Jones")
        assertNull(layout(R.id.familyNameTextInputLayout).error)
    }

    @Test
    fun saveStoresTrimmedNamesOnlyWhenBothAreValid() {
        // Text is set with no focus change here, so save itself has to check and trim both fields.
        edit(R.id.firstNameTextInputEditText).setText("  Bo ")
        edit(R.id.familyNameTextInputEditText).setText(" Jones  ")
        save()
        // The padding is trimmed off both names, and the id stays the seeded one.
        assertEquals(UserResponse("u1", "Bo", "Jones"), db.getActiveProfileUser())

        edit(R.id.firstNameTextInputEditText).setText("")
        edit(R.id.familyNameTextInputEditText).setText("Lee")
        save()
        // An empty first name blocks the save: the error shows, and the stored user keeps the
        // earlier names.
        assertEquals(string(R.string.FIRST_NAME_REQUIRED), layout(R.id.firstNameTextInputLayout).error)
        assertEquals(UserResponse("u1", "Bo", "Jones"), db.getActiveProfileUser())
    }
}
