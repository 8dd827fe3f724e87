// Stand-in for Firebase Storage, which no registry here serves: the members the app calls, working
// over the files under <firebase.stub.dir>/storage; a missing file fails its task as the server does.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

class FirebaseStorage private constructor(private val root: File) {
    val reference: StorageReference
        get() = StorageReference(root, "")

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseStorage(File(System.getProperty("firebase.stub.dir", "stubs/data"), "storage"))
    }
}

class StorageReference internal constructor(private val root: File, val path: String) {
    /** Slashes are normalised as Firebase does: child("/a") under "b" is "b/a". */
    fun child(pathString: String) =
        StorageReference(root, "$path/$pathString".split('/').filter { it.isNotEmpty() }.joinToString("/"))

    val downloadUrl: Task<Uri>
        get() = download { Uri.fromFile(it) }

    val stream: Task<StreamDownloadTask.TaskSnapshot>
        get() = download { StreamDownloadTask.TaskSnapshot(it.inputStream(), it.length()) }

    private fun <T> download(result: (File) -> T): Task<T> {
        val file = File(root, path)
        return if (file.isFile) Tasks.forResult(result(file))
        else Tasks.forException(FileNotFoundException("Object does not exist at location: $path"))
    }
}

class StreamDownloadTask private constructor() {
    class TaskSnapshot internal constructor(val stream: InputStream, val totalByteCount: Long)
}
