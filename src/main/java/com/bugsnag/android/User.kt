/*
 * Holds an optional id, email and name and converts them to and from a JSON object; toStream
 * writes the same three keys fromReader reads, and equals and hashCode compare all three by value.
 */
package com.bugsnag.android

import android.util.JsonReader

class User(val id: String? = null, val email: String? = null, val name: String? = null) : JsonStream.Streamable {

    companion object {
        fun fromReader(reader: JsonReader): User {
            reader.beginObject()
            var id: String? = null
            var email: String? = null
            var name: String? = null

            while (reader.hasNext()) {
                val key = reader.nextName()
                // Every value is read as a string before the key is checked, so unknown keys are
                // skipped and a repeated key keeps its last value.
                val value = reader.nextString()
                when (key) {
                    "id" -> id = value
                    "email" -> email = value
                    "name" -> name = value
                }
            }

            val user = User(id, email, name)
            reader.endObject()
            return user
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as User

        if (id != other.id) return false
        if (email != other.email) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so a User with all three fields null hashes to 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toStream(writer: JsonStream) {
        writer.beginObject()
        writer.name("id").value(id)
        writer.name("email").value(email)
        writer.name("name").value(name)
        writer.endObject()
    }
}
