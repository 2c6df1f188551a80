/*
 * Wraps seven differently typed suspend blocks in new lambdas and returns them, unrun, as one list
 * typed to Any? in argument order.
 */
package arrow.fx.coroutines

import kotlinx.coroutines.CoroutineScope

// Each branch runs its block with the scope it is started in as receiver.
internal inline fun <B, C, D, E, G, H, I> parZip(
  crossinline fb: suspend CoroutineScope.() -> B,
  crossinline fc: suspend CoroutineScope.() -> C,
  crossinline fd: suspend CoroutineScope.() -> D,
  crossinline fe: suspend CoroutineScope.() -> E,
  crossinline fg: suspend CoroutineScope.() -> G,
  crossinline fh: suspend CoroutineScope.() -> H,
  crossinline fi: suspend CoroutineScope.() -> I
): List<suspend CoroutineScope.() -> Any?> {
  // Inline lambda parameters can't be stored as values, so each one is called from a new lambda
  // that passes along its own receiver.
  val fbb: suspend CoroutineScope.() -> B = { fb() }
  val fcc: suspend CoroutineScope.() -> C = { fc() }
  val fdd: suspend CoroutineScope.() -> D = { fd() }
  val fee: suspend CoroutineScope.() -> E = { fe() }
  val fgg: suspend CoroutineScope.() -> G = { fg() }
  val fhh: suspend CoroutineScope.() -> H = { fh() }
  val fii: suspend CoroutineScope.() -> I = { fi() }
  // Index 0 yields B and index 6 yields I, so callers must cast each result by position.
  return listOf(fbb, fcc, fdd, fee, fgg, fhh, fii)
}
