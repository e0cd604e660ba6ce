/*
 * Declares no members; the private constructor blocks any instance of R$layout.
 */
package jskj.tools.bangyimoniqihykb;

public final class R$layout {
    private R$layout() {
    }
}
