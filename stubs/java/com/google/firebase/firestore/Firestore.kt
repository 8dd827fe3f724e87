// Stand-in for Firebase Firestore, which no registry here serves: the members the app calls, working
// over JSON documents in <firebase.stub.dir>/firestore/<collection>/<document id>.json.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.FieldNamingStrategy
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File

/**
 * Serves Firestore reads, queries and updates from JSON files on disk, one directory per
 * collection and one file per document; each query builder call copies an immutable Spec, and
 * get() then filters, sorts, pages and limits the parsed files.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class DocumentId

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class PropertyName(val value: String)

/**
 * Runs the block at once on the calling thread, so every task returned is already complete, unlike
 * Firestore, whose tasks finish later from its own threads.
 */
internal fun <T> task(block: () -> T?): Task<T> =
    try { Tasks.forResult(block()) } catch (e: Exception) { Tasks.forException(e) }

class FirebaseFirestore private constructor(private val root: File) {
    fun collection(collectionPath: String) = CollectionReference(File(root, collectionPath))

    companion object {
        @JvmStatic
        fun getInstance() =
            FirebaseFirestore(File(System.getProperty("firebase.stub.dir", "stubs/data"), "firestore"))
    }
}

class FieldValue private constructor(internal val increment: Long) {
    companion object {
        @JvmStatic
        fun increment(l: Long) = FieldValue(l)
    }
}

/** Filters, then orders by the orderBy field (else the range filter's field) and the document id. */
open class Query internal constructor(internal val dir: File, private val spec: Spec = Spec()) {
    enum class Direction { ASCENDING, DESCENDING }

    internal data class Spec(
        val filters: List<Triple<String, Any, (Int) -> Boolean>> = emptyList(),
        val orderField: String? = null,
        val descending: Boolean = false,
        val limit: Long = Long.MAX_VALUE,
        val after: DocumentSnapshot? = null,
    )

    private fun where(field: String, value: Any, test: (Int) -> Boolean) =
        Query(dir, spec.copy(filters = spec.filters + Triple(field, value, test)))

    fun whereEqualTo(field: String, value: Any) = where(field, value) { it == 0 }
    fun whereGreaterThanOrEqualTo(field: String, value: Any) = where(field, value) { it >= 0 }
    fun whereLessThanOrEqualTo(field: String, value: Any) = where(field, value) { it <= 0 }
    fun orderBy(field: String, direction: Direction) =
        Query(dir, spec.copy(orderField = field, descending = direction == Direction.DESCENDING))
    /**
     * A limit of zero is accepted here and gives an empty result, whereas Firestore throws for any
     * limit that is not positive.
     */
    fun limit(limit: Long) = Query(dir, spec.copy(limit = limit))
    fun startAfter(snapshot: DocumentSnapshot) = Query(dir, spec.copy(after = snapshot))

    fun get(): Task<QuerySnapshot> = task {
        // a range filter (>= or <=) accepts one side of its value only; equality accepts neither
        val field = spec.orderField ?: spec.filters.firstOrNull { it.third(1) != it.third(-1) }?.first
        val order = Comparator<DocumentSnapshot> { a, b ->
            field?.let { compare(a.data!!.get(it), b.data!!.get(it)) }.takeUnless { it == 0 } ?: a.id.compareTo(b.id)
        }.let { if (spec.descending) it.reversed() else it }
        val documents = (dir.listFiles { f -> f.name.endsWith(".json") } ?: emptyArray())
            .map { DocumentSnapshot(it.name.removeSuffix(".json"), read(it)) }
            .filter { d -> spec.filters.all { (f, v, test) -> d.data!!.has(f) && test(compare(d.data.get(f), tree(v))) } }
            .filter { d -> field == null || d.data!!.has(field) }
            .filter { d -> spec.after == null || order.compare(d, spec.after) > 0 }
            .sortedWith(order)
            .take(spec.limit.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
        QuerySnapshot(documents)
    }
}

private fun tree(value: Any): JsonElement = gson.toJsonTree(value)

/** Values of one type compare by value; across types, null < booleans < numbers < strings. */
private fun compare(a: JsonElement?, b: JsonElement?): Int {
    val x = a as? JsonPrimitive
    val y = b as? JsonPrimitive
    return when {
        x == null || y == null || rank(x) != rank(y) -> rank(x).compareTo(rank(y))
        x.isNumber -> x.asDouble.compareTo(y.asDouble)
        x.isString -> x.asString.compareTo(y.asString)
        else -> x.asBoolean.compareTo(y.asBoolean)
    }
}

private fun rank(p: JsonPrimitive?) = if (p == null) 0 else if (p.isBoolean) 1 else if (p.isNumber) 2 else 3

private fun read(file: File): JsonObject = JsonParser.parseString(file.readText()).asJsonObject

private val gson = GsonBuilder().setFieldNamingStrategy(FieldNamingStrategy { field ->
    field.declaringClass.declaredMethods.firstOrNull {
        it.name == field.name || it.name == "get" + field.name.replaceFirstChar(Char::uppercase)
    }?.getAnnotation(PropertyName::class.java)?.value
        ?: field.getAnnotation(PropertyName::class.java)?.value ?: field.name
}).create()

class CollectionReference internal constructor(dir: File) : Query(dir) {
    fun document(documentPath: String) = DocumentReference(File(dir, "$documentPath.json"))
}

class DocumentReference internal constructor(private val file: File) {
    fun get(): Task<DocumentSnapshot> =
        task { DocumentSnapshot(file.name.removeSuffix(".json"), if (file.isFile) read(file) else null) }

    /** Fails for a missing document, as the server does; FieldValue.increment adds to the stored number. */
    fun update(data: Map<String, Any>): Task<Void> = task {
        synchronized(FieldValue) {
            if (!file.isFile) throw IllegalStateException("NOT_FOUND: no document ${file.path}")
            val document = read(file)
            data.forEach { (key, value) ->
                document.add(key, if (value is FieldValue) JsonPrimitive((document.get(key)?.asLong ?: 0) + value.increment) else tree(value))
            }
            file.writeText(document.toString())
        }
        null
    }
}

class DocumentSnapshot internal constructor(val id: String, internal val data: JsonObject?) {
    fun exists() = data != null

    fun <T> toObject(valueType: Class<T>): T? = data?.let { gson.fromJson(it, valueType) }?.also { value ->
        valueType.declaredFields.filter { it.isAnnotationPresent(DocumentId::class.java) }.forEach {
            it.isAccessible = true
            it.set(value, id)
        }
    }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    fun <T> toObjects(clazz: Class<T>): List<T> = documents.mapNotNull { it.toObject(clazz) }
}
