/*
 * Declares no members; the private constructor blocks any instance of R$dimen.
 */
package jskj.tools.bangyimoniqihykb;

public final class R$dimen {
    private R$dimen() {
    }
}
