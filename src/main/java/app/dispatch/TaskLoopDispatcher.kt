/*
 * Keeps a lazily created ring-buffer queue of dispatched tasks and a packed use counter.
 * enqueueTask writes at tail and doubles the array when it fills; runNextTask takes from head and
 * runs the task on the calling thread. Each incrementUseCount must be matched by a
 * decrementUseCount with the same flag.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher


public abstract class TaskLoopDispatcher : CoroutineDispatcher() {
   private var taskQueue: ArrayQueue<DispatchedTask<*>>? = null

   private var useCount = 0L
   private var shutdownRequested: Boolean = false
   open fun shutdown() {}

   fun enqueueTask(taskHandle: DispatchedTask<*>) {
      with(taskQueue ?: ArrayQueue<DispatchedTask<*>>().also { taskQueue = it }) {
         elements[tail] = taskHandle
         // Masking wraps the index, which works only while the array length is a power of two;
         // doubling keeps it one.
         tail = (tail + 1) and elements.size - 1
         // tail reaching head means full. For example, with length 4 and head 2, slots 2..3 move
         // to 0..1 and slots 0..1 move to 2..3, giving head 0 and tail 4.
         if (tail == head) {
            val oldSize = elements.size
            val tmpArray = arrayOfNulls<Any>(oldSize shl 1)
            elements.copyInto(tmpArray,
               destinationOffset = 0,
               startIndex = head,
               endIndex = elements.size
            )
            elements.copyInto(
               tmpArray,
               destinationOffset = elements.size - head,
               startIndex = 0,
               endIndex = head
            )
            elements = tmpArray
            head = 0
            tail = oldSize
         }
      }
   }

   fun runNextTask(): Boolean {
      val availableTaskQueue = taskQueue ?: return false

      return (with(availableTaskQueue) {
         if (head == tail) {
            null
         }
         else {
            // The slot is cleared so the array does not keep the finished task reachable.
            elements[head].also {
               elements[head] = null
               head = (head + 1) and (elements.size - 1)
            } as DispatchedTask<*>
         }
      } ?: return false).run {
         run()
         true
      }
   }

   // Takes back the unit that incrementUseCount added for the same allowShutdown.
   fun decrementUseCount(allowShutdown: Boolean) {
      useCount -= 1L.shl(32).takeIf { allowShutdown }
         ?: 1L
      // Two flag-true increments and one flag-false increment give 2·2^32+1, so the count reaches
      // zero only after all three are matched.
      if (useCount > 0) {
         return
      }
      if (shutdownRequested) {
         shutdown()
      }
   }

   // Counts in the upper 32 bits when allowShutdown is set, otherwise in the lower bits.
   fun incrementUseCount(allowShutdown: Boolean) {
      useCount += 1L.shl(32).takeIf { allowShutdown }
         ?: 1L
      if (!allowShutdown) {
         shutdownRequested = true
      }
   }

   /**
    * True while any flag-true increment is outstanding, because each one adds 2^32.
    */
   val isActive: Boolean get() = useCount >= 1L.shl(32)

}
