/*
 * Declares no members; the private constructor blocks any instance of R$anim.
 */
package jskj.tools.bangyimoniqihykb;

public final class R$anim {
    private R$anim() {
    }
}
