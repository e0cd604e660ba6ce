/*
 * Declares no members; the private constructor blocks any instance of R$id.
 */
package jskj.tools.bangyimoniqihykb;

public final class R$id {
    private R$id() {
    }
}
