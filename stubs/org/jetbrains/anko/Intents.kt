// Stand-in for Anko (not served).
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

/**
 * Accepts only Serializable values, unlike Anko, which takes any value type and throws at runtime
 * for unsupported ones.
 */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Serializable>) =
    startActivity(Intent(this, T::class.java).apply { params.forEach { putExtra(it.first, it.second) } })
