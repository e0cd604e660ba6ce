/*
 * Declares no members; the private constructor blocks any instance of R$bool.
 */
package jskj.tools.bangyimoniqihykb;

public final class R$bool {
    private R$bool() {
    }
}
