/*
 * Marker interface with no methods; BaseAd casts any instance of it to InterInsteadAd.
 */
package g.d.a.l;

public interface InterInsteadListener {
}
