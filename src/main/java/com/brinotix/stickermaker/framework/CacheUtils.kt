/*
 * Extracts every entry of a zip archive into one flat cache directory and returns the resulting
 * File objects. Each entry's path is cut to its base name, so an entry "a/b.png" is written as
 * cacheDirectoryPath/b.png.
 */
package com.brinotix.stickermaker.framework

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object CacheUtils {

    fun unzipFileToCacheDir(zipFilePath: String, cacheDirectoryPath: String): List<File> {
        val extractedFiles = mutableListOf<File>()

        try {
            val inputStream = FileInputStream(zipFilePath)
            val zipInputStream = ZipInputStream(inputStream)
            var entry: ZipEntry?
            val buffer = ByteArray(1024)

            while (zipInputStream.nextEntry.also { entry = it } != null) {

                val entryFileName = File(entry!!.name).name
                val outputFile = File(cacheDirectoryPath, entryFileName)

                // Directory entries are listed too, but nothing is created for them. Two entries
                // with the same base name write to one File: the later bytes win, and that File is
                // listed twice.
                extractedFiles.add(outputFile)

                if (entry!!.isDirectory) {
                    continue
                }

                val outputStream = FileOutputStream(outputFile)
                var len: Int
                while (zipInputStream.read(buffer).also { len = it } > 0) {
                    outputStream.write(buffer, 0, len)
                }

                outputStream.close()
            }

            zipInputStream.closeEntry()
            zipInputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // Any I/O failure returns an empty list, even if some files were already written.
            return emptyList()
        }

        return extractedFiles
    }

}
