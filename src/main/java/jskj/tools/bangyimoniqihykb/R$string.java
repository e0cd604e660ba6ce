/*
 * Declares no members; the private constructor blocks any instance of R$string.
 */
package jskj.tools.bangyimoniqihykb;

public final class R$string {
    private R$string() {
    }
}
