/*
 * Declares no members; the private constructor blocks any instance of R$mipmap.
 */
package jskj.tools.bangyimoniqihykb;

public final class R$mipmap {
    private R$mipmap() {
    }
}
