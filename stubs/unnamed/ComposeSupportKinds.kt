// Stand-ins for the library internals that ComposeSupport's statics name under obfuscated names.
// Types only, for statics the app never runs (each throws if used): concurrent-futures'
// CallbackToFutureAdapter (ni, mi, pi, en1), ArraySet (sc), Kotlin's coroutine intrinsics and
// Result (ds = Continuation, es = ContinuationImpl, ct = CoroutineContext, ft =
// ContinuationInterceptor, yz = DispatchedContinuation, fe, ao0, bo0, yn0, zn0, t50, nn1, on1, ot =
// CoroutineSingletons), kotlinx.coroutines' combine (km, ha0, xq0, fa0, ea0), Compose focus and
// layout nodes (j11 = Modifier.Node, ac0 = FocusTargetNode, iy = DelegatingNode, x51, er0, w31 =
// MutableVector, w4, tb0, kq0, lq0, vl1, br = Constraints, vl0, sl0, h82, zz0's helpers), the
// scrollable and focusable modifiers (qs1, ja1 = Orientation, n6, yw, n02, yh0, es1, nq0, so, cc0),
// Material 3's AlertDialog (j3, oz, cw1, hw1), x6 = AndroidImageBitmap, ga1 (string concat), OkHttp's
// Handshake (zg0, gk = CipherSuite, o92 = TlsVersion, j32, uk2, v50, w7), emoji2's MetadataRepo (ie),
// the constants ComposeSupport's static initializer makes (x0, nj1, tn, pn, xf1, if1, gk0, n50, i90)
// and the library restart lambdas (x3, x90, y90, z90). Besides them, working: the notes list's
// file picker, activity-compose's result launcher (r21 = the contract, m2, ky0, p2 and j00 = its
// DisposableEffect, registering with gn), and what the notes list's new-note button runs: the
// floating action button's pieces (t90 = FloatingActionButton elevation, w90 = its animatable, e10 =
// Dp, aa0 and ca0 = its content, m = its effect, which animates nothing), zt1 = semantics, nk = the
// semantics modifier, vr0 = weight, sp0 = Spacer, and Kotlin's helpers (jl, il, nv0 =
// lineSequence).
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import java.security.cert.Certificate
import java.util.concurrent.atomic.AtomicInteger

private fun typeOnly(): Nothing = throw UnsupportedOperationException("library internal: type only")

class x0(kind: Byte) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = typeOnly()
}

class nj1
class tn
class pn(kind: Byte)
class if1
class xf1(value: Any?, state: if1)
class gk0(value: Boolean)
class n50(name: String, kind: Byte)
class i90

interface ni {
    fun b(completer: mi): Any?
}

class mi {
    @JvmField var a: Any? = null
    @JvmField var b: pi? = null
    @JvmField var c: en1? = null
}

class en1 {
    fun i(error: Throwable): Boolean = typeOnly()
}

class pi(completer: mi) {
    @JvmField val g: en1 = typeOnly()
}

class sc {
    @JvmField var f = IntArray(0)
    @JvmField var g = arrayOfNulls<Any>(0)
    @JvmField var h = 0
}

interface ct {
    fun s(key: Any?): Any?
}

interface ds {
    fun e(): ct
}

abstract class es : ds {
    @JvmField var h: ds? = null
}

interface ft

class yz(interceptor: ft, continuation: es) : ds {
    override fun e(): ct = typeOnly()
}

open class fe : ds {
    override fun e(): ct = typeOnly()
    fun r(completion: ds, receiver: ds): ds = typeOnly()
}

class ao0(completion: ds) : fe()
class bo0(completion: ds, context: ct) : fe()

class yn0(completion: ds, receiver: ds, block: (Any?, Any?) -> Any?) : ds {
    override fun e(): ct = typeOnly()
}

class zn0(completion: ds, context: ct, block: (Any?, Any?) -> Any?, receiver: ds) : ds {
    override fun e(): ct = typeOnly()
}

object t50 {
    @JvmField val f: ct? = null
}

class nn1(error: Throwable)

object on1 {
    @JvmStatic fun a(result: Any?): Throwable? = typeOnly()
}

enum class ot { COROUTINE_SUSPENDED }

interface fa0
interface ea0
class km(state: Any?, collector: fa0, arrayFactory: () -> Any?, transform: (Any?, Any?, Any?) -> Any?, flows: Array<ea0>)
class ha0(continuation: ds, context: ct)

object xq0 {
    @JvmStatic fun C(coroutine: ha0, start: Boolean, receiver: ha0, block: km): Any? = typeOnly()
}

open class j11 {
    @JvmField var h = 0
    @JvmField var i = 0
    @JvmField var k: j11? = null
    @JvmField var s = false
}

class ac0 : j11() {
    @JvmField var f: j11? = null
    @JvmField var m: x51? = null
    fun Q0(coordinates: kq0): vl1 = typeOnly()
    fun S0(): Enum<*> = typeOnly()
}

class iy : j11() {
    @JvmField var u: j11? = null
}

class x51 {
    @JvmField var z: er0? = null
}

class er0 {
    fun I(): Boolean = typeOnly()
    fun J(): Boolean = typeOnly()
}

class w31(items: Array<j11?>) {
    @JvmField var h = 0
    fun b(node: j11): Unit = typeOnly()
    fun k(index: Int): Any? = typeOnly()
}

class w4 {
    fun getFocusOwner(): Any? = typeOnly()
}

class tb0 {
    fun f(): ac0? = typeOnly()
}

class kq0 {
    fun Z(): Boolean = typeOnly()
}

object lq0 {
    @JvmStatic fun p(coordinator: x51): kq0 = typeOnly()
}

class vl1 {
    companion object {
        @JvmField val e: vl1? = null
    }
}

object br {
    @JvmStatic fun g(constraints: Long): Int = typeOnly()
    @JvmStatic fun h(constraints: Long): Int = typeOnly()
}

object vl0 {
    @JvmStatic fun c(message: String): Unit = typeOnly()
}

object sl0 {
    @JvmStatic fun b(message: String): Unit = typeOnly()
}

object h82 {
    @JvmField val a: ThreadLocal<Any?>? = null
}

/** Material 3's tokens (w, v, B, x, z: the dialog's; C: the floating action button's icon spacing) and node helpers. */
object zz0 {
    @JvmField val B: Any? = null
    @JvmField val C = 12.0f
    @JvmField val v: Any? = null
    @JvmField val w: Any? = null
    @JvmField val x: Any? = null
    @JvmField val z: Any? = null
    @JvmStatic fun Q(node: ac0): Any = typeOnly()
    @JvmStatic fun c(stack: w31, node: j11): Unit = typeOnly()
    @JvmStatic fun D(stack: w31?): j11? = typeOnly()
}

class qs1
enum class ja1 { Vertical, Horizontal }
class n6
class yw
class n02

object yh0 {
    @JvmField val b: Any? = null
    @JvmField val c: Any? = null
}

class es1(overscroll: n6?, spec: n02?, fling: yw?, source: x21?, orientation: ja1, state: qs1, enabled: Boolean, reverse: Boolean) : k11(null)
class nq0(handler: (Any?, Any?, Any?) -> Any?) : k11(null)
class so(handler: (Any?, Any?, Any?) -> Any?) : k11(null)
class cc0(source: x21?) : k11(null)

class cw1
class oz

object hw1 {
    /** The theme's shape for a token: the recorder draws no shapes. */
    @JvmStatic fun b(token: Any?, composer: cf0): cw1? = null
}

object j3 {
    @JvmStatic fun c(
        onDismissRequest: (() -> Any?)?, confirmButton: on?, modifier: k11?, dismissButton: ((Any?, Any?) -> Any?)?, title: ((Any?, Any?) -> Any?)?, text: ((Any?, Any?) -> Any?)?, shape: cw1?,
        containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long, properties: oz?,
        composer: cf0, changed: Int, defaults: Int,
    ): Unit = typeOnly()
}

class x6 {
    @JvmField val a: Bitmap? = null
}

object ga1 {
    @JvmStatic fun l(a: String, b: String, c: String): String = typeOnly()
    @JvmStatic fun m(a: String, b: String, c: String, d: String, e: String): String = typeOnly()
}

class o92 {
    companion object {
        @JvmField val g = Any()
    }
}

class gk {
    fun f(name: String): gk = typeOnly()

    companion object {
        @JvmField val b = gk()
    }
}

object j32 {
    @JvmStatic fun c(protocol: String): o92 = typeOnly()
}

object uk2 {
    @JvmStatic fun j(certificates: Array<out Certificate>?): List<*> = typeOnly()
}

object v50 {
    @JvmField val f: List<Any?> = emptyList()
}

class w7(certificates: List<*>?, kind: Byte)
class zg0(version: o92, suite: gk, local: List<*>?, peer: w7)
class ie

/** The contract, kind 5: GetContent, picking a file of the MIME type launch is given. */
class r21(kind: Byte) {
    fun createIntent(input: Any?): Intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input as String)

    fun parseResult(resultCode: Int, intent: Intent?): Any? = if (resultCode == Activity.RESULT_OK) intent?.data else null
}

/** ActivityResultLauncherHolder: the launcher the registration made. */
class m2 {
    @JvmField var launcher: gn.Launcher? = null
}

/** ManagedActivityResultLauncher: launches through the holder's launcher. */
class ky0(private val holder: m2) {
    fun launch(input: Any?) = checkNotNull(holder.launcher) { "Launcher has not been initialized" }.launch(input)
}

/** rememberLauncherForActivityResult's DisposableEffect block: registers, and unregisters on dispose. */
class p2(private val holder: m2, private val registry: gn, private val key: String, private val contract: r21, private val callback: MutableState<Any?>, kind: Byte) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        holder.launcher = registry.register(key, contract) { (callback.value as (Any?) -> Any?).invoke(it) }
        return Runnable { holder.launcher?.unregister() }
    }
}

/** DisposableEffectImpl: runs the effect when remembered, what it returned when forgotten. */
class j00(private val effect: (Any?) -> Any?) : RememberObserver {
    private var onDispose: Runnable? = null

    override fun onRemembered() {
        onDispose = effect.invoke(null) as Runnable
    }

    override fun onForgotten() {
        onDispose?.run()
        onDispose = null
    }

    override fun onAbandoned() {}
}

class il1 {
    @JvmField var d: ((Any?, Any?) -> Any?)? = null
}

class x3(
    a: (() -> Any?)?, b: on?, c: k11?, d: ((Any?, Any?) -> Any?)?, e: ((Any?, Any?) -> Any?)?, f: ((Any?, Any?) -> Any?)?, g: cw1?, h: Long, i: Long, j: Long, k: Long, l: oz?, m: Int, n: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = typeOnly()
}

class x90(a: on?, b: (() -> Any?)?, c: k11?, d: Boolean, e: cw1?, f: Long, g: Long, h: t90?, i: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = typeOnly()
}

class y90(a: (() -> Any?)?, b: k11?, c: cw1?, d: Long, e: Long, f: t90?, g: on?, h: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = typeOnly()
}

class z90(a: (() -> Any?)?, b: t82?, c: Float, d: k11?, e: cw1?, f: Long, g: Long, h: t90?, i: on?, j: Int, k: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = typeOnly()
}

class dt(kind: Byte) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = typeOnly()
}

class e02(value: Any?)

/** FloatingActionButtonElevation: default, pressed, focused, hovered. */
class t90(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)

/** The elevation's animatable (e), at its default: the recorder animates nothing. */
class w90(default: Float, pressed: Float, hovered: Float, focused: Float) {
    @JvmField val e = aa(e10(default), null, null, 0)
}

class e10(@JvmField val f: Float)

/** The elevation's effects: nothing to animate in the recorder. */
class m(a: Any?, b: Any?, c: Any?, kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any = Unit
}

/** ExtendedFloatingActionButton's content: its icon, and its text while expanded. */
class aa0(private val expanded: Boolean, private val text: on) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        NotesListLambdas.newNoteIcon.invoke(composer, 0)
        if (expanded) {
            text.invoke(composer, 0)
        }
        return Unit
    }
}

/** FloatingActionButton's content with its colour and text style: the content. */
class ca0(contentColor: Long, style: t82?, spacing: Float, private val content: on) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = content.invoke(composer, changed)
}

object zt1 {
    @JvmField val a = AtomicInteger()

    /** Modifier.semantics: the recorder keeps no semantics. */
    @JvmStatic fun a(modifier: k11, mergeDescendants: Boolean, properties: (Any?) -> Any?): k11 = modifier
}

class nk(properties: (Any?) -> Any?) : k11(null)
class vr0(weight: Float, fill: Boolean) : k11(null)

object sp0 {
    /** Spacer: takes room, shows nothing. */
    @JvmStatic fun c(composer: cf0, modifier: k11) {}
}

object jl {
    /** collectionSizeOrDefault(10). */
    @JvmStatic fun b0(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}

object il {
    @JvmStatic fun t0(items: Iterable<Any?>, comparator: Comparator<Any?>): List<Any?> = items.sortedWith(comparator)

    /** joinToString(separator) (defaults 62: the rest are the defaults). */
    @JvmStatic fun n0(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?, defaults: Int): String =
        items.joinToString(separator)
}

class nv0(text: String) : Iterator<String> by text.lineSequence().iterator()
