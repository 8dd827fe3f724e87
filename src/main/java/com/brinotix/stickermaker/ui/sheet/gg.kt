/*
 * Declares an empty class named gg with no members, constructor parameters or behaviour.
 */
package com.brinotix.stickermaker.ui.sheet

class gg
