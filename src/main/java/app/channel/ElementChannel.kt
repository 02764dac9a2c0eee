/*
 * Declares receiving, sending and closing operations for a channel of elements.
 */
package app.channel

interface ElementChannel<E> {
  fun receive(): Any
  fun close(cause: Throwable?): Boolean
  suspend fun send(element: E): Any
}
