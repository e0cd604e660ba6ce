/*
 * Declares no members; the private constructor blocks any instance of R$color.
 */
package jskj.tools.bangyimoniqihykb;

public final class R$color {
    private R$color() {
    }
}
