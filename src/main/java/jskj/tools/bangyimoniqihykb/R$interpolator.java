/*
 * Declares no members; the private constructor blocks any instance of R$interpolator.
 */
package jskj.tools.bangyimoniqihykb;

public final class R$interpolator {
    private R$interpolator() {
    }
}
