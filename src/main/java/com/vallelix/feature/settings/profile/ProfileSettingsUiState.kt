package com.vallelix.feature.settings.profile

import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.ui.state.UiState

sealed class ProfileSettingsUiState : UiState {
    /** The check result for the input in the layout with this id. */
    data class InputErrorStateChanged(val id: Int, val isValid: Boolean) : ProfileSettingsUiState()

    data class ProfileUserLoaded(val user: UserResponse) : ProfileSettingsUiState()
}
