package com.vallelix.ui.state

/**
 * Marks a state a view model emits for its screen to render.
 */
interface UiState
