/*
 * Holds the profile screen's UI state in one LiveData. It emits the active user once at creation
 * and a validity result for each checked input, and it writes edited names back through the
 * database handler.
 */
package com.vallelix.feature.settings.profile

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.vallelix.storage.IDBHandler
import com.vallelix.ui.state.UiState
import javax.inject.Inject

class ProfileSettingsViewModel @Inject constructor(private val dbHandler: IDBHandler) : ViewModel() {

    private val uiState = MutableLiveData<UiState>()

    init {
        // This is a synchronous database read on the thread that creates the view model. With no
        // active user nothing is emitted, and the inputs keep what the layout gave them.
        dbHandler.getActiveProfileUser()?.let { uiState.value = ProfileSettingsUiState.ProfileUserLoaded(it) }
    }

    fun observeUiState(owner: LifecycleOwner, observer: Observer<UiState>) {
        uiState.observe(owner, observer)
    }

    fun onCheckInputHasValidValue(id: Int, text: String) {
        // Validity here means non-blank only, so "  " gives false and "A" gives true.
        uiState.value = ProfileSettingsUiState.InputErrorStateChanged(id, text.isNotBlank())
    }

    /**
     * Stores the names on the active profile user, only when neither is blank.
     */
    fun onSaveNames(firstName: String, familyName: String) {
        if (firstName.isBlank() || familyName.isBlank()) return
        val user = dbHandler.getActiveProfileUser() ?: return
        // The true flag makes replaceUser clear every other user's active mark, so the edited user
        // stays the one getActiveProfileUser returns.
        dbHandler.replaceUser(user.copy(firstName = firstName, familyName = familyName), true)
    }
}
