/*
 * Gives one class several roles according to kind, which fixes how the two untyped slots are cast.
 * acquireLock returns a kind-6 holder after taking an exclusive lock on a file in the app's files
 * directory, and unlock releases it. parseDeepLink reads a kind-7 context and push payload.
 * equals, hashCode and toString give value behaviour only to kind 1. The methods cast the slots
 * without checking kind, so calling one on the wrong kind throws ClassCastException.
 */
package app.support

import android.content.Context
import android.net.Uri
import android.util.Log
import android.util.Pair
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.zzap
import com.google.android.gms.internal.measurement.zzg
import com.onesignal.OSNotificationOpenAppSettings
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds two values whose meaning depends on [kind]: a pair (1), two maps (3),
 * a file channel with its lock (6) or a context with a push payload (7).
 */
open class PayloadHolder(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?
) : g_2 {

    constructor(context: Context, fcmPayload: JSONObject) : this(7, context, fcmPayload)

    /**
     * Kind 3 starts with two empty HashMaps. Every other kind starts with both slots null.
     */
    constructor(kind: Int) : this(kind, null, null) {
        if (kind == 3) {
            first = HashMap<Any?, Any?>()
            second = HashMap<Any?, Any?>()
        }
    }

    companion object {
        @JvmStatic
        fun acquireLock(context: Context): PayloadHolder? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            var error: Throwable? = null
            try {
                val file = File(
                    context.filesDir,
                    "generatefid.lock"
                )
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return PayloadHolder(6, channel, lock)
            } catch (e: IOException) {
                error = e
            } catch (e: Error) {
                error = e
            } catch (e: OverlappingFileLockException) {
                error = e
            }
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error)
            // Errors while releasing or closing during cleanup are ignored, so the method still
            // returns null.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            return null
        }
    }

    /**
     * Casts first to zzg and calls zza() on it, then calls zzf on that result with second cast to
     * String and the given value, and returns the result of zza().
     */
    final override fun a(value: zzap): zzg {
        val copy: zzg = (first as zzg).zza()
        copy.zzf(second as String, value)
        return copy
    }

    @Throws(JSONException::class)
    fun parseDeepLink(): Uri? {
        // Returns null when the stored context's settings forbid opening an activity or suppress
        // launch URLs, before the payload is read.
        if (!OSNotificationOpenAppSettings.getShouldOpenActivity(first as Context?)) {
            return null
        }
        if (OSNotificationOpenAppSettings.getSuppressLaunchURL(first as Context?)) {
            return null
        }
        // optString yields "" when "custom" is absent, and org.json rejects "" with a
        // JSONException, which propagates to the caller.
        val custom = JSONObject(
            (second as JSONObject).optString("custom")
        )
        if (custom.has("u")) {
            val url = custom.optString("u")
            if (url != "") {
                // A "u" that is missing or empty gives null. Otherwise, characters up to and
                // including space are trimmed from both ends, so "  abc\n" parses as "abc".
                return Uri.parse(url.trim { it <= ' ' })
            }
        }
        return null
    }

    /**
     * The lock is released before the channel is closed. If the release throws, the close is
     * skipped and the IOException is only logged.
     */
    fun unlock() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Only kind 1 has value equality: it matches a Pair or another kind-1 PayloadHolder
     * with equal values. Other kinds compare by identity.
     */
    final override fun equals(other: Any?): Boolean {
        return when (this.kind) {
            1 -> {
                var result = false
                if (other is PayloadHolder && other.kind == 1) {
                    result = other.first == first && other.second == second
                } else if (other is Pair<*, *>) {
                    if (other.first == first) {
                        if (other.second == second) {
                            result = true
                        }
                    }
                }
                result
            }
            else -> {
                super.equals(other)
            }
        }
    }

    /**
     * For kind 1, the hashes of both values are XORed, with null counting as 0. For example,
     * hashes 5 and 3 give 6, so equal kind-1 holders get equal hashes.
     */
    final override fun hashCode(): Int {
        when (this.kind) {
            1 -> {
                val firstHash = first?.hashCode() ?: 0
                val secondHash = second?.hashCode() ?: 0
                return firstHash xor secondHash
            }
            else -> {
                return super.hashCode()
            }
        }
    }

    /**
     * Kind 1 prints as "Pair{" plus first, a space and second, for example "Pair{1 x}". Other
     * kinds use the default Object form.
     */
    final override fun toString(): String {
        return when (this.kind) {
            1 -> {
                buildString {
                    append("Pair{")
                    append(first)
                    append(" ")
                    append(second)
                    append("}")
                }
            }
            else -> super.toString()
        }
    }
}
