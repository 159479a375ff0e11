/*
 * Declares an empty final class with no fields or methods.
 */
package _COROUTINE;

public final class a {
}
