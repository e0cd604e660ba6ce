/*
 * Declares no members; the private constructor blocks any instance of R$drawable.
 */
package jskj.tools.bangyimoniqihykb;

public final class R$drawable {
    private R$drawable() {
    }
}
