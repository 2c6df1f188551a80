/*
 * A promise that settles once, with either a value or an error, and lets callers register then,
 * catch and always handlers or suspend in await. Handlers registered before the first run wait in
 * a shared queue. Settlement, or a registration that finds the promise settled, launches every
 * queued handler on a Default-dispatcher scope and sets isClosed. Handlers registered after that
 * are launched directly and read the stored state. Only the first fulfill or reject has any
 * effect.
 */
package no.ixvora.chatsdk.chat.sdk.data.core

import androidx.compose.runtime.internal.StabilityInferred
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import no.ixvora.chatsdk.chat.core.LoggerEnum

@StabilityInferred(parameters = 0)
class Promise<T>() {
    private var error: Throwable? = null
    private var isClosed = false
    private var value: T? = null
    private val tag = LoggerEnum("Playground")
    private var state = State.PENDING

    private val callbacks: ConcurrentLinkedQueue<(Promise<T>) -> Unit> = ConcurrentLinkedQueue()
    private val semaphore = Semaphore(1)
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)


    /**
     * Runs block on the scope with the two settlement functions; an exception thrown by block
     * rejects the promise unless it has already settled.
     */
    constructor(block: suspend (fulfill: (T) -> Unit, reject: (Throwable) -> Unit) -> Unit) : this() {
        scope.launch {
            try {
                block(::_resolve, ::_reject)
            } catch (e: Throwable) {
                _reject(e)
            }
        }
    }

    /**
     * Registers both a then and a catch handler; only the one matching the settled state runs, so
     * the continuation is resumed once.
     */
    suspend fun await(): T {
        return suspendCoroutine { continuation ->
            then { value ->
                continuation.resume(value)
            }.catch { error ->
                continuation.resumeWithException(error)
            }
        }
    }

    @Synchronized
    fun then(onFulfilled: (T) -> Unit): Promise<T> {

        // Once closed, a handler for the other outcome is simply skipped rather than queued.
        if (isClosed) {
            scope.launch {
                if (state == State.FULFILLED) {
                    onFulfilled(value!!)
                }
            }
        } else {
            callbacks.add { promise ->
                if (promise.state == State.FULFILLED) {
                    onFulfilled(promise.value!!)
                }
            }
        }

        // Handles settlement with an empty queue: executeCallbacks returned early then, so this
        // registration queues itself and triggers the run here.
        if (shouldClose()) {
            executeCallbacks()
        }
        return this
    }

    @Synchronized
    fun catch(onRejected: (Throwable) -> Unit): Promise<T> {
        if (isClosed) {
            scope.launch {
                if (state == State.REJECTED) {
                    onRejected(error!!)
                }
            }
        } else {
            callbacks.add { promise ->
                if (promise.state == State.REJECTED) {
                    onRejected(promise.error!!)
                }
            }
        }

        if (shouldClose()) {
            executeCallbacks()
        }
        return this
    }

    @Synchronized
    fun always(block: () -> Unit): Promise<T> {
        if (isClosed) {
            scope.launch {
                block()
            }

        } else {
            // Runs for either outcome, so the queued wrapper does not check state.
            callbacks.add { _ ->
                scope.launch {
                    block()
                }
            }

        }

        if (shouldClose()) {
            executeCallbacks()
        }
        return this
    }

    internal fun fulfill(value: T) {
        _resolve(value)
    }

    internal fun reject(error: Throwable) {
        _reject(error)
    }

    private fun _resolve(value: T) {
        // Later settlement attempts, including a late exception from the constructor block, are
        // ignored here.
        if (state != State.PENDING) return
        this.value = value
        this.error = null
        state = State.FULFILLED
        executeCallbacks()
    }

    private fun _reject(error: Throwable) {
        if (state != State.PENDING) return
        this.value = null
        this.error = error
        state = State.REJECTED
        executeCallbacks()
    }

    // Runs the queued callbacks once; later registrations are launched directly.
    @Synchronized
    private fun executeCallbacks() {
        // With nothing queued the promise stays open, so the first later registration goes through
        // the queue and shouldClose.
        if (callbacks.isEmpty() || isClosed) {
            return
        }


        for (callback in callbacks) {
            scope.launch {
                callback(this@Promise)
            }
        }
        // Clearing before closing keeps the queue empty for shouldClose, and each queued handler
        // is launched only once.
        callbacks.clear()
        isClosed = true
    }


    /**
     * True only when the promise has settled, is still open, and has at least one queued handler.
     */
    private fun shouldClose(): Boolean {
        return !callbacks.isEmpty() && !isClosed && (state == State.FULFILLED || state == State.REJECTED)
    }

    enum class State {
        PENDING, FULFILLED, REJECTED
    }
}
