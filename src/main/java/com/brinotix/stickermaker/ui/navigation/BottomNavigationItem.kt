/*
 * Pairs a navigation route with selected and unselected icon resource ids, picked by selection
 * state.
 */
package com.brinotix.stickermaker.ui.navigation

data class BottomNavigationItem(
    val selectedIcon: Int,
    val unSelectedIcon: Int,
    val route: String
) {
    
    fun getIcon(selected: Boolean): Int {
        return if (selected) this.selectedIcon else this.unSelectedIcon
    }

}
