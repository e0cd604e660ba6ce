/*
 * Declares no members; the private constructor blocks any instance of R$animator.
 */
package jskj.tools.bangyimoniqihykb;

public final class R$animator {
    private R$animator() {
    }
}
