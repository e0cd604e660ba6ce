/*
 * Declares no members; the private constructor blocks any instance of R$style.
 */
package jskj.tools.bangyimoniqihykb;

public final class R$style {
    private R$style() {
    }
}
