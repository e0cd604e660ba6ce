/*
 * Declares no members; the private constructor blocks any instance of R$raw.
 */
package jskj.tools.bangyimoniqihykb;

public final class R$raw {
    private R$raw() {
    }
}
