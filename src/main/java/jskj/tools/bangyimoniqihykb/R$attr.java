/*
 * Declares no members; the private constructor blocks any instance of R$attr.
 */
package jskj.tools.bangyimoniqihykb;

public final class R$attr {
    private R$attr() {
    }
}
