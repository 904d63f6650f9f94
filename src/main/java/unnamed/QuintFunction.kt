/*
 * Generic interface over five input types and a result type R; it declares no members.
 */
package unnamed

interface QuintFunction<T1, T2, T3, T4, T5, R>
