/*
 * Declares no members; the private constructor blocks any instance of R$xml.
 */
package jskj.tools.bangyimoniqihykb;

public final class R$xml {
    private R$xml() {
    }
}
