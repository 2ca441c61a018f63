/*
 * Small independent top-level helpers: integer scaling arithmetic, string assembly through
 * StringBuilder, mapping small integer codes to constant names, and thin wrappers over Android and
 * Play services calls. No state is shared between them. Functions that take a StringBuilder change
 * the caller's builder in place, and those returning a StringBuilder leave it open for further
 * appends.
 */
package _COROUTINE

import android.content.Context
import android.os.Parcel
import android.os.RemoteException
import androidx.recyclerview.widget.RecyclerView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.ads.zzcat
import com.google.android.gms.internal.ads.zzer
import com.google.android.gms.internal.firebase_auth_api.zzxt
import java.nio.ByteBuffer

/**
 * Subtracts origin before scaling: value 10, origin 4, scale 3, offset 1 gives (10-4)*3+1 = 19.
 */
fun diffScaleOffset(value: Int, origin: Int, scale: Int, offset: Int): Int {
    val spaceD = value - origin
    return spaceD * scale + offset
}

/**
 * Multiplies before the integer division so the fraction is not dropped early: value 7, scale 3,
 * divisor 2, offset 1 gives 21/2 = 10, then 11. A zero divisor throws ArithmeticException.
 */
fun scaleDivOffset(value: Int, scale: Int, divisor: Int, offset: Int): Int {
    val spaceD = value * scale / divisor
    return spaceD + offset
}

fun concatThree(a: String, b: String, c: String): String {
    val sb = StringBuilder(a)
    sb.append(b)
    sb.append(c)
    return sb.toString()
}

/**
 * Only codes 1 and 2 have names; any other code throws NullPointerException instead of returning.
 */
fun name(code: Int): String {
    when (code) {
      1 -> return "SERVER_RESET"
      2 -> return "OTHER"
    }
    throw NullPointerException()
}

/**
 * Unknown codes return the text "null", not a Kotlin null.
 */
fun stringValueOf(code: Int): String {
    when (code) {
      1 -> return "EXPONENTIAL"
      2 -> return "LINEAR"
    }
    return "null"
}

fun stringValueOfWorkRequest(code: Int): String {
    when (code) {
      1 -> return "RUN_AS_NON_EXPEDITED_WORK_REQUEST"
      2 -> return "DROP_WORK_REQUEST"
    }
    return "null"
}

/**
 * Codes 1 to 4 map in order; any other code also gives the text "null".
 */
fun stringValueOfResult(code: Int): String {
    when (code) {
      1 -> return "OK"
      2 -> return "TRANSIENT_ERROR"
      3 -> return "FATAL_ERROR"
      4 -> return "INVALID_PAYLOAD"
    }
    return "null"
}

fun contextOf(service: JobInfoSchedulerService): Context {
    return service.getApplicationContext()
}

/**
 * Sends the message and cause to zzcat.zzh, then returns a new RemoteException that carries
 * neither.
 */
fun logRemoteException(message: String, e: Throwable): RemoteException {
    zzcat.zzh(message, e)
    return RemoteException()
}

/**
 * The parcel is recycled after its binder is read, so the caller must not touch it afterwards.
 */
fun readWrapper(parcel: Parcel): IObjectWrapper {
    val asInterface = ObjectWrapper.asInterface(parcel.readStrongBinder())
    parcel.recycle()
    return asInterface
}

fun throwClassCast(o: Any?): Nothing {
    throw ClassCastException()
}

/**
 * A null value throws NullPointerException. The buffer needs four bytes remaining, and its whole
 * backing array, not only the written part, goes to zzxt.zza.
 */
fun encodeIntBuffer(value: Int?, buffer: ByteBuffer): zzxt {
    buffer.putInt(value!!)
    return zzxt.zza(buffer.array())
}

/**
 * Returns all of the builder's text, including anything the caller put there earlier.
 */
fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
    builder.append(view.exceptionLabel())
    return builder.toString()
}

fun concatWithInt(a: String, b: Int, c: String): String {
    val sb = StringBuilder(a)
    sb.append(b)
    sb.append(c)
    return sb.toString()
}

fun concatWithInts(a: String, b: Int, c: String, d: Int): String {
    val sb = StringBuilder(a)
    sb.append(b)
    sb.append(c)
    sb.append(d)
    return sb.toString()
}

fun concatLong(a: String, b: Long): String {
    val sb = StringBuilder(a)
    sb.append(b)
    return sb.toString()
}

fun concatTwo(a: String, b: String): String {
    return a + b
}

fun joinThree(a: String, b: String, c: String): String {
    return a + b + c
}

fun appendIntAndString(builder: StringBuilder, value: Int, s: String): String {
    builder.append(value)
    builder.append(s)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, a: String, b: String): String {
    builder.append(a)
    builder.append(b)
    return builder.toString()
}

fun newBuilderWithInt(a: String, b: Int, c: String): StringBuilder {
    val sb = StringBuilder(a)
    sb.append(b)
    sb.append(c)
    return sb
}

fun newBuilderMixed(a: String, b: Int, c: String, d: Int, e: String): StringBuilder {
    val sb = StringBuilder(a)
    sb.append(b)
    sb.append(c)
    sb.append(d)
    sb.append(e)
    return sb
}

fun newBuilderPair(a: String, b: String): StringBuilder {
    val sb = StringBuilder()
    sb.append(a)
    sb.append(b)
    return sb
}

fun newBuilderFiveStrings(a: String, b: String, c: String, d: String, e: String): StringBuilder {
    val sb = StringBuilder(a)
    sb.append(b)
    sb.append(c)
    sb.append(d)
    sb.append(e)
    return sb
}

/**
 * A null event returns normally; any non-null event throws ClassCastException.
 */
fun throwIfNotNullEvent(event: com.google.android.gms.drive.events.zzi?) {
    if (event != null) {
        throw ClassCastException()
    }
}

fun throwIfNotNull(o: Any?) {
    if (o != null) {
        throw ClassCastException()
    }
}

/**
 * Prefix "code=" with code 5 builds "code=5", which is passed with the label to zzer.zzf.
 */
fun reportFormatted(prefix: String, code: Int, label: String) {
    val sb = StringBuilder(prefix)
    sb.append(code)
    zzer.zzf(label, sb.toString())
}
