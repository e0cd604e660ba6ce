/*
 * Declares no members; the private constructor blocks any instance of R$styleable.
 */
package jskj.tools.bangyimoniqihykb;

public final class R$styleable {
    private R$styleable() {
    }
}
