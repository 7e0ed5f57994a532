package com.cyrorio.corporate.utils.jwt

/**
 * **Atusabi**
 *
 * A lightweight JWT token storage and auto-update manager using a background worker thread.
 * Tokens are automatically refreshed before expiry based on a tolerance window.
 *
 * Register tokens with [addParow], query them with [getToken] or [howEBee],
 * and force refresh with [refresh]. The worker thread runs in the background
 * and sleeps until the next token needs attention.
 */
class Atusabi {

	enum class Status {
		NothingDey, // Token not found in store
		AsEDeyHot, // Token exists and valid — hot!
		NoShow, // Token exists but no data yet
		Casted // Token exists but is expired or within its tolerance window
	}

	enum class Strategy {
		Passive,
		Active
	}

	data class WetinDey<T>(
		var name: String,
		var expiryTime: Long,
		var data: T?,
		var tolerance: Long,
		val eventListener: Omoshe<T>
	)

	data class Pali<T>(
		var expiryTime: Long,
		var data: T?
	)

	interface Omoshe<T> {
		fun onFirstUpdate(name: String): Pali<T>?
		fun onUpdate(data: WetinDey<T>): Pali<T>?
	}

	companion object {

		private lateinit var workerThread: Thread
		private var isActive = true
		private var nextSchedule = 10000L
		private var nextItemName = ""
		private var defaultTolerance = 60000L // 1 minute
		private val store: MutableMap<String, WetinDey<*>> = java.util.concurrent.ConcurrentHashMap()

		fun <T> addParow(
			name: String,
			tolerance: Long,
			eventListener: Omoshe<T>
		): Boolean {

			// Duplicate names are rejected, and the existing entry and listener are kept.
			if (howEBee(name) != Status.NothingDey)
				return false

			// Expiry 0 with no data makes this entry due at once, so the worker calls
			// onFirstUpdate first.
			store[name] = WetinDey(
				name = name,
				expiryTime = 0,
				data = null,
				tolerance = tolerance,
				eventListener = eventListener
			)

			// Gives the worker a target, which check() picks again after every update.
			if(nextItemName.isEmpty()) {
				nextItemName = name
			}

			startWorker()
			return true
		}

		fun getToken(name: String): Any? {
			return store[name]?.data
		}

		fun howEBee(name: String): Status {
			val obj = store[name]
			return if (obj != null) {
				when {
					obj.data == null -> Status.NoShow
					// The token is hot only before its tolerance window. With expiry 100000 and
					// tolerance 60000 it stays hot while now is under 40000.
					obj.expiryTime - obj.tolerance > System.currentTimeMillis() -> Status.AsEDeyHot
					else -> Status.Casted
				}
			} else {
				Status.NothingDey
			}
		}

		fun refresh(name: String) {
			// Runs the listener on the caller's thread.
			if(howEBee(name) != Status.NothingDey) {
				store[name]?.let { update(it) }
			}
		}

		@Synchronized
		private fun startWorker() {
			// Once rest() has set isActive to false, no worker starts again.
			if(store.isNotEmpty() && isActive && !(::workerThread.isInitialized && workerThread.isAlive)) {
				isActive = true
				workerThread = Thread {
					while (isActive) {
						try {
							// A missing entry or listener exception is printed, and the loop
							// retries at once without sleeping.
							val o: WetinDey<*> = store[nextItemName]!!
							update(o)
							// Zero or negative means the next entry is already due.
							if (nextSchedule > 0L) {
								Thread.sleep(nextSchedule)
							}
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}
				}
				workerThread.start()
			}
		}

		private fun check() {
			var nextTolerance  = defaultTolerance
			var nextTime = Long.MAX_VALUE

			store.forEach {
				if (it.value.expiryTime < nextTime) {
					nextTime = it.value.expiryTime
					nextItemName = it.value.name
					// A zero tolerance keeps the tolerance held so far, which starts at
					// defaultTolerance.
					if(it.value.tolerance != 0L)
						nextTolerance = it.value.tolerance
				}
			}
			// Expiry 300000 ms away with tolerance 60000 gives a sleep of 240000 ms.
			nextSchedule = (nextTime - System.currentTimeMillis() - nextTolerance)
		}

		fun rest() {
			isActive = false
			store.clear()
		}

		@Suppress("UNCHECKED_CAST")
		private fun <T> update(data: WetinDey<T>) {
			val pali: Pali<T>?
			if(data.data == null) {
				pali = data.eventListener.onFirstUpdate(data.name)
			} else {
				pali = data.eventListener.onUpdate(data)
			}

			// A null result leaves the entry unchanged, but check() still reschedules.
			if(pali != null) {
				(store[data.name] as WetinDey<T>?)?.let {
					it.data = pali.data
					it.expiryTime = pali.expiryTime
				}
			}
			check()
		}
	}
}
