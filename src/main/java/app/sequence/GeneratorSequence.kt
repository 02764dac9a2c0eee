/*
 * Lazily yields initialValueProvider's result, then feeds each value to getNextValue until either
 * returns null. Each iterator() call starts a fresh iterator, so the provider runs again for every
 * pass.
 */
package app.sequence

class GeneratorSequence<T : Any>(
   private val initialValueProvider: () -> T?,
   private val getNextValue: (T) -> T?
) : Sequence<T> {

   override fun iterator(): Iterator<T> = GeneratorIterator()

   private inner class GeneratorIterator : Iterator<T> {

      // -2 means nothing is computed yet, -1 means the next value is pending, 1 means current is
      // ready, and 0 means the sequence has ended.
      var state: Int = UNDEFINED
      var current: T? = null

      fun computeNext() {
         current = computeNextValue()
         state = if (current == null) 0 else 1
      }


      override fun hasNext(): Boolean {
         if (state < 0) {
            computeNext()
         }
         return state == 1
      }

      override fun next(): T {
         if (state < 0) {
            computeNext()
         }

         if (state != 1) {
            throw NoSuchElementException()
         }

         @Suppress("UNCHECKED_CAST")
         val next = current as T
         // -1: the value following the current one has not been computed yet
         state = -1
         return next
      }

      // Called only when state is negative; with -1, current still holds the last returned value.
      private fun computeNextValue() = if (state == -2) initialValueProvider() else getNextValue(current!!)

   }

   companion object {
      const val UNDEFINED = -2
   }
}
