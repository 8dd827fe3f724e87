/*
 * Composable lambda that ignores its padding argument and shows Content in a loading state with
 * zero padding and empty callbacks.
 */
package com.brinotix.stickermaker.ui.screens.mystickers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

val myStickersContent: @Composable (PaddingValues) -> Unit =
    { _ ->
        Content(MyStickersUiState(isLoading = true), PaddingValues(0.dp), {}, {})
    }
