/*
 * Serves one sticker pack, described by contents.json in the app cache directory, to other apps as
 * a content provider. onCreate registers URI patterns with matcher. query turns the metadata and
 * sticker-list patterns into MatrixCursors, built from a StickerPackMeta that Gson parses fresh on
 * each call, so replacing the file changes later results. openAssetFile streams named files from
 * the cache directory read-only. Insert, update and delete are rejected.
 */
package com.brinotix.stickermaker.ui.screens.watsaps

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileNotFoundException

val CONTENT_FILE_NAME = "contents.json"

class StickerPackContentProvider : ContentProvider() {
    /**
     * Every pattern in setupURIAuthority is added under this authority, so a URI with any other
     * authority gives NO_MATCH.
     */
    val authority = "com.brinotix.stickermaker.stickercontentprovider"

    /**
     * getStickerPackInfo adds row values by position, so its column array and its add calls must
     * stay in the same order.
     */
    val STICKER_PACK_IDENTIFIER_IN_QUERY = "sticker_pack_identifier"   // Pack_ID
    val STICKER_PACK_NAME_IN_QUERY = "sticker_pack_name"    // name
    val STICKER_PACK_PUBLISHER_IN_QUERY = "sticker_pack_publisher"
    val STICKER_PACK_ICON_IN_QUERY = "sticker_pack_icon"
    val ANDROID_APP_DOWNLOAD_LINK_IN_QUERY = "android_play_store_link"
    val IOS_APP_DOWNLOAD_LINK_IN_QUERY = "ios_app_download_link"
    val PUBLISHER_EMAIL = "sticker_pack_publisher_email"
    val PUBLISHER_WEBSITE = "sticker_pack_publisher_website"
    val PRIVACY_POLICY_WEBSITE = "sticker_pack_privacy_policy_website"
    val LICENSE_AGREENMENT_WEBSITE = "sticker_pack_license_agreement_website"
    val IMAGE_DATA_VERSION = "image_data_version"
    val STICKER_FILE_NAME_IN_QUERY = "sticker_file_name"
    val STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji"

    /**
     * Unmatched URIs give NO_MATCH and fall to the else branches.
     */
    val matcher = UriMatcher(UriMatcher.NO_MATCH)
    private val METADATA = "metadata"
    private val METADATA_CODE = 1
    private val METADATA_CODE_FOR_SINGLE_PACK = 2

    private val STICKERS_CODE = 3
    val STICKERS_ASSET = "stickers_asset"
    private val STICKERS_ASSET_CODE = 4

    private val STICKER_PACK_TRAY_ICON_CODE = 5

    private val STICKERS = "stickers"

    override fun onCreate(): Boolean {
        setupURIAuthority()
        return true
    }

    private fun setupURIAuthority() {

        matcher.addURI(authority, METADATA, METADATA_CODE)

        matcher.addURI(authority, "$METADATA/*", METADATA_CODE_FOR_SINGLE_PACK)
        matcher.addURI(authority, "$STICKERS/*", STICKERS_CODE)
        matcher.addURI(
            authority, "$STICKERS_ASSET/*/tray_icon.png",
            STICKER_PACK_TRAY_ICON_CODE
        )
        matcher.addURI(authority, "$STICKERS_ASSET/*/*", STICKERS_ASSET_CODE)
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {

        // Both metadata codes return the same single-row cursor, and the id in metadata/<id> is
        // never compared. Asset URIs return null here and are read through openAssetFile.
        when (matcher.match(uri)) {

            METADATA_CODE ->
                // Get information about all sticker packs
                return getStickerPackInfo(uri)

            METADATA_CODE_FOR_SINGLE_PACK ->
                // Get information about a sticker pack
                return getStickerPackInfo(uri)

            STICKERS_CODE ->
                // Get the list of stickers for a sticker pack
                return getStickersForAStickerPack(uri)

            else -> return null
        }
    }

    override fun getType(uri: Uri): String? {


        // Unlike query, which returns null for an unknown URI, getType throws
        // IllegalStateException.
        return when (matcher.match(uri)) {

            METADATA_CODE ->
                "vnd.android.cursor.dir/vnd.com.brinotix.stickermaker.stickercontentprovider.$METADATA"

            METADATA_CODE_FOR_SINGLE_PACK ->
                "vnd.android.cursor.item/vnd.com.brinotix.stickermaker.stickercontentprovider.$METADATA"

            STICKERS_CODE ->
                "vnd.android.cursor.dir/vnd.com.brinotix.stickermaker.stickercontentprovider.$STICKERS"

            STICKERS_ASSET_CODE ->
                "image/webp"

            STICKER_PACK_TRAY_ICON_CODE ->
                "image/png"


            else -> throw IllegalStateException("Unknown URI: $uri")
        }
    }


    /**
     * Lists one row per sticker id of the cached pack, whatever pack segment the URI has. Each
     * name is the id plus a suffix: id s1 gives s1_100x100.webp, which openAssetFile later
     * resolves in cacheDir.
     */
    private fun getStickersForAStickerPack(uri: Uri): Cursor {
        val stickerPackMeta = loadStickerPackMetaFromCache()

        val cursor = MatrixCursor(
            arrayOf(
                STICKER_FILE_NAME_IN_QUERY,
                STICKER_FILE_EMOJI_IN_QUERY
            )
        )

        // Null metadata or a null id list gives a cursor with columns but no rows.
        val stickerIds = stickerPackMeta?.stickerIds ?: return cursor

        stickerIds.forEach {
            // Every sticker gets the same emoji. Joining a one-element array yields that emoji
            // with no comma.
            cursor.addRow(
                arrayOf(
                    "${it}_100x100.webp",
                    TextUtils.join(",", arrayOf("\u2615"))
                )
            )
        }

        cursor.setNotificationUri(context?.contentResolver, uri)

        return cursor
    }



    override fun openAssetFile(
        uri: Uri,
        mode: String
    ): AssetFileDescriptor? {
        // Only the last path segment is used, so any URI ending in s1_100x100.webp opens the same
        // cache file. mode is ignored, and the file always opens read-only.
        return fetchFile(uri.pathSegments.last())
    }

    private fun getStickerPackInfo(uri: Uri): Cursor? {
        val stickerPackMeta = loadStickerPackMetaFromCache()

        val cursor = MatrixCursor(arrayOf(
            STICKER_PACK_IDENTIFIER_IN_QUERY,      // Pack_ID
            STICKER_PACK_NAME_IN_QUERY,         // name
            STICKER_PACK_PUBLISHER_IN_QUERY,
            STICKER_PACK_ICON_IN_QUERY,
            ANDROID_APP_DOWNLOAD_LINK_IN_QUERY,
            IOS_APP_DOWNLOAD_LINK_IN_QUERY,
            PUBLISHER_EMAIL,
            PUBLISHER_WEBSITE,
            PRIVACY_POLICY_WEBSITE,
            LICENSE_AGREENMENT_WEBSITE,
            IMAGE_DATA_VERSION
        ))

        if (stickerPackMeta == null) return cursor

        // Only id and name vary. The icon column names tray_icon.png, which matcher routes to code
        // 5 under stickers_asset/<id>/.
        cursor.newRow().apply {
            add(stickerPackMeta.id)
            add(stickerPackMeta.name)
            add("packmaker")
            add("tray_icon.png")
            add("")
            add("")
            add("email@gmail.com")
            add("https://packmaker.example//")
            add("https://packmaker.example/contact/")
            add("https://packmaker.example/contact/")
            add("1")
        }

        cursor.setNotificationUri(context?.contentResolver, uri)

        return cursor
    }

    private fun fetchFile(fileName: String): AssetFileDescriptor {
        // Throws NullPointerException if the provider has no context yet.
        val context = context!!

        val cacheDirectory = context.cacheDir
        val file = File(cacheDirectory, fileName)

        // Canonical paths resolve .. and symbolic links, so a name that leads outside cacheDir is
        // refused. The separator suffix keeps a sibling directory such as cache2 from passing the
        // prefix test.
        if (!file.canonicalPath.startsWith(cacheDirectory.canonicalPath + File.separator)) {
            throw FileNotFoundException("File not found: $fileName")
        }

        // Start 0 with UNKNOWN_LENGTH gives the caller the whole file. ParcelFileDescriptor.open
        // throws FileNotFoundException when the file is missing.
        return AssetFileDescriptor(
            ParcelFileDescriptor.open(
                file, ParcelFileDescriptor.MODE_READ_ONLY
            ), 0, AssetFileDescriptor.UNKNOWN_LENGTH
        )
    }

    private fun loadStickerPackMetaFromCache(): StickerPackMeta? {
        context ?: return null
        val json = readJsonFromCache(context!!) ?: return null

        return jsonToStickerPackMeta(json)
    }

    private fun jsonToStickerPackMeta(json: String): StickerPackMeta? {
        var stickerPack: StickerPackMeta? = null

        try {
            val type = object : TypeToken<StickerPackMeta>() {}.type
            // A malformed file is printed and becomes null, so both query paths return empty
            // cursors.
            stickerPack = Gson().fromJson(json, type)
        }  catch (ex: Exception) {
            ex.printStackTrace()
        }

        return stickerPack
    }

    /**
     * Any read failure, such as a missing file, is printed and gives null.
     */
    private fun readJsonFromCache(context: Context) = try {
        File(context.cacheDir, CONTENT_FILE_NAME).readText()
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("Not supported")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("Not supported")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("Not supported")
    }
}
