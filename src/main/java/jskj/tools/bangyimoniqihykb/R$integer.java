/*
 * Declares no members; the private constructor blocks any instance of R$integer.
 */
package jskj.tools.bangyimoniqihykb;

public final class R$integer {
    private R$integer() {
    }
}
