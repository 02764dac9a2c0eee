package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Helpers for creating handlers that send asynchronous messages.
 */
object MainThreadHandler {
  @Volatile
  private var choreographer: Choreographer? = null

  init {
    // Dispatcher on the main looper, or null if it cannot be created.
    val handler = runCatching {
      createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()
  }

  /**
   * NewApi is suppressed because createAsync only runs behind the SDK 28 check.
   */
  @Suppress("NewApi")
  fun createMainHandler(looper: Looper): Handler {
    // API 28 made createAsync public; older releases reach the same async handler through the
    // hidden three-argument constructor below.
    return if (Build.VERSION.SDK_INT >= 28) {
      Handler.createAsync(looper)
    } else try {
      Handler::class.java.getDeclaredConstructor(
        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
      ).newInstance(looper, null, true) as Handler
    } catch (e: NoSuchMethodException) {
      // Hidden constructor absent. Fall back to non-async constructor.
      Handler(looper)
    }
  }
}
