/*
 * Carries a category's id, image URL and title for navigation.
 */
package com.brinotix.stickermaker.ui.navigation

data class CategoryDetailsNavDetails(
  val categoryId: String,
  val imageUrl: String,
  val title: String
)
