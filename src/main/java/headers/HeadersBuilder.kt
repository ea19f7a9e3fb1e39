/*
 * Collects HTTP header names and values in one flat list, each name followed by its value, and
 * turns them into OkHttp Headers.
 */
package headers

import okhttp3.Headers
import java.util.ArrayList

class HeadersBuilder {

    val namesAndValues: ArrayList<String>

    constructor() {
        namesAndValues = ArrayList(20)
    }

    /**
     * Kind 1 preallocates room for 20 strings and any other kind uses the default capacity; the
     * list starts empty either way.
     */
    constructor(kind: Int) {
        namesAndValues = when (kind) {
            1 -> ArrayList(20)
            2 -> ArrayList()
            else -> ArrayList()
        }
    }

    fun toHeaders(): Headers {
        return Headers.headersOf(*namesAndValues.toTypedArray())
    }

    // Entries are stored as name/value pairs, so a match removes two items
    fun removeByName(name: String) {
        // Example: [A,1,B,2,a,3] with name a: index 0 matches, leaving [B,2,a,3] with loop back at
        // 0; index 2 then matches, leaving [B,2]. Only even indexes, the names, are compared.
        var loop = 0
        while (loop < namesAndValues.size) {
            if (name.equals(namesAndValues[loop], ignoreCase = true)) {
                namesAndValues.removeAt(loop)
                namesAndValues.removeAt(loop)
                loop -= 2
            }
            loop += 2
        }
    }
}
